/*
 * Screen explaining ticket types: it supplies the activity_ticket_explain layout and sets the
 * title text. initView and initData are empty, so all content comes from the layout.
 */
package com.evladex.ruixiang.homePage.activity.ticket;

import android.widget.ImageView;
import android.widget.TextView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;

public class TicketExplainActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_explain;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("票种说明");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
