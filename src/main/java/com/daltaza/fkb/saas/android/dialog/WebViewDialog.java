/*
 * Shows a full-screen dialog with a WebView that opens one fixed H5 page below
 * ServerConfig.h5BaseUrl. The constructor inflates the layout, applies the web settings and
 * attaches a client that logs each page start. It also attaches a chrome client that drives the
 * progress bar. show() sizes the window and loads the page every time it is called, before the
 * dialog appears. Three views in the layout close it.
 */
package com.daltaza.fkb.saas.android.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.config.ServerConfig;
import app.util.LogUtils2;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WebViewDialog extends Dialog implements View.OnClickListener {
    private WebView webView;
    private ProgressBar progressBar;

    public WebViewDialog(Context context) {
        super(context, R.style.standard_dialog_style);
        // This must run before initWebSettings, because createContentView is what assigns webView
        // and progressBar.
        setContentView(createContentView(context));
        initWebSettings();
        webView.setFocusableInTouchMode(true);
        webView.setWebViewClient(new WebViewClient() {
            /**
             * 在开始加载网页时会回调
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start, including redirects, is logged under the tag "webUrl".
                LogUtils2.logDebugWithTag("webUrl", url);
            }

            /**
             * 加载完成时会回调
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar reappears whenever progress is reported, for example when a later page
                // load starts after an earlier one reached 100.
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
                // Reaching 100 hides the bar until the next progress report.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private View createContentView(Context context) {
        @SuppressLint("InflateParams") View contentView = View.inflate(context, R.layout.dialog_webview_view, null);
        contentView.findViewById(R.id.tv_back).setOnClickListener(this);
        // The frame layout also closes the dialog, so a tap on it dismisses the page like the back
        // and close buttons.
        contentView.findViewById(R.id.dialog_wv_frame_layout).setOnClickListener(this);
        contentView.findViewById(R.id.close).setOnClickListener(this);
        progressBar = contentView.findViewById(R.id.progress_bar);
        webView = contentView.findViewById(R.id.webView);
        return contentView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // File URLs are not allowed, while JavaScript, DOM storage and the database are enabled.
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        // With the cache disabled, each show fetches the page from the network again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSavePassword(false);
        // Pages may load plain-HTTP resources even when the page itself is HTTPS.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int i = view.getId();
        // Clicks are dismissed only while the dialog is showing.
        if ((i == R.id.close || i == R.id.tv_back || i == R.id.dialog_wv_frame_layout) && isShowing()) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window == null) {
            // Without a window, nothing is loaded or shown.
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // The path is appended directly, so h5BaseUrl must end with a slash.
        String url = ServerConfig.h5BaseUrl + "helpNoteBook/carUnderStandReason";
        // Loading starts before super.show(), so the page may already be fetching when the dialog
        // appears.
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        super.show();
    }
}
