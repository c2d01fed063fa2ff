/*
 * Request body with the keys class, action and content. The one-argument constructor fixes class
 * to Netpay and action to prepay, and Content holds a netpay_id and a vip_id.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 生成账单
 */
public class NetPayReq {

    @JSONField(name = "class")
    private String klass; // 使用 Netpay
    private String action; // 生成账单 prepay
    private Content content;

    public NetPayReq(Content content) {
        this.klass = "Netpay";
        this.action = "prepay";
        this.content = content;
    }

    /**
     * Leaves klass, action and content null; they are then set only through the setters.
     */
    public NetPayReq() {
    }

    public String getKlass() {
        return klass;
    }

    public void setKlass(String klass) {
        this.klass = klass;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * Holds the two id strings; neither constructor checks them for null.
     */
    public static class Content {
        private String netpay_id;
        private String vip_id;

        public Content() {
        }

        public Content(String netpay_id, String vip_id) {
            this.netpay_id = netpay_id;
            this.vip_id = vip_id;
        }

        public String getNetpay_id() {
            return netpay_id;
        }

        public void setNetpay_id(String netpay_id) {
            this.netpay_id = netpay_id;
        }

        public String getVip_id() {
            return vip_id;
        }

        public void setVip_id(String vip_id) {
            this.vip_id = vip_id;
        }
    }
}
