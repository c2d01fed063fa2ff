package com.evladex.ruixiang.homePage.bean;

import com.evladex.ruixiang.personal.bean.BizCardPkgInfo;

/**
 * Detail of a voucher or canteen card.
 */
public class VoucherCardBean {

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
         * A card of the card package; original_no is the number of the physical card, shown in its
         * payment code.
         */
        public static class CardBean extends BizCardPkgInfo {

            private String original_no;

            public String getOriginal_no() {
                return original_no;
            }

            public void setOriginal_no(String original_no) {
                this.original_no = original_no;
            }
        }
    }
}
