/*
 * Builds the smallest socket message here: class "Compay", action "apppaycode", and content
 * holding only vip_id. klass is written under the JSON key "class" through @JSONField.
 */
package com.evladex.ruixiang.homePage.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SocketPreOrderReq {

    @JSONField(name = "class")
    private String klass;
    private String action;
    private DetailBean content;

    /**
     * Leaves klass and action null, so set both before sending an instance made this way.
     */
    public SocketPreOrderReq() {
    }

    public SocketPreOrderReq(DetailBean content) {
        this.klass = "Compay";
        this.action = "apppaycode";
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

        /**
         * An int that goes out as 0 when left unset.
         */
        private int vip_id;

        public DetailBean() {
        }

        public DetailBean(int vip_id) {
            this.vip_id = vip_id;
        }

        public int getVip_id() {
            return vip_id;
        }

        public void setVip_id(int vip_id) {
            this.vip_id = vip_id;
        }
    }
}
