// Stand-in for the cashier SDK's Alipay wrapper: the Alipay app is a host not present here, so no payment is made (unpaid).
package com.evdara.sop.alipay;

import android.content.Context;

public class Alipay {
    /** Error codes: 1 result not readable, 2 payment failed, 3 network error. */
    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }

    private final String payParam;
    private final AlipayResultCallBack callBack;

    public Alipay(Context context, String payParam, AlipayResultCallBack callBack) {
        this.payParam = payParam;
        this.callBack = callBack;
    }

    /** Reports that the payment failed: nothing is paid. */
    public void doPay() {
        if (callBack != null) {
            callBack.onError(2);
        }
    }
}
