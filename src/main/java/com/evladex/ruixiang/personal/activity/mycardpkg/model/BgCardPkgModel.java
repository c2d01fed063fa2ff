/*
 * Builds request parameters for the card-package screens and passes each call to
 * HttpManager.jwtRequest with a cancel tag, a numeric code, a server path and the caller's
 * listener, so every result or failure comes back through that listener. None of the methods keeps
 * state, and each one builds a fresh parameter map per call.
 */
package com.evladex.ruixiang.personal.activity.mycardpkg.model;

import android.text.TextUtils;

import com.evladex.ruixiang.Utils.HttpManager;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class BgCardPkgModel {

    //获取黑金卡信息
    public void getBgCardList(Object cancelsign, MyBaseModel.OnDataResponseListener listener) {
        // The list request carries no parameters, so null is passed in place of a map.
        HttpManager.getInstance().jwtRequest(cancelsign, 12, "/BlackCard/cardList", null, listener);
    }


    //绑定黑金卡
    public void bindBgCard(Object cancelsign, String no, String password, String cvv, MyBaseModel.OnDataResponseListener listener) {
        // Card number, password and cvv are not checked here, so empty or null values reach the
        // request exactly as given.
        Map<String, Object> params = new HashMap<>();
        params.put("no", no);
        params.put("password", password);
        params.put("cvv", cvv);
        HttpManager.getInstance().jwtRequest(cancelsign, 24, "/BlackCard/addCard", params, listener);
    }

    //获取黑金卡详细信息
    public void getBgCardDetail(Object cancelsign, String id, MyBaseModel.OnDataResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        // The key is detailId here and in deleteBgCard, but getBgCardLogs puts an int under that
        // same key while these two put a String.
        params.put("detailId", id);
        HttpManager.getInstance().jwtRequest(cancelsign, 2, "/BlackCard/getDetail", params, listener);
    }

    //删除黑金卡
    public void deleteBgCard(Object cancelsign, String id, MyBaseModel.OnDataResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("detailId", id);
        HttpManager.getInstance().jwtRequest(cancelsign, 2, "/BlackCard/delCard", params, listener);
    }

    //获取黑金卡交易记录
    public void getBgCardLogs(Object cancelsign, int detailId, String start, String keyword, MyBaseModel.OnDataResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("detailId", detailId);
        // TextUtils.isEmpty is true for both null and "", so a null start or keyword is sent as an
        // empty string rather than null; for example, start=null gives date="".
        params.put("date", TextUtils.isEmpty(start) ? "" : start);
        params.put("searchVal", TextUtils.isEmpty(keyword) ? "" : keyword);
        HttpManager.getInstance().jwtRequest(cancelsign, 24, "/BlackCard/getLogList", params, listener);
    }

    //获取黑金卡交易记录详情
    public void getBgCardLogDetail(Object cancelsign, int logid, MyBaseModel.OnDataResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("logId", logid);
        HttpManager.getInstance().jwtRequest(cancelsign, 2, "/BlackCard/getLogDetail", params, listener);
    }

    //转赠卡包
    public void giveBgcard(Object cancelsign, int cardId, MyBaseModel.OnDataResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("cardId", cardId);
        HttpManager.getInstance().jwtRequest(cancelsign, 6, "/BlackCard/giveCard", params, listener);
    }
}
