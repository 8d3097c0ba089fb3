/*
 * Shows a web page in a WebView: the URL comes from the "url" intent extra, gets the user's token
 * appended as a query parameter, and is loaded once at creation. onCreate runs the setup in a
 * fixed order: it injects first, then inflates the layout, finds the WebView, configures it, loads
 * the page, and attaches the script bridge and clients. Page scripts can close the screen or start
 * the login flow through two bridge methods. onDestroy releases the WebView before the activity is
 * torn down.
 */
package com.daltaza.fkb.saas.android.activity.web_view;

import app.user.UserManager;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.util.LogUtils2;

import navigation.ActivityJump;

import common.ActivityInjector;
import app.util2.ViewUtils;

public class AIWebActivity extends AppCompatActivity {

    private WebView webView;

    /**
     * Reads the webView field, so it must run after initView. It enables JavaScript and DOM and
     * database storage, fits pages to the screen width, and turns off file access, geolocation,
     * password saving and mixed http content on https pages.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setSavePassword(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInjector.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_web);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(false);
        initView();
        configureWebSettings();
        String baseUrl = getIntent().getStringExtra("url");
        // The token is the only query parameter added; when the extra is absent, Java string
        // concatenation makes the address start with "null".
        String url = baseUrl + "?token=" + UserManager.getInstance(this).getToken2();
        // the token is kept out of the log
        LogUtils2.logDebug(baseUrl);
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        // Exposes goBackStack and needLogin to page scripts as the global object android, for
        // example android.goBackStack().
        webView.addJavascriptInterface(this, "android");
        // Having a WebViewClient keeps link navigation inside this WebView; the overrides here
        // only delegate to the defaults.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

        });
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView while the activity is still alive, before the base class destroys
        // it.
        ViewUtils.releaseView(webView);
        super.onDestroy();
    }


    private void initView() {
        webView = findViewById(R.id.ew_web_view);
    }


    @JavascriptInterface
    public void goBackStack() {
        finish();
    }

    @JavascriptInterface
    public void needLogin() {
        ActivityJump.jumpLoginAndDeleteSetting(this, true);
    }


}
