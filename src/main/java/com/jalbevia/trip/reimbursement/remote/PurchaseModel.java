package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import callback.ActivityInitializer;

/**
 * 采购单请求
 */
public class PurchaseModel extends BaseRemote {
    public PurchaseModel(Context c, ActivityInitializer callback) {
        super(c, callback);
    }

    public PurchaseModel(Context c) {
        super(c);
    }

    public native void f(String reimbNo, String purchaseId, String purchaseTypeCode, int code, int costId);

    public native void e(String access, String from, String s);
}
