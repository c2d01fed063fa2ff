/*
 * Order detail screen for a cancelled ticket order: it supplies the activity_ticket_order_cancel
 * layout and sets the title text. initView and initData are empty, so all content comes from the
 * layout.
 */
package com.evladex.ruixiang.homePage.activity.ticket;

import android.widget.ImageView;
import android.widget.TextView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;

public class TicketCancelOrderDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_order_cancel;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("订单详情");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
