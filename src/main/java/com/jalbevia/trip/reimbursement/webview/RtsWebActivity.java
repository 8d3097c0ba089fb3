/*
 * Shows the URL passed in the intent inside a JS bridge web view, with a title bar, a back control
 * and a progress bar. initView finds the views, exposes the activity to page scripts and reads the
 * url. initData needs both, so it must run after initView, and it configures the settings and
 * clients before loading. The title from the intent takes priority, and the page's own title fills
 * the bar only when it is empty. Back, from the system key or the on-screen button, steps through
 * the web history before finishing.
 */
package com.jalbevia.trip.reimbursement.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.util2.ViewUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import webclient.JsBridgeClient;

/**
 * web容器
 *
 */
public class RtsWebActivity extends BaseActivity implements View.OnClickListener {

    public static boolean enabled = true;

    private TextView titleBar;
    private TextView rightBar;
    private BridgeWebView webView;
    private ProgressBar progressBar;
    private String url;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS开启新窗口
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Local file access is off, and LOAD_NO_CACHE bypasses the cache, so each load fetches
        // from the network.
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(false);
        // 设置webview容器支持加载http和https
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        // An https page's http sub-resources are blocked, but whole http pages still load.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

    }

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_web;
    }


    @SuppressLint("JavascriptInterface")
    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.title_bar);
        rightBar = findViewById(R.id.right_bar);
        webView = findViewById(R.id.vb_content);
        progressBar = findViewById(R.id.progress_bar);
        // The right bar stays hidden, and onClick does nothing for it.
        rightBar.setVisibility(View.GONE);
        // Page scripts reach this activity under the name "android"; on API 17 and later, only
        // methods annotated with @JavascriptInterface are callable.
        webView.addJavascriptInterface(this, "android");
        // This is null if the intent has no url extra. It is read here but loaded only in
        // initData.
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        titleBar.setText(title);
        initWebSettings();
        webView.setFocusableInTouchMode(true);
        // The bridge client is set as the WebViewClient so JS bridge messages go through it.
        JsBridgeClient bridgeWebViewClient = new JsBridgeClient(webView);
        webView.setWebViewClient(bridgeWebViewClient);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides, and any lower value shows it again, so each new navigation
                // brings it back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title passed in the intent wins; the page title fills an empty bar.
                if (TextUtils.isEmpty(titleBar.getText())) {
                    titleBar.setText(title);
                }
            }
        });
        webView.loadUrl(url);
        // The analytics helper receives the same url right after the real load.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }


    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        rightBar.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the web history first and finishes only when no earlier page remains;
        // the back button in onClick does the same.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is handed to ViewUtils.releaseView after the base class's onDestroy has
        // run.
        ViewUtils.releaseView(webView);
    }
}
