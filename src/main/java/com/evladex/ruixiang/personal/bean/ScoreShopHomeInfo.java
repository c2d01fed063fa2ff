/*
 * Marks one row of the score shop home list by an int type, which ScoreShopHomeAdapter maps to a
 * layout and a bind method.
 */
package com.evladex.ruixiang.personal.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ScoreShopHomeInfo implements MultiItemEntity{
    /**
     * The three fixed row types. ScoreShopHomeAdapter treats any other value as a mall-category
     * index, so these must not equal a real category position.
     */
    public static final int RECOMMEND=98;
    public static final int HOT_EXCHARGE=99;
    public static final int BANNER=100;
    private int itemType;

    public ScoreShopHomeInfo(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
