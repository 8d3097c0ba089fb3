/*
 * Shows the help page in a WebView under a top bar shifted below the status bar. The page loads
 * from ServerConfig.baseUrl plus the help-centre path, using the cache when available. A WebChromeClient
 * drives the progress bar from load progress. The page can call goBackStack on the "android"
 * bridge object to close the screen. On destroy, releaseWebView detaches and destroys the WebView
 * before the base class finishes.
 */
package com.evtevia.tts.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tts.R;

import app.util2.StatusBarHelper;

import app.util.Logger;

import app.config.ServerConfig;
import app.config3.ApiEnvironment;

/**
 * description   帮助手册
 */

public class HelpCenterActivity extends BaseActivity {
    private WebView webView;
    private View backView;
    private ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initData() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(Bundle savedInstanceState) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // 顶部栏下移状态栏高度
        StatusBarHelper.setupStatusBar(this);
        int statusHeight = StatusBarHelper.getStatusBarHeight(this);
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top bar is pushed down by the status bar height and pinned to the parent's top.
        rlParams.topMargin = statusHeight;
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        RelativeLayout topBarHolder = findViewById(R.id.rl_top_bar);
        topBarHolder.setLayoutParams(rlParams);
        webView = findViewById(R.id.wv_content);
        backView = findViewById(R.id.iv_back);
        progressBar = findViewById(R.id.progressBar1);
        WebSettings settings = webView.getSettings();
        // 自适应屏幕大小
        settings.setUseWideViewPort(true);
        // 缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        // 不支持画面缩放
        settings.setSupportZoom(false);
        // 设置优先使用缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 设置加载支持javascript脚本
        settings.setJavaScriptEnabled(true);
        // 开启DOM storage API功能
        settings.setDomStorageEnabled(true);
        // 关闭密码保存提醒
        settings.setSavePassword(false);
        // The progress bar shows partial progress and hides at 100.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        // The name "android" is the object name the page's script calls; releaseWebView removes
        // the interface by the same name.
        webView.addJavascriptInterface(new JsInterface(), "android");
        Logger.error(ServerConfig.baseUrl + ApiEnvironment.hisiriIndexPath);
        String url = ServerConfig.baseUrl + ApiEnvironment.hisiriIndexPath;
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    @Override
    public void onDestroy() {
        releaseWebView();
        super.onDestroy();
    }

    /**
     * 释放WebView资源
     */
    private void releaseWebView() {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.removeJavascriptInterface("android");
            webView.destroy();
        }
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Its goBackStack method is called by page script on a WebView thread, not the UI thread, and
     * closes the screen exactly as the back button does.
     */
    private class JsInterface {
        @JavascriptInterface
        public void goBackStack() {
            finish();
        }
    }
}
