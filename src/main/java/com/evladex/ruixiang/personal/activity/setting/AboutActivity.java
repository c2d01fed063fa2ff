/*
 * Shows the About screen: it sets the title, prints a fixed version string in tv_version and has a
 * click handler for tv_usernement whose case has no action. A private helper fills the
 * version-update library's shared config with a download address, a version name, notification
 * icons and a title, then starts the download.
 */
package com.evladex.ruixiang.personal.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidkun.com.versionupdatelibrary.entity.VersionUpdateConfig;

import butterknife.BindView;
import butterknife.OnClick;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView versionName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("关于");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The version text is a literal rather than read from package info, so it changes only
        // when this string is edited.
        versionName.setText("瑞祥生活圈 V1.0.0");
    }


    @OnClick(R.id.tv_usernement)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_usernement:
                break;
        }
    }

    private void updateVersion() {
        VersionUpdateConfig versionUpdateConfig = VersionUpdateConfig.getInstance();
        versionUpdateConfig.setContext(this)
                .setDownLoadURL("url")  //下载地址
                .setNewVersion("1.0.0") //最新的版本名称
                .setNotificationIconRes(R.mipmap.ic_launcher)   //设置通知栏大图标
                .setNotificationSmallIconRes(R.mipmap.ic_launcher)  //设置状态栏小图标
                .setNotificationTitle("瑞祥生活圈版本升级") //设置通知栏标题
                .startDownLoad();
    }
}
