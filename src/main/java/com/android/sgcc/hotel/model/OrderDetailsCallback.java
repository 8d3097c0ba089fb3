package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelOrderDetailsBean;

import callback.SimpleResponseCallback;

/**
 * Callback for HotelOrderDetailsBean responses, bound to one HotelOrderModel2. Both handlers are
 * native.
 */
class OrderDetailsCallback extends SimpleResponseCallback<HotelOrderDetailsBean> {
    final HotelOrderModel2 model;

    @Override
    public native void onSuccess(HotelOrderDetailsBean response, int statusCode);

    @Override
    public native void onError(Exception ex, int statusCode, String errorMessage);

    OrderDetailsCallback(HotelOrderModel2 model) {
        this.model = model;
    }
}
