/*
 * Holds the detail of one payment or card transaction: BaseResponse plus a data field of the
 * nested LivingPaymentDetailInfo, whose fields are plain values with matching getters and setters.
 * Nothing here validates or converts a value. Status and paytype codes are only stored, and the
 * code that reads the object has to interpret them.
 */
package com.evladex.ruixiang.personal.model.po;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

import java.util.ArrayList;

/**
 * The detail of one payment or card transaction (…/rechargeDetail, /BusinessCard/getLogDetail).
 */
public class LivingPaymentDetailPO extends BaseResponse {

    /**
     * Stays null until setData is called, so readers check it before reaching into the detail.
     */
    private LivingPaymentDetailInfo data;

    public LivingPaymentDetailInfo getData() {
        return data;
    }

    public void setData(LivingPaymentDetailInfo data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be created on its own without an enclosing LivingPaymentDetailPO
     * instance.
     */
    public static class LivingPaymentDetailInfo {

        /**
         * An int, so it reads 0 when never set; the class gives no meaning to its values.
         */
        private int type;
        private String payee;
        /**
         * The amount is stored as text, so any arithmetic or comparison on it needs parsing first.
         */
        private String price;
        private String card_no;
        private String account;
        private String message;
        /**
         * The creation time is kept as the text it was set to; no parsing or formatting happens
         * here.
         */
        private String create_time;
        private String oid;
        /**
         * The card numbers that paid, the first one shown.
         */
        private ArrayList<String> cardArr;
        /**
         * 0 充值中, 1 and 2 交易成功, -1 交易失败.
         */
        private int status;
        /**
         * "black", "business", "wx" or "business;wx".
         */
        private String paytype;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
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

        /**
         * Returns the stored list itself, not a copy, or null if it was never set; callers that
         * show the first card need both a null check and an empty check.
         */
        public ArrayList<String> getCardArr() {
            return cardArr;
        }

        public void setCardArr(ArrayList<String> cardArr) {
            this.cardArr = cardArr;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }
    }
}
