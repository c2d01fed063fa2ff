/*
 * Sets up process-wide state at app start. It stores the application context statically,
 * initialises the utility and logging library, makes NoHttp use OkHttp, and creates the shared
 * WeChat API object. getContext and getIwxapi return these statically, so they hold values only
 * after onCreate has run.
 */
package com.evladex.ruixiang;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;

public class RXApplication extends MultiDexApplication {

    //全局的context
    private static Context mContext;
    private static IWXAPI iwxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Utils.init(this);
        LogUtils.getConfig().setLogSwitch(true);

        NoHttp.initialize(InitializationConfig.newBuilder(this)
                .networkExecutor(new OkHttpNetworkExecutor())
                .build());
        getIwxapi(this);
    }

    /**
     * The WeChat API is created and registered only on the first call and reused afterwards; it is
     * built from mContext, and the context argument is ignored.
     */
    public static IWXAPI getIwxapi(Context context) {
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        }


        return iwxapi;
    }


    //获取全局context
    public static Context getContext() {
        return mContext;
    }


}
