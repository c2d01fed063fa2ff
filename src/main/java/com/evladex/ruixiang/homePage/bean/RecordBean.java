/*
 * Holds the detail of one card transaction: payee, price, card number, message, creation time,
 * order id and a numeric flag, all inside data.
 */
package com.evladex.ruixiang.homePage.bean;

/**
 * Detail of one card transaction.
 */
public class RecordBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int compared by value; it reads 0 when never set.
         */
        private int istk;
        private String payee;
        /**
         * A String amount, shown as given; parse it before doing arithmetic.
         */
        private String price;
        /**
         * Kept as text so every digit and any leading zeros of the card number survive.
         */
        private String card_no;
        private String message;
        private String create_time;
        /**
         * Order number as a String, passed on unchanged.
         */
        private String oid;

        public int getIstk() {
            return istk;
        }

        public void setIstk(int istk) {
            this.istk = istk;
        }

        public String getPayee() {
            return payee;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }
    }
}
