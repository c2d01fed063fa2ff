/*
 * Wraps the response for one score-mall order: BaseResponse plus a single data field holding an
 * ExchangeRecordDetailInfo, read and replaced through a plain getter and setter.
 */
package com.evladex.ruixiang.personal.model.po;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;
import com.evladex.ruixiang.personal.bean.ExchangeRecordDetailInfo;

/**
 * /ScoreMall/orderDetail: one score-mall order.
 */
public class ExchangeRecordDetailPO extends BaseResponse {

    private ExchangeRecordDetailInfo data;

    public ExchangeRecordDetailInfo getData() {
        return data;
    }

    public void setData(ExchangeRecordDetailInfo data) {
        this.data = data;
    }
}
