/*
 * Holds the card number and holder name shown on the top-up screen, inside data.
 */
package com.evladex.ruixiang.homePage.bean;

/**
 * Card and holder shown on the top-up screen.
 */
public class OnlineInfoRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A String rather than a number, so long card numbers keep every digit and any leading
         * zeros.
         */
        private String cardno;
        /**
         * Null when never set; callers check it before showing the holder name.
         */
        private String vipname;

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public String getVipname() {
            return vipname;
        }

        public void setVipname(String vipname) {
            this.vipname = vipname;
        }
    }
}
