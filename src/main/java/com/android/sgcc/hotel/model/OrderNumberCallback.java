package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelOrderNumberBean;

import callback.SimpleResponseCallback;

/**
 * @describe 预定订单号的请求回调
 */
class OrderNumberCallback extends SimpleResponseCallback<HotelOrderNumberBean> {
    final HotelReserveModel model;

    OrderNumberCallback(HotelReserveModel reserveModel) {
        model = reserveModel;
    }

    /**
     * Empty body, so a failed order-number request triggers no follow-up here.
     */
    @Override
    public void onError(Exception e, int statusCode, String msg) {

    }

    @Override
    public native void onSuccess(final HotelOrderNumberBean hotelOrderNumberBean, int statusCode);
}
