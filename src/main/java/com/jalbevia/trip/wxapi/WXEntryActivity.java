/*
 * Receives WeChat SDK results. onCreate and onNewIntent pass each incoming intent to the IWXAPI,
 * which calls back onResp. A successful SendAuth response has its code forwarded to the
 * ObserverRegistry under the response's state key. A denied one shows a toast. The activity
 * finishes after every response.
 */
package com.jalbevia.trip.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import toast.ToastUtils2;

import app.config.AppConfig;

import app.util.LogUtils2;

import app.util2.ObserverRegistry;

/**
 * 微信登录回调
 */
public class WXEntryActivity extends Activity  implements IWXAPIEventHandler {
	private static final String TAG = "WXEntryActivity";

	/**
	 * 微信发送请求到第三方应用时，会回调到该方法
	 */
	@Override
	public void onReq(BaseReq baseReq) {
		
	}

	/**
	 * 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法,即app发送消息给微信，处理返回消息的回调
	 */
	@Override
	public void onResp(BaseResp baseResp) {
		// Error codes other than ERR_OK and ERR_AUTH_DENIED, such as a user cancel, match no case
		// and go straight to finish().
		switch (baseResp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			if (baseResp instanceof SendAuth.Resp) {
				SendAuth.Resp newResp = (SendAuth.Resp) baseResp;
				//获取微信传回的code
				String code = newResp.code;
				//获取微信返回的state(观察者订阅时制定的key)
				String state = newResp.state;
				// The message carries what = 2 with the auth code in obj. dispatch routes it by
				// state to the observer registered under that key.
				Message msg = new Message();
				msg.what=2;
				msg.obj = code;
				//利用观察者模式发送msg
				ObserverRegistry.getInstance().dispatch(state, msg);
			}
			
			LogUtils2.logDebugWithTag(TAG,"成功");
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			ToastUtils2.show("授权失败");
			break;
		}
		this.finish();
	}

	private IWXAPI wxApi;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The true argument makes the SDK check the app signature. wxApi is assigned here, and
		// onNewIntent depends on it being set.
		wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		PushAutoTrackHelper.onNewIntent(this, intent);
		super.onNewIntent(intent);
		this.setIntent(intent);
		wxApi.handleIntent(intent, this);
	}


}
