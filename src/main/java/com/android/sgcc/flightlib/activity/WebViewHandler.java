/*
 * A WebViewClient for FlightStatusWebActivity: every navigation stays inside the WebView, pages
 * with a failing TLS certificate are not loaded, and the other callbacks fall through to the
 * default behaviour. A static helper logs request header names, tagged with the activity's class
 * name.
 */
package com.android.sgcc.flightlib.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.LogUtils2;

class WebViewHandler extends WebViewClient {
    private final FlightStatusWebActivity activity;

    private static void writeHeaderLog(String key, String value) {
        // Header values may carry credentials, so only the key is logged
        LogUtils2.logDebugWithTag(FlightStatusWebActivity.class.getSimpleName(), "WebResourceRequestHeader key = " + key);
    }

    WebViewHandler(FlightStatusWebActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning false lets the WebView load every URL itself instead of handing it to another app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the load of a page whose certificate check failed, without asking the
        // user.
        handler.cancel();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {

    }

    /**
     * Public entry point so code outside this class can reach the private writeHeaderLog.
     */
    public static void logRequestHeader(String str, String str2) {
        writeHeaderLog(str, str2);
    }
}
