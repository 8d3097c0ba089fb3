package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelOrderDetailsBean;

import callback.SimpleResponseCallback;
import toast.ToastUtils2;

/**
 * Callback for HotelOrderDetailsBean responses, bound to one HotelOrderModel2. A refused reply
 * shows its message.
 */
class OrderDetailsCallback extends SimpleResponseCallback<HotelOrderDetailsBean> {
    final HotelOrderModel2 model;

    @Override
    public void onSuccess(HotelOrderDetailsBean response, int statusCode) {
        // A reply the server refused shows its message and counts as a failure.
        if (response.getStatusCode() != 200) {
            ToastUtils2.show(response.getMsg());
            model.requestParams.onError3(statusCode);
            return;
        }
        model.requestParams.onData(response, statusCode);
    }

    @Override
    public void onError(Exception ex, int statusCode, String errorMessage) {
        model.requestParams.onError3(statusCode);
    }

    OrderDetailsCallback(HotelOrderModel2 model) {
        this.model = model;
    }
}
