package com.briretia.base.util;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * 图片缓存大小与清理
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    /**
     * Bytes of all files under file, counting subfolders; a plain file gives its own length.
     */
    public long getFolderSizeLong(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File item : files) {
            size += item.isDirectory() ? getFolderSizeLong(item) : item.length();
        }
        return size;
    }

    /**
     * Bytes as KB, MB or GB with two decimals, e.g. 1536 gives "1.50KB".
     */
    public static String getFormatSize(float size) {
        float kb = size / 1024;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        float mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }

    /**
     * Clears Glide's memory cache at once (call on the main thread) and its disk cache on a
     * background thread, as Glide requires.
     */
    public void clearImageAllCache(Context context) {
        final Context appContext = context.getApplicationContext();
        Glide.get(appContext).clearMemory();
        new Thread() {
            @Override
            public void run() {
                Glide.get(appContext).clearDiskCache();
            }
        }.start();
    }
}
