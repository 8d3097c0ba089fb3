/*
 * Receives HotelPayForOrderBean replies for one HotelOrderModel2 that is fixed at construction.
 * Its success and error handlers are native methods, so their handling sits outside Java.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelPayForOrderBean;

import callback.SimpleResponseCallback;

class PayForOrderRetryCallback extends SimpleResponseCallback<HotelPayForOrderBean> {
    final HotelOrderModel2 model;

    @Override
    public native void onSuccess(HotelPayForOrderBean response, int statusCode);

    @Override
    public native void onError(Exception ex, int statusCode, String errorMessage);

    PayForOrderRetryCallback(HotelOrderModel2 model) {
        this.model = model;
    }
}
