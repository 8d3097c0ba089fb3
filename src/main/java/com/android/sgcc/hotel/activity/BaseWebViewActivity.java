/*
 * Base for portrait screens that show a page in a BridgeWebView under a title bar. onCreate locks
 * portrait, sets one shared layout, binds ivLeft and tvTitle and then calls the subclass's
 * loadContent. initWebView is public so a subclass can apply one fixed set of WebSettings to its
 * own BridgeWebView: JavaScript, DOM storage and databases on, file access off, no cache, no zoom
 * and a transparent background. onNewIntent passes new intents to the Sensors Analytics push
 * tracker.
 */
package com.android.sgcc.hotel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.sgcc.hotel.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public abstract class BaseWebViewActivity extends Activity {

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(BridgeWebView bridgeWebView) {
        WebSettings settings = bridgeWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        // The web database and the geolocation database share the app-private "database"
        // directory, which getDir creates when it is absent.
        String appCacheDir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(appCacheDir);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(appCacheDir);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        appCacheDir = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        // LOAD_NO_CACHE sends every load to the network, so a page is fetched fresh each time.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Wide viewport with overview mode lays a page out at its viewport width and then scales
        // it down to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);//网页内容全部显示在屏幕上
        settings.setSupportZoom(false);//禁用缩放
        settings.setBuiltInZoomControls(false);//禁用内置缩放
        settings.setDisplayZoomControls(false);//隐藏原生的缩放控件

        // Scroll bars overlay the content at the view's edge instead of taking layout width.
        bridgeWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Focus is requested so the page can take key input, such as text fields, without first
        // being tapped.
        bridgeWebView.requestFocus();
        // 透明背景
        bridgeWebView.setBackgroundColor(Color.argb(0, 0, 0, 0));
    }

    protected ImageView ivLeft;
    protected TextView tvTitle;

    public void initWebView(BridgeWebView webView) {
        configureWebView(webView);
    }

    /**
     * The title bar's background, a drawable resource.
     */
    protected void setTitleBarBackgroundColor(int backgroundRes) {
        // The layout in use must contain llTitleLayout, or findViewById returns null and this call
        // throws.
        findViewById(R.id.llTitleLayout).setBackgroundResource(backgroundRes);
    }

    public abstract void loadContent();

    /**
     * Portrait, the web page layout with its title bar, then the subclass loads its content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before setContentView, so the layout is inflated in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_hotel_facility_details_web);
        // Both views are bound before loadContent runs, so a subclass may use them inside
        // loadContent.
        ivLeft = findViewById(R.id.ivLeft);
        tvTitle = findViewById(R.id.tvTitle);
        loadContent();
    }


    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        // The new intent goes to PushAutoTrackHelper after the platform handling; getIntent still
        // returns the old intent unless setIntent is called.
        super.onNewIntent(intent);
        /*sensor 神策数据*/
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
