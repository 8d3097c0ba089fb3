package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import callback.ActivityInitializer;

/**
 * Serves ReimbursementListCallback and BaseBeanCallback, so it must be built with
 * ActivityInitializer.
 */
public class ReimburSementListModel extends BaseRemote{

    public ReimburSementListModel(Context c, ActivityInitializer callback) {
        super(c, callback);
    }

    public ReimburSementListModel(Context c) {
        super(c);
    }

    public native void e(String enterpriseCode,String reimbNo);

    public native void f(int page,int positions,int type,int ccId);
}
