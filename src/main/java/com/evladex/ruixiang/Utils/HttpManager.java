/*
 * Sends each API call as a NoHttp string request carrying a bearer token and sorts the JSON reply
 * by its code field into success, failure or an expired-token path. On code 999 the call goes to
 * refresh, which queues at most one token renewal and then a retry of the original call on a
 * single-thread executor, so the renewal starts before the retries waiting behind it. The static
 * flag, the timer and the executor are shared by refresh, refreshJwt and saveJwt. Flag blocks a
 * second renewal while one is under way, a failed renewal shuts the executor down and posts a
 * logout event, and saveJwt stores new tokens and rebuilds the executor.
 */
package com.evladex.ruixiang.Utils;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.evladex.ruixiang.RXApplication;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.bean.MyListener;
import com.evladex.ruixiang.login.activity.LoginActivity;
import com.evladex.ruixiang.login.bean.RefreshJwtInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Http请求封装
 *
 */

public class HttpManager {

    /**
     * Built eagerly; the static saveJwt reaches the executor through this instance.
     */
    private static final HttpManager ourInstance = new HttpManager();
    /**
     * Static guard against parallel refreshes. The timer clears it, 10 seconds after a refresh
     * succeeds or fails; a login after a failed one clears it at once.
     */
    private static boolean flag = false;
    /**
     * Only onFinish matters: the 5-second ticks do nothing, and start() is called from both
     * renewal outcomes in refresh.
     */
    private CountDownTimer timer = new CountDownTimer(10000, 5000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            flag = false;
            LogUtils.dTag("refresh", "重置刷新标识符flag为" + flag);
        }
    };

    /**
     * 创建线程池
     */
    private volatile ExecutorService singleThreadExecutor = newExecutor();

    /** One thread; once a failed renewal has shut it down, the retries still sent to it are dropped. */
    private static ExecutorService newExecutor() {
        // Core and maximum size 1 with an unbounded queue run tasks one at a time in submission
        // order; DiscardPolicy makes execute on a shut-down pool return quietly instead of
        // throwing RejectedExecutionException.
        return new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new ThreadPoolExecutor.DiscardPolicy());
    }

    public static HttpManager getInstance() {
        return ourInstance;
    }

    private HttpManager() {

    }

    public void jwtRequest(Object cancelsign, int what, String url, Map<String, Object> paramsMap, MyBaseModel.OnDataResponseListener listener) {

        // Defaults to POST.
        jwtRequest(cancelsign, what, RequestMethod.POST, url, paramsMap, listener);
    }

    public void jwtRequest(final Object cancelsign, final int what, final RequestMethod method, final String url, final Map<String, Object> paramsMap, final MyBaseModel.OnDataResponseListener listener) {
        // The path is appended to a base URL read from the rx.api system property, with a built-in
        // default when it is unset.
        String finalUrl = System.getProperty("rx.api", "https://api.example/api") + url;
        Log.d("【Http】", method + " -- " + finalUrl);
        if (paramsMap != null){
            // Only parameter names are logged, not their values.
            Set<Map.Entry<String, Object>> entries = paramsMap.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                Log.d("【Http】", "参数："+entry.getKey());
            }
        }
        Request<String> request = NoHttp.createStringRequest(finalUrl, method);
        //设置超时时间
        request.setConnectTimeout(50000);
        request.setReadTimeout(50000);
        // 给请求添加请求头
        if (TextUtils.isEmpty(SingleModel.getInstance().jwt)) {
            // The in-memory token is filled lazily from the JWT entry written by saveJwt and
            // decoded with the same default key it was encoded with; once set, later calls reuse
            // it.
            SPUtils sp = SPUtils.getInstance();
            String jwt = sp.getString("JWT");
            SingleModel.getInstance().jwt = Keyutil.decode(Keyutil.getDefaultKey(Utils.getApp()), jwt);
        }
        Log.e(HttpManager.class.getSimpleName(), "heaer:::Bearer ***");
        // Every request carries the token in the Authorization header, including the renewal call
        // made by refreshJwt.
        request.addHeader("Authorization", "Bearer" + SingleModel.getInstance().jwt);
        if (paramsMap != null) {
            request.add(paramsMap);
        }
        // The cancel sign groups requests so cancelRequest can drop them together; a failed
        // renewal cancels by the sign of the call that got code 999.
        request.setCancelSign(cancelsign);
        CallServer.getInstance().add(what, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Each callback forwards to the caller's listener only when one was given.
                if (listener != null) {
                    listener.onStart(what);
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String data = response.get().toString();
                LogUtils.dTag("【Http" + url + "】", "response length:" + data.length());
                if (listener != null) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(data);
                        if (jsonObject == null) {
                            listener.onFailed(what, data);
                        } else {
                            // getIntValue gives 0 when the code field is missing, so a reply
                            // without a code counts as success.
                            int code = jsonObject.getIntValue("code");
                            String msg = jsonObject.getString("msg");
                            // Besides code 0, code 1 counts as success for the four listed
                            // messages, so the caller gets the data instead of an error toast.
                            if (code == 0 || (code == 1 && !TextUtils.isEmpty(msg) && ("EMPTY".equals(msg)||"没有影院".equals(msg)||"请求失败！".equals(msg)||"已经绑定！".equals(msg)))) {
                                listener.onSucceed(what, data);
                            } else if (code == 999) {//jwt过期
                                // For an expired token the listener is not called now; the retried
                                // request that refresh queues calls it later.
                                refresh(what, cancelsign, method, url, paramsMap, listener);
                            } else {
                                // Messages containing either listed fragment reach the listener
                                // without a toast.
                                if (!msg.contains("请求失败") && !msg.contains("没有")){
                                    ToastUtils.showShort(msg);
                                }
                                listener.onFailed(what, msg);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from parsing, or thrown by the listener itself, lands
                        // here, shows the parse-error toast and reports the raw reply as a
                        // failure.
                        ToastUtils.showShort("数据解析错误!");
                        e.printStackTrace();
                        listener.onFailed(what, data);
                    }

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // The fallback text is shown for failures without a body; when a body is present,
                // its msg field replaces it.
                String msg = "网络错误!";
                if (response != null && response.get() != null) {
                    String data = response.get().toString();
                    JSONObject jsonObject = JSON.parseObject(data);
                    msg = jsonObject.getString("msg");
                }
                ToastUtils.showShort(msg);
                if (listener != null) {
                    listener.onFailed(what, msg);
                }
            }

            @Override
            public void onFinish(int what) {
                if (listener != null) {
                    listener.onFinish(what);
                }
            }
        });
    }

    /**
     * 重新请求并刷新jwt
     */
    private void refresh(final int what, final Object cancelsign, final RequestMethod method, final String url, final Map<String, Object> paramsMap, final MyBaseModel.OnDataResponseListener listener) {
        LogUtils.dTag("refresh", "1开始执行refresh方法,此时flag为" + flag + ",url为" + url);
        // Only an expired call that finds flag false queues a renewal; later ones skip this block
        // but still queue their own retry below.
        if (!flag) {
            flag = true;
            singleThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    LogUtils.dTag("refresh", "2开始调用刷新fwt接口操作,此时url为" + url);
                    HttpManager.this.refreshJwt(null, new MyListener() {
                        @Override
                        public void onSuccessd(Object worry) {
                            LogUtils.dTag("refresh", "3刷新jwt 成功!,10s后重置刷新标识符flag,此时url为" + url);
                            // Flag stays set for the timer's 10 seconds, so calls that get code
                            // 999 right after a renewal only queue a retry, which reads whatever
                            // token is then saved.
                            timer.start();
                        }

                        @Override
                        public void onFailed(Object worry) {
                            // Cancels requests sharing the sign of the call whose code 999 started
                            // this renewal.
                            HttpManager.this.cancelRequest(cancelsign);
                            // The queued retries are dropped, and those sent later too, until a
                            // login (saveJwt) puts a new executor in place.
                            singleThreadExecutor.shutdownNow();
                            LogUtils.dTag("refresh", "3刷新jwt 失败!,关闭线程池,跳转登录页,10s后重置刷新标识符flag,此时url为" + url);
                            //发布消息
                            EventBus.getDefault().post(new MessageEvent(Constance.MSG_LOGIN_OUT));
                            timer.start();

                        }
                    });
                    // Keeps the single worker busy for half a second after the renewal call, so
                    // the retries queued behind it start no sooner.
                    SystemClock.sleep(500);//等待0.5秒再执行后续任务
                }
            });
        }
        // Every call to refresh queues one retry, whether or not it queued a renewal; the retry
        // runs the whole request again on the worker thread.
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                LogUtils.dTag("refresh", "4开始执行重试请求:" + url);
                jwtRequest(cancelsign, what, method, url, paramsMap, listener);
            }
        });
    }

    /**
     * 取消请求
     *
     * @param cancel 取消暗号
     */
    public void cancelRequest(Object cancel) {
        CallServer.getInstance().cancelBySign(cancel);
    }


    /**
     * Keeps the tokens of a login or a refresh: the jwt in memory, both tokens encoded with the
     * device key.
     */
    public static void saveJwt(RefreshJwtInfo.DataBean dataBean) {
        // After a failed renewal, a login's tokens let retries and renewals run again.
        if (ourInstance.singleThreadExecutor.isShutdown()) {
            // A shut-down executor cannot be restarted, so a fresh one replaces it; the field is
            // volatile so later tasks go to the new pool.
            ourInstance.singleThreadExecutor = newExecutor();
            flag = false;
        }
        String jwt = dataBean.getJwt();
        // The plain token goes to SingleModel for the next jwtRequest; only the stored copies are
        // encoded.
        SingleModel.getInstance().jwt = jwt;

        String ajwt = Keyutil.encode(Keyutil.getDefaultKey(RXApplication.getContext()), jwt);
        SPUtils sp = SPUtils.getInstance();
        sp.put("JWT", ajwt);
        sp.put("JWT_EXP", dataBean.getExptime());

        String rejwt = dataBean.getRejwt();
        rejwt = Keyutil.encode(Keyutil.getDefaultKey(RXApplication.getContext()), rejwt);
        sp.put("REJWT", rejwt);
        // REJWT_VILD records when this refresh token was stored; refreshJwt measures its 30-day
        // window from it.
        sp.put("REJWT_VILD", System.currentTimeMillis());
    }

    /**
     * 刷新jwt
     *
     * @param cancelsign      刷新jwt的暗号
     * @param onDataResponseListener 刷新结果回调
     */
    public synchronized void refreshJwt(Object cancelsign, final MyListener onDataResponseListener) {
        // Reads and decodes the refresh token stored by saveJwt.
        SPUtils sp = SPUtils.getInstance();
        String rjwt = sp.getString("REJWT");
        rjwt = Keyutil.decode(Keyutil.getDefaultKey(Utils.getApp()), rjwt);

        // 2592000000 ms is 30 × 24 × 3600 × 1000; a refresh token stored longer ago fails without
        // any network call.
        if ((System.currentTimeMillis() - sp.getLong("REJWT_VILD")) < 2592000000L) {//30天

            Map<String, Object> map = new HashMap<>();
            map.put("rejwt", rjwt);
            map.put("deviceSN", LoginActivity.deviceSN);
            // A fresh object gives the renewal its own cancel sign when refresh passes null.
            if (cancelsign == null)
                cancelsign = new Object();

            // The what value 44 tags the renewal; it goes through jwtRequest, so its reply is
            // first sorted by code before reaching onSucceed here.
            jwtRequest(cancelsign, 44, "/open/apprelogin", map, new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String data) {
                    RefreshJwtInfo refreshJwtInfo = JSON.parseObject(data, RefreshJwtInfo.class);
                    // Only code 0 saves tokens; replies that jwtRequest also passes as success
                    // under code 1 land in the failure branch.
                    if (refreshJwtInfo.getCode() == 0) {

                        saveJwt(refreshJwtInfo.getData());
                        LogUtils.d("刷新jwt成功!");
                        if (onDataResponseListener != null) {
                            onDataResponseListener.onSuccessd("");
                        }
                    }else {
                        ToastUtils.showShort(refreshJwtInfo.getMsg());
                        if (onDataResponseListener != null) {
                            onDataResponseListener.onFailed("");
                        }
                    }
                }

                @Override
                public void onFailed(int what, String data) {
                    if (onDataResponseListener != null) {
                        onDataResponseListener.onFailed("");
                    }
                }

                @Override
                public void onFinish(int what) {

                }
            });
        } else {
            // With an expired refresh token, failure is reported at once, which in refresh leads
            // to logout.
            if (onDataResponseListener != null) {
                onDataResponseListener.onFailed("");
            }
        }
    }

}
