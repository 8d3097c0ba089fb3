/*
 * Loads a URL into a WebView, with a title and an optional bottom action button. Both come from
 * the launch intent's "url", "title" and "pageType" extras. initView binds the views and applies
 * the WebView settings, so the URL that initData loads gets that configuration. The WebViewClient
 * keeps http and https links inside this WebView, drops every other scheme, and switches the
 * loading indicator on and off around each page. pageType decides both whether the bottom bar
 * shows and what the primary button does. Case 5 asks for confirmation before closing every flight
 * screen. Every click handler is private and is reached through a static invoke bridge that the
 * listeners call.
 */
package com.android.sgcc.flightlib.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.BookingActions;
import app.flight.api.ActivityStack;
import app.flight.api.FlightBookingManager;
import navigation.FlightNavigator;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.window.MultiplePopupView;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 该类用于加载网页
 */
public class PublicFlightWebPageActivity extends FlightBaseActivity {
    private WebView webView;
    private TextView titleText;
    private RelativeLayout toolbarLayout;
    private TextView subtitleText;
    private TextView backText;
    private TextView rightText;
    private TextView confirmText;
    /**
     * Chooses the primary button action: 0 nothing, 1 booking screen, 2 change confirmation, 3 and
     * 4 home, 5 asks in a popup before leaving (showLeavePopup).
     */
    private int pageType;
    /**
     * The bottom bar that holds the primary button. initData hides it when pageType is 0.
     */
    private View rootView;

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings settings = this.webView.getSettings();
        
