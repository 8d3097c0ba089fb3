/*
 * Opens a sign-on page in a WebView by POSTing hand-built form fields, then intercepts navigation
 * to handle phone links, payment-app schemes and a callback URL that closes the activity.
 * loadSignInPage dereferences webView, so initView must run before initData. initView applies the
 * settings and shows a loading dialog, and each page finish dismisses that dialog. The phoneNumber
 * field links the URL interceptor to callPhone through the CallPhonePopup listener.
 * fileChooserCallback links the chrome client's file chooser to onActivityResult.
 */
package com.daltaza.fkb.saas.android.activity.web_view;

import android.app.AlertDialog;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.callback3.NameListCallback;
import app.loading.LoadingDialogHelper;
import app.util.LogUtils2;
import app.util.PermissionDialog;
import app.util2.StatusBarHelper;
import app.util2.ViewUtils;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.daltaza.fkb.saas.android.bean.SingleLoginBean;
import com.daltaza.fkb.saas.android.dialog.CallPhonePopup;

import java.util.List;

import pay.PayUrlHandler;

import toast.ToastUtils2;

/**
 * 描述：WebView 【打开携程服务】 【url拼接】
 */
public class CtripBrowserActivity extends BaseActivity {
    /**
     * Assigned in initView. loadSignInPage, configureWebSettings and onBackPressed use it with no
     * null check.
     */
    private WebView webView;
    /**
     * Pending file-chooser callback. onShowFileChooser stores it, and onActivityResult answers it
     * and then nulls it so the same callback is not answered twice from here.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    //页面：携程站点（AppConfig.ctripUrl()）下的 m/SingleSignOn/H5SignInfo

    /**
     * 获取数据
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        // JSON string parsed into CtripLoginBean. If the extra is absent, Gson.fromJson returns
        // null for a null string and the accessor calls below throw.
        String tripToken = intent.getStringExtra("C_TripTokenNew");

        // Passed on as tripPage. It becomes either the InitPage field or the site field, depending
        // on whether an orderNumber extra is present.
        String initPage = intent.getStringExtra("InitPage");

        Gson gson = new Gson();
        SingleLoginBean.DataBean.CtripLoginBean bean = gson.fromJson(tripToken,
                SingleLoginBean.DataBean.CtripLoginBean.class);
        // Mapping: appKey goes to tripID, card to tripSignature, orderNo to tripFunction, token to
        // OCTDToken and sig to appSignature.
        loadSignInPage(bean.getAppKey(), bean.getCard(), bean.getOrderNo(),
                initPage, bean.getToken(), bean.getSig());
    }

    /**
     * Returns true when an activity accepted the ACTION_VIEW intent, so the WebView skips the URL.
     * Returns false when nothing can handle it, so the WebView tries to load the URL itself.
     */
    private boolean openExternalApp(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW); // 设置Intent的动作
            intent.setData(Uri.parse(url)); // 设置Intent的数据
            startActivity(intent); // 启动应用
            return true;
        } catch (ActivityNotFoundException e) {
            LogUtils2.logStackTrace(e);
            return false;
        }
    }

    /**
     * 携程单点登录，加载携程页面
     *
     * @param tripID         接入用户ID，同时作为Appid
     * @param tripSignature  员工卡号
     * @param tripFunction   EndorsementID，可为空
     * @param tripPage       携程页面
     * @param OCTDToken      携程Token
     * @param appSignature   我们定的签名
     */
    private void loadSignInPage(String tripID, String tripSignature, String tripFunction, String tripPage, String OCTDToken, String appSignature) {
        // CorpPayType and orderNumber come straight from the launching intent, not from the
        // parameters.
        Intent intent = getIntent();
        String payMethod = intent.getStringExtra("CorpPayType");
        String orderNumber = intent.getStringExtra("orderNumber");
        //默认支付方式为 public
        if (TextUtils.isEmpty(payMethod)) {
            // Example: with no CorpPayType extra, the body carries CorpPayType=public.
            payMethod = "public";
        }
        // Values are appended as they are, with no URL encoding, so each must be free of & and =
        // or the fields would split.
        StringBuilder postData = new StringBuilder();
        postData.append("AccessUserId=").append(tripID);
        //卡号
        postData.append("&EmployeeId=").append(tripSignature);
        //token
        postData.append("&Token=").append(OCTDToken);
        // tripID is sent twice, as AccessUserId and as Appid.
        postData.append("&Appid=").append(tripID);
        //我们的签名
        postData.append("&Signature=").append(appSignature);

        // Only a null orderNo drops EndorsementID. An empty string still produces EndorsementID=
        // with no value.
        if (tripFunction != null) {
            postData.append("&EndorsementID=").append(tripFunction);
        }
        //支付方式
        postData.append("&CorpPayType=").append(payMethod);

        // Example: orderNumber A1 and page X give &site=X&orderNumber=A1. With no orderNumber, the
        // same page is sent as &InitPage=X.
        if (TextUtils.isEmpty(orderNumber)) {
            postData.append("&InitPage=").append(tripPage);
        } else {
            postData.append("&site=").append(tripPage);
            postData.append("&orderNumber=").append(orderNumber);
        }
        // Return URL for the sign-on flow. shouldOverrideUrlLoading finishes the activity when
        // navigation reaches exactly this string.
        postData.append("&Callback=").append("http://localhost/");
        postData.append("&OnError=ErrorCode");
        // getBytes() uses the default charset, which is UTF-8 on Android.
        byte[] postBytes = postData.toString().getBytes();
        String signInUrl = app.config.AppConfig.ctripUrl() + "m/SingleSignOn/H5SignInfo";
        webView.postUrl(signInUrl, postBytes);
        // Analytics record of the same POST that was just issued.
        SensorsDataAutoTrackHelper.postUrl2(webView, signInUrl, postBytes);
        webView.setWebViewClient(new WebViewClient() {
            // Runs on every page finish, so later navigations call dismissAfter again even after
            // the dialog from initView is gone.
            @Override
            public void onPageFinished(WebView view, String url) {
                //加载完成后，取消加载动画
                LoadingDialogHelper.dismissAfter(0L);
                super.onPageFinished(view, url);
            }

            // Checks run in this order: tel links, the localhost callback, weixin pay,
            // PayUrlHandler, then alipay schemes. True keeps the WebView from loading the URL;
            // false lets it load.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils2.logDebug("shouldOverrideUrlLoading" + url);
                if (url.startsWith("tel:")) {
                    phoneNumber = url.replace("tel://", "").replace("tel:", "");
                    // The popup appears only after CALL_PHONE is granted. Its positive choice
                    // reaches callPhone through callPermissionCallback.
                    PermissionDialog.requestPermissionsWithRetryDialog(CtripBrowserActivity.this, false, new NameListCallback() {
                        @Override
                        public void onSuccess() {
                            //这里写你权限通过之后的方法
                            CallPhonePopup callPhonePopup = new CallPhonePopup();
                            callPhonePopup.showCallPhone(view, phoneNumber, callPermissionCallback);// 显示弹窗
                        }

                        @Override
                        public void onListReady(List<String> noAuthorizePermissions) {
                            // On denial the user gets only a toast. The link is still consumed,
                            // because this branch returns true.
                            ToastUtils2.show("无拨打电话的权限");
                        }
                    }, "我们需要您授权”电话“权限，用于支持一键拨打客服电话功能，请您同意", Manifest.permission.CALL_PHONE);
                    return true;
                } else if (url.startsWith("tel://")) {//这里拨打携程的电话
                    phoneNumber = url.replace("tel://", "");
                    PermissionDialog.requestPermissionsWithRetryDialog(CtripBrowserActivity.this, false, new NameListCallback() {
                        @Override
                        public void onSuccess() {
                            //这里写你权限通过之后的方法
                            CallPhonePopup callPhonePopup = new CallPhonePopup();
                            callPhonePopup.showCallPhone(view, phoneNumber, callPermissionCallback);// 显示弹窗
                        }

                        @Override
                        public void onListReady(List<String> noAuthorizePermissions) {
                            ToastUtils2.show("无拨打电话的权限");
                        }
                    }, "我们需要您授权”电话“权限，用于支持一键拨打客服电话功能，请您同意", Manifest.permission.CALL_PHONE);
                }
                if ("http://localhost/".equals(url)) {
                    finish();
                    return true;
                } else if (url.startsWith("weixin://wap/pay")) {
                    return openExternalApp(url);
                }
                // A new PayUrlHandler is created for each navigation. If it claims the URL, the
                // URL is consumed; otherwise alipay schemes are handed to an external app.
                PayUrlHandler urlOpener = new PayUrlHandler();
                if (urlOpener.handleUrl(CtripBrowserActivity.this, url, webView)) {
                    return true;
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    return openExternalApp(url);
                }
                // Anything unmatched, such as an ordinary https page, loads inside the WebView.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
    }

    /**
     * Number from the most recent tel link. A newer link overwrites it before an open popup is
     * confirmed.
     */
    private String phoneNumber = "";

    /**
     * Created once per instance and handed to every CallPhonePopup.
     */
    private final CallPhonePopup.CallPhoneListener callPermissionCallback = this::callPhone;

    /**
     * 电话打给客服
     */
    private void callPhone(boolean isClickPositive) {
        // Only a positive popup choice dials. ACTION_CALL places the call directly, relying on the
        // earlier CALL_PHONE grant. Example: 400-820-1 becomes tel:4008201.
        if (isClickPositive) {
            Intent callphone = new Intent(Intent.ACTION_CALL);
            String callnumber = "tel:" + phoneNumber.replaceAll("-", "");
            callphone.setData(Uri.parse(callnumber));
            startActivity(callphone);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        // Multiple windows and script-opened windows are allowed. File-URL access is off,
        // content-provider access is on and zoom is disabled.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setDatabaseEnabled(true);
        // Geolocation decisions are stored in the app-private database directory, the same
        // directory given to setDatabasePath below.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        //处理文件选择和定位权限请求
        webView.setWebChromeClient(new WebChromeClient() {
            // fileChooserParams are ignored: the image picker always opens with request code 188.
            // Returning true means this code must answer filePathCallback. A second chooser opened
            // while one is pending overwrites the stored callback.
            @SuppressLint("IntentReset")
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // 保存回调
                fileChooserCallback = filePathCallback;
                // 启动文件选择器
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, 188);
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Asks the user for each origin. OK, Cancel and dismissing the dialog each call
                // invoke once, and retain=false means the answer is not remembered.
                new AlertDialog.Builder(CtripBrowserActivity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton(android.R.string.ok, (d, w) -> callback.invoke(origin, true, false))
                        .setNegativeButton(android.R.string.cancel, (d, w) -> callback.invoke(origin, false, false))
                        .setOnCancelListener(d -> callback.invoke(origin, false, false))
                        .show();
            }
        });
        webSettings.setDatabasePath(this.getDir("database", Context.MODE_PRIVATE).getPath());
        //保存表单数据
        webSettings.setSaveFormData(true);
        //不保存密码
        webSettings.setSavePassword(false);
        //是否允许加载混合内容，即同时加载HTTP和HTTPS资源，此处不允许
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Appends a space and a fixed identity token to the stock user-agent string.
        String original_userAgent = webSettings.getUserAgentString();
        String identity = "sampletrip.example.Android";
        webSettings.setUserAgentString(original_userAgent + " " + identity);//这个是我们自定义的标识.
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A one-element array is delivered only for request 188 with RESULT_OK and a data URI. If
        // data or its URI is null, whatever the request code, the pending callback is answered
        // with null.
        if (data != null && data.getData() != null) {
            if (requestCode == 188 && resultCode == RESULT_OK) {
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(new Uri[]{data.getData()});
                    fileChooserCallback = null;
                }
            }
        } else {
            // 用户取消选择文件，清除回调结果
            if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(null);
                fileChooserCallback = null;
            }
        }
    }

    private void onBackBridgeResult(String value) {
        // evaluateJavascript returns the result JSON-encoded, so a script string 100 arrives as
        // "100" with quotes. That value keeps the page open. Any other result, such as "null" when
        // the bridge is absent, finishes the activity.
        if ("\"100\"".equals(value)) {
            return;
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ctrip_browser;
    }

    @Override
    protected void initSystemBar() {
        super.initSystemBar();
        StatusBarHelper.apply(this);
    }

    /**
     * 初始化View
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Settings are applied here, before initData posts the sign-on form. The loading dialog
        // shown below is dismissed by onPageFinished.
        webView = findViewById(R.id.ctrip_web_view);
        //修改webView的属性
        configureWebSettings();
        LoadingDialogHelper.show(this);
    }

    @Override
    public void onBackPressed() {
        // WebView history is used up first. On the first page, the decision passes to the page's
        // BackBridge, whose result reaches onBackBridgeResult.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        webView.evaluateJavascript("javascript:window.CorpCtripHybrid.BackBridge()",
                this::onBackBridgeResult);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy.
        ViewUtils.releaseView(webView);
    }

    /**
     * 初始化监听事件
     */
    @Override
    public void initListeners() {
    }
}
