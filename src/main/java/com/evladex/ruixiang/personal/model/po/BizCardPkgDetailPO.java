/*
 * Wraps the card detail response: the BaseResponse fields plus a DataBean whose card is a
 * BizCardPkgInfo. That is the same bean the card list uses, so the detail balance is read with
 * card.getBalance().
 */
package com.evladex.ruixiang.personal.model.po;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;
import com.evladex.ruixiang.personal.bean.BizCardPkgInfo;

/**
 * /BusinessCard/getDetail: one card with its balance.
 */
public class BizCardPkgDetailPO extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private BizCardPkgInfo card;

        public BizCardPkgInfo getCard() {
            return card;
        }

        public void setCard(BizCardPkgInfo card) {
            this.card = card;
        }
    }
}
