package com.android.sgcc.hotel.model;

import android.content.Context;

import com.android.sgcc.hotel.bean.HotelRoomAndUserBean;

import callback.DataCallback;

/**
 * Check-in requests. All four methods are native, so their request building is not in Java.
 */
public class CheckInModel extends HotelBaseModel {

    public CheckInModel(Context context, DataCallback requestParams) {
        super(context, requestParams);
    }

    public native void queryCheckIn(String cityCode, int type);

    public native void loadRoomList();

    public native void submitCheckIn(HotelRoomAndUserBean params);

    public native void queryRoomPrice(int personCount, String cityCode, int productType);

}
