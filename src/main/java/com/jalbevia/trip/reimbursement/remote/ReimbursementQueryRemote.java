package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import callback.ActivityInitializer;

/**
 * Query requests go through BaseRemote, which receives the context and initializer unchanged.
 */
public class ReimbursementQueryRemote extends BaseRemote {
    public native void f(String paramString);

    public native void g(String paramString);

    public native void e(String paramString);

    public ReimbursementQueryRemote(Context context, ActivityInitializer init) {
        super(context, init);
    }
}
