/*
 * Shows the "url" intent extra in a WebView, titled by the "title" extra, with an optional
 * right-bar help button shown when "is_visible" is true. initView assigns the views, and initData
 * then applies the WebView settings, loads the page and installs the progress client, so initView
 * has to run first. The back button, onBackPressed and the back key all step back through page
 * history before leaving. The help button opens another screen through ActivityJump.openWhiteTitle
 * with the H5 base URL plus a help path.
 */
package com.daltaza.fkb.saas.android.activity.web_view;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.config.ServerConfig;
import navigation.ActivityJump;
import app.util.LogUtils2;
import app.util2.StatusBarHelper;
import app.util2.ViewUtils;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WhiteTitleActivity extends BaseActivity implements View.OnClickListener {
    public WebView webView;
    public ValueCallback<Uri[]> filePathCallback;
    private ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        // Uses the same settings as WebStoryActivity: JavaScript and DOM storage on, file access
        // off, no cache, and mixed content blocked.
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

    @Override
    protected void setupStatusBar() {
        StatusBarHelper.setup(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_white;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initData() {
        // The settings are applied before loadUrl so that they already hold for the first page.
        initWebSettings();

        String url = getIntent().getStringExtra("url");
        LogUtils2.logDebugWithTag("WhiteTitleActivity", "url = " + url);
        // A missing extra becomes an empty string, so neither loadUrl nor the analytics call
        // receives null.
        webView.loadUrl(url == null ? "" : url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url == null ? "" : url);

        // Exposes this activity to page scripts under the name "android".
        webView.addJavascriptInterface(this, "android");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the bar at 100; below that it re-shows a hidden bar and sets the progress
                // value.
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
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        boolean isVisible = getIntent().getBooleanExtra("is_visible", false);
        TextView textView = findViewById(R.id.title_bar);
        textView.setText(title);

        // The right bar gets its text and click listener only when the extra is true; otherwise it
        // is left as the layout defines it and is not wired to onClick.
        if (isVisible) {
            TextView right_bar = findViewById(R.id.right_bar);
            right_bar.setOnClickListener(this);
            right_bar.setText("说明");
        }

        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.web_view);

        findViewById(R.id.back).setOnClickListener(this::onBackClick);
    }

    @Override
    public void initListener() {
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBackPressed() {
        // Steps back in page history while there is any, and only then lets the activity handle
        // back normally.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only right_bar is registered with this listener, so every click here opens the help
        // page.
        ActivityJump.openWhiteTitle(this, "说明",
                ServerConfig.h5BaseUrl + "differenceRule/help");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewUtils.releaseView(webView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by returning true in both branches, so super.onKeyDown never sees
        // it. WebStoryActivity, by contrast, lets the key fall through after finish().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
