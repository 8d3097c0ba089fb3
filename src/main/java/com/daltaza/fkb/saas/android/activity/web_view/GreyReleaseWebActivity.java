/*
 * Shows a grey-release check page. Its address is built from the configured H5 base url, with the
 * device's unique id as the version query parameter. Through the "android" bridge the page can
 * hand back a file link via setFileUrl, which opens it in an external app, or close the screen via
 * goBackStack.
 */
package com.daltaza.fkb.saas.android.activity.web_view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.ServerConfig;
import app.util.LogUtils2;
import app.util2.AppUtils;

/**灰度验证界面*/
public class GreyReleaseWebActivity extends AppCompatActivity {
    private WebView webView;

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
        settings.setSavePassword(false);
        settings.setBlockNetworkImage(false);

        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //浅色状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_gray_release_web);
        ImageView closeView = findViewById(R.id.grw_close_view);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        webView = findViewById(R.id.grw_web_view);
        // For example, with a unique id of abc the request goes to h5BaseUrl +
        // "testVersion/testVersionPage?version=abc".
        String url = ServerConfig.h5BaseUrl + "testVersion/testVersionPage?version=" + AppUtils.getUniqueId(GreyReleaseWebActivity.this);
        LogUtils2.logDebugWithTag("GreyReleaseWebActivity", "url = " + url);
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        configureWebSettings();
        // Exposes setFileUrl and goBackStack to the page as window.android.
        webView.addJavascriptInterface(this, "android");


    }


    //在js中调用window.android.setFileUrl(url)，就会触发此方法
    @JavascriptInterface
    public void setFileUrl(String url) {
        // The raw value is logged before it is checked, so rejected strings also appear in the
        // debug log.
        LogUtils2.logDebugWithTag("GreyReleaseWebActivity", "fileUrl = " + url);
        // 检查字符串是否是有效的URL
        if (url.startsWith("http") || url.startsWith("https")) {
            // 如果是有效的URL，尝试创建一个Intent来打开它
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // ACTION_VIEW hands the link to whichever app handles it; this WebView does not
            // navigate to it.
            startActivity(intent);
        } else {
            // A string not starting with http, such as an ftp link, is only logged as an error.
            LogUtils2.logLongError("GreyReleaseWebActivity", "无效的URL");
        }


    }


    //在js中调用window.android.goBackStack()，就会触发此方法
    @JavascriptInterface
    public void goBackStack() {
        finish();
    }


}
