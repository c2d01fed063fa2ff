/*
 * Wraps the voucher-card endpoints: listing cards, adding one by number, password and cvv,
 * fetching detail, deleting, and reading the recharge log and a log entry. Each method fills a
 * parameter map, or passes null when the endpoint takes none, and forwards it with a path and a
 * Constance request code to the inherited callHttp. The methods share no state beyond the listener
 * stored by setDataResponseListener.
 */
package com.evladex.ruixiang.homePage.model;

import android.text.TextUtils;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class VoucherModel extends MyBaseModel {
    @Override
    public void setDataResponseListener(OnDataResponseListener onDataResponseListener) {
        myOnDataResponseListener = onDataResponseListener;
    }

    /**
     * 获取当前用户代金券卡列表
     */
    public void getVoucherList() {
        String path = "/VoucherCard/cardList";
        callHttp(this, Constance.GET_VOUCHER_LIST, path, null);
    }

    /**
     * 添加代金券
     */
    public void addVoucherCard(String no, String psw, String cvv) {
        Map<String, Object> param = new HashMap<>();
        param.put("no",no);//卷卡号
        param.put("password",psw);//密码
        param.put("cvv",cvv);//cvv校验码
        String path = "/VoucherCard/addCard";
        callHttp(this, Constance.POST_ADD_VOUCHER_CARD, path, param);
    }

    /**
     * 获取代金券详情
     *
     * @param id
     */
    public void getVoucherDetail(int id) {
        Map<String, Object> param = new HashMap<>();
        // Detail and delete both key the card by detailId, the same key getVoucherRecord uses for
        // its log list.
        param.put("detailId", id);
        String path = "/VoucherCard/getDetail";
        callHttp(this, Constance.GET_VOUCHER_DETAIL, path, param);
    }

    /**
     * 删除代金券
     * @param id
     */
    public void deleteVoucherCard(int id) {
        Map<String, Object> param = new HashMap<>();
        param.put("detailId",id);//卷卡ID
        String url = "/VoucherCard/delCard";
        callHttp(this, Constance.DELETE_VOUCHER_CARD, url, param);
    }

    /**
     * 代金券充值记录
     * @param detailId
     */
    public void getVoucherRecord(int detailId, String date, String searchVal) {
        Map<String, Object> param = new HashMap<>();
        param.put("detailId", detailId);
        // A null or empty date or searchVal is sent as an empty string, so neither filter is ever
        // null in the map; for example, date null and searchVal "abc" send date "" and searchVal
        // "abc".
        param.put("date", TextUtils.isEmpty(date) ? "" : date);
        param.put("searchVal", TextUtils.isEmpty(searchVal) ? "" : searchVal);
        String url = "/VoucherCard/getLogList";
        callHttp(this, Constance.GET_VOUCHER_RECORD, url, param);
    }

    /**
     * 代金券充值记录详情
     * @param logId
     */
    public void getRecordDetail(int logId) {
        Map<String, Object> param = new HashMap<>();
        param.put("logId", logId);//卷卡记录ID
        String url = "/VoucherCard/getLogDetail";
        callHttp(this, Constance.GET_RECORD_DETAIL, url, param);
    }
}
