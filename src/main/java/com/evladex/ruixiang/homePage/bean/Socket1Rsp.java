/*
 * Wraps one socket message whose data object carries a payment code string and an int lifetime.
 * The outer object only holds that data object, which stays null until setData runs, so readers
 * check it before reading either field.
 */
package com.evladex.ruixiang.homePage.bean;

/**
 * Socket frame 205: a new payment code.
 */
public class Socket1Rsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payment code and its lifetime in seconds.
     */
    public static class DataBean {

        private String paycode;
        private int codettl;

        public String getPaycode() {
            return paycode;
        }

        public void setPaycode(String paycode) {
            this.paycode = paycode;
        }

        public int getCodettl() {
            return codettl;
        }

        public void setCodettl(int codettl) {
            this.codettl = codettl;
        }
    }
}
