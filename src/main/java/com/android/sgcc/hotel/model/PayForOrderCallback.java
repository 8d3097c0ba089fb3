package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelPayForOrderBean;

import callback.SimpleResponseCallback;

/**
 * Callback for HotelPayForOrderBean responses, bound to one HotelOrderModel2. Both handlers are
 * native.
 */
class PayForOrderCallback extends SimpleResponseCallback<HotelPayForOrderBean> {
    final HotelOrderModel2 model;

    @Override
    public native void onSuccess(HotelPayForOrderBean response, int statusCode);

    @Override
    public native void onError(Exception ex, int statusCode, String errorMessage);

    PayForOrderCallback(HotelOrderModel2 model) {
        this.model = model;
    }
}
