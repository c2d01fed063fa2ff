/*
 * Reads the map SDK key that the manifest declares as meta-data, returning null when the
 * application has no meta-data bundle or its own package cannot be found.
 */
package com.evladex.ruixiang.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 腾讯位置服务配置
 */
public class DemoUtils {

    /**
     * 读取清单中meta-data "TencentMapSDK" 的key；未配置时返回null
     */
    public static String getKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("TencentMapSDK");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
