/*
 * Hosts a WebView for a payment page and links it to native code. onCreate builds and configures
 * the WebView, installs a JS bridge backed by JavaJs and loads the "url" extra. When "dc_code" is
 * "102" that extra is loaded as HTML markup through loadDataWithBaseURL; otherwise it is loaded as
 * an address. The page later passes a JSON result through JavaJs.getResultData into
 * getResultJsonData. That method either reloads the same content or sends a code to
 * DCPay.getInstance().onResp and finishes. getOrderId and getSession give the bridge the
 * PayContext values.
 */
package com.evdara.sop.DCPay;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.evdara.sop.R;
import com.evdara.sop.commonBase.SopPayBaseActivity;
import com.evdara.sop.http.httpImp.Entity.DCPayResponse;
import com.evdara.sop.http.httpImp.Entity.DCPayResponseBody;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.utils.jsbridge.CommonJavaJsBridge;

public class DCPayWebViewActivity extends SopPayBaseActivity {
    private CommonJavaJsBridge commonJavaJsBridge;
    private String currentBankCode;
    private WebView mWebView;
    private FrameLayout llWebContent;
    private String urlContent;
    private static final String TAG = "NewsDetail";


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_d_c_pay_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        llWebContent = findViewById(R.id.ll_webContent);
        // LoadWebContent must run first: it creates mWebView inside llWebContent, and initJsBridge
        // hands that WebView to the bridge.
        LoadWebContent();
        initJsBridge();
        // Kept so getResultJsonData can reload the page the same way.
        currentBankCode = getIntent().getStringExtra("dc_code");
        String url = getIntent().getStringExtra("url");
        if ("102".equals(currentBankCode)) {
            mWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(mWebView, null, url, "text/html", "utf-8", null);
        } else {
            mWebView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);
        }
        // The original extra is kept for reloads; in the "102" case it is markup, not an address.
        urlContent = url;
    }

    /**
     * Builds the WebView in code and adds it to llWebContent at full size before setting it up.
     * JavaScript must be on for the bridge to work.
     */
    private void LoadWebContent() {
        mWebView = new WebView(DCPayWebViewActivity.this);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(android.view.View.SCROLLBARS_OUTSIDE_OVERLAY);
        // 0 is SCROLLBARS_INSIDE_OVERLAY, so this call replaces the style set on the line before.
        mWebView.setScrollBarStyle(0);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        llWebContent.addView(mWebView, params);

        createWebView();
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // Together with LOAD_NO_CACHE below, every load and reload fetches fresh content.
        mWebView.clearCache(true);
        // A transparent background lets the activity layout show until the page paints.
        mWebView.setBackgroundColor(Color.argb(0, 0, 0, 0));

        mWebView.getSettings().setCacheMode(mWebView.getSettings().LOAD_NO_CACHE);
        mWebView.requestFocus();
        mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    private void createWebView() {
        mWebView.setVisibility(View.VISIBLE);
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request, WebResourceError error) {


            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view,
                                                  HttpAuthHandler handler, String host, String realm) {
                // Every HTTP auth challenge is refused, so pages behind HTTP auth do not load.
                handler.cancel();
            }
        };
        WebChromeClient wChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        };

        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(wChromeClient);
    }

    /**
     * Runs when the page reports a result through JavaJs.getResultData. A response is acted on
     * only when repcd is "MCA00000" and STATUS is non-empty; any other repcd or an empty status
     * reports -1 and finishes. For example, "08" reports 0 and "05" or "07" report -1. Statuses
     * "01" to "04", "06" and "09" reload the page when Type is "1" and otherwise report -3. A
     * status outside the switch, such as "10", does nothing and the page stays open.
     */
    public void getResultJsonData(String data) {
        DCPayResponse dcPayResponse = JSON.parseObject(data, DCPayResponse.class);
        DCPayResponseBody dataBody = dcPayResponse.getData();
        String status = dataBody.getSTATUS();
        String repcd = dcPayResponse.getHeader().getRepcd();
        if ("MCA00000".equals(repcd)) {
            if (!TextUtils.isEmpty(status)) {
                switch (status) {
                    case "01":
                    case "02":
                    case "03":
                    case "04":
                    case "06":
                    case "09":
                        if ("1".equals(dataBody.getType())) {
                            // Clears the cache before reloading the stored content with the same
                            // branch used in onCreate.
                            mWebView.clearCache(true);
                            if (currentBankCode.equals("102")) {
                                mWebView.loadDataWithBaseURL(null, urlContent, "text/html", "utf-8", null);
                                SensorsDataAutoTrackHelper.loadDataWithBaseURL2(mWebView, null, urlContent, "text/html", "utf-8", null);
                            } else {
                                mWebView.loadUrl(urlContent);
                                SensorsDataAutoTrackHelper.loadUrl2(mWebView, urlContent);
                            }
                        } else {
                            DCPay.getInstance().onResp(-3);
                            finish();
                        }
                        break;
                    case "05":
                    case "07":
                        DCPay.getInstance().onResp(-1);
                        finish();
                        break;
                    case "08":
                        DCPay.getInstance().onResp(0);
                        finish();
                        break;
                }
            } else {
                DCPay.getInstance().onResp(-1);
                finish();
            }
        } else {
            DCPay.getInstance().onResp(-1);
            finish();
        }

    }

    @Override
    protected String getActivityTitle() {
        return "支付";
    }

    /**
     * Registers JavaJs as the target of page calls, using the given protocol pair and the named JS
     * function for replies to the page.
     */
    public void initJsBridge() {
        Object javaJSInterface = getJavaJSInterface();

        commonJavaJsBridge = new CommonJavaJsBridge.Builder()
                .addJavaInterface4JS(javaJSInterface)
                .setWebView(mWebView)
                .setJSMethodName4Java("_JSNativeBridge._handleMessageFromNative")
                .setProtocol("msj", "receive_msg")
                .create();
    }

    public Object getJavaJSInterface() {
        return new JavaJs(this);
    }

    //返回订单号
    public String getOrderId() {
        return PayContext.getInstance().getORDERID();
    }

    //返回sessionId
    public String getSession() {
        return PayContext.getInstance().getSESSIONID();
    }

}
