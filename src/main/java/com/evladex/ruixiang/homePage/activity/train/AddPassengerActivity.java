/*
 * Screen for adding a passenger. It supplies only a layout resource and a title, and its view and
 * data hooks are empty, so it reads no input and shows no data.
 */
package com.evladex.ruixiang.homePage.activity.train;

import android.widget.ImageView;
import android.widget.TextView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;

public class AddPassengerActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_passenger;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("新增乘客");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
