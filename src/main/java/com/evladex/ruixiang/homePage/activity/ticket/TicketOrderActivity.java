/*
 * Order form screen. A tap on rl_more_date opens CalendarActivity in single-date mode and waits
 * for a result. onActivityResult reads the chosen DateBean from the "resultDate" extra and logs
 * it. Only the result code is checked, not the request code passed at launch.
 */
package com.evladex.ruixiang.homePage.activity.ticket;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.view.dateSelectWithPrice.CalendarActivity;
import com.evladex.ruixiang.homePage.view.dateSelectWithPrice.DateBean;

public class TicketOrderActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_order;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("填写订单");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.rl_more_date)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_more_date:
                // The third argument is passed as null, and 4132 is the request code for the
                // result.
                CalendarActivity.startForResult(this, CalendarActivity.MODE.SINGLE.toNumber(), null, 4132);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Any RESULT_OK result reaches this cast, so its extra must hold a DateBean under
            // "resultDate".
            DateBean dateBean = (DateBean) data.getSerializableExtra("resultDate");
            Log.e(TicketOrderActivity.class.getSimpleName(), dateBean.toString());
        }
    }
}
