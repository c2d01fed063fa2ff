/*
 * Hosts four child fragments as pages of a ViewPager, with a sliding tab strip over them. initView
 * creates each child once, adds it to the list in a fixed order, and sets a pager adapter that
 * reads that list. The tab titles are matched to the pages by index.
 */
package com.evladex.ruixiang.interaction.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class InteractionFragment extends BaseFragment {

    @BindView(R.id.tablayout)SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)ViewPager viewpager;

    private TrendsFragment trendsFragment;
    private HotsFragment hotsFragment;
    private NewsFragment newsFragment;
    private CampaignsFragment campaignsFragment;

    /**
     * List order is page order and must match the order of the title array below.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customermsg, container, false);
        return view;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

        // The null checks keep a rerun of initView on the same instance from adding pages a second
        // time.
        if(trendsFragment==null){
            trendsFragment = new TrendsFragment();
            fragments.add(trendsFragment);
        }
        if(hotsFragment==null){
            hotsFragment = new HotsFragment();
            fragments.add(hotsFragment);
        }
        if(newsFragment == null){
            newsFragment = new NewsFragment();
            fragments.add(newsFragment);
        }
        if(campaignsFragment == null){
            campaignsFragment = new CampaignsFragment();
            fragments.add(campaignsFragment);
        }

        // The child fragment manager is used because the pages are nested inside this fragment.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // With four pages, a limit of 3 keeps every page alive, so switching tabs does not tear
        // down a child's view or reload its data.
        viewpager.setOffscreenPageLimit(3);
        // Four titles for four pages, paired by index with the fragments list.
        tablayout.setViewPager(viewpager,new String[]{"示例动态","热门参与","示例好货","金牌商户"});
    }
}
