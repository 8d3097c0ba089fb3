package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelOrderMoneyDetailsBean;

import callback.SimpleResponseCallback;

/**
 * Callback for HotelOrderMoneyDetailsBean responses, bound to one HotelOrderModel2. Both handlers
 * are native.
 */
class OrderMoneyDetailsCallback extends SimpleResponseCallback<HotelOrderMoneyDetailsBean> {
    final HotelOrderModel2 model;

    @Override
    public native void onSuccess(HotelOrderMoneyDetailsBean response, int statusCode);

    @Override
    public native void onError(Exception ex, int statusCode, String errorMessage);

    OrderMoneyDetailsCallback(HotelOrderModel2 model) {
        this.model = model;
    }
}
