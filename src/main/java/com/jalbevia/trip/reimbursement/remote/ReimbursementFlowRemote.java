package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import callback.ActivityInitializer;

/**
 * Requests from this class go through BaseRemote, which receives the context and initializer
 * unchanged.
 */
public class ReimbursementFlowRemote extends BaseRemote {
    public native void f();

    public native void g(String fkey, int num);

    public native void h(String fkey, String val);

    public native void e(int type);

    public ReimbursementFlowRemote(Context context, ActivityInitializer init) {
        super(context, init);
    }
}
