/*
 * Holds the net payment bill made for a business order: a numeric user id and the bill id kept as
 * text.
 */
package com.evladex.ruixiang.homePage.bean;

/**
 * Net payment bill created for a business order.
 */
public class PreOrderPayRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so it reads 0 when never set.
         */
        private int vip_id;
        /**
         * A String id, passed on unchanged to whatever pays the bill.
         */
        private String netpay_id;

        public int getVip_id() {
            return vip_id;
        }

        public void setVip_id(int vip_id) {
            this.vip_id = vip_id;
        }

        public String getNetpay_id() {
            return netpay_id;
        }

        public void setNetpay_id(String netpay_id) {
            this.netpay_id = netpay_id;
        }
    }
}
