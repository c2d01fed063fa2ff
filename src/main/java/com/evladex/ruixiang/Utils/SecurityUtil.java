/*
 * Produces hex MD5 digests and decodes Base64 text.
 */
package com.evladex.ruixiang.Utils;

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
     * MD5摘要，32位小写十六进制（every caller asks for md5Type_32Bit）
     */
    public static String px_md5Encode(String src, int type) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(src.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a signed byte into 0–255, and %02x pads it to two
                // digits: -1 gives "ff" and 10 gives "0a", so 16 bytes make 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure returns "" instead of throwing.
            return "";
        }
    }

    /**
     * Base64解码为UTF-8文本
     */
    public static String px_base64Decode(String src) {
        return new String(Base64.decode(src, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
