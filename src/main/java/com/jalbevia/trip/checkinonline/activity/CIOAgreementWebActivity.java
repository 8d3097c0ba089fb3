/*
 * Shows the agreement page, whose URL ServerEnvironment builds from "checkAgreement/index", in a
 * BridgeWebView, and swaps in an error layout when the load fails. PageEventClient shows a loading
 * dialog when a page starts and records failures in loadError. When the page finishes, it applies
 * them through refreshErrorState. Tapping the error layout runs initData again. initView must run
 * before initData and initListener, since both use the views it assigns.
 */
package com.jalbevia.trip.checkinonline.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.jalbevia.trip.checkinonline.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.loading.LoadingDialogHelper;

import app.util2.StatusBarHelper;

import app.config5.ServerEnvironment;

import app.login.LoginState;
import toast.ToastUtils2;

public class CIOAgreementWebActivity extends CIOBaseWebViewActivity {
    private BridgeWebView webView;
    /**
     * Set by the error callbacks, or at page finish when there is no network; it is read and
     * cleared once per finished page.
     */
    private boolean loadError = false;
    private LinearLayout errorLayout;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
    }

    class PageEventClient extends BridgeWebViewClient {
        PageEventClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LoadingDialogHelper.show(CIOAgreementWebActivity.this);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LoadingDialogHelper.dismissAfter(0L);
            // With no network, the page counts as failed even when no error callback set the flag.
            if (!LoginState.instance.isNetworkConnected2()) {
                ToastUtils2.show(CIOAgreementWebActivity.this, getResources().getString(R.string.cio_no_page));
                loadError = true;
            }
            refreshErrorState();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadError = true;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Only main-frame HTTP errors count, so a failing image or script leaves the page
            // shown.
            if (request.isForMainFrame()) {
                loadError = true;
            }
        }
    }

    /**
     * Clearing the flag after applying it means each load is judged on its own; after a failed
     * load, a successful retry shows the web view again.
     */
    void refreshErrorState() {
        if (loadError) {
            webView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        }

        loadError = false;
    }

    @Override
    public void initData() {
        String path = "checkAgreement/index";
        // Each call, including a retry from the error layout, reloads the full URL and reports it
        // to SensorsDataAutoTrackHelper as well.
        String url = ServerEnvironment.buildWebUrl(path);
        webView.getSettings().setSavePassword(false);
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        webView = this.findViewById(R.id.bwv);
        this.findViewById(R.id.ivBack).setOnClickListener(this::onBackClick);
        errorLayout = this.findViewById(R.id.ll_error_view);

        // Shared settings are applied before the clients are attached.
        setupWebView(webView);

        webView.setWebChromeClient(new TitleChromeClient());
        webView.setWebViewClient(new PageEventClient(webView));

        onWebViewReady(webView);
    }

    private void onWebViewReady(BridgeWebView webView) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.cio_activity_agreement;
    }

    @Override
    public void initListener() {
        errorLayout.setOnClickListener(this::onRetryClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRetryClick(View view) {
        initData();
    }

    static class TitleChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }
}
