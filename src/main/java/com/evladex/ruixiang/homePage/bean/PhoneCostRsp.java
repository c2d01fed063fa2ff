/*
 * Holds the phone bill options for a number: the operator and a list of face values, each with its
 * sale price and payee.
 */
package com.evladex.ruixiang.homePage.bean;

import java.util.List;

/**
 * Phone bill prices for a number.
 */
public class PhoneCostRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Free text kept as given, never checked against a fixed set.
         */
        private String operator;
        /**
         * Null until set; an empty list means no option can be offered.
         */
        private List<PriceArrBean> priceArr;

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public List<PriceArrBean> getPriceArr() {
            return priceArr;
        }

        public void setPriceArr(List<PriceArrBean> priceArr) {
            this.priceArr = priceArr;
        }

        /**
         * A face value, its sale price and the payee.
         */
        public static class PriceArrBean {

            /**
             * value and price are Strings, so comparing or adding them needs parsing, and "50" and
             * "50.00" differ as text.
             */
            private String value;
            private String price;
            private String payee;

            /**
             * Leaves all three fields null for setters to fill.
             */
            public PriceArrBean() {
            }

            /**
             * Builds an entry locally with value and price only; payee stays null, so such an
             * entry carries no payee.
             */
            public PriceArrBean(String value, String price) {
                this.value = value;
                this.price = price;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPayee() {
                return payee;
            }

            public void setPayee(String payee) {
                this.payee = payee;
            }
        }
    }
}
