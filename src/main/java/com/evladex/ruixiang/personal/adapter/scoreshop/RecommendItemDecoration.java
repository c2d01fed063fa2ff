/*
 * Adds top spacing to every grid item and left spacing to every item that is not in the first
 * column. The column is found from the item's layout position modulo the column count.
 */
package com.evladex.ruixiang.personal.adapter.scoreshop;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecommendItemDecoration extends RecyclerView.ItemDecoration {
    private int row;
    private int space;
    private int leftSpace;

    /**
     * RecyclerView 多列下可以在其item之间插入分隔。
     * @param row 列数
     * @param space 默认top、left间隔
     */
    public RecommendItemDecoration(int row,int space){
        this.row = row;
        this.space = space;
        leftSpace = space;
    }

    /**
     * Same as the two-argument constructor, but the left gap can differ from the top gap.
     */
    public RecommendItemDecoration(int row,int spaceTop,int spacLeft){

        this.row = row;
        this.space = spaceTop;
        this.leftSpace = spacLeft;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Every item gets the top gap, including those in the first row.
        outRect.top = space;

        int position = parent.getChildLayoutPosition(view);
        // row must be positive, or the modulo throws. With row 2, positions 0, 2 and 4 get left 0,
        // and positions 1 and 3 get leftSpace.
        if (position % row == 0) {
            outRect.left = 0;
        } else {
            outRect.left = leftSpace;
        }
    }

}
