/*
 * Delegates payment to the DCPay singleton, initialising it with the context first. The context is
 * cast to Activity, so it must be one.
 */
package com.evdara.sop.widget;

import android.app.Activity;
import android.content.Context;

import com.evdara.sop.DCPay.DCPay;
import com.evdara.sop.http.httpImp.Entity.CounterModelEntity2;

public class PaymentChannelDC extends PaymentChannel {

    public PaymentChannelDC(Context context, CounterModelEntity2.GROUPLISTBean attachInfo) {
        super(context, attachInfo);
    }

    @Override
    protected void payMoney() {
        DCPay.init(context);
        DCPay.getInstance().doPay((Activity) context,attachInfo);
    }

}
