/*
 * Request body with the class/action/content layout. The one-argument constructor fixes class to
 * Netpay and action to checkPass. Its Content adds an int type and a finalpass string to the
 * netpay_id and vip_id that the other Netpay requests carry.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class PayPwdReq {
    /**
     * Maps klass to the JSON key "class", because class is reserved in Java.
     */
    @JSONField(name = "class")
    private String klass; // 使用 Netpay
    private String action; // 校验密码 checkPass
    private Content content;

    public PayPwdReq(Content content) {

        this.klass = "Netpay";
        this.action = "checkPass";
        this.content = content;
    }

    /**
     * Leaves klass and action null, unlike the Content constructor, which fills both.
     */
    public PayPwdReq() {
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

    public static class Content {
        private String netpay_id;
        private String vip_id;
        /**
         * An int, so it stays 0 when the no-arg Content constructor is used and setType is never
         * called.
         */
        private int type;
        private String finalpass;

        public Content() {
        }

        /**
         * The parameter order (netpay_id, vip_id, finalpass, type) differs from the field order,
         * so callers must pass finalpass third and type last.
         */
        public Content(String netpay_id, String vip_id, String finalpass, int type) {
            this.netpay_id = netpay_id;
            this.vip_id = vip_id;
            this.type = type;
            this.finalpass = finalpass;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getFinalpass() {
            return finalpass;
        }

        public void setFinalpass(String finalpass) {
            this.finalpass = finalpass;
        }
    }

}
