package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelRoomDetailsUpdateBean;

//订单填写页
class RoomDetailsUpdateCallback extends SimpleResponseCallback<HotelRoomDetailsUpdateBean> {
    /**
     * Final: room detail update responses stay bound to the one order model given at construction.
     */
    final HotelOrderModel3 model;
    RoomDetailsUpdateCallback(HotelOrderModel3 model) {
        super();
        this.model = model;
    }

    @Override
    public native void onSuccess(HotelRoomDetailsUpdateBean response, int id);

    @Override
    public native void onError(Exception e, int id, String source);
}
