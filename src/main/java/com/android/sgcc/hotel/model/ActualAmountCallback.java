/*
 * Receives TrainHotelActualAmountDetailBean replies for one HotelOrderModel2 that is fixed at
 * construction. Both the success and error handlers are native methods, so what happens to the
 * reply is not written in Java.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.TrainHotelActualAmountDetailBean;

import callback.SimpleResponseCallback;

class ActualAmountCallback extends SimpleResponseCallback<TrainHotelActualAmountDetailBean> {
    final HotelOrderModel2 model;

    @Override
    public native void onSuccess(TrainHotelActualAmountDetailBean response, int statusCode);

    @Override
    public native void onError(Exception ex, int statusCode, String errorMessage);

    ActualAmountCallback(HotelOrderModel2 model) {
        this.model = model;
    }
}
