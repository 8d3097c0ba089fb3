/*
 * Shows the page named by the intent's url extra in a WebView built in code, with an
 * EmptyLayoutFrame covering it while it loads. onCreate binds the container and the overlay.
 * LoadWebContent then creates the WebView, adds it to the container, attaches the clients from
 * createWebView and sets storage, scripting, cache and mixed-content options. Only after that is
 * the URL loaded. The page's title replaces the activity's blank title, and the overlay is hidden
 * when the page finishes or when progress passes 60.
 */
package com.evdara.sop.bankpay;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.evdara.sop.R;
import com.evdara.sop.commonBase.SopPayBaseActivity;
import com.evdara.sop.utils.LogUtils;
import com.evdara.sop.widget.emptyLayout.EmptyLayoutFrame;

/**
 * 通用的展示页面
 */
public class WebViewActivity extends SopPayBaseActivity {
    private WebView mWebView;
    private EmptyLayoutFrame emptyLayout;
    private FrameLayout llWebContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected String getActivityTitle() {
        return "";
    }

    private void LoadWebContent() {
        mWebView = new WebView(this);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // The second style call replaces the first, so the scroll bars use
        // SCROLLBARS_INSIDE_OVERLAY.
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        llWebContent.addView(mWebView, layoutParams);
        createWebView();
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // Together with LOAD_NO_CACHE below, this makes each visit fetch the page from the network
        // instead of a stored copy.
        mWebView.clearCache(true);
        // Fully transparent, so whatever the layout draws behind the container shows through until
        // the page paints.
        mWebView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        mWebView.getSettings().setCacheMode(mWebView.getSettings().LOAD_NO_CACHE);
        mWebView.requestFocus();
        // A secure page that asks for plain http resources will have those resources blocked.
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    private void createWebView() {
        mWebView.setVisibility(View.VISIBLE);
        WebViewClient viewClient = new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // Any server request for HTTP authentication is refused, so such pages fail
                // instead of prompting.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // 开启为正在加载;
                emptyLayout.showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 加载结束，关闭;
                emptyLayout.setGone();
            }
        };

        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title != null) {
                    // txtTitle is inherited from SopPayBaseActivity; a null title blanks it rather
                    // than leaving the previous page's title.
                    txtTitle.setText(title);
                } else {
                    txtTitle.setText("");
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the overlay once more than 60 percent is loaded, so slow trailing
                // resources do not keep the page covered.
                if (newProgress > 60) {
                    emptyLayout.setGone();
                }
            }
        };
        mWebView.setWebViewClient(viewClient);
        mWebView.setWebChromeClient(chromeClient);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        llWebContent = findViewById(R.id.ll_webContent);
        emptyLayout = findViewById(R.id.empty_vg);
        LoadWebContent();
        // LoadWebContent must run first because it creates mWebView. The two fields above must be
        // bound before that, because the clients use emptyLayout and the container receives the
        // WebView.
        String URL = getIntent().getStringExtra("url");
        LogUtils.e(URL);
        mWebView.loadUrl(URL);
        SensorsDataAutoTrackHelper.loadUrl2(mWebView, URL);
    }
}
