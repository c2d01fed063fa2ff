/*
 * Screen for choosing a travel date: it supplies the activity_date_select layout and sets the
 * title text. initView and initData are empty, so all content comes from the layout.
 */
package com.evladex.ruixiang.homePage.activity.ticket;

import android.widget.ImageView;
import android.widget.TextView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;

public class DateSelectActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_date_select;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("选择旅游日期");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
