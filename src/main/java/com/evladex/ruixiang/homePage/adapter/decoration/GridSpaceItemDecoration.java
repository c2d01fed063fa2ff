package com.evladex.ruixiang.homePage.adapter.decoration;

import com.evladex.ruixiang.personal.adapter.scoreshop.RecommendItemDecoration;

/**
 * 三列网格的间隔：top and left gaps of a three-column grid, every caller lays its tiles out in
 * three columns.
 */
public class GridSpaceItemDecoration extends RecommendItemDecoration {

    /**
     * @param space 间隔，像素
     */
    public GridSpaceItemDecoration(int space) {
        super(3, space);
    }
}
