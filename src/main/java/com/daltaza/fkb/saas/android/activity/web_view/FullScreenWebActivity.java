/*
 * Hosts a full-screen WebView whose header and behaviour depend on the integer "type" intent
 * extra, and links the page to native code through JavaScript methods registered as "android".
 * onCreate finds the views, applies the settings and wires the listeners, then adjusts the header
 * for the type and loads the url. The page pushes data in through the bridge methods: a Base64
 * screenshot into bitmap, badge strings into the four badge fields, or requests to show the share
 * menu, close the screen or stop the loading overlay. When a menu item is tapped, the handler
 * reads that shared state, so the page must supply the data before the user picks a target.
 */
package com.daltaza.fkb.saas.android.activity.web_view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbevia.trip.R;
import com.hjq.toast.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.daltaza.fkb.saas.android.bean.Image64Bean;
import com.daltaza.fkb.saas.android.bean.QuickBean;
import com.daltaza.fkb.saas.android.dialog.SelectGridMenu;

import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.share.ShareContent;
import app.share.WxShareHelper;
import app.util.LogUtils2;
import app.util.ScreenUtils;
import app.util2.StatusBarHelper;
import callback.DataCallback;
import tracking.EventTracker;
import tracking.TrackEvent;
import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class FullScreenWebActivity extends AppCompatActivity implements DataCallback {
    private ImageView returnView;
    private TextView titleView;
    private ImageView shareView;
    private WebView webView;
    /**
     * Image used for non-badge sharing. It is written by pageLoadFinish or by onData and read by
     * shareSelectedItem, which refuses to share while it is null.
     */
    private Bitmap bitmap;
    /**
     * Copied from the "back" extra, which defaults to false. When true, the return button and the
     * back key first walk the WebView history and close only from the first page.
     */
    private boolean enabled;
    private SelectGridMenu selectGridMenu;
    private int type = 0;//1-发票徽章, 2-显示加载动画, 3-深色标题栏, 4/5-年度账单, 其它-默认
    /** 发票徽章信息相关，仅在type=1时有效 */
    private String title = "";
    /**
     * Together with title, these are filled only by shareBadge and read only in the type-1 branch
     * of shareSelectedItem. They stay empty strings if the page never calls shareBadge.
     */
    private String repeatTimes = "";
    private String networkTime = "";
    private String number = "";
    /**
     * The animation view and its container form the loading overlay, used only when type is 2. It
     * is shown in onPageStarted and hidden through the cancelAnimation bridge call.
     */
    private LottieAnimationView progressBar;
    private LinearLayout progressLayout;

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings() {
        // Must run after initView, because webView is null until it is found there.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        // Every load bypasses the HTTP cache, so each visit fetches the page again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setSavePassword(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setMediaPlaybackRequiresUserGesture(false);// H5 页面会播放音乐，允许无需手势自动播放
    }


    private void hideProgress() {
        progressLayout.setVisibility(View.GONE);
        progressBar.cancelAnimation();
    }

    private void shareSelectedItem(View view, int position, QuickBean quickBean) {
        ShareContent shareContent = new ShareContent();
        // Position 0 is the first item added in initView, so it maps to scene 0 and every other
        // position maps to scene 1. For example, tapping the second item (position 1) shares with
        // scene 1.
        shareContent.setScene(position == 0 ? 0 : 1);
        if (type == 1) {//如果点击的是发票徽章的分享
            // The branch is chosen by the launch type, not by whether shareBadge has run.
            shareContent.setTitle(title);
            shareContent.setRepeatTimes(repeatTimes);
            shareContent.setNumber(number);
            shareContent.setNetworkTime(networkTime);
            WxShareHelper.getInstance().shareBadge(shareContent);
        } else {
            // Without a bitmap the method returns before dismiss, so the menu stays open after the
            // toast.
            if (bitmap == null) {
                ToastUtils2.showToast("图片数据异常，无法分享");
                return;
            }
            shareContent.setBitmap(bitmap);
            WxShareHelper.getInstance().share(shareContent);
        }
        selectGridMenu.dismiss();
    }

    private void initListener() {
        // Follows the same rule as onBackPressed: go back in history when enabled and possible,
        // otherwise destroy the WebView and close.
        returnView.setOnClickListener(view -> {
            //启用返回,点击返回
            if (enabled) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    webView.destroy();
                    finish();
                }
            } else {
                webView.destroy();
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        shareView.setOnClickListener(view -> {
            selectGridMenu.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // view and quickBean are passed through, but shareSelectedItem decides only by position.
        selectGridMenu.setItemClickListener((view, position, quickBean) -> {
            shareSelectedItem(view, position, quickBean);
        });
    }

    private void initView() {
        Space fsHolderSpace = findViewById(R.id.fs_holder_space);
        returnView = findViewById(R.id.fs_return_view);
        titleView = findViewById(R.id.fs_title_view);
        shareView = findViewById(R.id.fs_share_view);
        webView = findViewById(R.id.fs_web_view);
        progressBar = findViewById(R.id.ew_progress_bar);
        progressLayout = findViewById(R.id.ll_lottieanimationview_layout);
        // The order of these two items fixes the positions that shareSelectedItem maps to share
        // scenes.
        List<QuickBean> listDatas = new ArrayList<>();
        listDatas.add(new QuickBean(R.drawable.icon_ui_wechat, "微信好友"));
        listDatas.add(new QuickBean(R.drawable.icon_ui_wechat_moments, "朋友圈"));
        selectGridMenu = new SelectGridMenu(this, R.style.bottom_menu, 2);
        selectGridMenu.setData(listDatas);

        /* 设置状态栏占位视图高度 */
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(this);
        // onCreate makes the status bar transparent. This spacer is pinned to the top of the
        // parent and is exactly as tall as the status bar, so the header sits below it.
        ConstraintLayout.LayoutParams holderParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        holderParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        holderParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        holderParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        fsHolderSpace.setLayoutParams(holderParams);
    }

    @Override
    public void onData(Object o, int type) {
        // The loading dialog is dismissed for every callback type, before the payload is checked.
        LoadingDialogHelper.dismiss();
        // Only result type 20 carries a Base64 image; other types are ignored.
        if (type == 20) {

            Image64Bean image64Bean = (Image64Bean) o;

            // Each link of the chain is checked, so a missing or empty image leaves bitmap
            // unchanged and the menu closed.
            if (image64Bean != null && image64Bean.getData() != null && !TextUtils.isEmpty(image64Bean.getData().getImage())) {
                byte[] b = Base64.decode(image64Bean.getData().getImage(), Base64.DEFAULT);
                // decodeByteArray returns null for bytes that are not an image. In that case the
                // menu still opens, but tapping an item then shows the error toast.
                bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                selectGridMenu.show();
            }

        }
    }

    @Override
    public void onError3(int code) {
        LoadingDialogHelper.dismiss();
    }

    /** 退出当前页面，且清除数据  */
    @JavascriptInterface
    public void goBackStack(){
        // Bridge methods are called on a WebView background thread, so the UI work is posted to
        // the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
                webView.destroy();
            }
        });
    }

    @Override
    public void onBackPressed() {
        //启用返回,点击返回
        if (enabled) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                webView.destroy();
                finish();
                super.onBackPressed();
            }
        } else {
            webView.destroy();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setTransparent(this);
        setContentView(R.layout.activity_full_screen_web);
        enabled = getIntent().getBooleanExtra("back", false);
        String url = getIntent().getStringExtra("url");
        // This local shadows the title field. The intent title reaches titleView only for type 3
        // and never feeds badge sharing.
        String title = getIntent().getStringExtra("title");
        /* 初始化控件 */
        initView();
        configureWebSettings();
        initListener();
        // type is read after initListener. This still works because the listeners read it at click
        // time.
        type = getIntent().getIntExtra("type",0);
        LogUtils2.logDebug("FullScreenWebActivity innerType=" + type + " url=" + url);
        if(type==3){
            //更改文字颜色黑色
            this.titleView.setTextColor(getResources().getColor(R.color.color_313333,getTheme()));
            //更改返回按钮图片
            this.returnView.setImageResource(R.drawable.icon_hotel_back_black);
            //更改分享按钮图片
            this.shareView.setImageResource(R.drawable.sgcc_icon_black_share);
            //将传递的title放置到titleView中
            this.titleView.setText(title);
        }
        /* 如果需要隐藏顶部ui*/
        if (type == 1) {
            // Types 1, 2, 4 and 5 each hide all three header views.
            this.titleView.setVisibility(View.GONE);
            this.returnView.setVisibility(View.GONE);
            this.shareView.setVisibility(View.GONE);
        }

        /* 如果需要隐藏顶部ui*/
        if (type == 5||type == 4) {
            this.titleView.setVisibility(View.GONE);
            this.returnView.setVisibility(View.GONE);
            this.shareView.setVisibility(View.GONE);
            // Types 4 and 5 also send a tracking event: type 5 records the entry from the my page,
            // type 4 from the home banner.
            if (type == 5) {
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setPage("my");
                trackEvent.setModule("Annualbill");
                trackEvent.setEventId("t_my_annualbill");
                trackEvent.setEventCode("my_annualbill");
                trackEvent.setEventDesc("我的页面_年度账单按钮点击事件");
                EventTracker.track(trackEvent);
            }

            if (type == 4) {
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setPage("home");
                trackEvent.setModule("home");
                trackEvent.setEventId("s_home_banner_annualbill");
                trackEvent.setEventCode("home_banner_annualbill");
                trackEvent.setEventDesc("首页_banner_年度账单点击事件");
                EventTracker.track(trackEvent);
            }
        }
        /* 如果需要隐藏顶部ui*/
        if (type == 2) {
            this.titleView.setVisibility(View.GONE);
            this.returnView.setVisibility(View.GONE);
            this.shareView.setVisibility(View.GONE);
        }

        // A null url becomes an empty string, so loadUrl and the analytics call always receive a
        // non-null argument.
        webView.loadUrl(url == null ? "" : url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url == null ? "" : url);
        // Exposes this activity's public @JavascriptInterface methods to the page as
        // window.android.
        webView.addJavascriptInterface(this, "android");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After every finished load, the page's getIphType function is called with
                // Build.MODEL wrapped in single quotes.
                String url2 = "javascript:getIphType('" + Build.MODEL + "')";
                webView.loadUrl(url2);
                SensorsDataAutoTrackHelper.loadUrl2(webView,url2);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Only type 2 shows the overlay. It reappears on every page start until the page
                // calls cancelAnimation again.
                if (type == 2) {
                    progressLayout.setVisibility(View.VISIBLE);
                    progressBar.playAnimation();
                }
            }
        });
    }


    /**
     * js调用关闭加载动画
     */
    @JavascriptInterface
    public void cancelAnimation() {
        // For any type other than 2, this call does nothing.
        if (type == 2) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                }
            });
        }
    }

    //在js中调用window.android.needLogin()，就会触发此方法
    @JavascriptInterface
    public void needLogin() {
        ActivityJump.jumpLoginAndDeleteSetting(this,true);

    }

    //在js中调用window.android.openShare()，就会触发此方法
    //开启分享
    @JavascriptInterface
    public void openShare() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This only enables shareView; it does not open the menu.
                enableShareButton();
            }
        });
    }

    //在js中调用window.android.pageLoadFinish(data)，就会触发此方法
    //接收网页截图的Base64字符串并解码为Bitmap
    @JavascriptInterface
    public void pageLoadFinish(String data) {
        //解码
        byte[] b = Base64.decode(data, Base64.DEFAULT);
        //将字符串转为Bitmap
        bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    //在js中调用window.android.shareBadge(title, repeatTimes, networkTime, number)，就会触发此方法
    /** 发票徽章的分享 */
    @JavascriptInterface
    public void shareBadge(String title, String repeatTimes, String networkTime, String number) {
        // The four values are stored before the menu is shown, so the type-1 branch of
        // shareSelectedItem can read them when an item is tapped.
        this.title = title;
        this.repeatTimes = repeatTimes;
        this.networkTime = networkTime;
        this.number = number;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showShareMenu();
            }
        });

    }
    //在js中调用window.android.shareImageFun()，就会触发此方法
    @JavascriptInterface
    public void shareImageFun(){


        // Types 4 and 5 both log a share click for the annual bill before the menu opens.
        if (type == 5||type == 4) {
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.setPage("my");
            trackEvent.setModule("Annualbill");
            trackEvent.setEventId("t_my_annualbill_share");
            trackEvent.setEventCode("my_annualbill_share");
            trackEvent.setEventDesc("我的页面_年度账单_分享按钮点击事件");
            EventTracker.track(trackEvent);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opens the same menu as showShareMenu. What gets shared depends on type and on
                // the bitmap already stored.
                showImageShareMenu();
            }
        });

    }

    private void enableShareButton() {
        shareView.setEnabled(true);
    }

    private void showShareMenu() {
        selectGridMenu.show();
    }

    private void showImageShareMenu() {
        selectGridMenu.show();
    }

    /** 关闭音乐 */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != webView) {
            //关闭音乐
            String jsPauseMusicCmd = "javascript:closeMusic()";
            // Calls the page's closeMusic function on every pause, including when the activity is
            // finishing.
            webView.loadUrl(jsPauseMusicCmd);
            SensorsDataAutoTrackHelper.loadUrl2(webView,jsPauseMusicCmd);
        }
    }

    /** 继续播放音乐 */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != webView) {
            //继续播放音乐
            String jsResumeMusicCmd = "javascript:openMusic()";
            // onResume also runs on first start, so openMusic is requested right after the first
            // page load has been issued.
            webView.loadUrl(jsResumeMusicCmd);
            SensorsDataAutoTrackHelper.loadUrl2(webView,jsResumeMusicCmd);
        }
    }

    @Override
    protected void onDestroy() {
        // 设置Toast出现的位置
        ToastUtils.setGravity(Gravity.BOTTOM, 0, ScreenUtils.getRealScreenHeight(this) / 10);
        super.onDestroy();
    }
}
