/*
 * Gives two endpoints one shape: data is a list of BizCardPkgInfo, so adding a card returns the
 * card list too.
 */
package com.evladex.ruixiang.personal.model.po;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;
import com.evladex.ruixiang.personal.bean.BizCardPkgInfo;

import java.util.ArrayList;

/**
 * /BusinessCard/cardList and /BusinessCard/addCard: the user's 商联卡 cards.
 */
public class BizCardPkgModelPO extends BaseResponse {

    /**
     * Null when the key is absent, so guard any size check.
     */
    private ArrayList<BizCardPkgInfo> data;

    public ArrayList<BizCardPkgInfo> getData() {
        return data;
    }

    public void setData(ArrayList<BizCardPkgInfo> data) {
        this.data = data;
    }
}
