/*
 * Sends red-packet requests. Only the log list goes through the inherited callHttp and the
 * listener stored by setDataResponseListener. Sending, the send form, packet detail and grabbing
 * call HttpManager's jwtRequest directly, with a listener passed on each call. Every method passes
 * the caller's cancel object through as the first argument.
 */
package com.evladex.ruixiang.personal.model;

import com.evladex.ruixiang.Utils.HttpManager;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class MyRedPkgModel extends MyBaseModel{

    public void getRedPkgLog(Object cancel){
        // Uses the caller's cancel object rather than this model, with request code 1.
        callHttp(cancel, 1, "/Redbag/logs",null);
    }

    @Override
    public void setDataResponseListener(OnDataResponseListener onDataResponseListener) {
        myOnDataResponseListener = onDataResponseListener;
    }

    /**发红包*/
    public void sendRedPkg(Object cancel, int type, String money ,String num, String msg, OnDataResponseListener onDataResponseListener){
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("price", money);
        map.put("num", num);
        map.put("message", msg);
        // Uses request code 1, while the three lookups below all use 2. Amount and count are sent
        // as the strings given.
        HttpManager.getInstance().jwtRequest(cancel, 1, "/Redbag/award", map, onDataResponseListener);
    }

    /**获取发红包界面的信息*/
    public void getSendRedPkgInfo(Object cancel, OnDataResponseListener onDataResponseListener){
        HttpManager.getInstance().jwtRequest(cancel, 2, "/Redbag/awardForm", null, onDataResponseListener);
    }

    /**获取红包详情*/
    public void getRedPkgDetail(Object cancel, String order, OnDataResponseListener onDataResponseListener){
        Map<String, Object> map = new HashMap<>();
        map.put("key", order);
        HttpManager.getInstance().jwtRequest(cancel, 2, "/Redbag/log", map, onDataResponseListener);
    }

    /**获取打开红包的详情信息*/
    public void opemRedPkgIfo(Object cancel, String order, OnDataResponseListener onDataResponseListener){
        // Sends the same path, key and code as opemRedPkg, so the two requests are identical and
        // differ only in the listener the caller passes.
        Map<String, Object> map = new HashMap<>();
        map.put("key", order);
        HttpManager.getInstance().jwtRequest(cancel, 2, "/Redbag/grab", map, onDataResponseListener);
    }

    /**打开红包 领取红包*/
    public void opemRedPkg(Object cancel, String order, OnDataResponseListener onDataResponseListener){
        Map<String, Object> map = new HashMap<>();
        map.put("key", order);
        HttpManager.getInstance().jwtRequest(cancel, 2, "/Redbag/grab", map, onDataResponseListener);
    }

}
