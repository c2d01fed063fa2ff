/*
 * Adds the balance answer to BaseResponse's status fields. data carries the current balance and a
 * log of entries, each with a message, an amount and a time, all kept as strings.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

import java.util.List;

/**
 * /Card/balance: the main card's balance and its balance log.
 */
public class BalanceListInfo extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as text, so an amount keeps its digits as sent; arithmetic needs parsing first, for
         * example with BigDecimal to avoid float rounding.
         */
        private String balance;
        /**
         * Null until set; check it before iterating.
         */
        private List<LogarrBean> logarr;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public List<LogarrBean> getLogarr() {
            return logarr;
        }

        public void setLogarr(List<LogarrBean> logarr) {
            this.logarr = logarr;
        }

        public static class LogarrBean {

            private String message;
            /**
             * Text like balance; parse it before summing or comparing entries.
             */
            private String price;
            private String create_time;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
