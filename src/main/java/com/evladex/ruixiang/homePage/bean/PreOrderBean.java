/*
 * Holds the merchant payment order created for a user: a numeric user id and an order id kept as
 * text.
 */
package com.evladex.ruixiang.homePage.bean;

/**
 * Merchant payment order created for the user.
 */
public class PreOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so it reads 0 when never set.
         */
        private int vip_id;
        /**
         * Kept as a String, so the id is passed on unchanged, with no numeric parsing.
         */
        private String compay_id;

        public int getVip_id() {
            return vip_id;
        }

        public void setVip_id(int vip_id) {
            this.vip_id = vip_id;
        }

        public String getCompay_id() {
            return compay_id;
        }

        public void setCompay_id(String compay_id) {
            this.compay_id = compay_id;
        }
    }
}
