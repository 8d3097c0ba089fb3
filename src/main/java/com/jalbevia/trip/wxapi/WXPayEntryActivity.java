/*
 * Handles WeChat payment results. The intent from onCreate or onNewIntent goes to the IWXAPI,
 * which calls onResp. For a pay response it shows a toast, sends a local broadcast on success or
 * failure, and closes the activity.
 */
package com.jalbevia.trip.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.android.sgcc.hotel.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import hotel.common.EnvironmentConfig;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 微信支付
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	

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
		// Responses of any other type are ignored and leave the activity open.
		if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {//回调支付
			switch (baseResp.errCode) {
			case 0://支付成功
				Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
				// Only receivers registered through LocalBroadcastManager in this app process see
				// pay_success_flush or pay_failed_flush. A cancel (-2) shows a toast but sends no
				// broadcast.
				Intent intentSuccess = new Intent();
		        intentSuccess.setAction("pay_success_flush");
		        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intentSuccess);
				break;
			case -1://错误
				Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
		        Intent intentFailed = new Intent();
		        intentFailed.setAction("pay_failed_flush");
		        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intentFailed);
				break;
			case -2://用户取消
				Toast.makeText(WXPayEntryActivity.this, getString(R.string.hotel_pay_cancel), Toast.LENGTH_SHORT).show();
				break;
			}
			
			this.finish();
		}
	}

	private IWXAPI wxApi;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// This two-argument form passes no signature-check flag, unlike the login entry activity.
		wxApi = WXAPIFactory.createWXAPI(this, EnvironmentConfig.wxAppId);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent keeps getIntent() in step with the newest intent before handleIntent processes
		// it.
		PushAutoTrackHelper.onNewIntent(this, intent);
		super.onNewIntent(intent);
		this.setIntent(intent);
		wxApi.handleIntent(intent, this);
	}


}
