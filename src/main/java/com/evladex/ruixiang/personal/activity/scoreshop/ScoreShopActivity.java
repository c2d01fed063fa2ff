/*
 * Hosts the score shop as three fragments under a bottom navigation bar: shop home, all products
 * and the personal score centre. setmTitle records the starting tab from the intent and keeps the
 * title bar views. initView adds all three fragments to one container and picks the starting tab,
 * and switchFragment then shows one fragment, retitles the bar and recolours it. A store passed in
 * the intent is published as a sticky EventBus event for later subscribers and removed on destroy,
 * and a category-selected event switches to the products tab.
 */
package com.evladex.ruixiang.personal.activity.scoreshop;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.jaeger.library.StatusBarUtil;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.ShopPO;
import com.evladex.ruixiang.personal.bean.msgevent.ChooseAddressEvent;
import com.evladex.ruixiang.personal.fragment.scoreshop.ScorePersonFragment;
import com.evladex.ruixiang.personal.fragment.scoreshop.ScoreProductFragment;
import com.evladex.ruixiang.personal.fragment.scoreshop.ScoreShopHomeFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScoreShopActivity extends BaseActivity {
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.bottom_navi)
    AHBottomNavigation bottomNavi;
    /**
     * Indexed by tab position: 0 home, 1 products, 2 personal centre; switchFragment relies on
     * this order, not on the order in which they were added to the container.
     */
    List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private TextView tv_title;
    /**
     * Titles by tab position, parallel to fragments; position 2 uses a literal title that differs
     * from its navigation label.
     */
    private List<String> titleList = new ArrayList<>();
    private ImageView ivBack;
    /**
     * Starting tab flag: 0 opens the home tab, any other value opens the personal centre tab.
     */
    private int fromType;
    /** The store a caller chose for the mall (agent_bean, with its id as shop_id): the pickup store of its redemptions. */
    private ChooseAddressEvent store;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_shop;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("score_shop_pos")) {
            // A missing extra leaves fromType at 0, the home tab.
            fromType = getIntent().getIntExtra("score_shop_pos", 0);
        }
        // Kept for switchFragment, which needs both views, so setmTitle must run before any tab
        // switch.
        this.tv_title = tv_title;
        ivBack = iv_left;
        this.tv_title.setText(R.string.score_shop);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy; the category-selected subscriber depends
        // on it.
        EventBus.getDefault().register(this);
        if (getIntent().hasExtra("agent_bean")) {
            store = new ChooseAddressEvent((ShopPO.DataBean.AgentBean) getIntent().getSerializableExtra("agent_bean"), Constance.MSG_CHOOSE_STORE_BY_SCORE);
            // Sticky, so subscribers that register after this post still receive the chosen store.
            EventBus.getDefault().postSticky(store);
        }
    }

    @Override
    protected void initView() {
        ScoreShopHomeFragment scoreShopHomeFragment = ScoreShopHomeFragment.newInstance();
        ScoreProductFragment scoreProductFragment = ScoreProductFragment.newInstance();
        ScorePersonFragment scorePersonFragment = ScorePersonFragment.newInstance();
        fragments.add(scoreShopHomeFragment);
        fragments.add(scoreProductFragment);
        fragments.add(scorePersonFragment);
        titleList.add(getString(R.string.score_shop));
        titleList.add(getString(R.string.all_products));
        titleList.add("我的积分中心");

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Copies that the system restored after a recreation are removed, so that each tab shows
        // one fragment.
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored.getId() == R.id.framelayout) transaction.remove(restored);
        }
        // The home fragment stays visible and the other two are added hidden, so the home tab
        // shows first unless fromType selects another.
        transaction.add(R.id.framelayout, scoreShopHomeFragment).add(R.id.framelayout, scorePersonFragment).add(R.id.framelayout, scoreProductFragment)
                .hide(scorePersonFragment).hide(scoreProductFragment).commit();
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(getString(R.string.score_shop), R.drawable.selector_score_shop_navi1);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(getString(R.string.all_products), R.drawable.selector_score_shop_navi2);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(getString(R.string.personal_centre), R.drawable.selector_score_shop_navi3);
        bottomNavi.addItem(item1);
        bottomNavi.addItem(item2);
        bottomNavi.addItem(item3);
        bottomNavi.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavi.setAccentColor(ContextCompat.getColor(ScoreShopActivity.this, R.color.color_508cfd));
        // The tab listener is attached only below, so setCurrentItem here does not switch
        // fragments; the non-zero case calls switchFragment itself to show the personal centre and
        // restyle the title bar.
        if (fromType == 0) {
            bottomNavi.setCurrentItem(0);
        } else {
            bottomNavi.setCurrentItem(2);
            switchFragment(2);
        }

        bottomNavi.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                switchFragment(position);
                return true;
            }
        });
    }

    /**
     * Moves the navigation selection; the null check covers calls made while the bound field is
     * unset.
     */
    public void setBottomNavi(int position) {
        if (bottomNavi != null) {
            bottomNavi.setCurrentItem(position);
        }
    }

    private void switchFragment(int position) {
        tv_title.setText(titleList.get(position));
        // The personal centre tab gets a blue status bar and title bar with white text and its own
        // back icon; every other tab gets a white bar with dark text and a different back icon.
        if (position == 2) {
            StatusBarUtil.setColor(this, 0xff508cfd, 0);
            tv_title.setBackgroundResource(R.color.color_508cfd);
            tv_title.setTextColor(getResources().getColor(R.color.white));
            ivBack.setImageResource(R.drawable.back);
        } else {
            StatusBarUtil.setColor(this, 0xffffffff, 0);
            tv_title.setBackgroundResource(R.color.white);
            tv_title.setTextColor(getResources().getColor(R.color.color_333333));

            ivBack.setImageResource(R.drawable.btn_back_hei);
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fragment_in_anim, R.anim.fragment_out_anim);
        // Showing one fragment and hiding the rest in one transaction keeps one tab's content
        // visible.
        for (int i = 0; i < fragments.size(); i++) {
            if (position == i) {
                fragmentTransaction.show(fragments.get(i));
            } else {
                fragmentTransaction.hide(fragments.get(i));
            }
        }
        fragmentTransaction.commit();
    }

    @Subscribe
    public void getEventMessage(MessageEvent event) {
        // Event 10551297 (a category chosen on the home tab) jumps to the products tab, which
        // applies the category, updating both the navigation bar and the visible fragment.
        if (event.getWhat() == Constance.MSG_GOODS_CATE_SELECTED) {
            bottomNavi.setCurrentItem(1);
            switchFragment(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing the sticky store stops it from being delivered to subscribers that register
        // after this screen is gone.
        if (store != null) EventBus.getDefault().removeStickyEvent(store);
    }


}
