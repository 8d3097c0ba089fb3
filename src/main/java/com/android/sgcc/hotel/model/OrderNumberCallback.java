package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelOrderNumberBean;

import callback.SimpleResponseCallback;

/**
 * @describe 预定订单号的请求回调
 */
class OrderNumberCallback extends SimpleResponseCallback<HotelOrderNumberBean> {
    final HotelReserveModel model;
    /**
     * Set instead of model when the order filling page's model books the order.
     */
    final HotelOrderModel3 orderModel;

    OrderNumberCallback(HotelReserveModel reserveModel) {
        model = reserveModel;
        orderModel = null;
    }

    OrderNumberCallback(HotelOrderModel3 orderModel) {
        model = null;
        this.orderModel = orderModel;
    }

    /**
     * Empty body, so a failed order-number request triggers no follow-up here.
     */
    @Override
    public void onError(Exception e, int statusCode, String msg) {

    }

    /** The answer goes to the screen of whichever model asked. */
    @Override
    public void onSuccess(final HotelOrderNumberBean hotelOrderNumberBean, int statusCode) {
        (orderModel != null ? orderModel.requestParams : model.requestParams).onData(hotelOrderNumberBean, statusCode);
    }
}
