/*
 * Shows a flight status web page in a WebView inside the flight module, with the base toolbar
 * hidden, JavaScript, DOM storage and geolocation on, and file access off. initView finds the
 * views and then configures the WebView, which must already be found. Back presses first close an
 * open leave dialog, then go back through the page history, and only on the first page ask before
 * finishing. The @JavascriptInterface methods let page script close the screen, report an expired
 * login, or show a check-in notice.
 */
package com.android.sgcc.flightlib.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.sgcc.flightlib.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;

import app.flight.api.FlightBookingManager;
import app.callback.BookingActions;
import toast.ToastUtils2;

public class FlightStatusWebActivity extends FlightBaseActivity {
    private String url;
    private WebView webView;
    /**
     * Kept in a field so the next back press can dismiss an open leave dialog instead of building
     * another.
     */
    private IOSDialog dialog;
    /**
     * Package-visible so WebChromeHandler can write the page title into it.
     */
    TextView title_name;

    @Override
    protected void initToolbar() {
        // The toolbar stays hidden here; WebChromeHandler also hides it again when a title
        // arrives.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        webView = (WebView) findViewById(R.id.wv_flight);
        title_name = findViewById(R.id.title_name);
        initWebSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings settings = webView.getSettings();
        // Together with the next line, this lets page script open new windows without a user
        // gesture.
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        // 支持内容重新布局
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(false);
        settings.setAllowContentAccess(true);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Pages are always fetched from the network, never served from the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        settings.setDatabaseEnabled(true);
        // This anonymous client replaces the platform's default geolocation handling with the
        // dialog below.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Asks the user before granting geolocation to the origin. Passing false for
                // "retain" means the answer is not remembered, so this runs on each request.
                new AlertDialog.Builder(FlightStatusWebActivity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton(android.R.string.ok, (d, w) -> callback.invoke(origin, true, false))
                        .setNegativeButton(android.R.string.cancel, (d, w) -> callback.invoke(origin, false, false))
                        .setOnCancelListener(d -> callback.invoke(origin, false, false))
                        .show();
            }
        });
        //设置定位的数据库路径
        String dir = this.getDir("database", Context.MODE_PRIVATE).getPath();
        // From Android N on, the geolocation database goes under the application context's
        // "database" directory, and on older releases under the one found through the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        } else {
            settings.setGeolocationDatabasePath(dir);
        }
        // The web database path uses the activity's directory on every release.
        settings.setDatabasePath(dir);
        //启用地理定位
        settings.setGeolocationEnabled(true);

        settings.setSaveFormData(true);
        settings.setSavePassword(false);
        // In compatibility mode an HTTPS page may load some HTTP subresources, following the
        // WebView's own mixed-content rules.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.public_flight_act_status_webview;
    }

    @Override
    public void onBackPressed() {
        // When the leave dialog is open, a back press only closes it.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            return;
        }
        //支持H5返回
        if(webView.canGoBack()){
            webView.goBack();
        }else {
            // A new dialog is built on each back press from the first page, and the field is
            // replaced.
            dialog = new IOSDialog(this);

            dialog.setMessageResId(R.string.jgjc_flight_str_leave_order);
            dialog.messageView.getPaint().setFakeBoldText(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.titleView.setVisibility(View.GONE);

            dialog.setPositiveButtonTextResId(R.string.jgjc_str_sure);
            dialog.setPositiveButtonTextColor(ContextCompat.getColor(this, R.color.color_16c9c5));
            dialog.setPositiveButtonTextSize(14);
            // History is checked again at click time, so the page goes back if it has navigated
            // since the dialog opened, and the screen only closes when there is no history.
            dialog.setPositiveButtonAndDismiss(getString(R.string.jgjc_str_sure), (d, which) -> {
                dialog.dismiss();
                if(webView.canGoBack()){
                   webView.goBack();
                }else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackDialog(d, which);
            });

            dialog.setNegativeButtonTextResId(R.string.jgjc_str_cancel);
            dialog.setNegativeButtonTextColor(ContextCompat.getColor(this, R.color.color_16c9c5));
            dialog.setNegativeButtonTextSize(14);
            dialog.getPositiveButton().getPaint().setFakeBoldText(true);
            dialog.getNegativeButton().getPaint().setFakeBoldText(false);
            dialog.show();
        }
    }

    @JavascriptInterface
    public void needLogin() {
        // Without a registered BookingActions the screen closes and a login-expired toast appears;
        // otherwise the host is told through onLoginExpired and then the screen closes.
        BookingActions state = FlightBookingManager.getInstance().getState();
        if (null == state) {
            finish();
            ToastUtils2.show("登录已过期，请重新登录");
        } else {
            state.onLoginExpired();
            finish();
        }
    }

    @JavascriptInterface
    public void toOnLineCheckIn() {
        // This local dialog hides the field of the same name, so onBackPressed never dismisses it.
        IOSDialog dialog = new IOSDialog(this);

        dialog.titleView.setVisibility(View.GONE);
        dialog.setMessageResId(R.string.public_flight_str_check_in_hint);
        dialog.messageView.getPaint().setFakeBoldText(true);
        dialog.messageView.setTextSize(14f);
        dialog.setPositiveButtonAndDismiss("我知道了", (d, which) -> dismissDialog(d, which));
        dialog.setPositiveButtonTextColor(ContextCompat.
                getColor(this, R.color.color_16c9c5));
        dialog.setPositiveButtonTextSize(18);
        dialog.getPositiveButton().getPaint().setFakeBoldText(true);
        dialog.show();
    }

    @SensorsDataInstrumented
    private static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }

    @JavascriptInterface
    public void goBackStack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initView has assigned webView; child
        // views are removed before the WebView itself is destroyed.
        if (null != webView) {
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

}
