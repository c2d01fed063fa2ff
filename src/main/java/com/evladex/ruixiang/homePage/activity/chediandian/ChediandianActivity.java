/*
 * Places two fragments in R.id.llayout behind a three-tab bottom bar. Tabs 0 and 2 show list index
 * 0 or 1 and hide the other fragment. The middle tab opens the shop web page instead. Fragments
 * are looked up by the tags "chediandian" and "mine", and only the ones not found are newly added,
 * so restored instances are reused.
 */
package com.evladex.ruixiang.homePage.activity.chediandian;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.activity.CustomerWebViewActivity;
import com.evladex.ruixiang.homePage.fragment.chediandian.ChediandianFragment;
import com.evladex.ruixiang.homePage.fragment.chediandian.MineFragment;

import java.util.ArrayList;

public class ChediandianActivity extends BaseActivity {
    /**
     * view
     */
    @BindView(R.id.bottom_navi)
    AHBottomNavigation bottomNavi;

    /**
     * fragment
     */
    private ChediandianFragment chediandianFragment;
    private MineFragment mineFragment;
    /**
     * The index order is fixed by initBottomNavi: 0 is ChediandianFragment and 1 is MineFragment.
     * switchFragment shows and hides fragments by these indices.
     */
    private ArrayList<Fragment> list = new ArrayList<>();
    private FragmentManager supportFragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chediandian;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {

    }

    @Override
    protected void initView() {
        initBottomNavi();
        if (bottomNavi != null) {
            // Selecting the first tab goes through the tab listener set in initBottomNavi, which
            // shows index 0 and hides index 1, so the two fragments no longer overlap.
            bottomNavi.setCurrentItem(0);
        }
    }

    /**
     * 底部导航
     */
    private void initBottomNavi() {
        supportFragmentManager = getSupportFragmentManager();
        chediandianFragment = (ChediandianFragment) supportFragmentManager.findFragmentByTag("chediandian");
        mineFragment = (MineFragment) supportFragmentManager.findFragmentByTag("mine");
        // Fragments not restored by the fragment manager go into the same container in one
        // transaction. Until one is hidden, both are visible.
        FragmentTransaction addTransaction = supportFragmentManager.beginTransaction();
        if (chediandianFragment == null) {
            chediandianFragment = new ChediandianFragment();
            addTransaction.add(R.id.llayout, chediandianFragment, "chediandian");
        }
        if (mineFragment == null) {
            mineFragment = new MineFragment();
            addTransaction.add(R.id.llayout, mineFragment, "mine");
        }
        // Committed even when both fragments were restored and nothing was added.
        addTransaction.commit();
        // Cleared first so that the list holds exactly the two current instances in index order.
        list.clear();
        list.add(chediandianFragment);
        list.add(mineFragment);
        AHBottomNavigationItem ahBottomNavigationItem = new AHBottomNavigationItem("车点点", R.drawable.naviitem_car_bg1);
        AHBottomNavigationItem ahBottomNavigationItem2 = new AHBottomNavigationItem("适用门店", R.drawable.naviitem_car_bg2);
        AHBottomNavigationItem ahBottomNavigationItem3 = new AHBottomNavigationItem("我的车点点", R.drawable.naviitem_car_bg3);
        bottomNavi.addItem(ahBottomNavigationItem);
        bottomNavi.addItem(ahBottomNavigationItem2);
        bottomNavi.addItem(ahBottomNavigationItem3);

        //Set background color
        bottomNavi.setDefaultBackgroundColor(ContextCompat.getColor(this, R.color.white));

        // Change colors
        bottomNavi.setAccentColor(ContextCompat.getColor(this, R.color.color_508cfd));

        bottomNavi.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavi.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                // Tab 0 shows index 0 and tab 2 shows index 1. Tab 1 has no fragment.
                if (position == 0) {
                    switchFragment(position, fragmentTransaction);
                } else if (position == 2) {
                    switchFragment(1, fragmentTransaction);
                } else {
                    // the shop tab opens a web page instead of a fragment
                    Intent intent = new Intent(ChediandianActivity.this, CustomerWebViewActivity.class);
                    intent.putExtra("webview_url", "https://open.chediandian.com/service/shops?id=YOUR_PARTNER_ID&ApiKey=YOUR_API_KEY&ApiSt=1524109875&ApiSign=YOUR_API_SIGN");
                    toActivity(intent);
                    // Returning false, unlike the other tabs, tells the bar not to update its
                    // selection for the shop tab, so the previously shown fragment stays visible.
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * fragment 切换
     */
    private void switchFragment(int position, FragmentTransaction fragmentTransaction) {
        // The animations apply to the show and hide steps added to this transaction.
        fragmentTransaction.setCustomAnimations(R.anim.fragment_in_anim, R.anim.fragment_out_anim);
        // Example: for position 1, index 0 is hidden and index 1 is shown, so exactly one fragment
        // is visible.
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                fragmentTransaction.show(list.get(i));
            } else {
                fragmentTransaction.hide(list.get(i));
            }
        }
        // Each tab change uses a new transaction from the listener and commits it once here.
        fragmentTransaction.commit();
    }

    @Override
    protected void initData() {

    }
}
