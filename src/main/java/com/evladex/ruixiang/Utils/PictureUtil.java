/*
 * Shrinks a bitmap and measures its JPEG size after each step, until the size fits maxKb or an
 * edge reaches 1 pixel; a bitmap that is already small enough comes back unchanged.
 */
package com.evladex.ruixiang.Utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩
 */
public class PictureUtil {

    /**
     * 按比例缩小图片，直到其JPEG（质量85，微信缩略图所用的压缩）不超过maxKb
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxKb) {
        Bitmap result = bitmap;
        int limit = maxKb * 1024;
        int size = jpegSize(result);
        while (size > limit && result.getWidth() > 1 && result.getHeight() > 1) {
            // Size tracks area, so the edges scale by the square root of the size ratio times 0.9,
            // capped at 0.9: 400 KB against a 100 KB limit gives 0.45.
            double scale = Math.min(0.9, Math.sqrt((double) limit / size) * 0.9);
            int w = Math.max(1, (int) (result.getWidth() * scale));
            int h = Math.max(1, (int) (result.getHeight() * scale));
            result = Bitmap.createScaledBitmap(result, w, h, true);
            size = jpegSize(result);
        }
        return result;
    }

    private static int jpegSize(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.size();
    }
}
