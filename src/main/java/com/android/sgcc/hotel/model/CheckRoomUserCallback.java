/*
 * Delivers the server's check of a room's guests to the CheckInModel's screen. A refusal, or a
 * reply with no data, arrives as code 2 instead of the request id 1.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelCheckRoomUserResponseBean;

import callback.SimpleResponseCallback;

/**
 * 入住人信息接口回调
 */
class CheckRoomUserCallback extends SimpleResponseCallback<HotelCheckRoomUserResponseBean> {
    final CheckInModel model;

    CheckRoomUserCallback(CheckInModel checkInModel) {
        model = checkInModel;
    }

    @Override
    public void onError(Exception e, int statusCode, String msg) {
    }

    /** The check's answer (1), or the server's refusal with its message (2). */
    @Override
    public void onSuccess(HotelCheckRoomUserResponseBean hotelCheckRoomUserResponseBean, int statusCode) {
        // Both conditions are needed. For example, a 200 reply whose data is null goes on as 2,
        // exactly like a refusal, and only 200 with data keeps the id 1 set by submitCheckIn.
        boolean answered = hotelCheckRoomUserResponseBean.getStatusCode() == 200 && hotelCheckRoomUserResponseBean.data != null;
        model.requestParams.onData(hotelCheckRoomUserResponseBean, answered ? statusCode : 2);
    }
}
