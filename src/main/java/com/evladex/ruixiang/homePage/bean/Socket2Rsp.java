/*
 * Wraps the body of one socket message. Its data object carries the order and shop details as
 * plain fields with getters and setters, and nothing here checks or converts them. The outer
 * object's data stays null until setData is called.
 */
package com.evladex.ruixiang.homePage.bean;

/**
 * Socket frame 208: a merchant scanned the payment code.
 */
public class Socket2Rsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String paytype;
        private String compay_order;
        /**
         * The pay amount is kept as text, not a number, so any arithmetic or comparison needs an
         * explicit parse, and that parse can fail on empty or malformed input.
         */
        private String payprice;
        private String shop_name;
        private String source;
        /**
         * shop_id is an int while shop_user_id is a String, so the two identifiers cannot be
         * compared directly.
         */
        private int shop_id;
        private String shop_user_id;

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getCompay_order() {
            return compay_order;
        }

        public void setCompay_order(String compay_order) {
            this.compay_order = compay_order;
        }

        public String getPayprice() {
            return payprice;
        }

        public void setPayprice(String payprice) {
            this.payprice = payprice;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_user_id() {
            return shop_user_id;
        }

        public void setShop_user_id(String shop_user_id) {
            this.shop_user_id = shop_user_id;
        }
    }
}
