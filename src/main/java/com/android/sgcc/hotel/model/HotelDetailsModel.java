package com.android.sgcc.hotel.model;

import android.content.Context;
import android.widget.LinearLayout;

import callback.DataCallback;

/**
 * Detail-page requests. All three methods are native, including showOptions, which fills a layout
 * from a facilities array.
 */
public class HotelDetailsModel extends HotelBaseModel {

    public HotelDetailsModel(Context context, DataCallback requestParams) {
        super(context, requestParams);
    }


    public native void queryDetailsAccess(String hotelNum);

    public native void queryTrainRooms(String cityCode, String hotelNum);

    public native void showOptions(LinearLayout layout, String[] facilities);


}
