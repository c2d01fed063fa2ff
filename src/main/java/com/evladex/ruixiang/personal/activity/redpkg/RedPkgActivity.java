/*
 * Entry screen for red packets: a title and two actions, one opening SendRedPkgActivity and one
 * opening MyRedPkgActivity.
 */
package com.evladex.ruixiang.personal.activity.redpkg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;

public class RedPkgActivity extends BaseActivity {
    @BindView(R.id.btn_send_redpkg)
    ButtonStyle btnSendRedpkg;
    @BindView(R.id.tv_my_redpkg)
    TextView tvMyRedpkg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_pkg;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("红包");
    }

    /**
     * There is no data to load and no views to set up; the screen only routes the two taps below.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }


    @OnClick({R.id.btn_send_redpkg, R.id.tv_my_redpkg})
    public void onViewClicked(View view) {
        // Dispatches by view id. ButterKnife binds this method to both views, so only these two
        // ids arrive here.
        switch (view.getId()) {
            case R.id.btn_send_redpkg:
                toActivity(SendRedPkgActivity.class);
                break;
            case R.id.tv_my_redpkg:
                toActivity(MyRedPkgActivity.class);
                break;
        }
    }
}
