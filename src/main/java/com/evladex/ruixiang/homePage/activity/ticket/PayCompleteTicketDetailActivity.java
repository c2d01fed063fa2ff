/*
 * Detail screen for a paid ticket order, built from the activity_have_pay_ticket_detail layout;
 * setmTitle leaves the title untouched. A click on the btn_cancel view opens CancelOrderActivity
 * through the base class's toActivity. initView and initData are empty.
 */
package com.evladex.ruixiang.homePage.activity.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;

public class PayCompleteTicketDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_have_pay_ticket_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                toActivity(CancelOrderActivity.class);
                break;
        }
    }
}
