/*
 * Serves a ViewPager from lists of ready-built views and titles, both held as passed.
 * instantiateItem adds the view at a position to the container and returns that same view as the
 * page key. isViewFromObject matches by identity, and destroyItem removes the view again.
 */
package com.evladex.ruixiang.homePage.view.image;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 图片/视频浏览的页面适配器：one ready-made view per page, titled by the matching entry of titles.
 */
public class ShowImagesAdapter extends PagerAdapter {

    private List<View> views;
    private List<String> titles;

    public ShowImagesAdapter(List<View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or short titles list gives null instead of throwing; with three views and two
        // titles, page 2 has no title.
        return titles == null || position >= titles.size() ? null : titles.get(position);
    }
}
