/*
 * Fetches the card balance list by posting to the balance endpoint with request code 1 and no
 * parameters, and delivers the reply to the listener set beforehand.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard.model;

import com.evladex.ruixiang.base.MyBaseModel;

public class BalanceMode extends MyBaseModel {

    public void getBalanceListData(){
        String url = "/Card/balance";
        // The reply reaches myOnDataResponseListener, so setDataResponseListener must be called
        // before this.
        callHttp(this, 1, url, null);
    }

    @Override
    public void setDataResponseListener(MyBaseModel.OnDataResponseListener onDataResponseListener) {
        myOnDataResponseListener = onDataResponseListener;
    }
}
