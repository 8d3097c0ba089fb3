// Stand-in for the cashier SDK's WeChat pay wrapper: WeChat is a host not present here, so no payment is made (unpaid).
package com.evdara.sop.wxpay;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPay {
    /** Error codes: 1 WeChat missing or too old, 2 bad pay parameters, 3 payment failed. */
    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    private static WXPay instance;
    private final IWXAPI api;

    private WXPay(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, appId);
    }

    public static void init(Context context, String appId) {
        instance = new WXPay(context, appId);
    }

    public static WXPay getInstance() {
        return instance;
    }

    /** Reports that nothing was paid: WeChat is missing (1), or the payment did not go through (3). */
    public void doPay(String payParam, WXPayResultCallBack callBack) {
        if (callBack == null) {
            return;
        }
        if (payParam == null || payParam.isEmpty()) {
            callBack.onError(2);
        } else if (!api.isWXAppInstalled()) {
            callBack.onError(1);
        } else {
            callBack.onError(3);
        }
    }
}
