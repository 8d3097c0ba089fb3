package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelCancelOrderBean;

import callback.DataCallback;
import callback.SimpleResponseCallback;
import toast.ToastUtils2;

/**
 * Callback for HotelCancelOrderBean responses, bound to one HotelOrderModel2 or one HotelPayModel.
 * A refused reply shows its message.
 */
class CancelOrderCallback extends SimpleResponseCallback<HotelCancelOrderBean> {
    final HotelOrderModel2 model;

    @Override
    public void onSuccess(HotelCancelOrderBean response, int statusCode) {
        DataCallback callback = model != null ? model.requestParams : payModel.requestParams;
        // A reply the server refused shows its message and counts as a failure.
        if (response.getStatusCode() != 200) {
            ToastUtils2.show(response.getMsg());
            callback.onError3(statusCode);
            return;
        }
        callback.onData(response, statusCode);
    }

    @Override
    public void onError(Exception ex, int statusCode, String errorMessage) {
        (model != null ? model.requestParams : payModel.requestParams).onError3(statusCode);
    }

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
