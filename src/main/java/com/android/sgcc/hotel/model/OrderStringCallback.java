package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

/**
 * Callback that takes the raw String response for one HotelOrderModel2. Both handlers are native.
 */
class OrderStringCallback extends SimpleResponseCallback<String> {
    final HotelOrderModel2 model;

    @Override
    public native void onSuccess(String response, int statusCode);

    @Override
    public native void onError(Exception ex, int statusCode, String errorMessage);

    OrderStringCallback(HotelOrderModel2 model) {
        this.model = model;
    }
}
