/*
 * Handles WebChromeClient callbacks for FlightStatusWebActivity: a geolocation request gets an
 * allow/deny dialog whose answer the WebView does not remember, and each page title received is
 * copied into the activity's title_name view while the toolbar and three header views are kept
 * hidden.
 */
package com.android.sgcc.flightlib.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.sgcc.flightlib.R;

/**
 * Asks the user before granting geolocation and copies the page title into the activity's title view.
 */
class WebChromeHandler extends WebChromeClient {
    private final FlightStatusWebActivity activity;

    WebChromeHandler(FlightStatusWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // The dialog cannot be cancelled, so the callback is answered only through one of its two
        // buttons.
        new AlertDialog.Builder(activity)
                .setMessage(origin + " 请求获取您的位置信息")
                .setCancelable(false)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);// 注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The base toolbar and the leftReturn, line and tv_close views are hidden whether or not
        // the page has history.
        if (view.canGoBack()) {
            activity.toolbar.setVisibility(View.GONE);
            activity.findViewById(R.id.leftReturn).setVisibility(View.GONE);
            activity.findViewById(R.id.line).setVisibility(View.GONE);
            activity.findViewById(R.id.tv_close).setVisibility(View.GONE);
        } else {
            activity.toolbar.setVisibility(View.GONE);
            activity.findViewById(R.id.leftReturn).setVisibility(View.GONE);
            activity.findViewById(R.id.line).setVisibility(View.GONE);
            activity.findViewById(R.id.tv_close).setVisibility(View.GONE);
        }
        // A null title leaves the previous text in place.
        if (title != null) {
            activity.title_name.setText(title);
        }

    }

}
