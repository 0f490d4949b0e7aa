/*
 * Defines disk-cache settings and storage paths that are fixed when the class is initialized.
 * externalCacheRoot calls BaseApplication.getContext(), so the application context must exist
 * before any non-constant member here is first used.
 */
package com.lorvaren.fqls.lawyer.config;

import android.os.Environment;

import com.lorvaren.fqls.lawyer.base.BaseApplication;

import java.io.File;

public class CacheConfig {
    /**
     * 硬盘缓存的根目录名字
     */
    public static final String cacheDirName = "cache";
    /**
     * 最大的可用空间
     * <p>1024 * 1024 * 100 = 100MB</p>
     */
    public static final int maxCacheBytes = 1024 * 1024 * 100;
    /**
     * true:有硬盘缓存
     * false:没有
     */
    public static final boolean cacheEnabled = true;

    /**
     * 应用外部存储根路径
     */
    public static final String externalRoot = Environment.
            getExternalStorageDirectory() + File.separator;

    /**
     * 获取应用外部缓存路径
     */
    public static final String externalCacheRoot = BaseApplication.getContext()
            .getExternalCacheDir()
            .getPath() + File.separator;

    /**
     * concat appends "file" right after the trailing separator, so a cache root ending in "cache/"
     * becomes "cache/file".
     */
    public static final String fileDir = externalCacheRoot.concat("file");

    /**
     * 应用文件存储路径
     */
    public static final String appDir = String.format
            (externalRoot + "%s", "faqiaolvshi");


    /**
     * Mutable and starts empty; this class never assigns it.
     */
    public static String cachedPath = "";
}
