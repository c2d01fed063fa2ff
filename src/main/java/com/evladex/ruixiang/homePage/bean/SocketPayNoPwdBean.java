/*
 * Builds the socket message whose one-argument constructor presets class to "Compay" and action to
 * "paynoPass". Its content adds wxformid to compay_id and vip_id, producing JSON of the shape
 * shown in the comment above. klass is written under the key "class" through @JSONField.
 */
package com.evladex.ruixiang.homePage.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SocketPayNoPwdBean {


    /*
    * wxformid	string		Y	微信订阅消息formid
    *
    * {"class":"Compay","action":"paynoPass","content":{"compay_id":"OD17...","vip_id":12,"wxformid":""}}
    *
    * */

    @JSONField(name = "class")
    private String klass;
    private String action;
    private DetailBean content;

    /**
     * Leaves klass and action null, so an instance built this way must have both set before it is
     * sent, or the message carries no class or action.
     */
    public SocketPayNoPwdBean() {
    }

    public SocketPayNoPwdBean(DetailBean content) {
        this.klass = "Compay";
        this.action = "paynoPass";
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
vip_id	int	用户ID	  Y
        * */
        private String compay_id;
        private int vip_id;
        private String wxformid;

        public DetailBean() {
        }

        /**
         * Pass "" rather than null for wxformid to keep the key in the output, as in the sample
         * message; fastjson leaves out null fields by default. vip_id is an int and goes out as 0
         * if a caller passes nothing better.
         */
        public DetailBean(String compay_id, int vip_id, String wxformid) {
            this.compay_id = compay_id;
            this.vip_id = vip_id;
            this.wxformid = wxformid;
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

        public String getWxformid() {
            return wxformid;
        }

        public void setWxformid(String wxformid) {
            this.wxformid = wxformid;
        }
    }
}
