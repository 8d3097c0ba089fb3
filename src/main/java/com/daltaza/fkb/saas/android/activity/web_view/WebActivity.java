/*
 * Hosts a JS-bridge web view that loads the "url" extra, with a heading, a progress bar, an
 * optional share button and a bridge handler named "customerCall". The share menu has two entries,
 * and each builds a ShareContent from the url and the share fields taken from the "bannerItemBean"
 * extra, then passes it to WxShareHelper. The customer-call handler stores the number, logs a
 * tracking event and requests CALL_PHONE permission. Once permission is granted it shows a confirm
 * dialog whose positive button places the call. Going back, by button or key, walks the page
 * history first. When no history is left, the screen either finishes or, if "key_advertise" is
 * set, routes to the next start-up screen through onExitRequested. initView builds the menu and
 * dialog, and initData wires the clients and loads the page, so initData relies on the fields
 * initView sets.
 */
package com.daltaza.fkb.saas.android.activity.web_view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.utils.SPUtils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.activity.start.ProductIntroductionActivity;
import com.daltaza.fkb.saas.android.bean.BannerDataBean;
import com.daltaza.fkb.saas.android.bean.QuickBean;
import com.daltaza.fkb.saas.android.dialog.SelectGridMenu;

import app.config.ServerConfig;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.BridgeHandler;

import java.util.ArrayList;
import java.util.List;

import webclient.JsBridgeClient;

import app.util.LogUtils2;
import app.util.PermissionDialog;

import app.callback3.ItemClickCallback;
import app.callback3.NameListCallback;

import navigation.ActivityJump;

import app.util2.AppUtils;
import app.util2.StatusBarHelper;
import app.util2.ViewUtils;

import app.share.ShareContent;
import app.share.WxShareHelper;

import app.user.UserManager;

import tracking.EventTracker;
import tracking.TrackEvent;

import toast.ToastUtils2;

public class WebActivity extends BaseActivity implements View.OnClickListener, ItemClickCallback {

    /**
     * Static, so it is shared by every instance. It is read only when sharing a page that is not
     * third-party, where it decides the isShowShare value added to the URL.
     */
    public static boolean shareEnabled = true;

    //更新标题数据
    private TextView titleView;
    //分享按钮的控件
    private TextView rightBarView;
    private BridgeWebView bridgeWebView;
    private SelectGridMenu shareMenu;//底部弹出分享菜单
    private ProgressBar progressBar;//加载界面
    //需要传递进来的域名
    private String url;
    /**
     * Set from "key_advertise". When true, leaving the last page in the history goes through
     * onExitRequested instead of a plain finish.
     */
    private boolean advertiseEnabled;
    //标题
    private String shareTitle;
    //分享描述
    private String shareDescribe;
    //分享图片
    private String sharePicture;
    //是否是第三方H5
    private boolean thirdParty;

    /**
     * Written by the bridge handler and read by both the dialog message and onCallConfirm.
     */
    private String phoneNumber;
    private IOSDialog callDialog;

