/*
 * Receives HotelCancelPolicyBean replies for one HotelOrderModel2 that is set at construction. Its
 * success and error handlers are native methods, so their handling sits outside Java.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelCancelPolicyBean;

import callback.SimpleResponseCallback;

class CancelPolicyCallback extends SimpleResponseCallback<HotelCancelPolicyBean> {
    final HotelOrderModel2 model;

    @Override
    public native void onSuccess(HotelCancelPolicyBean response, int statusCode);

    @Override
    public native void onError(Exception ex, int statusCode, String errorMessage);

    CancelPolicyCallback(HotelOrderModel2 model) {
        this.model = model;
    }
}
