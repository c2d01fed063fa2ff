/*
 * Encodes an Android Bitmap as a complete 1-bit-per-pixel BMP file held in memory and returns it
 * as an input stream. convert1BitBmp writes a 14-byte file header, a 40-byte info header and a
 * two-entry palette through the little-endian write helpers. It then packs pixels eight to a byte
 * into rows padded to 32 pixels and stores them bottom row first. getPixel maps a pixel to palette
 * index 0 (white) when any of its RGB bits is set, and to 1 (black) when its RGB is zero or it
 * lies outside the bitmap.
 */
package com.evladex.ruixiang.Utils.landicorp;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SignBitmapUtil {
        /**
        * 把Bitmap转为单色BMP数据流
        */
        public static ByteArrayInputStream convert1BitBmp(Bitmap mBitmap) {
            // A null bitmap is rejected up front with IllegalArgumentException.
            if(null == mBitmap) throw new IllegalArgumentException();
            int nWidth = mBitmap.getWidth(), iHeight = mBitmap.getHeight();
            // 每行按32位对齐
            int nPix = (nWidth%32)>0?(32-(nWidth%32))+nWidth:nWidth;
            int bImageSize = (iHeight * nPix) / 8;
            ByteArrayInputStream isBm = null;
            try{
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                //
                // 1. Bitmap File Header
                //
                int bfType = 0x4d42;
                // 14 bytes of file header, 40 of info header and 8 of palette precede the pixels,
                // so the file size is 62 plus bImageSize, and the pixel offset is 62.
                long bfSize = 2 + 4 + 2 + 2 + 4 + 40 + 8 + bImageSize;
                int bfReserved1 = 0;
                int bfReserved2 = 0;
                long bfOffBits = 2 + 4 + 2 + 2 + 4 + 40 + 8;
                writeWord(bos, bfType);
                writeDword(bos, bfSize);
                writeWord(bos, bfReserved1);
                writeWord(bos, bfReserved2);
                writeDword(bos, bfOffBits);
                //
                // 2. Bitmap Info Header
                //
                long biSize = 40;
                long biWidth = nWidth;
                long biHeight = iHeight;
                int biPlanes = 1;
                int biBitCount = 1;
                long biCompression = 0;
                long biSizeImage = bImageSize;
                long biXPelsPerMeter = 0;
                long biYPelsPerMeter = 0;
                long biClrUsed = 0;
                long biClrImportant = 2;
                writeDword(bos, biSize);
                writeLong(bos, biWidth);
                writeLong(bos, biHeight);
                writeWord(bos, biPlanes);
                writeWord(bos, biBitCount);
                writeDword(bos, biCompression);
                writeDword(bos, biSizeImage);
                writeLong(bos, biXPelsPerMeter);
                writeLong(bos, biYPelsPerMeter);
                writeDword(bos, biClrUsed);
                writeDword(bos, biClrImportant);
                //
                //写调色板数据
                byte rgbBlue0 = 0;
                byte rgbGreen0 = 0;
                byte rgbRed0 = 0;
                byte rgbReserved0 = 0;
                byte rgbBlue1 = (byte) 255;
                byte rgbGreen1 = (byte) 255;
                byte rgbRed1 = (byte) 255;
                byte rgbReserved1 = 0;
                // The white entry is written first, so white is palette index 0 and black is index
                // 1, matching the 0 and 1 that getPixel returns.
                writeByte(bos, rgbBlue1);
                writeByte(bos, rgbGreen1);
                writeByte(bos, rgbRed1);
                writeByte(bos, rgbReserved1);
                writeByte(bos, rgbBlue0);
                writeByte(bos, rgbGreen0);
                writeByte(bos, rgbRed0);
                writeByte(bos, rgbReserved0);
                int bytesInRow = nPix / 8;
                byte[] bmpData = new byte[bImageSize];
                for (int i = 0; i < iHeight; i++){
                    // A positive biHeight means rows are stored bottom-up, so bitmap row i lands
                    // at BMP row height-1-i.
                    int rowPos = iHeight - 1 - i;
                    //倒序，每8个像素组成一个byte，超出宽度的像素按1补齐
                    for (int j = 0; j < nWidth; j += 8) {
                        int data = 0;
                        // Each shift moves earlier pixels up, so the leftmost of the eight pixels
                        // ends in the highest bit.
                        for (int k = 0; k < 8; k++) {
                            data = (data << 1) | getPixel(mBitmap, j + k, i);
                        }
                        bmpData[rowPos * bytesInRow + (j + 7) / 8] = (byte) data;
                    }
                }
                bos.write(bmpData);
                bos.flush();
                isBm = new ByteArrayInputStream(bos.toByteArray());
            }catch (IOException e){
                e.printStackTrace();
            }
            return isBm;
        }
        private static int getPixel(Bitmap bm, int x, int y){
            if (x < bm.getWidth() && y < bm.getHeight()) {
                int pixel = bm.getPixel(x, y);
                // Alpha is masked off, so a fully transparent pixel with zero RGB also counts as
                // black.
                if ((0x00ffffff & pixel) != 0)
                {
                    return 0;
                }
            }
            return 1;
        }
        /**
         * Only the low 8 bits of value are written.
         */
        private static void writeByte(OutputStream file, int value) throws IOException {
            byte b[] = new byte[1];
            b[0] = (byte) (value & 0xff);
            file.write(b);
        }
        /**
         * Little-endian, low byte first, as BMP headers use; bits above 16 are dropped.
         */
        private static void writeWord(OutputStream file, int value) throws IOException {
            byte b[] = new byte[2];
            b[0] = (byte) (value & 0xff);
            b[1] = (byte) ((value >> 8) & 0xff);
            file.write(b);
        }
        /**
         * Little-endian 4-byte write in which bits above 32 are dropped; writeLong below writes
         * the same bytes.
         */
        private static void writeDword(OutputStream file, long value) throws IOException {
            byte b[] = new byte[4];
            b[0] = (byte) (value & 0xff);
            b[1] = (byte) ((value >> 8) & 0xff);
            b[2] = (byte) ((value >> 16) & 0xff);
            b[3] = (byte) ((value >> 24) & 0xff);
            file.write(b);
        }
        private static void writeLong(OutputStream file, long value) throws IOException {
            byte b[] = new byte[4];
            b[0] = (byte) (value & 0xff);
            b[1] = (byte) ((value >> 8) & 0xff);
            b[2] = (byte) ((value >> 16) & 0xff);
            b[3] = (byte) ((value >> 24) & 0xff);
            file.write(b);
        }
        /**
         * Private so the class cannot be instantiated; all of its members are static.
         */
        private SignBitmapUtil(){
        }

}
