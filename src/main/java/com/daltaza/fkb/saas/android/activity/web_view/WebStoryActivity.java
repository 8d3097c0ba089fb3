/*
 * Shows a web page from the "url" intent extra in a WebView and lets the user share a fixed
 * travel-story link to WeChat. initView finds the views, builds the two-entry share menu and
 * applies the WebView settings. initData then builds the page URL and the share URL, loads the
 * page and installs the clients, so it relies on initView having assigned webView and progressBar
 * first. The share button opens gridMenu, and onItemClick sends shareUrl with a scene chosen from
 * the tapped position. Page scripts can call goMyReport through the "android" bridge.
 */
package com.daltaza.fkb.saas.android.activity.web_view;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.callback3.ItemClickCallback;
import app.config.ServerConfig;
import navigation.ActivityJump;
import app.share.ShareContent;
import app.share.WxShareHelper;
import app.user.UserManager;
import app.util2.StatusBarHelper;
import app.util2.ViewUtils;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.QuickBean;
import com.daltaza.fkb.saas.android.dialog.SelectGridMenu;

import ig.UrlEncoder;

import java.util.ArrayList;
import java.util.List;

public class WebStoryActivity extends BaseActivity implements ItemClickCallback {

    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Built in initData from the H5 base URL and the URL-encoded user id, and read by onItemClick;
     * it stays null until initData has run.
     */
    private String shareUrl;
    /**
     * Built in initView with two entries; the list order there decides the position that
     * onItemClick receives.
     */
    private SelectGridMenu gridMenu;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setAllowFileAccess(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setSavePassword(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    /**
     * True only when url has the same scheme and host, with letter case ignored, and the same port
     * as ServerConfig.h5BaseUrl; the path and query are not compared. Uri.getPort returns -1 when
     * no port is written, so a URL that writes its default port explicitly does not match a base
     * that leaves it out. A null url or a null base gives false.
     */
    private static boolean isH5Url(String url) {
        if (url == null || ServerConfig.h5BaseUrl == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(ServerConfig.h5BaseUrl);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getPort() == target.getPort();
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarHelper.setup(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_story;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // Only H5 pages get the user token. Other pages get a bare "?" so that "&show=1" still
        // follows a query start: an H5 url X becomes "X?token=T&show=1", and any other url Y
        // becomes "Y?&show=1". The incoming url is assumed to carry no query of its own.
        String url = getIntent().getStringExtra("url");
        if (isH5Url(url)) {
            url += "?token=" + UserManager.getInstance(this).getToken2();
        } else {
            url += "?";
        }

        // Encoding escapes any characters in the user id that are reserved in URLs before it goes
        // into the share link's query.
        String userId = UrlEncoder.encode(String.valueOf(UserManager.getInstance(this).getUserId2()));
        shareUrl = ServerConfig.h5BaseUrl +
                "userTravelStory/userTravelStoryShare?userId=" + userId;

        url += "&show=1";
        webView.loadUrl(url);
        // Reports the page load to the SensorsData analytics SDK.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);

        // Exposes this activity to page scripts as the "android" object; only methods annotated
        // with @JavascriptInterface, here goMyReport, can be called from the page.
        webView.addJavascriptInterface(this, "android");
        // Every override only delegates to super. Installing a WebViewClient at all makes link
        // navigation stay inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value re-shows a hidden bar and updates it,
                // so a new navigation brings the bar back after an earlier load finished.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar)).setText("我的差旅故事");
        findViewById(R.id.right_bar_image).setOnClickListener(this::onShareClick);
        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.web_view);
        findViewById(R.id.back).setOnClickListener(this::onBackClick);

        // Position 0 is the WeChat chat entry and position 1 the moments entry, matching the scene
        // mapping in onItemClick.
        gridMenu = new SelectGridMenu(this);
        List<QuickBean> quickList = new ArrayList<>();
        quickList.add(new QuickBean(R.drawable.umeng_socialize_wechat, "微信"));
        quickList.add(new QuickBean(R.drawable.umeng_socialize_wxcircle, "朋友圈"));
        gridMenu.setData(quickList);
        gridMenu.setItemClickListener(this);

        // Called only after webView has been assigned, since the settings are read from it.
        initWebSettings();
    }

    @Override
    protected void onDestroy() {
        ViewUtils.releaseView(webView);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through the page history. With no history left, finish()
        // is called and the key still falls through to super.onKeyDown, whose result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(View view, int position, QuickBean bean) {
        ShareContent content = new ShareContent();
        // 0: chat session, 1: moments timeline
        content.setScene(position == 0 ? 0 : 1);
        content.setUrl(shareUrl);
        content.setTitle("我的差旅故事");
        content.setDescription("每个人都有自己的故事");
        Resources resources = getResources();
        // The logo is decoded again on every share and used as the link thumbnail.
        Bitmap resource = BitmapFactory.decodeResource(resources, R.drawable.sgcc_icon_new_logo);
        content.setThumbnail(resource);
        WxShareHelper.getInstance().shareWebpage(content);
        gridMenu.dismiss();
    }


    @JavascriptInterface
    public void goMyReport() {
        // Called from page script through the "android" bridge and opens the personal report
        // screen via ActivityJump. WebView runs bridge methods on its own background thread, not
        // the UI thread.
        ActivityJump.openPersonalReport(this);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // Same history-first behavior as the hardware back key, and the click is also reported to
        // analytics.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onShareClick(View view) {
        gridMenu.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
