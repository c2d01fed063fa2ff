/*
 * Wraps the order-list response: BaseResponse plus a data field holding the orders as an ArrayList
 * of ExchangeRecordInfo. getData returns that list itself, so a change made to it shows up in this
 * object.
 */
package com.evladex.ruixiang.personal.model.po;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;
import com.evladex.ruixiang.personal.bean.ExchangeRecordInfo;

import java.util.ArrayList;

/**
 * /ScoreMall/orderList: the user's score-mall orders.
 */
public class ExchangeRecordPO extends BaseResponse {

    private ArrayList<ExchangeRecordInfo> data;

    public ArrayList<ExchangeRecordInfo> getData() {
        return data;
    }

    public void setData(ArrayList<ExchangeRecordInfo> data) {
        this.data = data;
    }
}
