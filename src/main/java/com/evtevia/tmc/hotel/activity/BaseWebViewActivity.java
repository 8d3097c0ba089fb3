/*
 * Base for screens that host a BridgeWebView. onCreate locks the screen to portrait and then calls
 * the subclass's setupContent, which should build the layout and pass its web view to
 * setupWebView. That call applies one fixed set of WebSettings: JavaScript, database, DOM storage
 * and geolocation are on, and file access is off. It also turns off caching and zoom and makes the
 * background transparent.
 */
package com.evtevia.tmc.hotel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public abstract class BaseWebViewActivity extends Activity {

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings(BridgeWebView webView) {
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        webSettings.setDatabaseEnabled(true);

        // One private app directory backs both the web database and the geolocation database.
        String dir = this.getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();

        webSettings.setDatabasePath(dir);

        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);

        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);

        String cacheDirPath = getApplicationContext()
                .getDir("cache", Context.MODE_PRIVATE).getPath();

        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.requestFocus();
        // Alpha 0 lets the activity's own background show through the page.
        webView.setBackgroundColor(Color.argb(0, 0, 0, 0));
    }

    public abstract void setupContent();

    public void setupWebView(BridgeWebView webView) {
        initWebSettings(webView);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setupContent();
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the analytics push helper, so launches that reuse an existing
        // instance are tracked too.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