    //拨打客服电话监听
    private final BridgeHandler customerCallListener = new BridgeHandler() {
        @Override
        public void handler(String s, CallBackFunction bridgeCallback) {
            // An empty or null payload is ignored, so nothing is tracked and no permission is
            // asked for.
            if(TextUtils.isEmpty(s))
                return;

            // The number is trimmed and stored in a field before the permission flow starts, so
            // the later callbacks and the dial step read the same value.
            phoneNumber = s.trim();

            TrackEvent event = new TrackEvent();
            event.setEventId("service_phone");
            event.setEventName("点击客服_电话");
            EventTracker.track(event);

            PermissionDialog.requestPermissionsWithRetryDialog(WebActivity.this, false, new NameListCallback() {
                @Override
                public void onListReady(List<String> refusedList) {
                    // If permission is refused, only a toast is shown and the dialog never opens.
                    ToastUtils2.show(R.string.no_permission_to_make_calls);
                }

                @Override
                public void onSuccess() {
                    // The message is rebuilt with the current number each time. The dialog was
                    // created in initView, before any number had arrived.
                    callDialog.setMessageCentered(String.format(WebActivity.this.getResources().getString(R.string.str_ui_call_customer_service),phoneNumber));
                    callDialog.show();
                }
            }, "我们需要您授权”电话“权限，用于支持一键拨打客服电话功能，请您同意", Manifest.permission.CALL_PHONE);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.title_bar);
        rightBarView = (TextView) findViewById(R.id.right_bar);
        bridgeWebView = (BridgeWebView) findViewById(R.id.vb_content);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        rightBarView.setVisibility(View.GONE);

        // Makes this activity reachable from page JavaScript as "android", which is how needLogin
        // is called.
        bridgeWebView.addJavascriptInterface(this, "android");
        //显示分享
        if (getIntent().hasExtra("with_share") && getIntent().getBooleanExtra("with_share", false)) {
            rightBarView.setVisibility(View.VISIBLE);
            ImageSpan imgSpan = new ImageSpan(this, R.drawable.sgcc_icon_share);
            SpannableString spanString = new SpannableString(" ");
            //用这个" "占位显示图片
            spanString.setSpan(imgSpan, spanString.length() - 1, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            rightBarView.setText(spanString);
        }
        //击退界面跳转首页
        advertiseEnabled = getIntent().getBooleanExtra("key_advertise", false);
        //接收地址
        url = getIntent().getStringExtra("url");
        LogUtils2.logDebug("WebActivity" + url);
        //是否是第三方H5,文章连接
        thirdParty = getIntent().getBooleanExtra("isThird", true);

        //传递标题
        if (getIntent().hasExtra("bannerItemBean")) {
            //传递分享文章
            BannerDataBean.DataBean.ListByCityCodeBean bidingItemBean = getIntent().getParcelableExtra("bannerItemBean");
            // The share title, description and picture stay null when the extra is missing or
            // cannot be read.
            if (bidingItemBean != null) {
                //更新分享标题
                shareTitle = bidingItemBean.getShareTitle();
                //更新分享描述
                shareDescribe = bidingItemBean.getShareDescribe();
                //更新分享图片
                sharePicture = bidingItemBean.getSharePicture();
            }
        }
        //底部分享的item
        shareMenu = new SelectGridMenu(this);
        // List order sets the menu positions. onItemClick maps position 0 to scene 0 and any other
        // position to scene 1.
        List<QuickBean> bannerItemBean = new ArrayList<>();

        QuickBean weChat2ShareBtn = new QuickBean(R.drawable.umeng_socialize_wechat, "微信");
        bannerItemBean.add(weChat2ShareBtn);

        QuickBean weChatTimeLineShareBtn = new QuickBean(R.drawable.umeng_socialize_wxcircle, "朋友圈");
        bannerItemBean.add(weChatTimeLineShareBtn);
        shareMenu.setData(bannerItemBean);
        shareMenu.setItemClickListener(this);

        // The dialog is built once. Its negative button has no listener, so it only closes the
        // dialog.
        callDialog = new IOSDialog(this);
        callDialog.setTitle(getResources().getString(R.string.prompt));
        callDialog.setMessageCentered(String.format(getResources().getString(R.string.str_ui_call_customer_service),phoneNumber));
        callDialog.setPositiveButtonResId(R.string.positive, this::onCallConfirm);
        callDialog.setNegativeButtonWithLayout(getResources().getString(R.string.cancel),null);
    }

    @SensorsDataInstrumented
    private void onCallConfirm(DialogInterface dialog, int which){
        Intent intent = new Intent(Intent.ACTION_CALL);
        // Hyphens are stripped before the tel: URI is built, so "400-123-4567" becomes
        // tel:4001234567. ACTION_CALL dials directly, which is why CALL_PHONE is requested before
        // this dialog can show.
        intent.setData(Uri.parse("tel:"+phoneNumber.replaceAll("-","")));
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * If the stored "first_come_version" differs from AppUtils.getUniqueId, which includes the
     * first run when the empty default is read, the product introduction opens. Otherwise the
     * checks run in order and the first match wins: incomplete user info goes to login, protocol
     * flag 0 goes to the user agreement, reset-password flag 1 goes to the password screen,
     * protocol flag 1 goes to the home screen, and anything else goes to login.
     */
    private void onExitRequested() {
        SPUtils firstComeHelper = new SPUtils(this);
        final String version = firstComeHelper.getString("first_come_version", "");
        String latestVersion = AppUtils.getUniqueId(this);
        if (latestVersion.equals(version)) {
            if (UserManager.getInstance(this).isInfoIncomplete()) {
                // 用户信息不完整时重新登录
                ActivityJump.jumpLoginActivity(this, false);
            } else if (UserManager.getInstance(this).getAgreeProtocol2() == 0) {
                // 协议
                ActivityJump.openProtocol(this, "用户协议", true, ServerConfig.h5BaseUrl + "questionList/userAgree");
            } else if (UserManager.getInstance(this).getNeedResetPwd2() == 1) {
                // 需要了重置密码
                ActivityJump.openModifyPw(this, 1);
            } else if (UserManager.getInstance(this).getAgreeProtocol2() == 1) {
                ActivityJump.openIndex(this, true);
            } else {
                // 跳转到登录页面
                ActivityJump.jumpLoginActivity(this, false);
            }
        } else {
            startActivity(new Intent(this, ProductIntroductionActivity.class));
        }
        // Every branch above ends by closing this screen.
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        final int id = v.getId();
        // The back button follows the same rules as onBackPressed: page history first, then either
        // onExitRequested or finish.
        if (id == R.id.back) {
            //显示之前的界面
            if (bridgeWebView.canGoBack()) {
                bridgeWebView.goBack();
            } else {
                if (advertiseEnabled) {
                    onExitRequested();
                } else {
                    finish();
                }
            }
        } else if (id == R.id.right_bar) {
            //显示分享的弹窗
            showShareMenu();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void injectViews() {
        super.injectViews();
        StatusBarHelper.setup(this);
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        rightBarView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        titleView.setText(title);
        setupWebSettings();
        bridgeWebView.setFocusableInTouchMode(true);
        // The bridge client becomes the web view client and is given the share menu.
        JsBridgeClient client = new JsBridgeClient(bridgeWebView);
        client.attachShareMenu(shareMenu);
        //设置新的WebviewClient
        bridgeWebView.setWebViewClient(client);

        //更新进度
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Lower values re-show the bar and update it, just as in the
                // agreement screen.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Passes each page title that the web view reports to Activity.setTitle.
                setTitle(title);
            }
        });
        // The page loads only after the settings and both clients are in place. The "customerCall"
        // handler is registered right after the load call.
        bridgeWebView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(bridgeWebView, url);
        bridgeWebView.registerHandler("customerCall", customerCallListener);
    }




    @Override
    public void onBackPressed() {
        //优先处理h5界面的返回
        if (bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
        } else {
            if (advertiseEnabled) {
                onExitRequested();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewUtils.releaseView(bridgeWebView);
    }

    @Override
    public void onItemClick(View view, int position, QuickBean item) {
        //初始化数据传递结构
        final ShareContent content = new ShareContent();
        // Position 0, the first menu entry, gives scene 0. Every other position gives scene 1.
        content.setScene(position == 0 ? 0 : 1);
        // 文章类型的分享
        if (thirdParty) {
            content.setUrl(url);
        } else {
            // 自己的系统协议
            if (shareEnabled) {
                content.setUrl(url + "&isShowShare=true");
            } else {
                content.setUrl(url + "&isShowShare=false");
            }
        }
        //更新标题和描述
        content.setTitle(shareTitle);
        content.setDescription(shareDescribe);
        // With no share picture, the bundled logo is decoded and sent as a thumbnail. Otherwise
        // the picture path is passed on.
        if (TextUtils.isEmpty(sharePicture)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sgcc_icon_new_logo);
            content.setThumbnail(bitmap);
        } else {
            content.setImagePath(sharePicture);
        }
        WxShareHelper.getInstance().shareWebpage(content);
        // The menu closes once the share has been handed to the helper.
        shareMenu.dismiss();
    }

    //显示底部弹窗
    private void showShareMenu() {
        shareMenu.show();
    }


    //退出功能
    @JavascriptInterface
    public void needLogin() {
        // Called from page script. It jumps to login through
        // ActivityJump.jumpLoginAndDeleteSetting with the flag set to true.
        ActivityJump.jumpLoginAndDeleteSetting(WebActivity.this, true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebSettings() {
        // Called from initData before the first loadUrl, so the first page already runs with
        // JavaScript on, no cache and mixed content blocked.
        WebSettings settings = bridgeWebView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        //排版移动屏幕自适应
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        // Block mixed contents
        //禁止主要内容和次要内容混合
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

}
