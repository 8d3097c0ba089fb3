/*
 * Base for check-in web screens. It applies one fixed set of WebSettings to a BridgeWebView
 * through setupWebView, and in initView leaves screen orientation unspecified. Subclasses call
 * setupWebView on their own view before setting clients and loading.
 */
package com.jalbevia.trip.checkinonline.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public abstract class CIOBaseWebViewActivity extends BaseActivity {
    @SuppressLint("SetJavaScriptEnabled")
    private void configWebView(BridgeWebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 启用js
        settings.setDatabaseEnabled(true); // 启用数据库
        settings.setGeolocationEnabled(true);// 启用定位
        settings.setDomStorageEnabled(true);//设置适应Html5的一些方法
        settings.setAllowFileAccess(false);// 不允许WebKit使用file协议
        settings.setAllowFileAccessFromFileURLs(false); // 是否允许通用的获取文件
        // With caching off, every load goes to the network, so an offline reload fails instead of
        // showing a stored copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 加载方式
        // Wide viewport together with overview mode scales the page to the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);//不支持缩放
        settings.setBuiltInZoomControls(false);//不显示webview缩放按钮
        settings.setDisplayZoomControls(false);// 不显示缩放按钮
        settings.setSavePassword(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.requestFocus(); // 设置获取焦点
        // A zero alpha value makes the background fully transparent, so the layout behind shows
        // until the page paints.
        webView.setBackgroundColor(Color.argb(0, 0, 0, 0)); // 设置透明背景
    }

    public void setupWebView(BridgeWebView webView) {
        this.configWebView(webView);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Unspecified orientation leaves the choice to the system.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
