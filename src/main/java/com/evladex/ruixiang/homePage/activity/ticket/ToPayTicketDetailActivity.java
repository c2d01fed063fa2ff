/*
 * Detail screen for an unpaid ticket order: it supplies only the activity_to_pay_ticket_detail
 * layout. setmTitle, initView and initData are empty, so all content comes from the layout.
 */
package com.evladex.ruixiang.homePage.activity.ticket;

import android.widget.ImageView;
import android.widget.TextView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;

public class ToPayTicketDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_pay_ticket_detail;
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
}
