/*
 * Feeds a tabbed ViewPager. The page count and the titles are fixed when the adapter is built.
 * Each page's fragment is requested from a listener that the host sets afterwards, so setListener
 * has to run before the pager first asks for a page.
 */
package com.evladex.ruixiang.homePage.adapter.shop;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 通用的Tab页适配器：count pages titled from titles; each page's fragment comes from the
 * TabPagerListener, so the host decides what each tab shows.
 */
public class CommonTabPagerAdapter extends FragmentPagerAdapter {

    private TabPagerListener listener;
    private List<String> titles;
    private int count;

    public CommonTabPagerAdapter(FragmentManager fm, int count, List<String> titles, Context context) {
        super(fm);
        this.count = count;
        this.titles = titles;
    }

    public void setListener(TabPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, and
        // the listener is called with no null check.
        return listener.getFragment(position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least count entries, because every position from 0 to count - 1 is
        // looked up directly.
        return titles.get(position);
    }

    public interface TabPagerListener {
        Fragment getFragment(int position);
    }
}
