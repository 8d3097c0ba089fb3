package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelOrderMoneyDetailsBean;

import callback.SimpleResponseCallback;

/**
 * Callback for HotelOrderMoneyDetailsBean responses, bound to one HotelOrderModel2: the
 * answer goes to the model's screen under the request's id.
 */
class OrderMoneyDetailsCallback extends SimpleResponseCallback<HotelOrderMoneyDetailsBean> {
    final HotelOrderModel2 model;

    @Override
    public void onSuccess(HotelOrderMoneyDetailsBean response, int statusCode) {
        model.requestParams.onData(response, statusCode);
    }

    @Override
    public void onError(Exception ex, int statusCode, String errorMessage) {
        model.requestParams.onError3(statusCode);
    }

    OrderMoneyDetailsCallback(HotelOrderModel2 model) {
        this.model = model;
    }
}
