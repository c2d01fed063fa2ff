/*
 * Wraps the detail of one car wash order: payment type name, paying card number, creation time,
 * order id, total and an int status, all but status as text. Times and totals pass through
 * unformatted, so any date parsing or amount arithmetic is done by the reader.
 */
package com.evladex.ruixiang.homePage.bean.che;

/**
 * Detail of a car wash order.
 */
public class OrderDetailRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * status 2 paid, -1 refunded.
     */
    public static class DataBean {

        private String paytypename;
        private String pay_card_no;
        private String create_time;
        private String oid;
        private String totalprice;
        /**
         * Other values, including 0 when the key is absent, fall outside both listed states and
         * need their own handling.
         */
        private int status;

        public String getPaytypename() {
            return paytypename;
        }

        public void setPaytypename(String paytypename) {
            this.paytypename = paytypename;
        }

        public String getPay_card_no() {
            return pay_card_no;
        }

        public void setPay_card_no(String pay_card_no) {
            this.pay_card_no = pay_card_no;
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

        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
