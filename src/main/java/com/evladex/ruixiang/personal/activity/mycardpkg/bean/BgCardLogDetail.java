/*
 * Holds one card transaction's detail, with code and msg from BaseResponse and five text fields in
 * data. Every value, the price included, is a String, so nothing is parsed or checked here and
 * formatting is left to whatever displays it.
 */
package com.evladex.ruixiang.personal.activity.mycardpkg.bean;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

/**
 * /BlackCard/getLogDetail: one black-gold card transaction.
 */
public class BgCardLogDetail extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The price stays text, so "20.00" keeps its two decimals until something parses it.
         */
        private String price;
        private String payee;
        /**
         * The card number stays a string so long numbers and leading zeros survive.
         */
        private String card_no;
        /**
         * An unparsed time string, shown as given.
         */
        private String create_time;
        private String oid;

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

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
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
