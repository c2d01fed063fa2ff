/*
 * Holds a shop-order response: a result code, a message and a list of order rows. Each row is a
 * flat bean of order, payment and notification fields, exposed through getter and setter pairs.
 * ShopOrderAdapter reads shop_name, create_time, pay_price and status from each row, and the other
 * fields are carried as received. No accessor validates or converts anything: each setter stores
 * its argument as is, including null for object and string fields, and each getter returns the
 * stored value.
 */
package com.evladex.ruixiang.personal.activity.myorder.bean;

import java.io.Serializable;
import java.util.List;

public class ShopOrderInfo {

    /**
     * code and msg describe the response as a whole, separate from the rows in data.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData is called.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, or null if none was set, so a caller that edits it edits the
     * bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference without copying, so later changes the caller makes to that list
     * also show up here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only the row class is Serializable, so a single row can be serialized on its own while the
     * outer response cannot. Serialization succeeds only if the three Object-typed fields hold
     * serializable values at run time.
     */
    public static class DataBean implements Serializable {

        private int id;
        /**
         * compay_order is a long, so order numbers beyond the int range are kept whole.
         */
        private long compay_order;
        private int type;
        private String scene;
        private int source;
        private int shop_id;
        private int shop_user_id;
        private int vip_id;
        private String openid;
        /**
         * Typed Object, so a caller must check or cast what getApp_openid returns; the same holds
         * for wx_formid_refund and wx_prepayid.
         */
        private Object app_openid;
        private String unionid;
        private String slrate;
        private String hjrate;
        /**
         * Prices and pay_score are kept as strings, so they reach the view exactly as set, with no
         * numeric rounding or formatting.
         */
        private String total_price;
        private String pay_price;
        private String pay_score;
        private int status;
        private String attach;
        private String attach_hj;
        private String attach_sl;
        private String attach_wx;
        private String pay_success;
        private String pay_refund;
        private String pay_fail;
        private int msg_success;
        private int msg_refund;
        private String wx_formid_pay;
        private Object wx_formid_refund;
        private Object wx_prepayid;
        /**
         * ShopOrderAdapter multiplies this by 1000 before formatting. The product stays in long,
         * so there is no int overflow.
         */
        private long create_time;
        private int error_status;
        private int score;
        private int is_print;

        /**
         * time and shop_name are declared after their accessors; in Java the order of fields has
         * no effect on access.
         */
        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * ShopOrderAdapter does not read time; it formats create_time instead.
         */
        private String time;//交易日期

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        /**
         * ShopOrderAdapter shows this in the type slot of the row.
         */
        private String shop_name;//购物商家名称

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getCompay_order() {
            return compay_order;
        }

        public void setCompay_order(long compay_order) {
            this.compay_order = compay_order;
        }

        /**
         * ShopOrderAdapter does not read type; every shop row gets the same icon.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public int getShop_user_id() {
            return shop_user_id;
        }

        public void setShop_user_id(int shop_user_id) {
            this.shop_user_id = shop_user_id;
        }

        public int getVip_id() {
            return vip_id;
        }

        public void setVip_id(int vip_id) {
            this.vip_id = vip_id;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public Object getApp_openid() {
            return app_openid;
        }

        public void setApp_openid(Object app_openid) {
            this.app_openid = app_openid;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getSlrate() {
            return slrate;
        }

        public void setSlrate(String slrate) {
            this.slrate = slrate;
        }

        public String getHjrate() {
            return hjrate;
        }

        public void setHjrate(String hjrate) {
            this.hjrate = hjrate;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        /**
         * ShopOrderAdapter puts a minus sign in front of this, so 12.50 is shown as -12.50.
         */
        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getPay_score() {
            return pay_score;
        }

        public void setPay_score(String pay_score) {
            this.pay_score = pay_score;
        }

        /**
         * ShopOrderAdapter treats -1 as refunded and shows no label for any other value, including
         * 0.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAttach() {
            return attach;
        }

        public void setAttach(String attach) {
            this.attach = attach;
        }

        public String getAttach_hj() {
            return attach_hj;
        }

        public void setAttach_hj(String attach_hj) {
            this.attach_hj = attach_hj;
        }

        public String getAttach_sl() {
            return attach_sl;
        }

        public void setAttach_sl(String attach_sl) {
            this.attach_sl = attach_sl;
        }

        public String getAttach_wx() {
            return attach_wx;
        }

        public void setAttach_wx(String attach_wx) {
            this.attach_wx = attach_wx;
        }

        public String getPay_success() {
            return pay_success;
        }

        public void setPay_success(String pay_success) {
            this.pay_success = pay_success;
        }

        public String getPay_refund() {
            return pay_refund;
        }

        public void setPay_refund(String pay_refund) {
            this.pay_refund = pay_refund;
        }

        public String getPay_fail() {
            return pay_fail;
        }

        public void setPay_fail(String pay_fail) {
            this.pay_fail = pay_fail;
        }

        public int getMsg_success() {
            return msg_success;
        }

        public void setMsg_success(int msg_success) {
            this.msg_success = msg_success;
        }

        public int getMsg_refund() {
            return msg_refund;
        }

        public void setMsg_refund(int msg_refund) {
            this.msg_refund = msg_refund;
        }

        public String getWx_formid_pay() {
            return wx_formid_pay;
        }

        public void setWx_formid_pay(String wx_formid_pay) {
            this.wx_formid_pay = wx_formid_pay;
        }

        public Object getWx_formid_refund() {
            return wx_formid_refund;
        }

        public void setWx_formid_refund(Object wx_formid_refund) {
            this.wx_formid_refund = wx_formid_refund;
        }

        public Object getWx_prepayid() {
            return wx_prepayid;
        }

        public void setWx_prepayid(Object wx_prepayid) {
            this.wx_prepayid = wx_prepayid;
        }

        /**
         * ShopOrderAdapter passes this on scaled by 1000, so a stored 1500000000 becomes
         * 1500000000000.
         */
        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public int getError_status() {
            return error_status;
        }

        public void setError_status(int error_status) {
            this.error_status = error_status;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getIs_print() {
            return is_print;
        }

        public void setIs_print(int is_print) {
            this.is_print = is_print;
        }
    }
}
