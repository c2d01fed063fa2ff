/*
 * Holds an account bill: data gives the total due, the periods it is split into, a payment mode id
 * and an error text. BalanceArrBean carries one period with the keys an order needs for it. It is
 * Serializable, so a single period can be handed on by Java serialization on its own, without the
 * surrounding bill.
 */
package com.evladex.ruixiang.homePage.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Bill of one account.
 */
public class OrderConfirmInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * balance is the amount due; balanceArrNew holds the labels of the periods in balanceArr; a
     * non-empty errMsg means nothing can be paid.
     */
    public static class DataBean {

        /**
         * A float, while each period's balance is a String, so adding periods up means parsing
         * each one and living with float rounding.
         */
        private float balance;
        private String payModeId2;
        /**
         * A separate list from balanceArr; nothing here keeps the two the same length, so
         * index-based pairing should check both sizes.
         */
        private ArrayList<String> balanceArrNew;
        /**
         * Declared as ArrayList, not List, so any list assigned here has to be an ArrayList.
         */
        private ArrayList<BalanceArrBean> balanceArr;
        /**
         * Both null and empty mean no error, so a check has to treat the two alike.
         */
        private String errMsg;

        public float getBalance() {
            return balance;
        }

        public void setBalance(float balance) {
            this.balance = balance;
        }

        public String getPayModeId2() {
            return payModeId2;
        }

        public void setPayModeId2(String payModeId2) {
            this.payModeId2 = payModeId2;
        }

        public ArrayList<String> getBalanceArrNew() {
            return balanceArrNew;
        }

        public void setBalanceArrNew(ArrayList<String> balanceArrNew) {
            this.balanceArrNew = balanceArrNew;
        }

        public ArrayList<BalanceArrBean> getBalanceArr() {
            return balanceArr;
        }

        public void setBalanceArr(ArrayList<BalanceArrBean> balanceArr) {
            this.balanceArr = balanceArr;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }
    }

    /**
     * Amount due for one period, with the keys the order needs.
     */
    public static class BalanceArrBean implements Serializable {

        /**
         * Kept as a String, so the amount is shown exactly as given and must be parsed before any
         * sum.
         */
        private String balance;
        private String payMentDay;
        /**
         * Goes with payMentDay to name the period being paid.
         */
        private String contractNo;
        private String param1;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getPayMentDay() {
            return payMentDay;
        }

        public void setPayMentDay(String payMentDay) {
            this.payMentDay = payMentDay;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getParam1() {
            return param1;
        }

        public void setParam1(String param1) {
            this.param1 = param1;
        }
    }
}
