/*
 * Wraps one card under data.card and adds nothing to the shared card fields: CardBean extends
 * BizCardPkgInfo, the same base as the card-list rows, so code that handles a list row can handle
 * a detail too.
 */
package com.evladex.ruixiang.personal.activity.mycardpkg.bean;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;
import com.evladex.ruixiang.personal.bean.BizCardPkgInfo;

/**
 * /BlackCard/getDetail: one black-gold card with its balance.
 */
public class BgCardDetailInfo extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private CardBean card;

        public CardBean getCard() {
            return card;
        }

        public void setCard(CardBean card) {
            this.card = card;
        }

        /**
         * Empty subclass, so every field and accessor comes from BizCardPkgInfo.
         */
        public static class CardBean extends BizCardPkgInfo {
        }
    }
}
