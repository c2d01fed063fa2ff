package com.evladex.ruixiang.Utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 摘要与编码
 */
public class SecurityUtil {

    /**
     * 32位（完整）MD5
     */
    public static final int md5Type_32Bit = 32;

    /**
     * MD5摘要，小写十六进制。md5Type_32Bit gives all 32 characters; any other type gives the
     * middle 16 (the usual 16-bit form).
     */
    public static String px_md5Encode(String src, int type) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(src).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            String hex = sb.toString();
            return type == md5Type_32Bit ? hex : hex.substring(8, 24);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Base64解码为UTF-8文本，空值或非法输入返回""
     */
    public static String px_base64Decode(String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        try {
            return new String(Base64.decode(src, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        }
    }
}