        /* 对javascript 配置 */
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        
        /* 设置一些缓存策略 */
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);// 用于设置webview是否使用预览模式加载界面。true自适应窗口
        settings.setLoadWithOverviewMode(true);
        //禁止使用file://
        settings.setAllowFileAccess(false);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        settings.setBlockNetworkImage(false);// 允许加载网络图片
        // 混合内容采用兼容模式，https 页面可加载 http 图片等被动资源，不加载 http 脚本
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //页面元素获取触摸焦点
        this.webView.setFocusableInTouchMode(true);
        // The base activity's showLoading runs when each page starts and its loadSuccess runs when
        // each page finishes.
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webview, String url) {
                super.onPageFinished(webview, url);
                loadSuccess();
            }

            @Override
            public void onPageStarted(WebView webview, String url, Bitmap icon) {
                super.onPageStarted(webview, url, icon);
                showLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Newer WebView versions call this overload; it forwards to the String overload so
                // both paths apply one rule.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links stay in this WebView; other schemes are not opened.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    view.loadUrl(url);
                }
                // Returning true in every case stops the WebView from navigating on its own.
                // http(s) links are reloaded explicitly, while a link such as "tel:" does nothing.
                return true;
            }
        });
    }

    @SensorsDataInstrumented
    private void onPrimaryButtonClick(View view) {
        // pageType is read once in initData. A value outside 0–5 matches no case, so the click
        // does nothing except get tracked.
        switch (this.pageType) {
            case 0:
                break;
            case 1:
                // Forwards this intent's "agreement_list". When that list is missing or empty, an
                // empty list is passed instead, so the booking screen always gets the extra.
                ArrayList<Parcelable> refundRecords = getIntent().getParcelableArrayListExtra("agreement_list");
                Intent refundIntent = new Intent(this, PublicFlightBookingActivity.class);

                if (refundRecords != null && !refundRecords.isEmpty()) {
                    refundIntent.putParcelableArrayListExtra("agreement_list", refundRecords);
                } else {
                    refundIntent.putParcelableArrayListExtra("agreement_list", new ArrayList<>());
                }

                refundIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(refundIntent);
                break;
            case 2:
                Intent changeIntent = new Intent(this, PublicFlightConfirmTicketChangeActivity.class);
                changeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(changeIntent);
                break;
            case 3:
            case 4: {
                // Cases 3 and 4 act the same and go to the home screen without finishing this
                // page.
                FlightNavigator.navigateToHome(this);
            }
            break;
            case 5:
                showLeavePopup();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPopupConfirm(MultiplePopupView popup, View view) {
        // Dismisses the popup first, then finishes this page and every screen in ActivityStack. It
        // clears the booking state only when getState returns one. Unlike the success page's home
        // button, it does not reset the booking manager or the refund/change selection.
        popup.dismiss();

        finish();
        ActivityStack.getInstance().finishAll();

        BookingActions state = FlightBookingManager.getInstance().getState();
        if (state != null) {
            state.clearBooking();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 供点击监听器调用
    public static void invokePrimaryButtonClick(PublicFlightWebPageActivity activity, View view) {
        // Static bridges that let listener lambdas call the private handlers below.
        activity.onPrimaryButtonClick(view);
    }

    public static void invokeDismissPopup(MultiplePopupView popup, View view) {
        dismissPopup(popup, view);
    }

    public static void invokeBackClick(PublicFlightWebPageActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void invokePopupConfirm(PublicFlightWebPageActivity activity, MultiplePopupView popup, View view) {
        activity.onPopupConfirm(popup, view);
    }

    public static void invokeCloseClick(PublicFlightWebPageActivity activity, View view) {
        activity.onCloseClick(view);
    }

    /**
     * Only the first character, "¥", is drawn at 70% size. The number uses Java's double-to-string
     * conversion, so 128.5 becomes "¥128.5" and 100 becomes "¥100.0".
     */
    private SpannableStringBuilder formatPrice(double price) {
        SpannableStringBuilder builder = new SpannableStringBuilder("¥" + price);
        builder.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void dismissPopup(MultiplePopupView popup, View view) {
        popup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /** Asks before leaving the booking flow; confirming closes every flight screen. */
    private void showLeavePopup() {
        // The left button (取消) only dismisses the popup; the right button (确定) runs
        // onPopupConfirm. XPopup shows the custom view as the dialog.
        MultiplePopupView popup = new MultiplePopupView(this);
        popup.setContentText("确定离开当前页面吗？");
        popup.setLeftText("取消");
        popup.setRightText("确定");
        popup.setLeftOnClickListener(v -> invokeDismissPopup(popup, v));
        popup.setRightOnClickListener(v -> invokePopupConfirm(this, popup, v));
        new XPopup.Builder(this).asCustom(popup).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_flight_web_page;
    }

    @Override
    public void initListener() {
        // Each view is checked for null, so a layout without a back view, a close view or a
        // primary button simply gets no listener for it. confirmText is bound in initView.
        View back = findViewById(R.id.public_flight_web_back_view);
        if (back != null) {
            back.setOnClickListener(v -> invokeBackClick(this, v));
        }
        View close = findViewById(R.id.iv_close);
        if (close != null) {
            close.setOnClickListener(v -> invokeCloseClick(this, v));
        }
        if (confirmText != null) {
            confirmText.setOnClickListener(v -> invokePrimaryButtonClick(this, v));
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing pageType defaults to 0, which means no primary action and a hidden bottom bar.
        pageType = intent.getIntExtra("pageType", 0);
        String title = intent.getStringExtra("title");
        if (titleText != null && title != null) {
            titleText.setText(title);
        }
        // Only pages with a primary action show the bottom bar.
        if (rootView != null) {
            rootView.setVisibility(pageType == 0 ? View.GONE : View.VISIBLE);
        }
        // A missing or empty URL loads nothing and leaves the WebView blank.
        String url = intent.getStringExtra("url");
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // configureWebView has to follow the binding of webView, because it reads that field.
        webView = findViewById(R.id.public_flight_web_view);
        titleText = findViewById(R.id.public_flight_web_title_view);
        rootView = findViewById(R.id.web_page_bottom_view);
        confirmText = findViewById(R.id.tv_confirm);
        configureWebView();
    }
}
