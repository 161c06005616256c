/*
 * Produces a thumbnail in three passes: a bounds-only read, a decode subsampled by a power of two
 * to save memory, then an exact scale into the box before compressing to outPath. Each bitmap made
 * on the way is recycled once it stops being the current one, and the source file is deleted only
 * after the write succeeded.
 */
package com.evdevex.android.main.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Description 图片压缩
 */
public class BitmapUtils {

    /**
     * 按比例缩小图片并写入缩略图文件
     * Scales the image down to fit inside maxWidth x maxHeight (never up), keeping its aspect
     * ratio, and writes it to outPath: PNG when outPath ends in ".png", JPEG at quality 80
     * otherwise.
     * @param srcPath   原图路径
     * @param outPath   缩略图路径，其目录须已存在
     * @param isDelSrc  写完后是否删除原图
     * @return outPath
     * @throws FileNotFoundException 原图读不出，或缩略图文件无法创建
     */
    public static String ratioAndGenThumb(String srcPath, String outPath, float maxWidth, float maxHeight, boolean isDelSrc) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        // A bounds-only decode that fails leaves outWidth and outHeight at -1, so an unreadable
        // file is rejected here before any pixels are decoded.
        if (width <= 0 || height <= 0) {
            throw new FileNotFoundException("无法读取图片:" + srcPath);
        }

        // 先按2的幂解码缩小以省内存，再精确缩放到限定框内
        float ratio = Math.max(width / maxWidth, height / maxHeight);
        int sampleSize = 1;
        // Doubles the sample size while ratio is at least twice it, e.g. 4000x3000 into 800x800
        // gives ratio 5, sample 4, and a 1000x750 decode.
        while (ratio >= sampleSize * 2) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new FileNotFoundException("无法读取图片:" + srcPath);
        }
        // The target size is the original size over ratio, not the decoded size, so 4000x3000 at
        // ratio 5 ends at 800x600 whatever the sample; ratio 1 or less keeps the decoded image.
        if (ratio > 1) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(width / ratio)), Math.max(1, Math.round(height / ratio)), true);
            // createScaledBitmap can return the same bitmap when the size already matches, and
            // recycling it then would destroy the image still to be written.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }

        Bitmap.CompressFormat format = outPath.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = new FileOutputStream(outPath);
        boolean written = false;
        try {
            // The quality of 80 only affects JPEG; PNG output is lossless and ignores it.
            written = bitmap.compress(format, 80, out);
        } finally {
            bitmap.recycle();
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (!written) {
            throw new FileNotFoundException("无法写入缩略图:" + outPath);
        }

        if (isDelSrc) {
            new File(srcPath).delete();
        }
        return outPath;
    }
}
