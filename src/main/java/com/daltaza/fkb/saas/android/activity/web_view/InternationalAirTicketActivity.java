/*
 * Shows the web page named by the "url" intent extra in a WebView with JavaScript on, no cache,
 * mixed content blocked and an extended user agent. Links clicked inside the page load in the same
 * view, except tel: links, which are handed to the phone's dialer. The back key walks back through
 * the page history before leaving the screen. Page scripts can also close the screen through the
 * object registered as "android".
 */
package com.daltaza.fkb.saas.android.activity.web_view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.util.LogUtils2;

public class InternationalAirTicketActivity extends AppCompatActivity {
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebSettings() {
        // These settings are applied from onCreate before the first loadUrl, so the first page
        // already loads with them.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);

        settings.setSavePassword(false);

        // Block mixed contents
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // modify user agent
        String userAgent = settings.getUserAgentString();
        // The suffix is appended to the default user agent rather than replacing it, so the server
        // sees both the stock string and this marker.
        userAgent += " gwtravel.project.com.cn.Android.hw";
        settings.setUserAgentString(userAgent);

    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_international_air_ticket);

        webView = (WebView) findViewById(R.id.iat_web_view);
        setupWebSettings();
        // Exposes this activity to page JavaScript as "android". Only methods marked
        // @JavascriptInterface are callable, which here means only goBackStack.
        webView.addJavascriptInterface(this, "android");

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils2.logDebugWithTag(
                        "InternationalAirTicketActivity",
                        "shouldOverrideUrlLoading = " + url
                );
                // tel: links go out as an ACTION_VIEW intent. Clearing the component and selector
                // leaves the system to pick the handler from the URI alone. If no app can take it,
                // the failure is only logged and the page stays as it is.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setComponent(null);
                    intent.setSelector(null);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils2.logDebugWithTag("InternationalAirTicketActivity", "no dialer for " + url);
                    }
                } else {
                    // Every other URL loads in this same view and is reported to analytics.
                    // Returning true in both branches tells WebView that the app has handled the
                    // navigation itself.
                    view.getSettings().setSavePassword(false);
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                }
                return true;
            }
        });

        String url = getIntent().getStringExtra("url");
        LogUtils2.logDebugWithTag("InternationalAirTicketActivity", "url = " + url);

        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    @JavascriptInterface
    public void goBackStack() {
        finish();
    }
}
