/*
 * Drives the settings screen: profile and about links, the password-free payment switch,
 * payment-password setup and change, a forgotten-password dialog with an SMS code countdown, and
 * logout. User actions open bottom dialogs whose keyboards count completed entries in
 * KEYBOARDOPENFLAG and pass passwords to SettingMmodel. Replies come back through the listener set
 * in initData, which dismisses dialogs and writes the results to SPUtils keys. The code countdown
 * runs on a java.util.Timer and posts each tick to mHandler, which updates codeTv.
 */
package com.evladex.ruixiang.personal.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.AlertDialogUtil;
import com.evladex.ruixiang.Utils.CloseActivityUtil;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.Utils.HttpManager;
import com.evladex.ruixiang.Utils.SingleModel;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.login.activity.LoginActivity;
import com.evladex.ruixiang.login.bean.LoginInfo;
import com.evladex.ruixiang.personal.model.SettingMmodel;
import com.evladex.ruixiang.widget.Keyboard;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_userinfo)
    TextView tvUserinfo;
    @BindView(R.id.tv_changepass)
    TextView tvChangepass;
    @BindView(R.id.sw_notusepw)
    Switch swNotUsepw;
    @BindView(R.id.tv_forgetpass)
    TextView tvForgetpass;
    @BindView(R.id.rl_pay_with_pw)
    TextView rl_pay_with_pw;

    /**
     * Created in initView and given its listener in initData, so initData depends on initView
     * having run first.
     */
    private SettingMmodel settingMmodel;
    //密码键盘输入完成的次数
    private int KEYBOARDOPENFLAG = 0;
    //记录用户第一次输入的密码
    private String firstPw;
    /**
     * The dialogs are kept in fields so the model listener can dismiss the right one after a
     * server reply.
     */
    private AlertDialog withoutPwWindow;
    private AlertDialog setNewPaypwWindow;
    private AlertDialog pwKeyboardWindow;
    private AlertDialog forgetPWWindow;
    //倒计时
    private Timer mTimer;
    //倒计时剩余秒数
    private int leftTime = 60;
    /**
     * Built in the instance initializer below, so it exists before any timer task can post to it.
     */
    private Handler mHandler;
    /**
     * Guards the code button: false from a tap until the countdown reaches zero or the dialog is
     * reopened, so repeated taps send no extra SMS requests.
     */
    private boolean canClick = true;

    /**
     * At most one task is scheduled; startTimer cancels the old one before it adds a new one.
     */
    private TimerTask mTimerTask;
    /**
     * Shared between the forgot-password dialog and mHandler, which rewrites its label each
     * second.
     */
    private TextView codeTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.mine_setting);
    }

    @Override
    protected void initData() {
        // Every request through settingMmodel reports here, with the request constant as what;
        // onStart and onFinish bracket each request with the loading view.
        settingMmodel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {

            @Override
            public void onStart(int what) {
                showLoading();
            }

            // The SMS and forgot-password codes return early with fixed messages. The other codes
            // fall through to the bottom, which parses the reply as LoginInfo and shows its
            // message.
            @Override
            public void onSucceed(int what, String response) {
                if (what == Constance.CHECK_PAY_PW) {//判断原密码是否正确
                    LoginInfo loginInfo = JSON.parseObject(response, LoginInfo.class);
                    ToastUtils.showShort(loginInfo.getMsg());
                } else if (what == Constance.SET_NEW_PAY_PW) {//修改
                    // A password is set now, so the next change starts by checking it.
                    SPUtils.getInstance().put("HAS_PAY_PW", true);
                    AlertDialogUtil.dismiss(setNewPaypwWindow);
                    AlertDialogUtil.dismiss(pwKeyboardWindow);
                } else if (what == Constance.PAY_WITHOUT_PW) {//开启免密支付
                    // Turning the option on ends the keyboard flow, so its dialog closes and the
                    // switch and stored flag follow the server.
                    AlertDialogUtil.dismiss(withoutPwWindow);
                    swNotUsepw.setChecked(true);
                    SPUtils.getInstance().put("NEEDPW", true);
                } else if (what == Constance.PAY_NEED_PW) {//关闭免密支付
                    // The off path opened no dialog, so only the switch and flag change.
                    swNotUsepw.setChecked(false);
                    SPUtils.getInstance().put("NEEDPW", false);
                } else if (what == Constance.GET_PHONE_MESSAGE) {//获取验证码
                    ToastUtils.showShort("验证码已发送至您的手机");
                    return;
                } else if (what == Constance.GET_TO_UPDATE_PASSWORD) {
                    ToastUtils.showShort("密码修改成功");
                    AlertDialogUtil.dismiss(forgetPWWindow);
                    return;
                }
                LoginInfo loginInfo = JSON.parseObject(response, LoginInfo.class);
                ToastUtils.showShort(loginInfo.getMsg());
            }


            @Override
            public void onFailed(int what, String response) {
                // A rejected new password closes whichever set or change dialog is open, so the
                // next attempt starts again from the first entry.
                if (what == Constance.SET_NEW_PAY_PW) {
                    AlertDialogUtil.dismiss(pwKeyboardWindow);
                    AlertDialogUtil.dismiss(setNewPaypwWindow);
                }
            }

            @Override
            public void onFinish(int what) {
                dismisLoading();
            }
        });
    }


    @Override
    protected void initView() {
        settingMmodel = new SettingMmodel();
        // The stored flag mirrors the switch's last confirmed state; an absent key reads as false.
        boolean payWithoutPassword = SPUtils.getInstance().getBoolean("NEEDPW");
        swNotUsepw.setChecked(payWithoutPassword);//默认情况下  免密支付关闭
    }


    @OnClick({R.id.tv_userinfo, R.id.rl_pay_with_pw, R.id.tv_forgetpass, R.id.tv_changepass, R.id.btn_exit, R.id.tv_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_userinfo:
                //个人信息界面
                ActivityUtils.startActivity(com.evladex.ruixiang.personal.activity.setting.VipInfoActivity.class);
                break;
            // The switch shows the state and this row changes it. Off opens a keyboard to turn it
            // on; on sends the turn-off request at once.
            case R.id.rl_pay_with_pw:
                if (!swNotUsepw.isChecked()) {
                    showSetWithoutPwWindow(true);
                } else {
                    showSetWithoutPwWindow(false);
                }
                break;
            case R.id.tv_forgetpass:
                //跳转忘记密码
                showForgetPWWindow();
                break;
            case R.id.tv_changepass:
                // Both password dialogs count entries in this shared field, so it must start at
                // zero for each new flow.
                KEYBOARDOPENFLAG = 0;
                //修改支付密码
                boolean hasPayPW = SPUtils.getInstance().getBoolean("HAS_PAY_PW");
                // With a password on record, the old one is checked first; otherwise the two-step
                // set dialog opens.
                if (hasPayPW) {
                    showPWkeyboardWindow();
                } else {
                    showSetPayPWWindow();
                }
                break;
            case R.id.btn_exit:
                //退出登录
                SPUtils.getInstance().put("JWT", "");
                // The refresh token and its date go too, or the next start would renew with them.
                SPUtils.getInstance().put("REJWT", "");
                // Clears the in-memory token as well as the stored ones. The activity stack is
                // then closed and LoginActivity opened with CLEAR_TOP, so back cannot return to a
                // logged-in screen.
                SPUtils.getInstance().remove("REJWT_VILD");
                SingleModel.getInstance().jwt = "";
                CloseActivityUtil.closeAllActivities();
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                toActivity(intent);
                break;
            case R.id.tv_about:
                //关于我们
                ActivityUtils.startActivity(com.evladex.ruixiang.personal.activity.setting.AboutActivity.class);
                break;
        }
    }

    /**
     * 显示免密支付窗口
     */
    private void showSetWithoutPwWindow(final boolean isNotNeedPW) {
        // True means turning password-free payment on, which needs the password typed. False turns
        // it off with an empty password and no dialog.
        if (isNotNeedPW) {
            AlertDialogUtil.Builder builder = new AlertDialogUtil(this).createBuilder();
            builder.setContentView(R.layout.window_updatepw);
            withoutPwWindow = builder.show();
            builder.setClick(R.id.iv_close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialogUtil.dismiss(withoutPwWindow);
                }
            });
            final Keyboard keyboard = builder.getView(R.id.pw_keyboard);
            Window window = withoutPwWindow.getWindow();
            // Full width and anchored to the bottom so the dialog sits like an input panel; the
            // other keyboard dialogs use the same layout settings.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            keyboard.setOnPassWordComplete(new Keyboard.OnPassWordComplete() {
                @Override
                public void onComplete(String pw) {
                    //输入密码完成后 提交服务器
                    settingMmodel.withoutPw(cancelsign, isNotNeedPW, pw);
                    keyboard.reset();
                }
            });
        } else {
            settingMmodel.withoutPw(cancelsign, isNotNeedPW, "");
        }


    }

    /**
     * 设置支付密码窗口
     */
    private void showSetPayPWWindow() {
        // Two entries are needed: the first is kept in firstPw, the second must match it before
        // anything is sent.
        AlertDialogUtil.Builder builder = new AlertDialogUtil(this).createBuilder();
        builder.setContentView(R.layout.window_updatepw);
        setNewPaypwWindow = builder.show();
        // Unlike the other keyboard dialogs, a touch outside cannot close this one, so the halfway
        // entry cannot be lost by accident.
        setNewPaypwWindow.setCanceledOnTouchOutside(false);
        builder.setClick(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtil.dismiss(setNewPaypwWindow);
            }
        });
        final TextView tv_tips = builder.getView(R.id.tv_tips);
        final Keyboard keyboard = builder.getView(R.id.pw_keyboard);
        tv_tips.setText("设置支付密码");
        Window window = setNewPaypwWindow.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        keyboard.setOnPassWordComplete(new Keyboard.OnPassWordComplete() {
            @Override
            public void onComplete(String pw) {
                // Disabled at once so no digits can be typed while the prompt changes or the
                // request is pending.
                keyboard.setEnable(false);
                KEYBOARDOPENFLAG++;
                if (KEYBOARDOPENFLAG == 1) {//更换标题
                    firstPw = pw;
                    // After 200 ms the keyboard is cleared, relabelled and enabled again, so the
                    // first entry is briefly visible before the prompt changes.
                    tv_tips.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            keyboard.reset();
                            tv_tips.setText("请再次确认密码");
                            keyboard.setEnable(true);
                        }
                    }, 200);

                } else if (KEYBOARDOPENFLAG == 2) {//再次确认密码完毕后 比对两次密码
                    if (!pw.equals(firstPw)) {
                        ToastUtils.showShort("两次输入密码不同!");
                        // Back to 1, not 0, so firstPw is kept and the next entry is compared with
                        // it again. Example: 123456 gives 1, 123457 gives 2 then back to 1, 123456
                        // gives 2 and is sent.
                        KEYBOARDOPENFLAG = 1;
                        keyboard.setEnable(true);
                        keyboard.reset();
                    } else {
                        // The keyboard stays disabled; the model reply closes this dialog whether
                        // it succeeds or fails.
                        settingMmodel.setNewPayPW(cancelsign, pw);
                    }
                }
            }
        });
    }

    /**
     * 显示密码键盘
     */
    private synchronized void showPWkeyboardWindow() {
        // Three stages, counted by KEYBOARDOPENFLAG, which the caller sets to 0: entry 1 is the
        // old password, checked on the server; entry 2 is the new one; entry 3 must match entry 2.
        AlertDialogUtil.Builder builder = new AlertDialogUtil(this).createBuilder();
        builder.setContentView(R.layout.window_updatepw);
        pwKeyboardWindow = builder.show();
        builder.setClick(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtil.dismiss(pwKeyboardWindow);
            }
        });
        final TextView tv_tips = builder.getView(R.id.tv_tips);
        final Keyboard keyboard = builder.getView(R.id.pw_keyboard);
        Window window = pwKeyboardWindow.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        keyboard.setOnPassWordComplete(new Keyboard.OnPassWordComplete() {
            @Override
            public void onComplete(String pw) {
                // Cleared right away at each stage, so every stage starts with an empty keyboard.
                keyboard.reset();

                keyboard.setEnable(false);

                KEYBOARDOPENFLAG++;
                if (KEYBOARDOPENFLAG == 1) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("password", pw);
                    // The old-password check uses its own listener, so a pass or fail here changes
                    // only this dialog's prompt and stage.
                    HttpManager.getInstance().jwtRequest(cancelsign, Constance.CHECK_PAY_PW, "/Vip/checkPassword", map, new MyBaseModel.OnDataResponseListener() {
                        @Override
                        public void onStart(int what) {
                            showLoading();
                        }

                        @Override
                        public void onSucceed(int what, String response) {

                            tv_tips.setText("请输入新支付密码");
                            keyboard.setEnable(true);
                        }

                        @Override
                        public void onFailed(int what, String response) {
                            // A wrong old password sends the count back to 0, so the next entry is
                            // checked as the old password again.
                            KEYBOARDOPENFLAG = 0;
                            keyboard.setEnable(true);
                        }

                        @Override
                        public void onFinish(int what) {
                            dismisLoading();
                        }
                    });
                } else if (KEYBOARDOPENFLAG == 2) {
                    firstPw = pw;
                    tv_tips.setText("请再次输入新支付密码");
                    keyboard.setEnable(true);
                } else if (KEYBOARDOPENFLAG == 3) {
                    if (!pw.equals(firstPw)) {
                        ToastUtils.showShort("两次密码输入不同!");
                        // Back to stage 2 with firstPw kept, so the retry is compared with the
                        // same new password; the return skips the log line.
                        KEYBOARDOPENFLAG = 2;
                        keyboard.setEnable(true);
                        return;
                    }
                    // Sends the new password; the SET_NEW_PAY_PW branch in initData then closes
                    // this dialog either way.
                    settingMmodel.setNewPayPW(cancelsign, pw);
                }
                LogUtils.dTag("keyboadr", KEYBOARDOPENFLAG + "");
            }
        });
    }

    /**
     * The dialog is built once and kept in forgetPWWindow; later calls reuse it with whatever the
     * user had typed.
     */
    public void showForgetPWWindow() {
        if (forgetPWWindow == null) {
            AlertDialogUtil.Builder builder = new AlertDialogUtil(SettingActivity.this).createBuilder();
            builder.setContentView(R.layout.window_forgetpw);
            final TextView phoneView = builder.getView(R.id.tv_phone);
            codeTv = builder.getView(R.id.tv_code);
            final EditText codeEt = builder.getView(R.id.et_code);
            final EditText pwdEt = builder.getView(R.id.et_new_pwd);
            final EditText pwdConfirmEt = builder.getView(R.id.et_pwd_confirm);
            final String phone = SPUtils.getInstance().getString("PHONE_NUM");
            phoneView.setText(phone);
            builder.setClick(R.id.btn_call, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String code = codeEt.getText().toString();
                    String pwd = pwdEt.getText().toString();
                    String pwdConfirm = pwdConfirmEt.getText().toString();
                    // Checks stop at the first problem: code, new password, confirmation, then
                    // whether the two match, with one message each.
                    if (TextUtils.isEmpty(code))
                        ToastUtils.showShort("请输入验证码");
                    else if (TextUtils.isEmpty(pwd))
                        ToastUtils.showShort("请输入新密码");
                    else if (TextUtils.isEmpty(pwdConfirm))
                        ToastUtils.showShort("请确认密码");
                    else if (!pwd.equals(pwdConfirm))
                        ToastUtils.showShort("两次输入的密码不一致");
                    else {
                        settingMmodel.getChangePwd(cancelsign, phone, code, pwd, pwdConfirm);
                    }
                }
            });
            codeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button is greyed and locked before the request goes out; mHandler
                    // restores it when the count reaches zero.
                    if (canClick) {
                        canClick = false;
                        startTimer();
                        codeTv.setBackground(getResources().getDrawable(R.drawable.bg_color_b0b0b0));
                        settingMmodel.getCode(cancelsign, phone);
                    }
                }
            });
            builder.setClick(R.id.btn_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialogUtil.dismiss(forgetPWWindow);
                }
            });
            builder.setClick(R.id.tv_tel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes a fixed number to callPhone.
                    callPhone("4000000000");
                }
            });
            forgetPWWindow = builder.showAndsetGraty(-DeviceUtil.px_dpToppx(this, 37.0F));
            forgetPWWindow.setCanceledOnTouchOutside(true);
            // Closing the dialog mid-countdown stops the timer, so no ticks keep writing to the
            // hidden codeTv.
            forgetPWWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    stopTimer();
                }
            });
        }
        // A reopened dialog has a stopped timer, so the button is unlocked and its label and
        // colour reset here.
        if (!forgetPWWindow.isShowing()) {
            forgetPWWindow.show();
            canClick = true;
            codeTv.setText("获取");
            codeTv.setBackground(getResources().getDrawable(R.drawable.bg_color_508cfd));
        }
    }


    private void startTimer() {
        // stopTimer sets the Timer to null after cancelling it, and a cancelled Timer cannot take
        // new tasks, so a fresh one is made when needed.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        // Each start restarts at 60 seconds, which also clears the -1 left behind when the
        // previous count ended.
        leftTime = 60;
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // The task runs on the Timer's own thread, so it only posts message 1; the
                    // view changes happen in mHandler.
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    mHandler.sendMessage(msg);// 发送消息
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // The first tick comes after one second, then one a second after that.
        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, 1000, 1000);// 延时1000ms后执行，1000ms执行一次
    }

    /**
     * 停止定时器
     */
    private void stopTimer() {
        // Both are set to null so a later startTimer starts clean.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    {
        // This Handler uses the looper of the thread that builds the activity, so handleMessage
        // can change views.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Each tick shows leftTime and then counts down: 60s, 59s ... 1s. On the tick
                    // where leftTime is 0 the button is unlocked, relabelled and the timer
                    // stopped, about 61 seconds after the tap.
                    case 1:
                        if (leftTime == 0) {
                            canClick = true;
                            codeTv.setText("重新获取");
                            codeTv.setBackground(getResources().getDrawable(R.drawable.bg_color_508cfd));
                            stopTimer();
                        } else {
                            codeTv.setText(leftTime + "s");
                        }
                        leftTime--;
                        break;
                    default:
                        break;
                }
            }
        };
    };

}
