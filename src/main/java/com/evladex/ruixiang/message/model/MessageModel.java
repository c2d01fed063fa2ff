/*
 * Keeps one lazily created shared model that sends a paged message-list request through the
 * inherited callHttp, tagged with Constance.GET_MESSAGE_LIST, and stores whatever listener a
 * caller registers in the inherited listener field.
 */
package com.evladex.ruixiang.message.model;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class MessageModel extends MyBaseModel {

    private static MessageModel mInstance;

    public static MessageModel getInstance(){
        if(mInstance == null){
            synchronized (MessageModel.class){
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if(mInstance == null){
                    mInstance = new MessageModel();
                }
            }
        }
        return mInstance;
    }

    private MessageModel(){

    }

    public void getMessageList(int page){
        Map<String,Object> param = new HashMap<>();
        param.put("page",page+"");
        String url = "/Msg/getMsg";
        callHttp(this,Constance.GET_MESSAGE_LIST,url,param);
    }

    @Override
    public void setDataResponseListener(OnDataResponseListener onDataResponseListener){
        this.myOnDataResponseListener = onDataResponseListener;
    }
}
