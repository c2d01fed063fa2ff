/*
 * Screen and device helpers. Display metrics give pixel sizes, a framework dimen resource gives
 * the status bar height, and getDeviceUniqueTag falls back from ANDROID_ID to a random id saved
 * once in the "device" preferences file.
 */
package com.evladex.ruixiang.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 屏幕尺寸与设备信息
 */
public class DeviceUtil {

    /**
     * dp转px（四舍五入）
     */
    public static int px_dpToppx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest value when the product is positive:
        // 10 dp at density 2.75 is 27.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int px_getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int px_getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度（px），取不到时为0
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the framework has no such dimen, and the check turns that
        // into a height of 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 是否全部为数字（空串为false）
     */
    public static boolean isDigit(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 设备唯一标识：ANDROID_ID; where the system gives none, an id made once and kept in the
     * app's own preferences file (which logout does not clear), so every call returns the same.
     */
    public static synchronized String getDeviceUniqueTag(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        // The application context keeps the preferences lookup independent of whichever screen
        // asked.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences sp = app.getSharedPreferences("device", Context.MODE_PRIVATE);
        String tag = sp.getString("DEVICE_TAG", null);
        if (tag == null) {
            // Stripping the dashes leaves 32 hex characters; synchronized keeps two first calls
            // from each saving a different id.
            tag = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("DEVICE_TAG", tag).apply();
        }
        return tag;
    }
}
