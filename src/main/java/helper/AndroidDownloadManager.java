package helper;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import download.DownloadCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file by URL on a worker thread and reports start, percent done, the saved path or
 * the failure to the callback on the main thread. Mode 0 (preview) saves into the app's cache
 * folder "download/", mode 1 into the public Download folder; the file is named after the URL's
 * last path segment, and getPath() gives where it goes.
 */
public class AndroidDownloadManager {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final String url;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadCallback callback;
    private int mode;

    public AndroidDownloadManager(Context context, String url) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.url = url;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    /** Starts the download in the given mode (0 preview into the cache, 1 into Download). */
    public void start(int mode) {
        this.mode = mode;
        post(() -> {
            if (callback != null) callback.onStart();
        });
        new Thread(this::download, "AndroidDownloadManager").start();
    }

    /** The path the file is (or will be) saved under. */
    public String getPath() {
        return targetFile().getAbsolutePath();
    }

    private void download() {
        try {
            if (TextUtils.isEmpty(url)) {
                throw new IOException("empty url");
            }
            File target = targetFile();
            Request.Builder builder = new Request.Builder().url(url);
            try (Response response = CLIENT.newCall(builder.build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                long done = 0;
                long total = body.contentLength();
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                post(() -> {
                                    if (callback != null) callback.onProgress(percent);
                                });
                            }
                        }
                    }
                }
            }
            String path = target.getAbsolutePath();
            post(() -> {
                if (callback != null) {
                    callback.onProgress(100);
                    callback.onSuccess(path);
                }
            });
        } catch (Exception e) {
            post(() -> {
                if (callback != null) callback.onFailure(e);
            });
        }
    }

    private File targetFile() {
        File dir = mode == 1
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                : new File(context.getCacheDir(), "download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(url.hashCode());
        }
        return new File(dir, name);
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
