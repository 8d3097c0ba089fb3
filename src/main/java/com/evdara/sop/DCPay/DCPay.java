/*
 * Starts the digital-currency payment screen and broadcasts payment outcomes. init creates the
 * single DCPay held in a static field, and getInstance returns that field, so it is null until
 * init runs. doPay passes the selected group to DCPayActivity, which later reports result codes
 * through onResp. onResp turns each known code into an event on the "ON_PAY" LiveEventBus channel.
 */
package com.evdara.sop.DCPay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evdara.sop.http.httpImp.Entity.CounterModelEntity2;
import com.evdara.sop.utils.sopPayEventBusBean;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class DCPay {
    public static final int ERROR_PAY = 3;
    private static DCPay mDCPay;

    public static void init(Context context) {
        if (mDCPay == null) {
            mDCPay = new DCPay();
        }

    }

    public void doPay(Activity activity, CounterModelEntity2.GROUPLISTBean bean) {
        Intent intent = new Intent(activity, DCPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("PAYMENT_LIST", bean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Only codes 0, -1, -2 and -3 post an event; any other code is dropped silently.
     */
    public void onResp(int code) {
        if (code == 0) {
            LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(2, "支付成功", 1001));
        } else if (code == -1) {
            LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(3, "支付失败", 1000));
        } else if (code == -2) {
            LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(2, "支付取消", 1002));
        } else if (code == -3) {
            LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(2, "支付中", 1003));
        }

    }

    public static DCPay getInstance() {
        return mDCPay;
    }
}
