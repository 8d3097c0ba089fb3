package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelPayForOrderBean;

import callback.SimpleResponseCallback;

/**
 * Callback for HotelPayForOrderBean responses, bound to one HotelOrderModel2: the
 * answer goes to the model's screen under the request's id.
 */
class PayForOrderCallback extends SimpleResponseCallback<HotelPayForOrderBean> {
    final HotelOrderModel2 model;

    @Override
    public void onSuccess(HotelPayForOrderBean response, int statusCode) {
        model.requestParams.onData(response, statusCode);
    }

    @Override
    public void onError(Exception ex, int statusCode, String errorMessage) {
        model.requestParams.onError3(statusCode);
    }

    PayForOrderCallback(HotelOrderModel2 model) {
        this.model = model;
    }
}
