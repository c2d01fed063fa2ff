/*
 * Wraps one NoHttp string request per call. The URL is built from the host and path, the saved
 * token is attached as a header, and the request joins the shared CallServer queue with what 0.
 * The listener turns the raw reply into one of the three CallBack calls and shows a toast for
 * server and network errors.
 */
package com.evladex.ruixiang.Utils;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

/**
 * 简单请求封装（旧接口）。Sends path (beginning with "/") to the API host with the same jwt
 * header as HttpManager; an answer with code 0 goes to onSucceed with the whole JSON, any other
 * answer to onFailed with its msg, and no answer to onError. Callbacks come on the main thread.
 * The host is the system property rx.api when set.
 */
public class Connect {

    public void toServer(RequestMethod method, String path, Map<String, Object> params, final CallBack callBack) {
        String url = System.getProperty("rx.api", Urls.HOST) + path;
        Log.d("【Connect】", method + " -- " + url);
        Request<String> request = NoHttp.createStringRequest(url, method);
        request.setConnectTimeout(50000);
        request.setReadTimeout(50000);
        // The token is read from preferences and decoded only while SingleModel holds none; later
        // calls reuse the cached value, and a missing or undecodable value leaves it empty.
        if (TextUtils.isEmpty(SingleModel.getInstance().jwt)) {
            String jwt = SPUtils.getInstance().getString("JWT");
            SingleModel.getInstance().jwt = Keyutil.decode(Keyutil.getDefaultKey(Utils.getApp()), jwt);
        }
        request.addHeader("Authorization", "Bearer" + SingleModel.getInstance().jwt);
        if (params != null) {
            request.add(params);
        }
        CallServer.getInstance().add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String data = response.get();
                JSONObject jsonObject;
                // A reply that is not JSON, or that parses to null, goes to onFailed as raw text
                // with no toast.
                try {
                    jsonObject = JSON.parseObject(data);
                } catch (Exception e) {
                    jsonObject = null;
                }
                if (jsonObject == null) {
                    callBack.onFailed(data);
                } else if (jsonObject.getIntValue("code") == 0) {
                    callBack.onSucceed(data);
                } else {
                    ToastUtils.showShort(jsonObject.getString("msg"));
                    callBack.onFailed(jsonObject.getString("msg"));
                }
            }

            // Called when no reply arrives, for instance after the 50-second timeouts; onError
            // gets no details, and the toast is the only feedback.
            @Override
            public void onFailed(int what, Response<String> response) {
                ToastUtils.showShort("网络错误!");
                callBack.onError();
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    public interface CallBack {
        void onSucceed(String json);

        void onFailed(String error);

        void onError();
    }
}
