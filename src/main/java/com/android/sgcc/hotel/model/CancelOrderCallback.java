package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelCancelOrderBean;

import callback.SimpleResponseCallback;

/**
 * Callback for HotelCancelOrderBean responses, bound to one HotelOrderModel2. Both handlers are
 * native.
 */
class CancelOrderCallback extends SimpleResponseCallback<HotelCancelOrderBean> {
    final HotelOrderModel2 model;

    @Override
    public native void onSuccess(HotelCancelOrderBean response, int statusCode);

    @Override
    public native void onError(Exception ex, int statusCode, String errorMessage);

    CancelOrderCallback(HotelOrderModel2 model) {
        this.model = model;
    }
}
