/*
 * Shows or hides the soft keyboard through InputMethodManager, and checks mainland mobile numbers
 * against an 11-digit pattern.
 */
package com.evladex.ruixiang.Utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evladex.ruixiang.base.BaseActivity;

import java.util.regex.Pattern;

/**
 * 软键盘与手机号校验
 */
public class SoftInputUtil {

    /**
     * 大陆手机号：11位，1开头，第二位3-9
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 隐藏软键盘（same as BaseActivity.closeKeybord, which does the work）
     */
    public static void hideSoftInput(Context context, View view) {
        BaseActivity.closeKeybord(view, context);
    }

    /**
     * 强制弹出软键盘（给当前获得焦点的输入框）
     */
    public static void showSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the current state, so calling this while the keyboard is
            // already up can close it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 校验手机号
     */
    public static boolean qpx_checkPhoneNum(String phone) {
        // Null or empty input is false before any matching; a number starting with 12 fails on its
        // second digit, and a 10- or 12-digit string fails on its length.
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }
}
