/*
 * Models a history response: an envelope with msg, an int code and a list of DataBean records,
 * each record a flat set of order, payment, oil-card, life-payment and video fields. All members
 * are private fields paired with getters and setters and hold no logic; amounts are split between
 * int and String fields, so callers must check each field's type before doing arithmetic.
 */
package com.evladex.ruixiang.homePage.bean.video;

import java.util.List;

public class VideoVipHistoryRsp {

    private String msg;
    private int code;
    /**
     * Null when never set, which is different from an empty list; iterate only after a null check.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One history record; reference fields start null and int fields start 0 when never set, so 0
     * also stands for a missing value.
     */
    public static class DataBean {

        private int id;
        private int type;
        /**
         * vip_id and card_id are ints while video_card_id and lifeCardId are strings, so ids of a
         * similar kind are not interchangeable without conversion.
         */
        private int vip_id;
        private String paytype;
        private int card_id;
        private String sp_order_id;
        /**
         * Both order ids are strings, so values with leading zeros or more digits than a long keep
         * their exact text.
         */
        private String order_id;
        private String mobile;
        /**
         * An int amount with no fractional part, so a value such as 9.9 cannot be held here
         * exactly; old_price, flowPrice and lifeActPrice share this limit.
         */
        private int price;
        private String value;
        private String goods_name;
        private int is_pay;
        private int status;
        /**
         * Timestamps stay raw strings; comparing or sorting them as dates needs parsing first,
         * since string order only matches time order for a fixed-width format.
         */
        private String create_time;
        private String update_time;
        /**
         * The three oil-card fields are separate strings with no check that they belong together.
         */
        private String oilaccount;
        private String oilname;
        private String oilcardid;
        private String payaccount;
        private String payname;
        private String video_account;
        /**
         * An int, unlike order_id, so it holds at most 2147483647; a larger id cannot fit.
         */
        private int netpay_order_id;
        private int flowPrice;
        private String flowRange;
        /**
         * The life-payment location, type and mode fields are all strings, so numeric-looking
         * codes keep any leading zeros.
         */
        private String lifeProvId;
        private String lifeCityId;
        private String lifeType;
        private String chargeCompanyCode;
        private String lifePayModeId;
        private String lifeCardId;
        private int lifeActPrice;
        private String payee;
        private int cancheck;
        /**
         * Stored as an int, like cancheck and is_send_refund; no range or flag values are checked
         * here.
         */
        private int checktime;
        private int is_send_refund;
        private int old_price;
        private String payMentDay;
        private String contractNo;
        private String param1;
        /**
         * A String, unlike the int price fields; turning it into a number, for example with
         * Double.parseDouble, throws NumberFormatException on an empty or non-numeric value.
         */
        private String video_act_price;
        private String video_card_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Accessor names keep the field's underscore, so by JavaBeans naming getVip_id maps to the
         * property vip_id; renaming either side changes that property name.
         */
        public int getVip_id() {
            return vip_id;
        }

        public void setVip_id(int vip_id) {
            this.vip_id = vip_id;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public int getCard_id() {
            return card_id;
        }

        public void setCard_id(int card_id) {
            this.card_id = card_id;
        }

        public String getSp_order_id() {
            return sp_order_id;
        }

        public void setSp_order_id(String sp_order_id) {
            this.sp_order_id = sp_order_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(int is_pay) {
            this.is_pay = is_pay;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the stored reference directly, so create_time comes back exactly as it was set.
         */
        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getOilaccount() {
            return oilaccount;
        }

        public void setOilaccount(String oilaccount) {
            this.oilaccount = oilaccount;
        }

        public String getOilname() {
            return oilname;
        }

        public void setOilname(String oilname) {
            this.oilname = oilname;
        }

        public String getOilcardid() {
            return oilcardid;
        }

        public void setOilcardid(String oilcardid) {
            this.oilcardid = oilcardid;
        }

        public String getPayaccount() {
            return payaccount;
        }

        public void setPayaccount(String payaccount) {
            this.payaccount = payaccount;
        }

        public String getPayname() {
            return payname;
        }

        public void setPayname(String payname) {
            this.payname = payname;
        }

        public String getVideo_account() {
            return video_account;
        }

        public void setVideo_account(String video_account) {
            this.video_account = video_account;
        }

        public int getNetpay_order_id() {
            return netpay_order_id;
        }

        public void setNetpay_order_id(int netpay_order_id) {
            this.netpay_order_id = netpay_order_id;
        }

        public int getFlowPrice() {
            return flowPrice;
        }

        public void setFlowPrice(int flowPrice) {
            this.flowPrice = flowPrice;
        }

        public String getFlowRange() {
            return flowRange;
        }

        public void setFlowRange(String flowRange) {
            this.flowRange = flowRange;
        }

        public String getLifeProvId() {
            return lifeProvId;
        }

        public void setLifeProvId(String lifeProvId) {
            this.lifeProvId = lifeProvId;
        }

        public String getLifeCityId() {
            return lifeCityId;
        }

        public void setLifeCityId(String lifeCityId) {
            this.lifeCityId = lifeCityId;
        }

        public String getLifeType() {
            return lifeType;
        }

        public void setLifeType(String lifeType) {
            this.lifeType = lifeType;
        }

        public String getChargeCompanyCode() {
            return chargeCompanyCode;
        }

        public void setChargeCompanyCode(String chargeCompanyCode) {
            this.chargeCompanyCode = chargeCompanyCode;
        }

        public String getLifePayModeId() {
            return lifePayModeId;
        }

        public void setLifePayModeId(String lifePayModeId) {
            this.lifePayModeId = lifePayModeId;
        }

        public String getLifeCardId() {
            return lifeCardId;
        }

        public void setLifeCardId(String lifeCardId) {
            this.lifeCardId = lifeCardId;
        }

        /**
         * Returns 0 both when lifeActPrice was set to 0 and when it was never set.
         */
        public int getLifeActPrice() {
            return lifeActPrice;
        }

        public void setLifeActPrice(int lifeActPrice) {
            this.lifeActPrice = lifeActPrice;
        }

        public String getPayee() {
            return payee;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public int getCancheck() {
            return cancheck;
        }

        public void setCancheck(int cancheck) {
            this.cancheck = cancheck;
        }

        public int getChecktime() {
            return checktime;
        }

        public void setChecktime(int checktime) {
            this.checktime = checktime;
        }

        public int getIs_send_refund() {
            return is_send_refund;
        }

        public void setIs_send_refund(int is_send_refund) {
            this.is_send_refund = is_send_refund;
        }

        public int getOld_price() {
            return old_price;
        }

        public void setOld_price(int old_price) {
            this.old_price = old_price;
        }

        /**
         * By JavaBeans naming getPayMentDay maps to the property payMentDay, capital M kept, so it
         * differs from a spelling such as paymentDay.
         */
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

        public String getVideo_act_price() {
            return video_act_price;
        }

        public void setVideo_act_price(String video_act_price) {
            this.video_act_price = video_act_price;
        }

        public String getVideo_card_id() {
            return video_card_id;
        }

        /**
         * Stores the argument as given; null is accepted and read back as null by
         * getVideo_card_id.
         */
        public void setVideo_card_id(String video_card_id) {
            this.video_card_id = video_card_id;
        }
    }
}
