package com.evladex.ruixiang.homePage.adapter.decoration;

import com.evladex.ruixiang.personal.adapter.scoreshop.RecommendItemDecoration;

/**
 * 两列网格的间隔：top and left gaps of a two-column grid.
 */
public class GridSpace2ItemDecoration extends RecommendItemDecoration {

    /**
     * @param space 间隔，像素
     */
    public GridSpace2ItemDecoration(int space) {
        super(2, space);
    }
}
