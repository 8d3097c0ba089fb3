package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import callback.ActivityInitializer;

/**
 * Only the constructor taking ActivityInitializer sets callback, which ApplicationFormCallback
 * dereferences.
 */
public class ApplicationFormModel extends BaseRemote {
    public ApplicationFormModel(Context context) {
        super(context);
    }

    public ApplicationFormModel(Context c, ActivityInitializer callback) {
        super(c, callback);
    }

    public native void e(String typeCode, String customTypeId, String userId);
}
