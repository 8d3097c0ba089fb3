/*
 * Shows a Lottie loading overlay above a WebView that loads the intent's url with the user token
 * appended. Page script can hide the overlay, close the page or request login through the
 * "android" bridge. The overlay appears on each page start. Only a load error or the page calling
 * cancelAnimation hides it; onPageFinished does not.
 */
package com.daltaza.fkb.saas.android.activity.web_view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import navigation.ActivityJump;
import app.user.UserManager;
import app.util.LogUtils2;
import app.util2.StatusBarHelper;
import app.util2.ViewUtils;

/**
 * 带加载动画的网页页面，附带token加载传入的url
 */
public class EmptyWebActivity extends AppCompatActivity {
    private WebView webView;
    private LottieAnimationView progressAnimation;
    private LinearLayout lottieLayout;
    /**
     * 配置WebView各项属性
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Geolocation is off here, so pages get no location prompt.
        webSettings.setGeolocationEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSavePassword(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
    /**
     * 初始化View
     */
    private void initView() {
        progressAnimation = findViewById(R.id.ew_progress_bar);
        lottieLayout = findViewById(R.id.ll_lottieanimationview_layout);
        webView = findViewById(R.id.ew_web_view);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_web);
        StatusBarHelper.apply(this);
        // 获取当前Activity的Window
        Window window = getWindow();

// 设置状态栏文本颜色为黑色
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        initView();
        configureWebSettings();
        String url = getIntent().getStringExtra("url") + "?token=" + UserManager.getInstance(this).getToken2();
        LogUtils2.logDebug(getIntent().getStringExtra("url"));
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        // Page script can reach only the three @JavascriptInterface methods below, as
        // window.android.
        webView.addJavascriptInterface(this,"android");
        // 设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start shows the overlay again and restarts the animation.
                lottieLayout.setVisibility(View.VISIBLE);
                progressAnimation.playAnimation();
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Uses the same hiding path as the page's own request.
                cancelAnimation();
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onDestroy() {
        ViewUtils.releaseView(webView);
        super.onDestroy();
    }

    /**
     * JS回调，取消加载动画
     */
    @JavascriptInterface
    public void cancelAnimation(){
        // Bridge calls arrive off the UI thread, so the visibility change is posted. Only the
        // layout is hidden; the animation is not stopped.
        runOnUiThread(() -> lottieLayout.setVisibility(View.GONE));
    }
    /**
     * JS回调，关闭页面
     */
    @JavascriptInterface
    public void goBackStack(){
        // Lets the page close this activity.
        finish();
    }
    /**
     * JS回调，重新登陆
     */
    @JavascriptInterface
    public void needLogin(){
        // Passes true to ActivityJump. This activity is not finished here.
        ActivityJump.jumpLoginAndDeleteSetting(this, true);
    }
}
