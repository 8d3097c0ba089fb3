package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelRoomStarBean;

import callback.SimpleResponseCallback;

/**
 * Callback for HotelRoomStarBean responses. The model and flag are fixed at construction, and both
 * handlers are native.
 */
class RoomStarCallback extends SimpleResponseCallback<HotelRoomStarBean> {
    final HotelListModel model;

    final boolean flag;

    @Override
    public native void onSuccess(HotelRoomStarBean response, int statusCode);

    @Override
    public native void onError(Exception ex, int statusCode, String errorMessage);

    RoomStarCallback(HotelListModel model, boolean flag) {
        this.model = model;
        this.flag = flag;
    }
}
