package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import callback.ActivityInitializer;

/**
 * LoanBillCallback and LoanDetailCallback both dereference its callback, so it needs the
 * ActivityInitializer constructor.
 */
public class RelationLoanModel extends BaseRemote {
    public RelationLoanModel(Context context) {
        super(context);
    }

    public RelationLoanModel(Context c, ActivityInitializer callback) {
        super(c, callback);
    }

    public native void e(String reimbNo);

    public native void f();
}
