/*
 * Builds two paths under external storage: a download folder File, which is not created here, and
 * a Luban image folder path that is created if missing.
 */
package com.callalio.mall;

import android.os.Environment;

import java.io.File;

public class FilesNewUtls {
    public static File getFileDownFile() {
        return new File(Environment.getExternalStorageDirectory(), "callalio");
    }

    public static String getLubanPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        if (new File(path).mkdirs()) {
        }
        return path;
    }
}
