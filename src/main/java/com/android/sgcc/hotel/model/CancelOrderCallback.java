package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelCancelOrderBean;

import callback.SimpleResponseCallback;

/**
 * Callback for HotelCancelOrderBean responses, bound to one HotelOrderModel2 or one HotelPayModel.
 * Both handlers are native.
 */
class CancelOrderCallback extends SimpleResponseCallback<HotelCancelOrderBean> {
    final HotelOrderModel2 model;

    @Override
    public native void onSuccess(HotelCancelOrderBean response, int statusCode);

    @Override
    public native void onError(Exception ex, int statusCode, String errorMessage);

    /**
     * Set instead of model when the pay page's model cancels the order.
     */
    final HotelPayModel payModel;

    CancelOrderCallback(HotelOrderModel2 model) {
        this.model = model;
        this.payModel = null;
    }

    CancelOrderCallback(HotelPayModel payModel) {
        this.model = null;
        this.payModel = payModel;
    }
}
