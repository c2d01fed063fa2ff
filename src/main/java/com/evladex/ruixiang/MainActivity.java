/*
 * Runs the main screen with four tabs. initView starts a two-second timer that hides the launch
 * image, registers for EventBus events, and builds the bottom navigation and its fragments. It
 * then asks for storage permission once the navigation view has been posted to. Tab taps and the
 * back-to-home event both go through switchFragment, which shows one fragment from fragmentList
 * and hides the rest in a single transaction. The EventBus registration made in initView is undone
 * in onDestroy.
 */
package com.evladex.ruixiang;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.evladex.ruixiang.QRcode.model.QRcodeModel;
import com.evladex.ruixiang.Utils.AlertDialogUtil;
import com.evladex.ruixiang.Utils.CloseActivityUtil;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.Keyutil;
import com.evladex.ruixiang.Utils.SingleModel;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.bean.OnScanQRcodeResultListener;
import com.evladex.ruixiang.homePage.fragment.HomeFragment;
import com.evladex.ruixiang.interaction.fragment.InteractionFragment;
import com.evladex.ruixiang.login.activity.LoginActivity;
import com.evladex.ruixiang.message.fragment.MessageFragment;
import com.evladex.ruixiang.personal.fragment.PersonalFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    @BindView(R.id.bottom_navi)
    AHBottomNavigation bottomNavi;

    @BindView(R.id.iv_launch)
    ImageView ivLaunch;

    private int currentNaviPos = 0;

    private HomeFragment homeFragment;
    private InteractionFragment interactionFragment;
    private AlertDialog loginTipDialog;
    private MessageFragment messageFragment;
    private PersonalFragment personalFragment;
    private FragmentManager supportFragmentManager;
    /**
     * Order matches the tab positions: 0 home, 1 interaction, 2 message, 3 personal;
     * switchFragment indexes this list directly by tab position.
     */
    private List<Fragment> fragmentList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
    }

    @Override
    protected void initView() {
        startTimer();
        EventBus.getDefault().register(this);
        initBottomNavi();
        if (bottomNavi != null)
            bottomNavi.setCurrentItem(0);//默认显示首页的fragment

        // Posting queues the permission request on the view's message queue, so it runs after
        // initView has returned rather than during setup.
        bottomNavi.post(new Runnable() {
            @Override
            public void run() {
                AndPermission.with(MainActivity.this)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

                        .onGranted(null)
                        .onDenied(new Action() {
                            @Override
                            public void onAction(@NonNull List<String> permissions) {


                                ToastUtils.showShort("权限申请被拒绝");
                            }
                        })

                        .start();

            }
        });
    }

    @Override
    protected void initData() {

    }





    /**
     * 初始化底部导航并添加各个fragment
     */
    private void initBottomNavi() {
        homeFragment = new HomeFragment();
        messageFragment = new MessageFragment();
        interactionFragment = new InteractionFragment();
        personalFragment = PersonalFragment.newInstance();

        // Clearing first keeps the list at four entries if this method runs again on the same
        // instance.
        fragmentList.clear();
        fragmentList.add(homeFragment);
        fragmentList.add(interactionFragment);
        fragmentList.add(messageFragment);
        fragmentList.add(personalFragment);

        supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Copies that the system restored after a recreation are removed, so that each tab shows
        // one fragment.
        for (Fragment restored : supportFragmentManager.getFragments()) {
            if (restored.getId() == R.id.llayout) transaction.remove(restored);
        }
        // All four fragments stay attached in the same container, and switchFragment only shows or
        // hides them, so each keeps its state across tab changes.
        transaction
                .add(R.id.llayout, homeFragment)
                .add(R.id.llayout, personalFragment)
                .add(R.id.llayout, interactionFragment)
                .add(R.id.llayout, messageFragment)
                .commit();
        // The order of addItem calls defines the positions 0 to 3 passed to onTabSelected, so it
        // must match the fragmentList order; the gap in the variable names does not create a gap
        // in positions.
        AHBottomNavigationItem item1 = new AHBottomNavigationItem("首页", R.drawable.naviitem1_background);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem("互动", R.drawable.naviitem2_background);
        AHBottomNavigationItem item4 = new AHBottomNavigationItem("消息", R.drawable.naviitem4_background);
        AHBottomNavigationItem item5 = new AHBottomNavigationItem("我的", R.drawable.naviitem5_background);
        bottomNavi.addItem(item1);
        bottomNavi.addItem(item2);
        bottomNavi.addItem(item4);
        bottomNavi.addItem(item5);
        //底部导航背景颜色
        bottomNavi.setDefaultBackgroundColor(ContextCompat.getColor(this, R.color.white));
        //选中状态的元素颜色
        bottomNavi.setAccentColor(ContextCompat.getColor(this, R.color.color_508cfd));
        bottomNavi.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavi.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                switchFragment(position, fragmentTransaction);
                // Returning true lets the navigation mark the tapped tab as selected.
                return true;
            }


        });
    }


    /**
     * 切换fragment
     */
    private void switchFragment(int position, FragmentTransaction fragmentTransaction) {
        // For example, position 2 shows messageFragment and hides the home, interaction and
        // personal fragments, with the custom animations applied to both.
        fragmentTransaction.setCustomAnimations(R.anim.fragment_in_anim, R.anim.fragment_out_anim);
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i == position) {
                fragmentTransaction.show(fragmentList.get(i));
            } else {
                fragmentTransaction.hide(fragmentList.get(i));
            }
        }
        // Only the personal tab at position 3 gets a blue status bar; every other position uses
        // white.
        if (position == 3) {
            StatusBarUtil.setColor(MainActivity.this, Color.parseColor("#508CFD"), 0);
        } else {
            StatusBarUtil.setColor(MainActivity.this, Color.parseColor("#ffffff"), 0);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state was
        // saved, as can happen when an event arrives while the screen is in the background.
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Round-trips a fixed number through Keyutil encode and decode with the default key, then logs
     * the input and the decoded result side by side.
     */
    private void test() {
        String key = Keyutil.getDefaultKey(this);
        String num = "5546461223";
        String enc = Keyutil.encode(key, num);
        String dec = Keyutil.decode(key, enc);
        LogUtils.d(num + "------" + dec);
    }

    /**
     * Called by EventBus with every posted MessageEvent; the what code selects login success,
     * forced logout, or a return to the home tab.
     */
    @Subscribe
    public void getLoginEvent(MessageEvent me) {
        int what = me.getWhat();
        //接到"登录成功"事件
        if (what == Constance.MSG_LOGIN_SUCCESS)
        {
            dismisLoading();
            AlertDialogUtil.dismiss(loginTipDialog);
        }else if (what == Constance.MSG_LOGIN_OUT)//单点登录，需要重新登录
        {
            // The token is cleared both in SharedPreferences and in the SingleModel instance, so
            // neither copy outlives the logout.
            SPUtils.getInstance().put("JWT", "");
            SingleModel.getInstance().jwt = "";
            CloseActivityUtil.closeAllActivities();
            toActivity(LoginActivity.class);
        }else if(what==Constance.MSG_BACK_TO_HOME){//切换到首页的第0项
            // setCurrentItem moves the highlighted tab, and switchFragment is then called directly
            // to show the home fragment.
            bottomNavi.setCurrentItem(0);//默认显示首页的fragment
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            switchFragment(0, fragmentTransaction);

        }
    }



    //上次按返回键的时间
    private double firstTime;

    //双击返回键退出软件
    @Override
    public void onBackPressed() {
        // For example, a first press at 10000 ms is more than 2000 ms after firstTime (initially
        // 0), so it shows the toast and stores 10000. A second press at 11500 ms falls within the
        // window, so the activity finishes and all tracked activities close.
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {

            ToastUtils.showShort("再次点击退出程序");
            firstTime = secondTime;
        } else {
            super.onBackPressed();
            CloseActivityUtil.closeAllActivities();
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to QRcodeModel with its request code and intent, but not the
        // result code; the listener ignores the scanned text.
        new QRcodeModel().dealQRcode(requestCode,data,new OnScanQRcodeResultListener(){

            @Override
            public void onResult(String result) {

            }
        });
    }

    /**
     * Created during construction on the main thread, so it is bound to the main Looper, and a
     * message sent from the Timer thread is handled where ivLaunch may be changed.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    if (ivLaunch != null)
                        ivLaunch.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }

        ;
    };


    private void startTimer() {

        // 延迟2秒后发送消息，隐藏启动图
        Timer mTimer = new Timer();
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // The task runs on the Timer's own thread, so it only sends message 1 instead
                    // of touching the view itself.
                    android.os.Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    mHandler.sendMessage(msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // One-shot schedule: the task runs once, 2000 ms after the call.
        mTimer.schedule(mTimerTask, 2000);
    }
}
