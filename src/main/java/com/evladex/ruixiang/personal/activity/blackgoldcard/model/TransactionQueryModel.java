package com.evladex.ruixiang.personal.activity.blackgoldcard.model;

import com.evladex.ruixiang.Utils.HttpManager;
import com.evladex.ruixiang.Utils.Urls;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 主卡资金明细：the main card's transactions and one transaction's detail. Like SignInModel it
 * keeps no listener; the caller passes the tag and the listener on each call.
 */
public class TransactionQueryModel {

    /**
     * @param start 开始日期 yyyy-MM-dd
     * @param end   结束日期 yyyy-MM-dd
     * @param page  页码，从1开始
     */
    public void getLog(Object tag, String start, String end, int page, MyBaseModel.OnDataResponseListener onDataResponseListener) {
        Map<String, Object> param = new HashMap<>();
        param.put("start_time", start);
        param.put("end_time", end);
        param.put("page", page);
        HttpManager.getInstance().jwtRequest(tag, 1, Urls.BGCARD_PAYLOG, param, onDataResponseListener);
    }

    public void getDetail(Object tag, int id, MyBaseModel.OnDataResponseListener onDataResponseListener) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        HttpManager.getInstance().jwtRequest(tag, 1, Urls.BGCARD_PAYLOG_DETAIL, param, onDataResponseListener);
    }
}
