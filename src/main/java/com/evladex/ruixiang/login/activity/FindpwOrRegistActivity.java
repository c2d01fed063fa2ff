package com.evladex.ruixiang.login.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.model.SettingMmodel;

/**
 * One screen serves both registration (TYPE 554) and password recovery (TYPE 555).
 */
public class FindpwOrRegistActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_getcode)
    Button btGetcode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    @BindView(R.id.et_newpass)
    EditText etNewpass;
    @BindView(R.id.et_confirm_pw)
    EditText etConfirmpw;
    @BindView(R.id.bt_find)
    ButtonStyle btFind;
    private int type;
    private int waitSecond = 10;
    private CountDownTimer countDownTimer;
    private SettingMmodel settingMmodel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_findpw;
    }

    @Override
    protected void initView() {

    }

    /**
     * Recovery sends the code request and the new password through the settings' reset requests;
     * HttpManager toasts a refusal. A changed password closes the screen.
     */
    @Override
    protected void initData() {
        settingMmodel = new SettingMmodel();
        settingMmodel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                ToastUtils.showShort(JSON.parseObject(response).getString("msg"));
                if (what == Constance.GET_TO_UPDATE_PASSWORD) {
                    finish();
                }
            }

            @Override
            public void onFailed(int what, String response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }


    /**
     * type is set here and read by toServe and getCode. A missing TYPE extra falls back to 554, the
     * register mode with the confirm field shown.
     */
    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        // 554: 注册, 555: 找回密码
        type = getIntent().getIntExtra("TYPE", BaseActivity.REGIST);
        if (type == BaseActivity.REGIST) {
            tv_title.setText(R.string.regist_account);
            etConfirmpw.setVisibility(View.VISIBLE);
        } else {
            tv_title.setText(R.string.find_pw);
            etConfirmpw.setVisibility(View.GONE);
        }
    }



    @OnClick({R.id.bt_find, R.id.bt_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_find:
                toServe();
                break;
            case R.id.bt_getcode:
                getCode();
                break;

        }
    }

    private void toServe() {

        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String newPw = etNewpass.getText().toString();
        String rePw = etConfirmpw.getText().toString();
        // Phone, code and new password are always required. The confirm password is required only
        // in register mode, where its field is visible; register has no request to send.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(newPw)) {
            if (type == BaseActivity.REGIST && TextUtils.isEmpty(rePw)) {
                ToastUtils.showShort(R.string.please_complete);
            } else if (type == BaseActivity.FINDPW) {
                // Recovery shows no confirm field, so the new password is its own confirmation.
                settingMmodel.getChangePwd(cancelsign, phone, code, newPw, newPw);
            }
        } else {
            ToastUtils.showShort(R.string.please_complete);
        }
    }

    private void getCode() {
        if (type == BaseActivity.FINDPW) {
            settingMmodel.getCode(cancelsign, etPhone.getText().toString());
        }
        // The button stays hidden while the timer runs, so it can't be pressed again until
        // onFinish brings it back.
        btGetcode.setVisibility(View.GONE);
        llWait.setVisibility(View.VISIBLE);
        // The timer is built once and reused, and start() restarts it from the full length.
        if (countDownTimer == null){
            // With waitSecond 10 this runs 11050 ms. The first tick sees a little under 11050, so
            // 11 - 1 = 10 is shown, and the last tick shows 0. Without the extra 50 ms the first
            // value would be 9.
            countDownTimer = new CountDownTimer(waitSecond * 1000 + 1000 + 50, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int s = (int) millisUntilFinished / 1000 - 1;
                    tvTime.setText(s + "秒后");
                }

                @Override
                public void onFinish() {
                    llWait.setVisibility(View.GONE);
                    btGetcode.setVisibility(View.VISIBLE);
                }
            };
        }
        countDownTimer.start();

    }

    @Override
    protected void onDestroy() {
        // A running countdown would tick on the unbound views after the screen closes.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
