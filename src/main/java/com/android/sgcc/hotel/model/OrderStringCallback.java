package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

/**
 * Callback that takes the raw String response for one HotelOrderModel2: the answer goes
 * to the model's screen under the request's id.
 */
class OrderStringCallback extends SimpleResponseCallback<String> {
    final HotelOrderModel2 model;

    @Override
    public void onSuccess(String response, int statusCode) {
        model.requestParams.onData(response, statusCode);
    }

    @Override
    public void onError(Exception ex, int statusCode, String errorMessage) {
        model.requestParams.onError3(statusCode);
    }

    OrderStringCallback(HotelOrderModel2 model) {
        this.model = model;
    }
}
