package com.evladex.ruixiang.homePage.adapter.decoration;

import com.evladex.ruixiang.personal.adapter.scoreshop.RecommendItemDecoration;

/**
 * 竖直列表的行间隔：a one-column RecommendItemDecoration, so every row gets the gap above it.
 */
public class SpaceItemDecoration extends RecommendItemDecoration {

    /**
     * @param space 行间隔，像素
     */
    public SpaceItemDecoration(int space) {
        super(1, space);
    }
}
