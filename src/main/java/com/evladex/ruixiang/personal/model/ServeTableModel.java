/*
 * Manages service-desk tables: adding one from a scanned QR code id, deleting an area or a table,
 * switching a table's message push, and listing tables with their areas. It does not extend
 * MyBaseModel and keeps no state. Each method builds a new Connect, POSTs a map and forwards the
 * result to the listener given to that call. Every method except serveTableList folds transport
 * errors into onFailed with a fixed message.
 */
package com.evladex.ruixiang.personal.model;

import com.yanzhenjie.nohttp.RequestMethod;
import com.evladex.ruixiang.Utils.Connect;
import com.evladex.ruixiang.bean.OnModelResultListener;
import com.evladex.ruixiang.bean.OnModelResultListenerWithError;

import java.util.HashMap;
import java.util.Map;

public class ServeTableModel {

    //扫二维码添加桌台
    public void qrcodeAddTable(int tableid, final OnModelResultListener listener){
        Map<String, Object> reqMap = new HashMap<>();
        // The scanned id is sent as "id", as in the delete methods, so only the path tells the
        // server which action is meant.
        reqMap.put("id", tableid);
        new Connect().toServer(RequestMethod.POST,"/Vip/scantablechoose",reqMap,new Connect.CallBack(){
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
                // Network errors have no message of their own, so the fixed text "网络错误" goes to
                // onFailed, and callers cannot tell these apart from server-side failures.
                listener.onFailed("网络错误");
            }
        });
    }


    /** 删除服务台台桌区域信息 */
    public void deleteTableGroup(int id, final OnModelResultListener listener){
        Map<String, Object> reqMap = new HashMap<>();
        // Here "id" is an area id, while deleteTable sends a table id under the same key.
        reqMap.put("id", id);
        new Connect().toServer(RequestMethod.POST,"/Vip/delarea",reqMap,new Connect.CallBack(){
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

    /** 删除台台桌 */
    public void deleteTable(int id, final OnModelResultListener listener){
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("id", id);
        new Connect().toServer(RequestMethod.POST,"/Vip/deltable",reqMap,new Connect.CallBack(){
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

    /** 设置台桌消息推送开关 */
    public void setTableMsgSwitch(int id, int status, final OnModelResultListener listener){
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("id", id);
        // status is sent as whatever int the caller gives; no range is checked here.
        reqMap.put("status", status);
        new Connect().toServer(RequestMethod.POST,"/Vip/newsstatus",reqMap,new Connect.CallBack(){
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

    /** 查服务台的台桌区域信息 */
    public void serveTableList(final OnModelResultListenerWithError listener){
        // Sends no parameters. The WithError listener lets callers tell a network error from a
        // server failure.
        new Connect().toServer(RequestMethod.POST, "/Vip/table", null, new Connect.CallBack() {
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
                // Forwarded as onError instead of a failure message, unlike the other methods in
                // this class.
                listener.onError();
            }
        });
    }
}
