/*
 * Displays a web page in a WebView under a title bar. The page is either a given URL titled from a
 * file name, or a rule page built from the configured H5 base URL plus an order number or flight,
 * key and cabin values. The settings enable JavaScript and DOM storage and block file access and
 * mixed content, and the page can close this activity through the closePage bridge method.
 */
package com.evtevia.tmc.flight.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.config.ApiConfig;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.flight.R;

import app.util2.StatusBarHelper;

import app.util.Logger;

public class PrivateFlightWebActivity extends BaseActivity {
    private static final String TAG = "PrivateFlightWebActivity";

    private ImageView backView;
    private TextView titleView;
    private WebView contentWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_flight_web;
    }

    @Override
    public void initData() {
        // initData reads titleView and contentWebView, so initView must have bound them first.
        Intent intent = getIntent();
        String urlParam;
        // A url extra takes priority; the orderNum and flight branches run only when it is absent.
        if (intent.hasExtra("url")) {
            urlParam = intent.getStringExtra("url");
            String fileName = intent.getStringExtra("fileName");
            if (fileName != null && !TextUtils.isEmpty(fileName)) {
                // The 《 》 marks are stripped before measuring, so 《ABC》 becomes ABC, 3 characters,
                // shown at 18 sp, while any title over 15 characters drops to 15 sp; a null or
                // empty file name keeps the layout's title.
                String title = fileName.replace("《", "").replace("》", "");
                if (title.length() <= 15) {
                    titleView.setTextSize(18f);
                } else {
                    titleView.setTextSize(15f);
                }
                titleView.setText(title);
            }
        } else {
            // 通过订单号或者通过航班key等信息查询规则
            if (intent.hasExtra("orderNum")) {
                // 通过订单号查询
                String orderNum = intent.getStringExtra("orderNum");
                String rawUrl = ApiConfig.h5Url;
                // Produces h5Url followed by privateRule/index?orderNum= and the order number.
                urlParam = rawUrl + "privateRule/index?orderNum=" + orderNum;
            } else {
                // 通过航班号查询
                String flightCode = intent.getStringExtra("flightCode");
                String flightKey = intent.getStringExtra("flightKey");
                String cabinKey = intent.getStringExtra("cabinKey");
                String rawUrl = ApiConfig.h5Url;
                String rule = "privateRule/index";
                // Builds the same rule path with query parameters, e.g. h5Url +
                // privateRule/index?flightNo=X&queryFlightKey=K&queryCabinKey=C.
                urlParam = String.format("%s%s?flightNo=%s&queryFlightKey=%s&queryCabinKey=%s", rawUrl, rule, flightCode, flightKey, cabinKey);
            }
            String departCityName = intent.getStringExtra("departCityName");
            String arriveCityName = intent.getStringExtra("arriveCityName");
            // Both rule branches title the page with the departure and arrival city names joined
            // by a hyphen.
            titleView.setText(String.format("%s-%s", departCityName, arriveCityName));
        }
        Logger.logDebug(TAG, "url = " + urlParam);
        contentWebView.loadUrl(urlParam);
        // Reports the load to the analytics SDK with the same URL.
        SensorsDataAutoTrackHelper.loadUrl2(contentWebView, urlParam);
        // Exposes this activity to page scripts under the name android, through which the page
        // calls closePage.
        contentWebView.addJavascriptInterface(this, "android");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backView = findViewById(R.id.private_flight_web_back_view);
        titleView = findViewById(R.id.private_flight_web_title_view);
        contentWebView = findViewById(R.id.private_flight_web_content_view);
        // Settings are applied here, before initData loads any URL.
        configureWebSettings();
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(this::onBackClick);
    }

    /**
     * 配置WebView的基本配置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings() {
        WebSettings settings = contentWebView.getSettings();
        // 支持JS新开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持JS
        settings.setJavaScriptEnabled(true);
        // 设置webview支持存储
        settings.setDatabaseEnabled(true);
        // 设置支持地址定位
        settings.setGeolocationEnabled(true);
        // 设置本应对象可以使用DOM storage API
        settings.setDomStorageEnabled(true);
        // 设置是否响应meta tag中的viewport属性
        settings.setUseWideViewPort(true);
        // 内容缩放至适应屏幕宽度
        settings.setLoadWithOverviewMode(true);
        // 禁止访问文件系统
        settings.setAllowFileAccess(false);
        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 告诉WebView是否需要自动加载图片资源，不是监听图片url地址
        settings.setBlockNetworkImage(false);
        // 设置是否保存密码
        settings.setSavePassword(false);
        // 禁止HTTPS页面加载HTTP资源
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setup(this);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * h5页面调用
     */
    @JavascriptInterface
    public void closePage() {
        // 关闭当前页，返回上一层
        finish();
    }

}
