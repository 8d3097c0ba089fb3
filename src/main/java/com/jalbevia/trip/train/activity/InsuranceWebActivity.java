/*
 * Hosts an insurance web page loaded from the "URL" extra in a BridgeWebView, with a progress bar,
 * a title bar and an error view. The two client classes drive the views: page start shows the
 * progress bar, progress updates fill it, a load error sets loadFailed, and page finish hides the
 * bar and shows either the page or the error view. The "type" extra picks the back behaviour: "0"
 * hides contentLayout and routes both the system back key and the title-bar back through
 * handleBack, while any other value simply closes. The page can also close the screen through the
 * "handlerGoBack" bridge handler.
 */
package com.jalbevia.trip.train.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.view.insurance.BuyInsuranceHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import app.imageviewer.ConfirmListener;
import app.util.LogUtils2;
import app.login.LoginState;
import toast.ToastUtils2;
import app.util2.StatusBarHelper;

public class InsuranceWebActivity extends BaseWebViewActivity {
    private BridgeWebView webView;
    private LinearLayout errorView;
    private TextView titleView;
    private String url = "";
    private String title;
    private RelativeLayout webLayout;
    private ProgressBar progressBar;
    private LinearLayoutCompat contentLayout;
    private String type;
    /**
     * Set by onReceivedError and cleared only by a retry; updateViewVisibility reads it to choose
     * between the page and the error view.
     */
    private boolean loadFailed = false;

    /**
     * Back navigation is decided by the current URL when the page has history. The
     * wap/productIntrduce page closes the screen, and the timeout page asks for confirmation
     * first. The success-riding page and the other listed page close the screen and post "flush"
     * on EventBus. Any other page steps back one entry, and with no history the screen closes.
     */
    private void handleBack() {
        if (webView.canGoBack()) {
            if (webView.getUrl().contains("wap/productIntrduce")) {
                finish();
            } else if (!webView.getUrl().contains("wap/successRiding?orderNo=")
                    && !webView.getUrl().contains("com.cn/a280ae42ae3811ec8f1a")) {
                if (webView.getUrl().contains("wap/timeout")) {
                    new BuyInsuranceHelper().showInsuranceConfirm(this, new ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                } else {
                    webView.goBack();
                }
            } else {
                finish();
                EventBus.getDefault().post("flush");
            }
        } else {
            finish();
        }
    }

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        // When offline, the error view stays and a toast explains. Otherwise loadFailed is cleared
        // before reloading, so the next onPageFinished shows the page unless a new error sets the
        // flag again.
        if (!LoginState.INSTANCE.isNetworkConnected()) {
            ToastUtils2.show(R.string.train_no_page);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        loadFailed = false;
        webView.loadUrl(url);
        // The reload is also reported to Sensors Analytics, as in initData.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        if ("0".equals(type)) {
            handleBack();
        } else {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setStatusBarTransparent(this);
        StatusBarHelper.setLightStatusBar(this, true);
    }

    /**
     * Shows either the web view with its layout or the error view, never both, according to
     * loadFailed.
     */
    void updateViewVisibility() {
        if (loadFailed) {
            webView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            webLayout.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
            webLayout.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }
    }

    class InsuranceWebViewClient extends BridgeWebViewClient {
        InsuranceWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        /** A failed load swaps the page for the error view, whose tap reloads. */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadFailed = true;
            updateViewVisibility();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            progressBar.setVisibility(View.GONE);
            // When this follows an error, loadFailed is still set, so the error view stays in
            // place.
            updateViewVisibility();
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    class InsuranceWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // WebView reports progress from 0 to 100, and this passes the value to the bar
            // unchanged.
            progressBar.setProgress(newProgress);
        }

        /** Without a "URL_TITLE" extra the page's own title is shown. */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (TextUtils.isEmpty(InsuranceWebActivity.this.title)) {
                titleView.setText(title);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Both extras are read here; an empty or missing URL closes the screen with a toast before
        // anything loads.
        url = getIntent().getStringExtra("URL");
        title = getIntent().getStringExtra("URL_TITLE");
        LogUtils2.logDebugWithTag("TAG", "initData: " + url);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (TextUtils.isEmpty(url)) {
            ToastUtils2.show(R.string.preview_null);
            finish();
            return;
        }
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        webView = (BridgeWebView) findViewById(R.id.bwv);
        findViewById(R.id.rlBack).setOnClickListener(this::onBackClick);
        errorView = (LinearLayout) findViewById(R.id.ll_error_view);
        titleView = (TextView) findViewById(R.id.tvTitle);
        webLayout = (RelativeLayout) findViewById(R.id.rel_layout);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        ((TextView) findViewById(R.id.tvRightBar)).setText("");
        // The common settings are applied first; the storage settings below then add a database
        // path on top of them.
        initWebView(webView);
        webView.registerHandler("handlerGoBack", this::onHandlerGoBack);
        webView.setWebChromeClient(new InsuranceWebChromeClient());
        webView.setWebViewClient(new InsuranceWebViewClient(webView));
        contentLayout = (LinearLayoutCompat) findViewById(R.id.linear_con);
        contentLayout.setOnClickListener(this::onContentClick);
        // type is read here and is later consulted by onBackClick and onBackPressed.
        type = getIntent().getStringExtra("type");
        if (Objects.equals(type, "0")) {
            contentLayout.setVisibility(View.GONE);
        }
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Database storage goes to a "webcache" folder in the external cache directory. If that
        // folder can neither be found nor created, only an error is logged, and the path is still
        // set.
        String cacheDirPath = getExternalCacheDir() + File.separator + "webcache";
        LogUtils2.logInfoWithTag("InsuranceWebActivity", "cacheDirPath=" + cacheDirPath);
        File cacheDir = new File(cacheDirPath);
        if (!cacheDir.exists() && !cacheDir.mkdir()) {
            LogUtils2.logError("\u6587\u4ef6\u65b0\u5efa\u5931\u8d25");
        }
        settings.setDatabasePath(cacheDirPath);
        settings.setSavePassword(false);
    }

    @SensorsDataInstrumented
    private void onContentClick(View view) {
        // Tapping contentLayout, which is shown only when type is not "0", closes the screen.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * JavaScript can call "handlerGoBack" to close the screen; its data and callback are ignored,
     * so the page gets no reply.
     */
    private void onHandlerGoBack(String data, CallBackFunction function) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the title-bar back button.
        if ("0".equals(type)) {
            handleBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.insurance_train_activity_webview_layout;
    }

    @Override
    public void initListener() {
        // Tapping the error view retries the load.
        errorView.setOnClickListener(this::onRetryClick);
    }
}
