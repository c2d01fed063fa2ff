/*
 * Product detail screen with three swipeable pages (buying, attraction introduction and reviews)
 * under a fixed-mode TabLayout. initView creates the three fragments and adds them to fragmentList
 * in that order, then calls initTabLayout. initTabLayout builds a CommonTabPagerAdapter with a
 * count of 3 and three titles, registers this activity as its listener and links the pager to the
 * tabs. The adapter asks getFragment for each page, so the list order must match the title order.
 */
package com.evladex.ruixiang.homePage.activity.ticket;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.adapter.shop.CommonTabPagerAdapter;
import com.evladex.ruixiang.homePage.fragment.ticket.BuyTicketFragment;
import com.evladex.ruixiang.homePage.fragment.ticket.CommentFragment;
import com.evladex.ruixiang.homePage.fragment.ticket.IntroduceFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TicketDetailActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener {
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private CommonTabPagerAdapter adapter;
    private BuyTicketFragment buyTicketFragment;
    private IntroduceFragment introduceFragment;
    private CommentFragment commentFragment;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gate_ticket_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("产品详情");
    }

    @Override
    protected void initView() {
        buyTicketFragment = new BuyTicketFragment();
        introduceFragment = new IntroduceFragment();
        commentFragment = new CommentFragment();
        fragmentList.add(buyTicketFragment);
        fragmentList.add(introduceFragment);
        fragmentList.add(commentFragment);
        initTabLayout();
    }

    @Override
    protected void initData() {

    }

    private void initTabLayout() {
        // The count 3 must match both the title list and fragmentList; getFragment would throw
        // IndexOutOfBoundsException for any position past the end of the list.
        adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), 3, Arrays.asList("购票", "景点介绍", "点评"), this);
        adapter.setListener(this);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Returns the same instance every time for a given position; for example, position 2 gives
     * commentFragment.
     */
    @Override
    public Fragment getFragment(int position) {
        return fragmentList.get(position);
    }
}
