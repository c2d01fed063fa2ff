/*
 * Shows the online service screen, where either of its two entries opens the same chat web page.
 * The page path joins an eight-digit random number, the stored VIP id and a six-digit random
 * number.
 */
package com.evladex.ruixiang.personal.activity.kefu;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.activity.CustomerWebViewActivity;

public class KefuActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kefu;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("在线客服");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_shouqian, R.id.rl_shouhou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_shouqian:
            case R.id.rl_shouhou:
                Intent intent = new Intent(KefuActivity.this, CustomerWebViewActivity.class);
                // (Math.random() * 9 + 1) lies in [1, 10), so randomQ lies in 10000000..99999999
                // and randomH in 100000..999999.
                int randomQ = (int) ((Math.random() * 9 + 1) * 10000000);
                int randomH = (int) ((Math.random() * 9 + 1) * 100000);
                // If no VIPID is stored, -1 is used, so "-1" appears in the path; for example,
                // 12345678, 42 and 654321 give the segment 1234567842654321.
                int vipId = SPUtils.getInstance().getInt("VIPID", -1);
                String url = "https://chat.example/chatv/" + String.valueOf(randomQ) + vipId + String.valueOf(randomH);
                intent.putExtra("webview_url", url);
                toActivity(intent);
                break;
            default:
                break;
        }
    }
}
