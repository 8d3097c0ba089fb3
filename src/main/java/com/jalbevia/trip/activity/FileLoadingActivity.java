/*
 * Downloads the file named by the "url" intent extra and shows it in a TbsReaderView. A progress
 * bar runs during the download, and a reload view appears if it fails. onCreate first sets up the
 * X5 SDK, whose listener callbacks are turned into Messages for messageHandler on the main looper.
 * It then binds the views and calls loadFile. On success, loadFile's callback passes the local
 * path to openFileInReader, which replaces any earlier reader and opens the file. When the SDK
 * core finishes installing, the handler schedules loadFile again two seconds later. onDestroy
 * stops the reader, clears queued messages and removes the listener.
 */
package com.jalbevia.trip.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.jalbevia.trip.common_utils.R;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.text.MessageFormat;
import java.util.HashMap;

import helper.AndroidDownloadManager;
import app.util2.StatusBarHelper;

import app.ext.NetworkGuard;

import download.DownloadCallback;

public class FileLoadingActivity extends AppCompatActivity {

    /**
     * Parent of the reader view, which is always inserted at child index 1.
     */
    private FrameLayout contentLayout;
    private View loadingLayout;
    private ProgressBar progressBar;
    private TextView progressText;
    private View reloadView;
    private TextView progressHintText;
    private String fileUrl;
    /**
     * Null until the first successful download; each later success replaces it with a new
     * instance.
     */
    private TbsReaderView readerView;
    /**
     * Counts core download restarts after a non-100 finish result; it is never reset, so one
     * activity instance restarts the download at most five times.
     */
    private int downloadRetryCount;

    /**
     * Runs on the main thread, so SDK callbacks from any thread can reach views safely; what 1
     * carries the download result in arg1, 2 means install finished, and 3 (progress) falls
     * through to default and is ignored.
     */
    private final Handler messageHandler = new Handler(Looper.getMainLooper(), msg -> {
        switch (msg.what) {
            case 1:
                // A result of 100 does nothing; any other result restarts the download unless one
                // is running. With the count already at 5, for example, the sixth such result
                // calls stopDownload instead.
                if (msg.arg1 == 100) {
                } else {
                    if (downloadRetryCount < 5) {
                        boolean downloadingState = TbsDownloader.isDownloading();
                        if (!downloadingState) {
                            TbsDownloader.startDownload(FileLoadingActivity.this);
                        }
                        downloadRetryCount++;
                    } else {
                        TbsDownloader.stopDownload();
                    }
                }
                break;
            case 2:
                // Each install-finish message starts one more download of the file, two seconds
                // later, on the UI thread.
                progressHintText.postDelayed(this::loadFile, 2000);
                break;
            default:
                break;
        }
        return false;
    });

    /**
     * Returns the text after the last dot, or "" for null, empty or dot-free input;
     * "a/report.v2.pdf" gives "pdf", and "name." gives "".
     */
    private String getFileExtension(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        int dotIndex = filePath.lastIndexOf('.');
        if (dotIndex > -1) {
            return filePath.substring(dotIndex + 1);
        } else {
            return "";
        }
    }

    /**
     * Called from onCreate before setContentView and the first loadFile; it applies the settings,
     * registers the listener, then starts environment initialization.
     */
    private void initX5Sdk() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        //下载设置（允许非WiFi下载）
        QbSdk.setDownloadWithoutWifi(true);

