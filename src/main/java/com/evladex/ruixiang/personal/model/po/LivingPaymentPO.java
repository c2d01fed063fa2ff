/*
 * Wraps the payment-record response: BaseResponse plus a data field holding a List of
 * LivingRecordInfo. One wrapper type serves both endpoints named in its doc comment, through a
 * plain getter and setter.
 */
package com.evladex.ruixiang.personal.model.po;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;
import com.evladex.ruixiang.personal.bean.LivingRecordInfo;

import java.util.List;

/**
 * /Vip/jfLog and /LifePay/rechargeLog: payment records grouped by month.
 */
public class LivingPaymentPO extends BaseResponse {

    private List<LivingRecordInfo> data;

    public List<LivingRecordInfo> getData() {
        return data;
    }

    public void setData(List<LivingRecordInfo> data) {
        this.data = data;
    }
}
