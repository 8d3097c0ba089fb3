/*
 * Shows the page named by the "URL" extra in a BridgeWebView, under the "URL_TITLE" title, and
 * swaps in an error panel when loading fails. initView sets up the view, the clients, storage
 * settings and a "handlerGoBack" JS handler that closes the activity. initData loads the url, or
 * shows a toast and closes when the url is empty. PageWebViewClient shows the loading dialog when
 * a page starts. When a page finishes or fails, it dismisses the dialog and sets visibility from
 * showError. Tapping the error panel clears showError and reloads, but only while the network is
 * connected.
 */
package com.jalbevia.trip.train.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.jalbevia.trip.train.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.loading.LoadingDialogHelper;

import app.login.LoginState;

import app.util.LogUtils2;

import app.util2.StatusBarHelper;

import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.File;

import toast.ToastUtils2;

public class WebViewActivity extends BaseWebViewActivity {
    private BridgeWebView webView;
    private LinearLayout errorView;
    private String url = "";
    private TextView titleView;
    private String title;
    /**
     * Set only in onReceivedError and cleared only in onReceivedClick. While it is true,
     * updateErrorVisibility hides the web view and shows the error panel.
     */
    private boolean showError = false;

    @Override
    public int getLayoutId() {
        return R.layout.train_activity_webview_layout;
    }

    @Override
    public void initListener() {
        errorView.setOnClickListener(this::onReloadClick);
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setLightMode(this, true);
    }


    class TitleChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }
    }


    class PageWebViewClient extends BridgeWebViewClient {

        PageWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Only the reload tap clears showError, so a page finishing after a failure keeps the
            // error panel up.
            updateErrorVisibility();
            LoadingDialogHelper.dismiss();


        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The flag is set before the update, so the error panel replaces the page at once.
            showError = true;
            updateErrorVisibility();
            LoadingDialogHelper.dismiss();
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP error statuses go only to the base class and do not set showError, so such
            // pages stay visible.
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    public void showLoading() {
        LoadingDialogHelper.show(this);
    }


    void updateErrorVisibility() {
        if (showError) {
            webView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // This replaces the "" default. A missing extra gives null, which TextUtils.isEmpty treats
        // the same as an empty string.
        url = getIntent().getStringExtra("URL");
        title = getIntent().getStringExtra("URL_TITLE");
        Log.d("火车票", "退改规则url = " + url);
        titleView.setText(title);
        if (TextUtils.isEmpty(url)) {
            ToastUtils2.show(R.string.preview_null);
            finish();
            return;
        }
        webView.loadUrl(url);
        // The same url is also reported to the tracking helper, both here and on reload.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.bwv);

        findViewById(R.id.rlBack).setOnClickListener(this::onBackClick);

        errorView = findViewById(R.id.ll_error_view);
        titleView = findViewById(R.id.tvTitle);
        TextView rightTextView = findViewById(R.id.tvRightBar);
        rightTextView.setText("");
        initWebView(webView);
        registerJsHandlers();
        webView.setWebChromeClient(new TitleChromeClient());
        webView.setWebViewClient(new PageWebViewClient(webView));
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // mkdir creates only the last directory. A failure is only logged, and the path is still
        // given to setDatabasePath.
        String dbPath = getExternalCacheDir() + File.separator + "webcache";
        File file = new File(dbPath);
        if (!file.exists()) {
            if (!file.mkdir()) {
                LogUtils2.logError("文件新建失败");
            }
        }
        settings.setDatabasePath(dbPath);
        settings.setSavePassword(false);
    }

    private void registerJsHandlers() {
        // The page can call "handlerGoBack" to close the activity. The data and the callback are
        // not used, so the page gets no reply.
        webView.registerHandler("handlerGoBack", this::onGoBack);
    }

    private void onGoBack(String data, CallBackFunction bridgeCallback) {
        finish();
    }


    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onReloadClick(View view) {
        // While offline, only a toast is shown. showError stays true and the error panel remains.
        if (!LoginState.instance.isNetworkConnected()) {
            ToastUtils2.show(R.string.train_no_page);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        showError = false;
        // The url from initData is reloaded. The error panel stays visible until the next page
        // finish or error calls updateErrorVisibility.
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
