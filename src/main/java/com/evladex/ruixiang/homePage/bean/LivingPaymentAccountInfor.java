package com.evladex.ruixiang.homePage.bean;

import com.alibaba.fastjson.JSONObject;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;
import java.util.ArrayList;

/**
 * How a pay unit identifies an account, and the service phone.
 */
public class LivingPaymentAccountInfor extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String kf_tel;
        private String payModeName;
        private ArrayList<LivingPaymentPayModeArr> payModeList;

        public String getKf_tel() {
            return kf_tel;
        }

        public void setKf_tel(String kf_tel) {
            this.kf_tel = kf_tel;
        }

        public String getPayModeName() {
            return payModeName;
        }

        public void setPayModeName(String payModeName) {
            this.payModeName = payModeName;
        }

        public ArrayList<LivingPaymentPayModeArr> getPayModeList() {
            return payModeList;
        }

        public void setPayModeList(ArrayList<LivingPaymentPayModeArr> payModeList) {
            this.payModeList = payModeList;
        }
    }

    /**
     * One pay mode as the server sends it. The client never reads it and sends the list back as
     * JSON, so it keeps every key it was given.
     */
    public static class LivingPaymentPayModeArr extends JSONObject {
    }
}
