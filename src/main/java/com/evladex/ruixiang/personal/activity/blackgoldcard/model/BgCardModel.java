package com.evladex.ruixiang.personal.activity.blackgoldcard.model;

import com.evladex.ruixiang.Utils.HttpManager;
import com.evladex.ruixiang.Utils.Urls;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 实体黑金卡：binding a physical card to the main card and looking it up. Like SignInModel it keeps
 * no listener; the caller passes the tag and the listener on each call.
 */
public class BgCardModel {

    /**
     * 绑定/更换实体卡
     * @param type 1 绑定（或以新卡为准），2 以原卡为准
     */
    public void TransCard(Object tag, String cardNo, String pw, String csv, int type, MyBaseModel.OnDataResponseListener onDataResponseListener) {
        Map<String, Object> param = cardParams(cardNo, pw, csv);
        param.put("type", type);
        HttpManager.getInstance().jwtRequest(tag, 1, Urls.TRANS_CARD, param, onDataResponseListener);
    }

    /**
     * 查询实体卡与主卡的信息
     */
    public void QueryCard(Object tag, String cardNo, String pw, String csv, MyBaseModel.OnDataResponseListener onDataResponseListener) {
        HttpManager.getInstance().jwtRequest(tag, 1, Urls.QUERY_CARD, cardParams(cardNo, pw, csv), onDataResponseListener);
    }

    /**
     * The card fields under the names the other card requests use (卡号、密码、cvv校验码).
     */
    private Map<String, Object> cardParams(String cardNo, String pw, String csv) {
        Map<String, Object> param = new HashMap<>();
        param.put("no", cardNo);
        param.put("password", pw);
        param.put("cvv", csv);
        return param;
    }
}
