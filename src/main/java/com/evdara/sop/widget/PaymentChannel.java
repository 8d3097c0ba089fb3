/*
 * Base for payment methods: it stores the context and the selected channel's group info for
 * subclasses. GetPayArgument() simply calls the subclass's payMoney().
 */
package com.evdara.sop.widget;

import android.content.Context;

import com.evdara.sop.http.httpImp.Entity.CounterModelEntity2;

public abstract class PaymentChannel {
    protected Context context;
    protected CounterModelEntity2.GROUPLISTBean attachInfo;
    public PaymentChannel(Context context,CounterModelEntity2.GROUPLISTBean attachInfo){
        this.context = context;
        this.attachInfo = attachInfo;
    }

    public void GetPayArgument(){
        payMoney();
    }

    protected abstract void payMoney();
}
