package com.evladex.ruixiang.homePage.adapter.layoutManager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager whose scrolling can be switched off, for lists that sit inside a
 * ScrollView and let it scroll them.
 */
public class CustomLinerManagerManager extends LinearLayoutManager {

    private boolean isScrollEnabled;

    public CustomLinerManagerManager(Context context, boolean isScrollEnabled) {
        super(context);
        this.isScrollEnabled = isScrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
