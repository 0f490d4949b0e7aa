/*
 * Produces image paths ready for upload. Small or unreadable files pass through unchanged; large
 * ones are decoded at reduced size, re-encoded as JPEG and written to the cache folder.
 * getCompressedPath first reads only the image bounds to choose a power-of-two sample size, then
 * decodes, compresses in steps and saves. Each failure along the way returns the original path.
 * createFileName supplies timestamp names for new photos.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorvaren.fqls.lawyer.config.CacheConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File names for new photos, and smaller copies of images before they are uploaded.
 */
public class FilePathUtils {

    /** Images up to this size are uploaded as they are. */
    private static final int MAX_KB = 400;
    /** Longest side, in pixels, of a compressed copy (at least; halved until it fits). */
    private static final int MAX_SIDE = 1280;

    private FilePathUtils() {
    }

    /**
     * A new JPEG file name, unique per millisecond, e.g. "1546300800000.jpg".
     */
    public static String createFileName() {
        // Two calls in the same millisecond give the same name.
        return System.currentTimeMillis() + ".jpg";
    }

    /**
     * The path of an image to upload: the image itself when it is small enough (at most 400 KB)
     * or cannot be read as an image, otherwise a JPEG copy in the cache folder, scaled down to
     * about 1280 pixels and re-encoded with falling quality until it is at most 400 KB (or the
     * quality floor is reached).
     */
    public static String getCompressedPath(String path) {
        File source = new File(path);
        // A missing path or a directory is returned as it is, and so is any file of 409,600 bytes
        // or fewer.
        if (!source.isFile() || source.length() <= MAX_KB * 1024) {
            return path;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the width and height, without allocating pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return path;
        }
        int sample = 1;
        // Doubles the sample until the long side fits: for 4000×3000 the long side becomes 4000,
        // then 2000, then 1000, so the sample is 4 and the bitmap is about 1000×750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Steps the quality down from 90 through 80 and so on to 30, which is at most seven
        // encodings; a copy still above 400 KB at quality 30 is kept anyway.
        while (out.size() > MAX_KB * 1024 && quality > 30) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();

        String name = source.getName();
        int dot = name.lastIndexOf('.');
        File dir = new File(CacheConfig.fileDir);
        dir.mkdirs();
        // photo.png becomes photo_compressed.jpg, and a later image with the same name replaces
        // that copy.
        File target = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + "_compressed.jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(target);
            out.writeTo(fos);
        } catch (IOException e) {
            // On a write error the uncompressed original is uploaded instead.
            return path;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return target.getAbsolutePath();
    }
}
