/*
 * Base for web pages shown in a BridgeWebView. Subclasses pass their view to initWebView, which
 * applies one fixed WebView setup, and initView leaves screen orientation to the system. The setup
 * turns on JavaScript and web storage, blocks file access, disables caching and zoom, and fits the
 * page to the screen width.
 */
package com.jalbevia.trip.train.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public abstract class BaseWebViewActivity extends BaseTrainActivity {
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings(BridgeWebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.requestFocus();
        // A fully transparent background lets the layout behind the WebView show through until the
        // page paints.
        webView.setBackgroundColor(Color.argb(0, 0, 0, 0));
    }

    public void initWebView(BridgeWebView webView) {
        configureWebSettings(webView);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
