package com.callalio.mall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves views as images into the app's picture folder.
 */
public class FileUtils {
    /** Folder the saved pictures go to; callers create it before saving. */
    public static String sdCardDir = Environment.getExternalStorageDirectory() + "/DCIM/callalio/";

    /**
     * Draws the whole view, as laid out, into a new bitmap.
     */
    public static Bitmap createViewBitmap(LinearLayout view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG named after the current time into sdCardDir, on a worker
     * thread. The handler gets HandlerCode.DOWNLOAD_FILE_SUCCESS with the File, or
     * HandlerCode.DOWNLOAD_FILE_FAIL with an error text.
     */
    public static void saveBitmapFile(final Bitmap bitmap, Context context, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                try {
                    File dir = new File(sdCardDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, System.currentTimeMillis() + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    }
                    msg.what = HandlerCode.DOWNLOAD_FILE_SUCCESS;
                    msg.obj = file;
                } catch (Exception e) {
                    msg.what = HandlerCode.DOWNLOAD_FILE_FAIL;
                    msg.obj = "图片保存失败！";
                }
                handler.sendMessage(msg);
            }
        }).start();
    }
}
