package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import callback.ActivityInitializer;

/**
 * The one-argument constructor leaves callback null. Callbacks in this package call showData and
 * setState on it, so their models need the two-argument form.
 */
public class BaseRemote {
    protected Context context;
    protected ActivityInitializer callback;
    public BaseRemote(Context context) {
        this.context = context;
    }

    public BaseRemote(Context c, ActivityInitializer callback) {
        context = c;
        this.callback = callback;
    }
    protected native void a(Exception e, String s);
    public native boolean b(Object o);
    public native boolean c(Object o, boolean s);
    private native void d();
}
