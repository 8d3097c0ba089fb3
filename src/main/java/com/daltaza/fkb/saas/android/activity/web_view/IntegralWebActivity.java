/*
 * Shows the web page named by the "url" extra in a WebView, with its own back handling and a
 * WebViewClient that intercepts certain links. Tel links open a call dialog, and links to three
 * specific app paths close the activity. A chat scheme is handed to an external app, but only
 * after checking that the app is installed and that some activity resolves the intent. Through the
 * "android" bridge the page can also close the screen, request login or send a Base64 image. Back
 * navigation walks the WebView history before closing.
 */
package com.daltaza.fkb.saas.android.activity.web_view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import app.loading.CallDialog;
import navigation.ActivityJump;
import toast.ToastUtils2;

public class IntegralWebActivity extends AppCompatActivity {
    private WebView webView;
    /**
     * Filled by pageLoadFinish from the Base64 string the page sends.
     */
    private Bitmap imageBitmap;
    /**
     * Always true, so onBackPressed always tries the WebView history first.
     */
    private final boolean enabled = true;
    private ProgressBar progressBar;


    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setSavePassword(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    private void initView() {
        // Reuses the fs_web_view id inside this activity's own layout.
        webView = findViewById(R.id.fs_web_view);
        progressBar = findViewById(R.id.progress_bar);
    }

    private void initListener() {
    }


    @JavascriptInterface
    public void goBackStack() {
        finish();
    }

    @JavascriptInterface
    public void needLogin() {
        ActivityJump.jumpLoginAndDeleteSetting(this, true);
    }

    @JavascriptInterface
    public void pageLoadFinish(boolean finish, String data) {
        //解码
        byte[] b = Base64.decode(data, Base64.DEFAULT);
        //将字符串转为Bitmap
        imageBitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
    }


    @Override
    public void onBackPressed() {
        //启用返回,点击返回
        if (enabled) {
            // Steps back one history entry; the activity closes only when there is no earlier
            // page.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
                super.onBackPressed();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_web);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initView();
        configureWebSettings();
        initListener();


        String url = getIntent().getStringExtra("url");

        // With no url, the method returns before the bridge and clients are installed, leaving an
        // empty WebView on screen.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        // Exposes goBackStack, needLogin and pageLoadFinish to the page as window.android.
        webView.addJavascriptInterface(this, "android");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时中止加载
                if (handler != null) {
                    handler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // The default request-based implementation delegates to the String overload below,
                // so that routing applies here too.
                return super.shouldOverrideUrlLoading(view, request);
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //电话拨打

                if (url.startsWith("tel:")) {
                    CallDialog bomb_frag_call = new CallDialog(IntegralWebActivity.this, url.replace("tel://", "").replace("tel:", ""));
                    bomb_frag_call.show();

                    // Returning true stops the WebView from trying to load the tel link itself.
                    return true;
                }


                // Any of these three paths ends this screen instead of loading. Returning true
                // keeps the WebView from navigating to them.
                if (url.contains("/shanglvOriginApp/index") || url.contains("/shanglvOriginApp/orderDetail") || url.contains("/shanglvOriginApp/login")) {
                    finish();
                    return true;
                }

                //拉起QQ聊天界面
                if (url.startsWith("mqqwpa://im/chat")) {
                    //判断手机中是否安装QQ
                    if (isQqInstalled()) {
                        //启动QQ
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // Clearing component and selector leaves a plain implicit intent, so
                        // resolution depends only on its action and data.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        if (canHandleIntent(intent)) {
                            startActivity(intent);
                        } else {
                            ToastUtils2.showToast("手机还没有安装支持打开此网页的应用！");
                        }
                    } else {
                        ToastUtils2.showToast("未安装手机QQ，无法对接在线客服");
                    }

                    // Both outcomes return true, so the WebView never tries to load the custom
                    // scheme itself.
                    return true;
                } else {
                    // All other links follow the default WebViewClient handling.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        // Handles the back key inside the WebView before the activity's onBackPressed sees it.
        webView.setOnKeyListener((v, keyCode, event) -> handleKeyBack(v, keyCode, event));
    }

    private boolean handleKeyBack(View v, int keyCode, KeyEvent event) {
        // Only the key-down of back is handled. With history, it goes back and consumes the event;
        // without history, it calls finish and returns false so the event continues.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return false;
    }

    public boolean isQqInstalled() {
        PackageManager pm = this.getPackageManager();
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        // Scans every installed package and returns true on the first package name that matches
        // either of the two names, ignoring case; returns false if none matches.
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo pi = installedPackages.get(i);
            String pn = pi.packageName;
            if (pn.equalsIgnoreCase("com.tencent.qqlite")
                    || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                return true;
            }
        }
        return false;
    }

    public boolean canHandleIntent(Intent intent) {
        PackageManager manager = getPackageManager();
        // The result is true exactly when at least one activity resolves the intent, so
        // startActivity is only attempted when a target exists.
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
        // 判断是否有可以响应的Activity
        if (!infos.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }
}
