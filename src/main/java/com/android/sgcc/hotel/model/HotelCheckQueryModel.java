/*
 * Hotel-check query model, built on HotelBaseModel's context, shared userSession and screen
 * callback; queryHotelCheck takes a hotel number.
 */
package com.android.sgcc.hotel.model;

import android.content.Context;

import callback.DataCallback;

/**
 * @describe 酒店校验查询的model层
 */
public class HotelCheckQueryModel extends HotelBaseModel {

    public HotelCheckQueryModel(Context context, DataCallback requestParams) {
        super(context, requestParams);
    }


    public native void queryHotelCheck(String hotelNum);
}
