/*
 * Detail screen for an electronic ticket: it supplies the activity_my_ticket_detail layout and
 * sets the title text. initView and initData are empty, so all content comes from the layout.
 */
package com.evladex.ruixiang.homePage.activity.ticket;

import android.widget.ImageView;
import android.widget.TextView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;

public class MyTicketDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_ticket_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("电子票详情");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
