/*
 * Receives refund-progress replies, parsed as HotelReimburseProgressBean, for a
 * HotelReimburseModel held in a final field; both its success and error handlers are native
 * methods.
 */
package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelReimburseProgressBean;

class ReimburseProgressCallback extends SimpleResponseCallback<HotelReimburseProgressBean> {
    final HotelReimburseModel model;
    ReimburseProgressCallback(HotelReimburseModel model) {
        super();
        this.model = model;
    }

    @Override
    public native void onSuccess(HotelReimburseProgressBean response, int id);

    @Override
    public native void onError(Exception e, int id, String source);
}
