/*
 * Shows the write-a-comment screen: it supplies the layout and sets the title, and its view and
 * data setup steps do nothing.
 */
package com.evladex.ruixiang.homePage.activity.shop;

import android.widget.ImageView;
import android.widget.TextView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;

public class CommentActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("写评论");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
