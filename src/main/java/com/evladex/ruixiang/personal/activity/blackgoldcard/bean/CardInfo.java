/*
 * Adds the main card to BaseResponse's status fields. Every read goes through getData() first, so
 * a caller checks it before touching the number, balance, score or coupon count.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

/**
 * /Card/getInfo: the user's main card; data is null when none is bound.
 */
public class CardInfo extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String no;
        /**
         * A String, unlike the int score, so it must be parsed before any arithmetic.
         */
        private String balance;
        private int score;
        /**
         * An int, so a value never set reads 0, the same as having no coupons.
         */
        private int couponNum;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }
    }
}
