/*
 * Builds the socket message for paying with a password. The one-argument constructor presets class
 * to "Compay" and action to "checkPass". Its content carries the order id, user id, wxformid, the
 * password string and the type flag described above. klass is bound to the JSON key "class"
 * through @JSONField, the same envelope used by the other socket request beans in this package.
 */
package com.evladex.ruixiang.homePage.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SocketPayPwdBean {

    /*
    * 密码支付
    *
    * "type":0   不要立即扣款和出票，一般是需要最后出票的时候支付才用到这个参数
"type":1   立即支付和出票，一般需要立即出票的使用这个参数

wxformid	string		Y	微信订阅消息formid

    *
    * */

    @JSONField(name = "class")
    private String klass;
    private String action;
    private DetailBean content;

    /**
     * Leaves klass and action null, so an instance created this way must have both set before
     * sending, or the message goes out with neither.
     */
    public SocketPayPwdBean() {
    }

    public SocketPayPwdBean(DetailBean content) {
        this.klass = "Compay";
        this.action = "checkPass";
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
finalpass	string	密码字符串	  Y
type	int	是否立即出票	Y
        *
        * */
        private String compay_id;
        private int vip_id;
        private String wxformid;
        private String finalpass;
        /**
         * A plain int that reads 0 when not set, which selects the first documented behaviour by
         * default. Nothing here limits it to the two documented values.
         */
        private int type;

        public DetailBean() {
        }

        /**
         * Parameters follow field order, with wxformid between vip_id and finalpass. Both are
         * Strings, so swapping them compiles silently and sends the password in the wrong key.
         */
        public DetailBean(String compay_id, int vip_id, String wxformid, String finalpass, int type) {
            this.compay_id = compay_id;
            this.vip_id = vip_id;
            this.wxformid = wxformid;
            this.finalpass = finalpass;
            this.type = type;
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
