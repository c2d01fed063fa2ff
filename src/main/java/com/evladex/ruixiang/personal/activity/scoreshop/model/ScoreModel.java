/*
 * Issues the points requests: points home, exchange info, exchange log and turning points into
 * balance. Only the exchange call sends a parameter, and every call hands callHttp a request code
 * for the listener to match.
 */
package com.evladex.ruixiang.personal.activity.scoreshop.model;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;

public class ScoreModel extends MyBaseModel {



    /** 获取积分首页*/
    public void getMyScoreIndex() {
        callHttp(this, 1, "/Score/index", null);
    }


    /** 获取积分兑换余额首页 */
    public void getScoreExchangeInfo() {
        callHttp(this, Constance.SCORE_EXCHANGE_INFO, "/Score/exchangeInfo", null);
    }


    /** 获取余额兑换记录 */
    public void getScoreLog() {
        callHttp(this, Constance.SCORE_LOGS, "/Score/logs", null);
    }



    /** 余额兑换 */
    public void submitScoreExchangeBalance(int price) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("price", price);
        callHttp(this, Constance.SCORE_EXCHANGE_BALANCE, "/Score/exchange", hashMap);
    }


    @Override
    public void setDataResponseListener(OnDataResponseListener listener) {
        // Assignment replaces any earlier listener, so the inherited field holds one receiver at a
        // time.
        this.myOnDataResponseListener = listener;
    }


}
