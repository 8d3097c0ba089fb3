/*
 * Loads a URL from the intent in a WebView once location permission is granted. The activity is
 * exposed to page script as "android" so the page can open a two-item share menu, and the chosen
 * item goes to WxShareHelper. onCreate builds the views and dialogs, applies settings, installs
 * the bridge and both clients, then requests coarse and fine location. A grant loads the page. A
 * denial shows locationDialog, whose Settings button opens the app details screen; the page
 * reloads on return. shareTrip fills the share fields on a WebView background thread, and
 * onItemClick later reads them on the UI thread.
 */
package com.daltaza.fkb.saas.android.activity.web_view;

import android.app.AlertDialog;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.QuickBean;
import com.daltaza.fkb.saas.android.dialog.SelectGridMenu;

import app.callback3.ItemClickCallback;
import app.callback3.NameListCallback;
import app.navigation.EventSender;
import app.share.ShareContent;
import app.share.WxShareHelper;
import app.util.LogUtils2;
import app.util.PermissionDialog;
import app.util2.StatusBarHelper;
import app.util2.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 滴滴WebView
 */
public class DidiWebActivity extends AppCompatActivity implements ItemClickCallback {
    private WebView webView;
    private String url;
    private SelectGridMenu shareMenu;
    private String shareContent;
    private String pageTitle;
    private String sharePicture;
    private String shareUrl;
    private IOSDialog locationDialog;
    /**
     * Built in a field initializer, so it is bound to the thread that creates the activity. Each
     * message steps back at most one page, and only when history exists. The message content is
     * ignored.
     */
    private final Handler backHandler = new Handler (new Handler.Callback () {
        @Override
        public boolean handleMessage(Message msg) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
            return false;
        }
    });
    /**
     * 配置WebView各项属性
     */
    @SuppressLint ("SetJavaScriptEnabled")
    private void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadWithOverviewMode(true);
        // No-cache mode sends every load to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSavePassword(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
    /**
     * 初始化View
     */
    private void initView() {
        Intent intent = getIntent();
        // Loaded unchanged after the permission grant and again after returning from the settings
        // screen.
        url = intent.getStringExtra("url");
        webView = findViewById(R.id.ew_web_view);
        //分享菜单，收到分享请求时才显示
        shareMenu = new SelectGridMenu(this);
        // Dismissing the share menu, after a share or by the user, steps the WebView back one page
        // through backHandler.
        shareMenu.setOnDismissListener(this::goBackInWebView);
        //默认模板
        List<QuickBean> shareList = new ArrayList<>();
        //分享到个人
        shareList.add(new QuickBean(R.drawable.umeng_socialize_wechat, "微信"));
        shareList.add(new QuickBean(R.drawable.umeng_socialize_wxcircle, "朋友圈"));
        shareMenu.setData(shareList);
        shareMenu.setItemClickListener(this);
        //返回按钮
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        // Shown only when location permission is refused. Cancel closes the activity; Settings
        // opens the app details page.
        locationDialog = new IOSDialog(this);
        locationDialog.setTitle(R.string.prompt);
        locationDialog.setMessageCentered("系统定位尚未打开，为了您更好使用用车服务。请到设置->应用管理中开启【示例出行】定位服务。");
        locationDialog.setNegativeButtonWithLayout("取消", this::onLocationDialogCancel);
        locationDialog.setPositiveButtonAndDismiss("设置", this::openLocationSettings);
    }
    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Title-bar back: steps back in WebView history, or finishes on the first page. The click
        // is tracked afterwards.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从定位设置页返回
        if (requestCode == 0) {
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    @SensorsDataInstrumented
    private void openLocationSettings(DialogInterface dialog, int which) {
        // Opens this app's details screen in system settings.
        Intent locationIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(locationIntent, 0);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.apply (this);
        setContentView(R.layout.activity_didi);
        initView();
        configureWebSettings();
        // Installed before any page loads. Page script can call only the @JavascriptInterface
        // methods of this activity, here shareTrip.
        webView.addJavascriptInterface(this, "android");
        // 设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            //证书校验失败时中止加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (handler != null) {
                    // Any certificate error cancels the load rather than proceeding.
                    handler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default implementation forwards the request URL to the String overload
                // below, so tel handling applies on both paths.
                return super.shouldOverrideUrlLoading(view, request);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    // Hands tel links to the dialer instead of loading them. Clearing component
                    // and selector leaves the intent to resolve by action and data alone.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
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
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                new AlertDialog.Builder(DidiWebActivity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton(android.R.string.ok, (d, w) -> callback.invoke(origin, true, false))
                        .setNegativeButton(android.R.string.cancel, (d, w) -> callback.invoke(origin, false, false))
                        .setOnCancelListener(d -> callback.invoke(origin, false, false))
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Kept as the share title. shareTrip overwrites it with share_title.
                pageTitle = title;
            }
        });

        // Page loading depends on this grant. A denial shows locationDialog, and the page is not
        // loaded.
        PermissionDialog.requestPermissionsWithRetryDialog(this, false, new NameListCallback() {
                            @Override
                            public void onSuccess() {
                                //这里写你权限通过之后的方法
                                webView.loadUrl(url);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                            }

                            @Override
                            public void onListReady(List<String> noAuthorizePermissions) {
                                locationDialog.show();
                            }
                        }, "我们需要您授权“位置”权限，用于支持预订交通工具及酒店时当前位置定位、获取周边酒店信息、巡线业务打卡定位、培训报道功能，请您同意",
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView and sends the event signal before super.onDestroy.
        ViewUtils.releaseView(webView);
        EventSender.sendSignal1048593();
        super.onDestroy();
    }

    /**
     * JS回调，分享
     */
    @JavascriptInterface
    public void shareTrip(String json) {
        // Runs on a WebView background thread, so the menu is shown through runOnUiThread. All
        // four keys are required: a missing key makes getString throw, no menu appears, and fields
        // parsed before the failing key keep their new values.
        try {
            JSONObject jsonObject = new JSONObject(json);
            shareUrl = jsonObject.getString("share_url_origin");
            shareContent = jsonObject.getString("share_content");
            pageTitle = jsonObject.getString("share_title");
            sharePicture = jsonObject.getString("share_picture");
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            return;
        }
        runOnUiThread(this::showShareMenu);
    }

    @Override
    public void onItemClick(View view, int position, QuickBean bean) {
        // Example: share_picture "" falls back to the bundled logo as the thumbnail; a non-empty
        // value is passed as the image path. The dismiss at the end triggers goBackInWebView.
        ShareContent shareContent = new ShareContent();
        shareContent.setScene(position == 0 ? 0 : 1);
        shareContent.setUrl(shareUrl);
        shareContent.setTitle(pageTitle);
        shareContent.setDescription(this.shareContent);
        if (TextUtils.isEmpty(sharePicture)) {
            shareContent.setThumbnail(BitmapFactory.decodeResource(getResources(), R.drawable.sgcc_icon_new_logo));
        } else {
            shareContent.setImagePath(sharePicture);
        }
        WxShareHelper.getInstance().shareWebpage(shareContent);
        shareMenu.dismiss();
    }
    private void goBackInWebView() {
        // The value 1 is not read; backHandler reacts to any message.
        backHandler.sendEmptyMessage(1);
    }
    @SensorsDataInstrumented
    private void onLocationDialogCancel(DialogInterface dialog, int which) {
        // The page was never loaded on this path, so cancelling closes the activity.
        finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
    /**
     * 显示分享菜单
     */
    private void showShareMenu() {
        shareMenu.show();
    }

}
