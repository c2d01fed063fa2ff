package com.evladex.ruixiang.homePage.adapter.layoutManager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A GridLayoutManager whose vertical scrolling can be switched off, for grids that sit inside a
 * ScrollView and let it scroll them.
 */
public class CustomGridManagerManager extends GridLayoutManager {

    private boolean isScrollEnabled;

    public CustomGridManagerManager(Context context, int spanCount, boolean isScrollEnabled) {
        super(context, spanCount);
        this.isScrollEnabled = isScrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
