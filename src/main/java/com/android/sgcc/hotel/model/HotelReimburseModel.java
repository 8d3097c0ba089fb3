package com.android.sgcc.hotel.model;

import android.content.Context;

import callback.DataCallback;

/**
 * Context and callback go to HotelBaseModel unchanged; the three reimbursement callbacks hold this
 * model.
 */
public class HotelReimburseModel extends HotelBaseModel {
    public HotelReimburseModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public native void h();

    public native void i();

    public native void j(String arrivedTime);
}
