/*
 * Sends requests through HttpManager.jwtRequest and reports each request's progress to the
 * listener stored by the subclass; the what code identifies the request in every callback.
 */
package com.evladex.ruixiang.base;

import com.evladex.ruixiang.Utils.HttpManager;

import java.util.Map;

public abstract class MyBaseModel
{
    protected OnDataResponseListener myOnDataResponseListener;

    /**
     * The listener field must be set through setDataResponseListener before this call, since it is
     * passed on as is.
     */
    public void callHttp(Object cancelsign ,int what, String url, Map<String, Object> paramsMap)
    {
        HttpManager.getInstance().jwtRequest(cancelsign,what, url, paramsMap, myOnDataResponseListener);
    }

    public abstract void setDataResponseListener(OnDataResponseListener onDataResponseListener);

    public interface OnDataResponseListener
    {
        void onStart(int what);

        void onSucceed(int what, String response);

        void onFailed(int what, String response);

        void onFinish(int what);
    }
}
