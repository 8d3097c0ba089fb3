package util;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import callback.FileLoadCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file by URL into the app's cache folder ("download/", named after the URL's last
 * path segment) on a worker thread, and reports start, percent done, the saved path or the
 * failure to the callback on the main thread.
 */
public class FileDownloader {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final String url;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FileLoadCallback callback;

    public FileDownloader(Context context, String url) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.url = url;
    }

    public void setCallback(FileLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts the download; a positive offset resumes a partly saved file from that byte on.
     */
    public void start(long offset) {
        post(() -> {
            if (callback != null) callback.onStart();
        });
        new Thread(() -> download(offset), "FileDownloader").start();
    }

    private void download(long offset) {
        try {
            if (TextUtils.isEmpty(url)) {
                throw new IOException("empty url");
            }
            File target = targetFile();
            Request.Builder builder = new Request.Builder().url(url);
            boolean resume = offset > 0 && target.exists() && target.length() == offset;
            if (resume) {
                builder.header("Range", "bytes=" + offset + "-");
            }
            try (Response response = CLIENT.newCall(builder.build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                boolean append = resume && response.code() == 206;
                long done = append ? offset : 0;
                long total = body.contentLength() > 0 ? body.contentLength() + done : -1;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target, append)) {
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
                if (callback != null) callback.onError(e);
            });
        }
    }

    private File targetFile() {
        File dir = new File(context.getCacheDir(), "download");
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
