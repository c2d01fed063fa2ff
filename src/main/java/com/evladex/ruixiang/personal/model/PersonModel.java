/*
 * Loads the member's profile through the inherited callHttp and sends feedback as a POST through a
 * new Connect. Feedback results bypass the stored listener and go to the OnModelResultListener
 * passed in, with success data and failure messages forwarded unchanged.
 */
package com.evladex.ruixiang.personal.model;

import com.yanzhenjie.nohttp.RequestMethod;
import com.evladex.ruixiang.Utils.Connect;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.bean.OnModelResultListener;

import java.util.HashMap;
import java.util.Map;

public class PersonModel extends MyBaseModel{

    /** getInfo */
    public void getPersonData(){
        callHttp(this, 1,"/Vip/getInfo", null);
    }

    /** 意见反馈 */
    public void submitOpinion(String email, String msg, final OnModelResultListener listener){
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("email",email);
        reqMap.put("msg", msg);
        // Each call builds its own Connect. The listener is invoked from the callback with no null
        // check, so it must not be null.
        new Connect().toServer(RequestMethod.POST,"/Vip/feedback",reqMap,new Connect.CallBack(){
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
                // A transport error carries no message, so it is reported as a failure with the
                // fixed text "网络错误".
                listener.onFailed("网络错误");
            }
        });
    }

    @Override
    public void setDataResponseListener(OnDataResponseListener onDataResponseListener) {
        myOnDataResponseListener = onDataResponseListener;
    }
}
