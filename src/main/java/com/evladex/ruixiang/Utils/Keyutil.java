package com.evladex.ruixiang.Utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本地存储的jwt加解密
 * <p>
 * The stored JWT and refresh token are encoded with a key that belongs to this install on this
 * device, so every context gives the same key and a value encoded on one launch decodes on the
 * next. decode(key, encode(key, s)) returns s; an empty or unreadable value decodes to "".
 */
public class Keyutil {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 获取本机默认密钥
     */
    public static String getDefaultKey(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return SecurityUtil.px_md5Encode(app.getPackageName() + DeviceUtil.getDeviceUniqueTag(app), SecurityUtil.md5Type_32Bit);
    }

    /**
     * 加密，结果为Base64文本，可直接存入SharedPreferences
     */
    public static String encode(String key, String plain) {
        if (TextUtils.isEmpty(plain)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
            byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 解密，空值或无法解密时返回""
     */
    public static String decode(String key, String cipherText) {
        if (TextUtils.isEmpty(cipherText)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
            byte[] out = cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static SecretKeySpec secretKey(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
