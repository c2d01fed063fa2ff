package com.evladex.ruixiang.Utils.statusbarutil;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/**
 * 状态栏图标颜色
 */
public class LightStatusBarUtils {

    /**
     * @param dark true: dark icons for a light (white) status bar; false: light icons
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        BarUtils.setStatusBarLightMode(activity, dark);
    }
}
