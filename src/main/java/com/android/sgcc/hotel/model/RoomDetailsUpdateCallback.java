/*
 * Response callback for the room-detail update reply. It can serve either the booking model or the
 * order-filling page's model.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelRoomDetailsUpdateBean;

import callback.SimpleResponseCallback;

/**
 * @describe 房间详情修改的回调
 */
class RoomDetailsUpdateCallback extends SimpleResponseCallback<HotelRoomDetailsUpdateBean> {
    final HotelReserveModel model;
    /**
     * Set instead of model when the order filling page's model sends the update.
     */
    final HotelOrderModel3 orderModel;

    /**
     * Exactly one of model and orderModel is non-null, and the constructor used decides which.
     */
    RoomDetailsUpdateCallback(HotelReserveModel reserveModel) {
        model = reserveModel;
        orderModel = null;
    }

    /**
     * model is left null, so code reading the reply must go through orderModel.
     */
    RoomDetailsUpdateCallback(HotelOrderModel3 orderModel) {
        model = null;
        this.orderModel = orderModel;
    }

    @Override
    public void onError(Exception e, int statusCode, String msg) {

    }

    @Override
    public native void onSuccess(final HotelRoomDetailsUpdateBean responseBean, int statusCode);
}
