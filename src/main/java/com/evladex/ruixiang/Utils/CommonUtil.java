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
     * 从身份证号中取信息。IdCardInfo_birthday gives the birth date as yyyy-MM-dd (the form the
     * server keeps); a number too short to hold one gives "".
     */
    public static String px_getIdCardInfo(String idCard, int what) {
        if (idCard == null || what != IdCardInfo_birthday) {
            return "";
        }
        String id = idCard.trim();
        String date;
        if (id.length() == 18) {
            date = id.substring(6, 14);
        } else if (id.length() == 15) {
            date = "19" + id.substring(6, 12);
        } else {
            return "";
        }
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
    }
}
