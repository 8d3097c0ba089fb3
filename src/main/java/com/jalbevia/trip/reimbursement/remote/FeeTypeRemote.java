package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import com.jalbevia.trip.reimbursement.bean.CollectListBean;

import callback.ActivityInitializer;

/**
 * Fee type requests go through BaseRemote, which receives the context and initializer unchanged.
 */
public class FeeTypeRemote extends BaseRemote {
    public native void h();

    public native void i();

    public native void f(String paramString1, String paramString2, String paramString3, String paramString4);

    public native void g();

    public native void e(CollectListBean collectListBean);

    public native void l(String paramString);

    public native void k(String paramString1, String paramString2);

    public native void j();

    public FeeTypeRemote(Context context, ActivityInitializer init) {
        super(context, init);
    }
}
