/*
 * Shows an agreement page from the "url" extra, with its heading from the "title" extra and a
 * progress bar that follows the load. An agree button appears once a page finishes, but only when
 * the "is_visible" extra is true. Tapping it shows a loading dialog and calls
 * UserAccountApi.updateProtocolAgreed. This activity is that API's DataCallback, so the result
 * comes back through onData or onError3. A "type" extra of 1 sends both the back button and the
 * back key to the login screen. initData and initListener use the views that initView looks up, so
 * they depend on initView having run first.
 */
package com.daltaza.fkb.saas.android.activity.web_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.user.UserManager;
import app.util2.StatusBarHelper;
import app.util2.ViewUtils;
import callback.DataCallback;
import loginapi.UserAccountApi;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.business.login.ui.activity.NewLoginActivity;

public class ProtocolActivity extends BaseActivity implements DataCallback {

    private WebView webView;
    private UserAccountApi presenter;
    private View backButton;
    private TextView titleView;
    /**
     * Holds -1 when the extra is absent. Only the value 1 changes how going back works.
     */
    private int type;
    private View agreeView;
    private ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(false);
        settings.setAllowContentAccess(true);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        // Points the geolocation database at the app-private "database" directory, which getDir
        // creates if it does not exist.
        String dir = this.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        settings.setGeolocationDatabasePath(dir);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);

        // The chrome client reads progressBar, so that view must already be looked up when
        // setupWebSettings runs; initView does this just before the call.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Any lower value shows the bar again if it is hidden and
                // sets its level, so each new navigation brings it back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                }else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
        });
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSaveFormData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        titleView.setText(title);
        String url = intent.getStringExtra("url");
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        // The type is read after loading has started. It is only used later, on back navigation.
        type = intent.getIntExtra("type", -1);

        // The presenter is created with this activity as its callback. onAgreeClick needs it to
        // exist, so a tap before initData has run would find it null.
        presenter = new UserAccountApi(this);
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(this::onBackClick);
        agreeView.setOnClickListener(this::onAgreeClick);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backButton = findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title_bar);
        agreeView = findViewById(R.id.bottom_agree);
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        setupWebSettings();
        // The default client is replaced only to react when a page finishes. The agree view is
        // only ever made visible here and never hidden again, so once it is shown it stays visible
        // for later pages.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                //拿到设定的boolean值，如果为true，则展示“同意，不同意”
                boolean visible = getIntent().getBooleanExtra("is_visible", false);
                if (visible) {
                    agreeView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // With type 1 the login screen is opened before this screen closes. Any other type simply
        // closes it.
        if (type == 1) {
            //返回登录界面
            Intent intent = new Intent(ProtocolActivity.this, NewLoginActivity.class);
            startActivity(intent);
        }
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBackPressed() {
        // Same routing as the back button: type 1 goes to the login screen, and anything else gets
        // the default back handling.
        if (type == 1) {
            finish();
            //返回登录界面
            Intent intent = new Intent(ProtocolActivity.this, NewLoginActivity.class);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @SensorsDataInstrumented
    private void onAgreeClick(View view) {
        // The loading dialog stays up until onData or onError3 dismisses it.
        LoadingDialogHelper.show(this);
        presenter.updateProtocolAgreed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onError3(int what) {
        //隐藏加载框
        LoadingDialogHelper.dismiss();
    }

    @Override
    public void onData(Object data, int what) {
        // The loading dialog is dismissed for any result code, but only code 22 acts on it. Other
        // codes leave the screen open.
        LoadingDialogHelper.dismissAfter(0L);
        if (what == 22) {
            // 更新用户已同意协议
            UserManager.getInstance(this).setAgreeProtocol2();
            ActivityJump.openIndex(this, true);
            finish();
        }
    }

    @Override
    protected void injectViews() {
        super.injectViews();
        // The status bar is set up only after the base class has injected the views.
        StatusBarHelper.setup(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is released only after the base onDestroy has run.
        ViewUtils.releaseView(webView);
    }
}
