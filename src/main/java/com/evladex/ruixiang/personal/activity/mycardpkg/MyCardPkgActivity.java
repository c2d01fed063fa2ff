/*
 * Card wallet screen with two swipeable tabs. Each tab is a MyCardPkgFragment built with a
 * different type number, 1 and 2, and the tabs are wired to a SlidingTabLayout over a ViewPager.
 */
package com.evladex.ruixiang.personal.activity.mycardpkg;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.personal.activity.mycardpkg.fragment.MyCardPkgFragment;

import java.util.ArrayList;

public class MyCardPkgActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycardpkg;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("我的卡包");
    }

    @Override
    protected void initView() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MyCardPkgFragment.newInstance(1));
        fragments.add(MyCardPkgFragment.newInstance(2));
        // Titles pair with fragments by index, so the first title labels type 1 and the second
        // labels type 2. The two lists must stay the same length and order.
        tablayout.setViewPager(viewpager,new String[]{"商联卡","黑金VIP卡"},this,fragments);
    }


    @Override
    protected void initData() {

    }
}
