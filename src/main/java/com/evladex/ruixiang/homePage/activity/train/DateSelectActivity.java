/*
 * Screen for picking a travel date. It supplies only a layout resource and a title, and its view
 * and data hooks are empty, so it has no date logic.
 */
package com.evladex.ruixiang.homePage.activity.train;

import android.widget.ImageView;
import android.widget.TextView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;

public class DateSelectActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_date_select;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("选择日期");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
