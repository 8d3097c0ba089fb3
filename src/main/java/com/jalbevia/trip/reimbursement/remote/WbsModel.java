package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import callback.ActivityInitializer;

/**
 * WbsCodeCallback needs the ActivityInitializer constructor.
 */
public class WbsModel extends BaseRemote {
    public WbsModel(Context c, ActivityInitializer callback) {
        super(c, callback);
    }

    public WbsModel(Context c) {
        super(c);
    }

    public native void e(String s);
}
