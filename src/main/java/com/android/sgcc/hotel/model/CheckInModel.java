package com.android.sgcc.hotel.model;

import android.content.Context;

import com.android.sgcc.hotel.bean.HotelCheckInUserBean;
import com.android.sgcc.hotel.bean.HotelCheckRoomUserResponseBean;
import com.android.sgcc.hotel.bean.HotelRoomAndUserBean;

import java.util.HashMap;
import java.util.Map;


import callback.DataCallback;

/**
 * Check-in requests: the guests the booker may choose, and the check of a room's guests.
 */
public class CheckInModel extends HotelBaseModel {

    public CheckInModel(Context context, DataCallback requestParams) {
        super(context, requestParams);
    }

    /** The guests the booker may choose for the stay in the city, with each night's standard (answers 3, a refusal 4). */
    public void queryCheckIn(String cityCode, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("applicationNum", userSession.getOrderNumber());
        params.put("cityCode", cityCode);
        params.put("productType", String.valueOf(type));
        params.put("checkInDate", userSession.getStartTime());
        params.put("checkOutDate", userSession.getEndTime());
        post(3, "api/reserve/queryCheckInUser", params, HotelCheckInUserBean.class, new CheckInUserCallback(this));
    }

    public native void loadRoomList();

    /** Checks the rooms' guests: none in two rooms, one sex a room (answers 1, a refusal 2). */
    public void submitCheckIn(HotelRoomAndUserBean params) {
        Map<String, Object> body = new HashMap<>();
        body.put("applicationNum", userSession.getOrderNumber());
        body.put("rooms", params.rooms);
        post(1, "api/reserve/checkRoomUser", body, HotelCheckRoomUserResponseBean.class, new CheckRoomUserCallback(this));
    }


    public native void queryRoomPrice(int personCount, String cityCode, int productType);

}
