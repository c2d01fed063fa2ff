/*
 * Formats the birth date held in an ID number.
 */
package com.evladex.ruixiang.Utils;

/**
 * 通用工具
 */
public class CommonUtil {

    /**
     * px_getIdCardInfo: 取出生日期
     */
    public static final int IdCardInfo_birthday = 1;

    /**
     * 从身份证号（已校验的15位或18位）中取出生日期，yyyy-MM-dd (the form the server keeps)
     */
    public static String px_getIdCardInfo(String idCard, int what) {
        String id = idCard.trim();
        // A 15-digit number holds a two-digit year, so "19" is prefixed: digits 850304 become
        // 19850304, then 1985-03-04.
        String date = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
    }
}
