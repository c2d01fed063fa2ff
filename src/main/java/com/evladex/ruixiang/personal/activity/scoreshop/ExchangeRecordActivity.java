/*
 * Lists points-shop exchange records in three tabs, all, mailed online and store pickup, each
 * backed by an ExchargeRecordFragment built with index 0, 1 or 2. initView hands the titles and
 * fragments to SlidingTabLayout, which connects them to the ViewPager and pairs them by position.
 */
package com.evladex.ruixiang.personal.activity.scoreshop;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.personal.fragment.scoreshop.ExchargeRecordFragment;

import java.util.ArrayList;

public class ExchangeRecordActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab order must match the fragment list: index 0 is all, 1 is mail, 2 is pickup.
     */
    private final String[] titles = {"全部", "线上邮寄", "门店自提"};
    /**
     * Built when the activity object is created, before any layout work, and kept for the
     * activity's life.
     */
    ExchargeRecordFragment fragment0=ExchargeRecordFragment.newInstance(0);
    ExchargeRecordFragment fragment1=ExchargeRecordFragment.newInstance(1);
    ExchargeRecordFragment fragment2=ExchargeRecordFragment.newInstance(2);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_excharge_record;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.excharge_record);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ArrayList<Fragment> fragments=new ArrayList<>();
        fragments.add(fragment0);
        fragments.add(fragment1);
        fragments.add(fragment2);
        // This SlidingTabLayout overload takes the activity and the fragment list and builds the
        // pager adapter itself, so no adapter is set on the ViewPager here.
        tablayout.setViewPager(viewpager, titles, this,fragments);

    }
}
