// Stand-in for OkGo's FileCallback (com.lzy.okgo.callback, not served by any registry here): saves the body
// in the public Download folder under the url's file name, reporting progress on the main thread.
package com.lzy.okgo.callback;

import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback implements Callback<File> {
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public File convertResponse(okhttp3.Response response) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new java.io.IOException("cannot create " + dir);
        }
        // The file name comes only from the url's last path segment, with "download" when it has
        // none, unlike OkGo's FileCallback, which also reads the Content-Disposition header and
        // can take a folder and file name from its constructor.
        String name = Uri.parse(response.request().url().toString()).getLastPathSegment();
        File file = new File(dir, name == null || name.isEmpty() ? "download" : name);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : -1;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    final Progress progress = new Progress();
                    progress.fraction = percent / 100f;
                    main.post(() -> downloadProgress(progress));
                }
            }
        } finally {
            response.close();
        }
        return file;
    }

    @Override
    public void onError(Response<File> response) {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }
}