        //初始化下载状态监听
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.i("FileLoadingActivity", "onDownloadFinish");
                Message msg = Message.obtain();
                msg.what = 1;
                msg.arg1 = i;
                messageHandler.sendMessage(msg);
            }

            @Override
            public void onInstallFinish(int i) {
                Log.i("FileLoadingActivity", "onInstallFinish");
                Message msg = Message.obtain();
                msg.what = 2;
                messageHandler.sendMessage(msg);
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.i("FileLoadingActivity", "onDownloadProgress" + i);
                Message msg = Message.obtain();
                msg.what = 3;
                msg.arg1 = i;
                messageHandler.sendMessage(msg);
            }
        });

        // When view init reports false, a core download starts unless one is already running; its
        // finish returns through the listener as message 1.
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.i("FileLoadingActivity", "onCoreInitFinished");
            }

            @Override
            public void onViewInitFinished(boolean b) {
                Log.i("FileLoadingActivity", "onViewInitFinished" + b);
                if (b) {
                    NetworkGuard.runIfNetworkAvailable(() -> {
                        Log.i("FileLoadingActivity", "加载成功");
                        return null;
                    });
                } else {
                    NetworkGuard.runIfNetworkAvailable(() -> {
                        Log.i("FileLoadingActivity", "加载失败");
                        return null;
                    });
                    boolean downloadingState = TbsDownloader.isDownloading();
                    if (!downloadingState) {
                        TbsDownloader.startDownload(FileLoadingActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Walks to the first child of the reader's first child and paints it white; nothing changes if
     * the reader's first child is missing or is not a ViewGroup.
     */
    private void fixReaderBackground() {
        View temp = readerView.getChildAt(0);
        if (temp instanceof ViewGroup) {
            temp = ((ViewGroup) temp).getChildAt(0);
            if (temp != null) {
                temp.setBackgroundColor(Color.WHITE);
            }
        }
    }

    /**
     * Each call builds a new AndroidDownloadManager, so the reload button and the post-install retry each
     * start a fresh download.
     */
    private void loadFile() {
        DownloadCallback openFileCallback = new DownloadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {
                progressBar.setProgress(progress);
                progressText.setText(MessageFormat.format("{0}%", progress));
            }

            @Override
            public void onSuccess(String filePath) {
                openFileInReader(filePath);
            }

            // Swaps the progress views for the reload view; a tap on reload reverses this and
            // calls loadFile again.
            @Override
            public void onFailure(Throwable e) {
                reloadView.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        };

        AndroidDownloadManager fileDownloader = new AndroidDownloadManager(this, fileUrl);
        fileDownloader.setCallback(openFileCallback);
        fileDownloader.start(0);
    }

    /**
     * Stops and removes the previous reader first, so contentLayout never holds two readers;
     * adding at index 1 needs contentLayout to already contain at least one child.
     */
    private void openFileInReader(String filePath) {
        //创建filereader
        if (readerView != null) {
            readerView.onStop();
            contentLayout.removeView(readerView);
        }
        readerView = new TbsReaderView(this, (integer, o, o2) -> {
        });

        // post defers the background change to a later main-thread pass, after addView below has
        // attached the reader.
        readerView.post(() -> fixReaderBackground());

        // 设置阅读器视图的布局参数 -- 也可以先给个默认的值
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 将阅读器视图添加到指定位置的父布局中
        contentLayout.addView(readerView, 1, layoutParams);

        // 设置阅读器缓存路径
        if (!TextUtils.isEmpty(filePath)) {
            // 指定存储路径
            File file = new File("/storage/emulated/0/TbsReaderTemp");
            // The directory is only created when missing; the mkdir result is only logged.
            if (!file.exists()) {
                boolean isMkdir = file.mkdir();
                NetworkGuard.runIfNetworkAvailable(() -> {
                    Log.i("FileLoadingActivity", "mkdir = " + isMkdir);
                    return null;
                });
            }
            // 打开文件
            boolean readerOpenState = readerView.preOpen(getFileExtension(filePath), false);
            // preOpen decides from the extension whether the reader can show the file; only then
            // is the loading layout hidden and the file opened. Otherwise the WebView cache is
            // cleared and the loading layout stays visible.
            if (readerOpenState) {
                loadingLayout.setVisibility(View.GONE);

                Bundle bundle = new Bundle();
                bundle.putString("filePath", filePath);
                bundle.putString("tempPath", Environment.getExternalStorageDirectory() + "/" + "TbsReaderTemp");
                readerView.openFile(bundle);
            } else {
                QbSdk.clearAllWebViewCache(this, true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setup(this);
        initX5Sdk();
        setContentView(R.layout.activity_file_loading);

        contentLayout = findViewById(R.id.frameLayout);

        TextView centerTitle = findViewById(R.id.title_bar);
        centerTitle.setText("附件详情");

        loadingLayout = findViewById(R.id.loadingLayout);

        TextView fileName = findViewById(R.id.fileNameTV);
        String title = getIntent().getStringExtra("title");
        fileUrl = getIntent().getStringExtra("url");
        int imgRes = R.drawable.common_icon_file_xls;
        if (title.contains("pdf") || title.contains("ofd")) {
            imgRes = R.drawable.common_icon_file_pdf;
        } else if (title.contains("doc") || title.contains("docx")) {
            imgRes = R.drawable.common_icon_file_doc;
        }
        fileName.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, imgRes), null, null);
        fileName.setText(title);

        progressBar = findViewById(R.id.progress);
        progressText = findViewById(R.id.progressTV);
        progressHintText = findViewById(R.id.tv_pro);
        reloadView = findViewById(R.id.reloadTV);
        reloadView.setOnClickListener(v -> {
            loadFile();
            progressBar.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            reloadView.setVisibility(View.GONE);
        });

        findViewById(R.id.back).setOnClickListener(this::onBackClick);

        loadFile();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (readerView != null) {
            readerView.onStop();
        }
        messageHandler.removeCallbacksAndMessages(null);
        QbSdk.setTbsListener(null);
    }

    private void onBackClick(View v) {
        finish();
    }
}
