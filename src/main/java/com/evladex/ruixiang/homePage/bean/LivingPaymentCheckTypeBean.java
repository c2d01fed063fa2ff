package com.evladex.ruixiang.homePage.bean;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

/**
 * Reply whose data is a single string: here the project id of a bill type. OilCardBelongInfo,
 * CanteenOrderRsp and CouponWx have the same shape and extend this class.
 */
public class LivingPaymentCheckTypeBean extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
