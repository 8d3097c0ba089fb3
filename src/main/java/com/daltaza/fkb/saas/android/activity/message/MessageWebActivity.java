/*
 * Shows a web page whose address comes in the launching intent, inside a JS-bridge web view, and
 * swaps in a tappable error panel when the main page fails to load. initView finds the views,
 * configures settings and clients and registers the bridge handler; initData then reads the "url"
 * and "title" extras and starts the load, using views that initView set up, so it must run after
 * it. Page callbacks show or dismiss the shared loading dialog and call updateErrorView, which
 * chooses the visible view from the loadError flag. The page can close the screen through the
 * "handlerGoBack" bridge handler, as the back button does.
 */
package com.daltaza.fkb.saas.android.activity.message;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

import app.dialog.LoadingDialogHelper;

import app.util.Logger;

import app.login.LoginState;

import com.github.lzyzsd.jsbridge.CallBackFunction;

import app.util2.StatusBarHelper;

import toast.ToastUtils2;

public class MessageWebActivity extends BaseActivity implements  View.OnClickListener {
    private BridgeWebView webView;
    private LinearLayout errorView;
    private String url = "";
    private TextView titleBar;
    /**
     * Set by the two error callbacks and cleared only by a retry tap, so onPageFinished keeps the
     * error panel showing after a failed load until the user retries.
     */
    private boolean loadError = false;
    private String title;

    /**
     * The page's own non-empty title replaces any title passed in the intent; an empty one leaves
     * the current text.
     */
    class ChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title)) {
                titleBar.setText(title);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(BridgeWebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(false);
        settings.setDisplayZoomControls(false);
        settings.setSavePassword(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.requestFocus();
        webView.setBackgroundColor(Color.argb(0,0,0,0));
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.applyStatusBar(this, true);
    }

    /**
     * Keeps exactly one of the web view and the error panel visible, driven only by loadError.
     */
    void updateErrorView() {
        if (loadError) {
            webView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Each override calls super first so the bridge client still handles its own bridge traffic
     * before the dialog and error view are updated.
     */
    class WebViewClientImpl extends BridgeWebViewClient {
        WebViewClientImpl(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LoadingDialogHelper.dismiss();
            updateErrorView();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadError = true;
            LoadingDialogHelper.dismiss();
            updateErrorView();

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // HTTP errors on sub-resources such as images or scripts are ignored, so a broken
            // asset does not hide an otherwise loaded page.
            if (!request.isForMainFrame()) {
                return;
            }
            loadError = true;
            LoadingDialogHelper.dismiss();
            updateErrorView();
        }
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleBar.setText(title);

        }
        // With no url there is nothing to show, so the screen closes right away after the toast.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, getString(R.string.preview_null), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        webView = (BridgeWebView) findViewById(R.id.bwv);
        findViewById(R.id.back).setOnClickListener(this);
        errorView = (LinearLayout) findViewById(R.id.ll_error_view);
        titleBar = (TextView) findViewById(R.id.title_bar);
        configureWebView(webView);
        webView.setWebChromeClient(new ChromeClient());
        webView.setWebViewClient(new WebViewClientImpl(webView));
        registerGoBackHandler(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // A single mkdir is used, so the external cache folder must already exist; a failure is
        // only logged, and the path is still handed to the settings.
        String appCacheDir = getExternalCacheDir() + File.separator + "webcache";
        File dir = new File(appCacheDir);
        if (!dir.exists()) {
            boolean mkdir = dir.mkdir();
            if (!mkdir) {
                Logger.debug("新建文件失败");
            }
        }
        webSettings.setDatabasePath(appCacheDir);
    }

    /**
     * The click is reported to analytics once on every path; the offline branch reports it before
     * its early return.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.ll_error_view) {
            if (!LoginState.INSTANCE.isNetworkConnected2()) {
                ToastUtils2.showToast(R.string.bad_net);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The flag is cleared before the reload, so onPageFinished shows the web view again
            // unless a new error arrives first.
            loadError = false;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void registerGoBackHandler(BridgeWebView webView) {
        webView.registerHandler("handlerGoBack", this::handleGoBack);
    }

    /**
     * Ignores the data sent from the page and never calls the callback back; it only closes the
     * screen.
     */
    private void handleGoBack(String s, CallBackFunction function) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_web;
    }

    @Override
    public void setListeners() {
        errorView.setOnClickListener(this);

    }
    public void showLoading(){
      LoadingDialogHelper.showLoading(this);
    }
}
