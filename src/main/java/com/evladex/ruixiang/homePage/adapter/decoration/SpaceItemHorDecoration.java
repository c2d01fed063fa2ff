package com.evladex.ruixiang.homePage.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向列表的间隔：every item but the first gets the gap on its left.
 */
public class SpaceItemHorDecoration extends RecyclerView.ItemDecoration {

    private int space;

    /**
     * @param space 间隔，像素
     */
    public SpaceItemHorDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = parent.getChildLayoutPosition(view) == 0 ? 0 : space;
    }
}
