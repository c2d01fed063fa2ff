/*
 * Holds the send-form response: DataBean has the isError flag and a CardBean with the card balance
 * and the owner as a SimpleVipInfo. Read isError first, because the card fields describe a card
 * only when it is 0.
 */
package com.evladex.ruixiang.personal.bean;

/**
 * /Redbag/awardForm: whether the user has a black-gold card, its balance and the owner's name.
 */
public class SendRedPkgPageInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 0 when the user has a black-gold card.
         */
        private int isError;
        /**
         * May be null, so check it before calling getBalance or getVip.
         */
        private CardBean card;

        public int getIsError() {
            return isError;
        }

        public void setIsError(int isError) {
            this.isError = isError;
        }

        public CardBean getCard() {
            return card;
        }

        public void setCard(CardBean card) {
            this.card = card;
        }

        public static class CardBean {

            /**
             * A String, unlike the double balance in BizCardPkgInfo, so it must be parsed before
             * any numeric comparison.
             */
            private String balance;
            /**
             * The card owner; the owner's name comes from this vip's nickname.
             */
            private SimpleVipInfo vip;

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public SimpleVipInfo getVip() {
                return vip;
            }

            public void setVip(SimpleVipInfo vip) {
                this.vip = vip;
            }
        }
    }
}
