/*
 * Screen for one message's details. It gives BaseActivity the message_detail layout and, through
 * setmTitle, shows the left title icon and the detail title.
 */
package com.evladex.ruixiang.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;

public class MessageDetailActivity extends BaseActivity {


  @Override
  protected int getLayoutId() {
    return R.layout.message_detail;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void setmTitle(ImageView iv_left, TextView tv_title) {
    iv_left.setVisibility(View.VISIBLE);
    tv_title.setText(getResources().getString(R.string.message_title_detail));
  }


  @Override
  protected void initView() {

  }


  @OnClick({R.id.iv_title_left, R.id.tv_see_more})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_title_left:
        break;
      case R.id.tv_see_more:
        break;
    }
  }
}
