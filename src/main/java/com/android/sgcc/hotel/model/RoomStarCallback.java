package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelRoomStarBean;

import callback.SimpleResponseCallback;

/**
 * Callback for HotelRoomStarBean responses. The model and flag are fixed at construction.
 */
class RoomStarCallback extends SimpleResponseCallback<HotelRoomStarBean> {
    final HotelListModel model;

    final boolean flag;

    /** Keeps the city's star levels for the filters; with flag set the screen is told as well. */
    @Override
    public void onSuccess(HotelRoomStarBean response, int statusCode) {
        if (response.getData() != null && response.getData().getList() != null && !response.getData().getList().isEmpty()) {
            model.userSession.setStarList2(response.getData().getList());
        }
        if (flag) {
            model.requestParams.onData(response, statusCode);
        }
    }

    @Override
    public void onError(Exception ex, int statusCode, String errorMessage) {
        model.requestParams.onError3(statusCode);
    }

    RoomStarCallback(HotelListModel model, boolean flag) {
        this.model = model;
        this.flag = flag;
    }
}
