package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelCancelOrderBean;

//订单支付页
class CancelOrderCallback extends SimpleResponseCallback<HotelCancelOrderBean> {
    /**
     * Final reference, so this callback stays tied to the pay model it was created with.
     */
    final HotelPayModel model;
    CancelOrderCallback(HotelPayModel model) {
        super();
        this.model = model;
    }

    @Override
    public native void onSuccess(HotelCancelOrderBean response, int id);

    @Override
    public native void onError(Exception e, int id, String source);
}
