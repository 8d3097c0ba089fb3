package com.daltaza.fkb.saas.android.activity.web_view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.util.LogUtils2;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.daltaza.fkb.saas.android.SgccApplication;

import toast.ToastUtils2;

import java.util.HashMap;
import java.util.Map;

public class AiRuDianWebActivity extends BaseActivity {

	private WebView webView;
	private final boolean canNavigate = true;
	public ValueCallback<Uri[]> fileChooserCallback;

	private boolean reloadOnResume = false;
	private int weixinRedirectCount = -1;

	@SuppressLint("SetJavaScriptEnabled")
	private void configWebSettings() {
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setJavaScriptEnabled(true);
		ws.setDatabaseEnabled(true);
		ws.setGeolocationEnabled(false);
		ws.setDomStorageEnabled(true);
		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);
		ws.setAllowFileAccess(false);
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
		ws.setLoadsImagesAutomatically(true);
		ws.setBlockNetworkImage(false);
		ws.setSavePassword(false);
		ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_integral_web;
	}

	@Override
	public void initListener() {

	}

	public void reloadIfNeeded() {
		webView.onResume();
		if (reloadOnResume) {
			webView.reload();
			LogUtils2.logDebugWithTag("AiRuDianWebActivity", "---------" + webView.getUrl());
			reloadOnResume = false;
		}
	}

	@Override
	public void initData() {
		configWebSettings();
		String initUrl = getIntent().getStringExtra("url");
		webView.loadUrl(initUrl);
		SensorsDataAutoTrackHelper.loadUrl2(webView, initUrl);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			@SuppressLint("IntentReset")
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
					FileChooserParams fileChooserParams) {
				// The callback is kept until onActivityResult answers it. It must be answered
				// exactly once, or later file chooser requests fail.
				fileChooserCallback = filePathCallback;
				Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				i.setType("image/*");
				// onActivityResult checks this request code.
				AiRuDianWebActivity.this.startActivityForResult(i, 188);
				return true;
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}
		});
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				LoadingDialogHelper.dismiss();
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				LoadingDialogHelper.show(AiRuDianWebActivity.this);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
			}

			@Override
			public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
				// Certificate errors are never ignored
				if (sslErrorHandler != null) {
					sslErrorHandler.cancel();
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, String url) {
				LogUtils2.logDebugWithTag("AiRuDianWebActivity", "---------" + url);
				if (url.startsWith("weixin://")) {
					reloadOnResume = true;
					weixinRedirectCount++;
				} else {
					weixinRedirectCount = -1;
				}
				// Repeated weixin:// redirects go back instead of opening again
				if (weixinRedirectCount > 0) {
					if (AiRuDianWebActivity.this.webView != null && AiRuDianWebActivity.this.webView.canGoBack())
						AiRuDianWebActivity.this.webView.goBack();
					// The URL is swallowed even when there is no history to go back to.
					return true;
				}
				String host;
				String refer;
				if (SgccApplication.isInternalBuild()) {
					host = "staging-shop.example";
					refer = "https://staging-shop.example";
				} else {
					host = "shop.example";
					refer = "https://portal.example";
				}
				// Reaching this path closes the activity instead of loading it.
				if (url.contains("/shanglvOriginApp/index")) {
					finish();
					return true;
				}
				// This is a substring match, so the host may appear anywhere in the URL. Loading
				// here with the header and returning true stops WebView from also loading it
				// without the header.
				if (url.contains(host) || url.contains("https://wx.tenpay.com/")) {
					Map<String, String> extraHeaders = new HashMap<>();
					extraHeaders.put("Referer", refer);
					WebView pageView = AiRuDianWebActivity.this.webView;
					pageView.loadUrl(url, extraHeaders);
					SensorsDataAutoTrackHelper.loadUrl2(pageView, url, extraHeaders);
					return true;
				}
				// Other URLs go to the system. Returning false when no app handles them lets
				// WebView try to load them itself.
				try {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setData(Uri.parse(url));
					startActivity(intent);
					return true;
				} catch (ActivityNotFoundException e) {
					ToastUtils2.show("手机还没有安装支持打开此网页的应用！");
					return false;
				}

			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		});
	}

	@Override
	public void initView(Bundle bundle) {
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		webView = findViewById(R.id.fs_web_view);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result without data, whatever its request code, answers the chooser with null so it
		// can be reopened.
		if (data == null || data.getData() == null) {
			if (this.fileChooserCallback != null) {
				this.fileChooserCallback.onReceiveValue(null);
				this.fileChooserCallback = null;
			}
			return;
		}
		if (requestCode == 188 && resultCode == RESULT_OK) {
			if (this.fileChooserCallback != null) {
				Uri[] result = new Uri[]{data.getData()};
				this.fileChooserCallback.onReceiveValue(result);
				this.fileChooserCallback = null;
			}
		}

	}

	@Override
	public void onBackPressed() {
		// Back walks the page history before closing.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		reloadIfNeeded();
	}

	@JavascriptInterface
	public void needLogin() {
		ActivityJump.jumpLoginAndDeleteSetting(this, true);
	}
}
