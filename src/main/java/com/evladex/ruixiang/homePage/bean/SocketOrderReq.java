/*
 * Builds a socket message of three parts: class, action and content. The one-argument constructor
 * fixes class to "Compay" and action to "prepay", and content carries compay_id and vip_id.
 * @JSONField maps klass to the JSON key "class", which cannot be used as a Java field name.
 */
package com.evladex.ruixiang.homePage.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SocketOrderReq {

    @JSONField(name = "class")
    private String klass;
    private String action;
    private DetailBean content;

    /**
     * Leaves klass and action null, so a caller who sends an instance built this way must set both
     * first.
     */
    public SocketOrderReq() {
    }

    public SocketOrderReq(DetailBean content) {
        this.klass = "Compay";
        this.action = "prepay";
        this.content = content;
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

    public DetailBean getContent() {
        return content;
    }

    public void setContent(DetailBean content) {
        this.content = content;
    }

    public static class DetailBean {
        /*
        * compay_id	String	总单ID	  Y
vip_id	int	用户id	  Y
        *
        * */
        private String compay_id;
        /**
         * A plain int, so an unset id goes out as 0.
         */
        private int vip_id;

        public DetailBean() {
        }

        public DetailBean(String compay_id, int vip_id) {
            this.compay_id = compay_id;
            this.vip_id = vip_id;
        }

        public String getCompay_id() {
            return compay_id;
        }

        public void setCompay_id(String compay_id) {
            this.compay_id = compay_id;
        }

        public int getVip_id() {
            return vip_id;
        }

        public void setVip_id(int vip_id) {
            this.vip_id = vip_id;
        }
    }
}
