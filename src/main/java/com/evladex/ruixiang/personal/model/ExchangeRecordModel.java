/*
 * Fetches the points-mall exchange order list and the detail of one order by "id". Each request
 * goes through the inherited callHttp with its own Constance request code.
 */
package com.evladex.ruixiang.personal.model;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;

public class ExchangeRecordModel extends MyBaseModel{

    public void getExchangeList(){
        callHttp(this, Constance.SCORE_EXCHANGE_LIST,"/ScoreMall/orderList", null);
    }

    public void getExchangeDetail(int id){
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        callHttp(this, Constance.SCORE_EXCHANGE_DETAIL,"/ScoreMall/orderDetail", map);
    }

    @Override
    public void setDataResponseListener(OnDataResponseListener onDataResponseListener) {
        // Kept in the inherited field, so a second call replaces the first listener.
        myOnDataResponseListener = onDataResponseListener;
    }
}
