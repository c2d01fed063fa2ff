/*
 * Gives BaseActivity the error-account layout and sets the title bar to the living-payment title
 * string; its data and view setup hooks have no body.
 */
package com.evladex.ruixiang.homePage.activity.livingPayment;

import android.widget.ImageView;
import android.widget.TextView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;

public class ErrorAccountActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_account;
    }

    @Override
    protected void setmTitle(ImageView iv_left,TextView tv_title) {
        tv_title.setText(getResources().getString(R.string.title_living_payment));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
