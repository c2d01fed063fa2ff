/*
 * Shows and edits scanning preferences kept through SPUtils: a camera resolution label and three
 * toggles for colour inversion, voice prompts and multiple codes. initView gets the preference
 * store and the real screen size, then initSwitch fills the views from the saved keys and attaches
 * listeners that write each toggle back at once. The back icon closes the screen and the
 * resolution row calls showsetDialog. Boolean keys that were never saved read as false, so every
 * toggle starts off on first use.
 */
package com.evladex.ruixiang.QRcode;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;

/**
 *
 * 二维码配置设置Activity
 */
public class QRcodeSetActivity extends BaseActivity {

    //界面控件声明
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_resolution)
    TextView tvResolution;
    @BindView(R.id.ll_resolution)
    LinearLayout llResolution;
    @BindView(R.id.turncolor_switch)
    Switch turncolorSwitch;
    @BindView(R.id.voice_switch)
    Switch voiceSwitch;
    @BindView(R.id.multiplecode_switch)
    Switch multiplecodeSwitch;

    //配置与分辨率变量声明
    private SPUtils configSP;
    /**
     * Real screen size in pixels, filled in initView and shown as the resolution when none has
     * been saved.
     */
    private Point mobileResolution;
    private String[] sizes;

    /**
     *返回当前布局layout
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcodeset;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置标题
     * @param iv_left
     * @param tv_title
     */
    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.qesettitle);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The preference store and the screen size must be set before initSwitch runs, because it
        // reads both.
        configSP = SPUtils.getInstance();
        mobileResolution = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(mobileResolution);
        initSwitch();
    }

    //初始化开关参数
    private void initSwitch() {
        // A saved value separates width and height with a comma, so "1920,1080" is shown as
        // "1920*1080"; a missing or empty value falls back to the screen size, such as
        // "1080*2340".
        String resolution = configSP.getString("CAMERA_RESOLUTION");
        if (TextUtils.isEmpty(resolution)) {
            tvResolution.setText(mobileResolution.x + "*" + mobileResolution.y);
        } else {
            String replace = resolution.replace(',', '*');
            tvResolution.setText(replace);
        }
        //颜色反转判断
        boolean isAnti = configSP.getBoolean("ANTI_COLOR");
        // The saved state is applied before the listener is attached, so restoring it does not
        // trigger a write back to preferences; the other two switches follow the same order.
        turncolorSwitch.setChecked(isAnti);
        turncolorSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each change is stored at once; there is no confirm or cancel step on this
                // screen.
                configSP.put("ANTI_COLOR", isChecked);
            }
        });
        //语音提示
        boolean isVoice = configSP.getBoolean("SCAN_VOICE");
        voiceSwitch.setChecked(isVoice);
        voiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                configSP.put("SCAN_VOICE", isChecked);
            }
        });
        //多二维码设置
        boolean isMulti = configSP.getBoolean("SCAN_MULTIQECODE");
        multiplecodeSwitch.setChecked(isMulti);
        multiplecodeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                configSP.put("SCAN_MULTIQECODE", isChecked);
            }
        });
    }

    /**
     * 控件点击触发事件
     * @param view
     */
    @OnClick({R.id.iv_left, R.id.ll_resolution})
    public void onViewClicked(View view) {
        // Only the back icon and the resolution row are bound to this handler, so no other id
        // reaches the switch.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_resolution:
                showsetDialog();
                break;
        }
    }

    private void showsetDialog() {
    }
}
