/*
 * Sends business-card wallet requests: listing cards, adding one with its number, password and
 * CVV, reading or deleting a card, listing and reading its spending records, and giving a card
 * away. Each method builds an optional parameter map and hands it to the inherited callHttp,
 * together with a Constance request code, a path and this model as the first argument. The
 * listener given to setDataResponseListener is kept in the inherited myOnDataResponseListener
 * field rather than passed per request.
 */
package com.evladex.ruixiang.personal.model;

import android.text.TextUtils;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;

public class BizCardPkgModel extends MyBaseModel{

    /**获取卡列表*/
    public void getCardList(){
        callHttp(this, Constance.BUSINESS_CARD_LIST,"/BusinessCard/cardList", null);
    }

    /**添加卡包卡*/
    public void addCard(String cardNum, String pass, String cvv){
        HashMap<String, Object> map = new HashMap<>();
        map.put("no", cardNum);
        map.put("password", pass);
        map.put("cvv", cvv);
        callHttp(this, Constance.BUSINESS_CARD_ADD,"/BusinessCard/addCard", map);
    }

    /**获取卡详情*/
    public void getCardDetail(int cardid){
        HashMap<String, Object> map = new HashMap<>();
        // Detail, delete and the record list all send the card as "detailId", while giveBizCard
        // sends it as "cardId".
        map.put("detailId", cardid);
        callHttp(this, Constance.BUSINESS_CARD_DETAIL,"/BusinessCard/getDetail", map);
    }

    /**删除卡包卡*/
    public void deleteCard(int cardid){
        HashMap<String, Object> map = new HashMap<>();
        map.put("detailId", cardid);
        callHttp(this, Constance.BUSINESS_CARD_DELETE,"/BusinessCard/delCard", map);
    }

    /**商务卡消费记录列表数据*/
    public void getCardRecordList(int cardid, String date, String searchVal){
        HashMap<String, Object> map = new HashMap<>();
        map.put("detailId", cardid);
        // TextUtils.isEmpty is true for both null and "", so a missing filter still sends its key
        // as an empty string. For example, date null with searchVal "taxi" sends date "" and
        // searchVal "taxi".
        map.put("date", TextUtils.isEmpty(date) ? "" : date);
        map.put("searchVal", TextUtils.isEmpty(searchVal) ? "" : searchVal);
        callHttp(this, Constance.BUSINESS_CARD_LOG_LIST,"/BusinessCard/getLogList", map);
    }

    /**商务卡消费记录详情*/
    public void getCardRecordDetail(int logid){
        HashMap<String, Object> map = new HashMap<>();
        map.put("logId", logid);
        callHttp(this, Constance.BUSINESS_CARD_LOG_DETAIL,"/BusinessCard/getLogDetail", map);
    }

    /**商务卡转赠*/
    public void giveBizCard(int cardId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardId", cardId);
        callHttp(this, Constance.BUSINESS_CARD_GIVE,"/BusinessCard/giveCard", map);
    }

    @Override
    public void setDataResponseListener(OnDataResponseListener onDataResponseListener) {
        // Stores the listener in the inherited field, and a later call replaces the earlier
        // listener.
        myOnDataResponseListener = onDataResponseListener;
    }
}
