/*
 * Receives HotelCancelPayBean replies for one HotelOrderModel2 that is set at construction. Its
 * success and error handlers are native methods, so their handling sits outside Java.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelCancelPayBean;

import callback.SimpleResponseCallback;

class CancelPayCallback extends SimpleResponseCallback<HotelCancelPayBean> {
    final HotelOrderModel2 model;

    @Override
    public native void onSuccess(HotelCancelPayBean response, int statusCode);

    @Override
    public native void onError(Exception ex, int statusCode, String errorMessage);

    CancelPayCallback(HotelOrderModel2 model) {
        this.model = model;
    }
}
