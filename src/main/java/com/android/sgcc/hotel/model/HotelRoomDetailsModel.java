/*
 * Model of the room details page, built on HotelBaseModel with the screen's context and
 * DataCallback; its only method of its own is native.
 */
package com.android.sgcc.hotel.model;

import android.content.Context;

import callback.DataCallback;

public class HotelRoomDetailsModel extends HotelBaseModel {
    public HotelRoomDetailsModel(Context context, DataCallback callback) {
        super(context, callback);
    }


    /**
     * 房间初始化接口
     */
    public native void h(String userLevel);

}
