/*
 * Handles the member's shops: the shop list, one shop's detail, joining a shop with a username and
 * password, and starting to receive customers. It keeps no state. Each call POSTs through a fresh
 * Connect and sends success data and failure messages to the listener passed in. Transport errors
 * become onFailed with a fixed message, so callers see one failure path.
 */
package com.evladex.ruixiang.personal.model;

import com.yanzhenjie.nohttp.RequestMethod;
import com.evladex.ruixiang.Utils.Connect;
import com.evladex.ruixiang.Utils.SecurityUtil;
import com.evladex.ruixiang.bean.OnModelResultListener;

import java.util.HashMap;
import java.util.Map;

public class WorkStordModel {

    /**
     * 我的店铺
     */
    public void getMyWorkStore(final OnModelResultListener listener) {
        // Sends no parameters.
        new Connect().toServer(RequestMethod.POST, "/Vip/shop",null, new Connect.CallBack() {
            @Override
            public void onSucceed(String data) {
                listener.onSuccessd(data);
            }

            @Override
            public void onFailed(String message) {
                listener.onFailed(message);
            }

            @Override
            public void onError() {
                // Connect's onError carries no text, so the fixed "网络错误" stands in as the failure
                // message.
                listener.onFailed("网络错误");
            }
        });
    }

    /**
     * 数据详情
     */
    public void getStoreDetail(int id, final OnModelResultListener listener) {
        Map<String, Object> reqMap = new HashMap<>();
        // The shop is sent under the key "id"; startWork uses the same key.
        reqMap.put("id", id);
        new Connect().toServer(RequestMethod.POST, "/Vip/shopdetail", reqMap, new Connect.CallBack() {
            @Override
            public void onSucceed(String data) {
                listener.onSuccessd(data);
            }

            @Override
            public void onFailed(String message) {
                listener.onFailed(message);
            }

            @Override
            public void onError() {
                listener.onFailed("网络错误");
            }
        });
    }

    /** 店铺加盟 */
    public void addStore(String shopid, String username, String userpass, final OnModelResultListener listener) {
        Map<String, Object> reqMap = new HashMap<>();
        //对密码md5加密
        String encryptedPass = SecurityUtil.px_md5Encode(userpass,SecurityUtil.md5Type_32Bit);
        // shopid is sent as the string given, while the other methods here send an int id.
        reqMap.put("shopid", shopid);
        reqMap.put("username", username);
        // Only the hashed value goes into the map under "userpass"; the plain password is never
        // put in it.
        reqMap.put("userpass", encryptedPass);
        new Connect().toServer(RequestMethod.POST, "/Vip/shopadd", reqMap, new Connect.CallBack() {
            @Override
            public void onSucceed(String data) {
                listener.onSuccessd(data);
            }

            @Override
            public void onFailed(String message) {
                listener.onFailed(message);
            }

            @Override
            public void onError() {
                listener.onFailed("网络错误");
            }
        });
    }

    /** 开始接客 */
    public void startWork(int id, final OnModelResultListener listener) {
        Map<String, Object> reqMap = new HashMap<>();
        // Sends the shop id as "id", the same key getStoreDetail uses.
        reqMap.put("id", id);
        new Connect().toServer(RequestMethod.POST, "/Vip/shopstart", reqMap, new Connect.CallBack() {
            @Override
            public void onSucceed(String data) {
                listener.onSuccessd(data);
            }

            @Override
            public void onFailed(String message) {
                listener.onFailed(message);
            }

            @Override
            public void onError() {
                listener.onFailed("网络错误");
            }
        });
    }
}
