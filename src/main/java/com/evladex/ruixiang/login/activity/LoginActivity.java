/*
 * Runs the sign-in screen. A stored token that is still valid, or one renewed after it expired,
 * skips the form and opens MainActivity. Otherwise the user signs in with name and password or
 * through WeChat, or moves to the register or recovery screen. Password sign-in saves the returned
 * tokens and posts a login event on EventBus. getLoginEvent, registered in initView and
 * unregistered in onDestroy, reacts to that event by opening MainActivity and hiding the loading
 * view.
 */
package com.evladex.ruixiang.login.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.jaeger.library.StatusBarUtil;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.MainActivity;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.RXApplication;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.Utils.HttpManager;
import com.evladex.ruixiang.Utils.Keyutil;
import com.evladex.ruixiang.Utils.SingleModel;
import com.evladex.ruixiang.Utils.WxOpenPlatformMode;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.bean.MyListener;
import com.evladex.ruixiang.bean.OnModelResultListener;
import com.evladex.ruixiang.login.bean.RefreshJwtInfo;
import com.evladex.ruixiang.login.model.LoginModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {

    /**
     * Set from the device tag in initView; it is static, so it can be read without this screen.
     */
    public static String deviceSN;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    ButtonStyle btnLogin;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    @BindView(R.id.tv_forgetpw)
    TextView tvForgetpw;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    private SPUtils sp;
    public static String jwtStr;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparent(this);
        sp = SPUtils.getInstance();
        deviceSN = DeviceUtil.getDeviceUniqueTag(this);
        etPassword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Only the key-down of Enter is consumed, so Enter submits like the login button
                // while other keys keep typing into the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    login();//处理事件
                    handled = true;
                }
                return handled;
            }
        });
        String encodeJWT = sp.getString("JWT");
        // A token found here means an earlier sign-in; an absent or empty one leaves the form
        // shown.
        if (encodeJWT != null && !"".equals(encodeJWT)) {
            // JWT_EXP is in seconds, hence the factor of 1000 against the millisecond clock: exp
            // 1700 counts as expired once the clock passes 1,700,000 ms.
            long exp = sp.getLong("JWT_EXP");
            // jwt已过期则先刷新
            if (exp * 1000 < System.currentTimeMillis()) {
                HttpManager.getInstance().refreshJwt(cancelsign, new MyListener() {
                    @Override
                    public void onSuccessd(Object o) {
                        // The renewal stored a new token; the one read above has expired.
                        toMainActivity(sp.getString("JWT"));
                    }

                    // A failed renewal leaves the user on the form to sign in again.
                    @Override
                    public void onFailed(Object o) {

                    }
                });
            } else {
                toMainActivity(encodeJWT);
            }
        }
    }

    private void toMainActivity(String encodeJWT) {
        SingleModel.getInstance().jwt = Keyutil.decode(Keyutil.getDefaultKey(Utils.getApp()), encodeJWT);//解密jwt并保存
        // finish comes first so the login screen is dropped, and the new screen still starts
        // afterwards.
        finish();
        toActivity(MainActivity.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {

    }

    @OnClick({R.id.btn_login, R.id.ll_btn, R.id.tv_regist, R.id.tv_forgetpw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_forgetpw:
                // Register and recovery open the same screen, told apart by the TYPE extra.
                Intent intent = new Intent(LoginActivity.this, FindpwOrRegistActivity.class);
                intent.putExtra("TYPE", BaseActivity.FINDPW);
                toActivity(intent);
                break;
            case R.id.tv_regist:
                Intent intent1 = new Intent(LoginActivity.this, FindpwOrRegistActivity.class);
                intent1.putExtra("TYPE", BaseActivity.REGIST);
                toActivity(intent1);
                break;
            case R.id.ll_btn:
                showLoading();
                // The WeChat button stays disabled until getLoginEvent re-enables it after a login
                // event.
                ll_btn.setEnabled(false);
                WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(this)).wxLogin();
                break;
        }
    }

    private void login() {
        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();
        // An empty name or password only shows a toast; no request is sent.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            ToastUtils.showShort(R.string.please_complete);
        } else {
            // The loading view is hidden by getLoginEvent, not here.
            showLoading();
            new LoginModel().login(username, password, new OnModelResultListener() {
                @Override
                public void onSuccessd(Object data) {
                    // The tokens are kept as a refresh keeps them; the login event then opens
                    // MainActivity, and this screen closes.
                    HttpManager.saveJwt(JSON.parseObject(String.valueOf(data), RefreshJwtInfo.class).getData());
                    // With EventBus's default posting mode, the subscriber runs inside post,
                    // before finish is called.
                    EventBus.getDefault().post(new MessageEvent(Constance.MSG_LOGIN_SUCCESS));
                    finish();
                }

                @Override
                public void onFailed(Object data) {
                    // Failure only posts the event, which hides the loading view and re-enables
                    // the WeChat button; the screen stays open.
                    EventBus.getDefault().post(new MessageEvent(Constance.MSG_LOGIN_FAILED));
                }
            });
        }
    }

    @Subscribe
    public void getLoginEvent(MessageEvent event) {
        // Every MessageEvent on the default bus arrives here. Codes other than the two login
        // results fall through and only re-enable the WeChat button.
        switch (event.getWhat()) {
            case Constance.MSG_LOGIN_SUCCESS:
                toActivity(MainActivity.class);
                dismisLoading();
                break;
            case Constance.MSG_LOGIN_FAILED:
                dismisLoading();
                break;
        }
        ll_btn.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Unregistering balances the register call in initView, so the bus drops this screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
