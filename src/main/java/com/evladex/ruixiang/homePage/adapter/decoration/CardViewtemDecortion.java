/*
 * Sets the gap under each home feed card. It converts a fixed dp value to pixels against the
 * view's screen density and fills in only the bottom offset.
 */
package com.evladex.ruixiang.homePage.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 首页卡片之间的间隔：a 10dp gap below every card of the home feed.
 */
public class CardViewtemDecortion extends RecyclerView.ItemDecoration {

    private static final float SPACE_DP = 10.0F;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 27.5 + 0.5
        // becomes 28 px.
        outRect.bottom = (int) (SPACE_DP * view.getResources().getDisplayMetrics().density + 0.5F);
    }
}
