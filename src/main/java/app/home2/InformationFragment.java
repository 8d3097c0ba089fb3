/*
 * Shows the news tab as a web page loaded from the H5 base address, with a progress bar that
 * follows loading and a status view whose retry reloads the page. The fragment registers itself
 * with the page as the JavaScript object AndroidWebView, so page script can call gwslNewPage to
 * open a linked path in a separate web screen. initView must run before initData, which configures
 * the WebView, attaches its clients and starts the load. After each page finishes, the WebView is
 * shown only if the app reports a network connection.
 */
package app.home2;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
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

import androidx.annotation.Nullable;

import app.quanotec.net.basemoudel.view.StatusView;
import app.login.LoginState;
import app.util.LogUtils2;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.ServerConfig;

import ui.fragment.BaseFragment;

import navigation.ActivityJump;

/**
 * 资讯
 */
public class InformationFragment extends BaseFragment {
    private WebView webView;

    private ProgressBar progressBar;

    private StatusView statusView;

    /**
     * Called from page script as AndroidWebView.gwslNewPage(path); the path is trimmed and
     * appended to ServerConfig.h5BaseUrl, so " news/1 " becomes h5BaseUrl + "news/1". Android runs
     * such bridge calls on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    public void gwslNewPage(String url) {
        // Does nothing when there is no host context or when the path is null or empty.
        if (null == getHostContext() || TextUtils.isEmpty(url)) {
            return;
        }
        ActivityJump.openWebPage(getHostContext(), getHostContext().getResources().getString(R.string.home_title_information), ServerConfig.h5BaseUrl + url.trim());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    public void initData() {
        configureWebSettings();
        webView.setFocusableInTouchMode(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Turns automatic image loading back on if it was off by the time the page
                // finished.
                if (!view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }
                // Visibility is decided again on every finished page: GONE when the network check
                // fails, so the page stays hidden until a retry finishes while online.
                webView.setVisibility(LoginState.instance.isNetworkConnected2() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils2.logDebugWithTag("webUrl", url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is made visible on any progress report and hidden at 100; reports of 30,
                // 70 and 100 show it at 30 and 70 and hide it after 100.
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

        });
        // Exposes this fragment's @JavascriptInterface methods, here only gwslNewPage, to page
        // script.
        webView.addJavascriptInterface(this, "AndroidWebView");
        // The retry handler is set before the load starts; it reloads whatever the WebView last
        // loaded.
        statusView.showLoseWithRes(R.string.status_no_content, this::onRetryClicked);

        // The query parameters pass a text colour and a background colour to the page.
        String newsUrl = ServerConfig.h5BaseUrl + "news/news?textColor=ffffff&&backgroundColor=13b5b1";
        webView.loadUrl(newsUrl);
        SensorsDataAutoTrackHelper.loadUrl2(webView, newsUrl);
    }

    @SensorsDataInstrumented
    private void onRetryClicked(View view) {
        webView.reload();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initView(View rootView, @Nullable Bundle savedInstanceState) {
        TextView titleView = rootView.findViewById(R.id.information_title_view);
        TextPaint paint = titleView.getPaint();
        paint.setFakeBoldText(true);

        webView = rootView.findViewById(R.id.vb_content);
        progressBar = rootView.findViewById(R.id.progress_bar);
        statusView = rootView.findViewById(R.id.status_view);
    }

    @Override
    public void bindListeners() {
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        // JavaScript is needed both by the page and by the AndroidWebView bridge.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        // 允许定位
        settings.setGeolocationEnabled(true);
        // DOM Storage 是否允许使用 DOM storage API，默认false
        settings.setDomStorageEnabled(true);

        //将图片调整到适合 WebView 的大小
        settings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        // 设置关闭file文件系统
        settings.setAllowFileAccess(false);
        // 缩放操作
        settings.setLoadWithOverviewMode(true);
        // 支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setBlockNetworkImage(false);
        // Compatibility mode lets the WebView decide, per resource type, whether insecure
        // sub-resources load on a secure page.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //禁止保存密码
        settings.setSavePassword(false);
    }
}
