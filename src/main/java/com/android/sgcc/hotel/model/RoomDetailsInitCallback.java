/*
 * Handles the room details page's init reply, parsed as HotelRoomDetailsInitBean, for a
 * HotelRoomDetailsModel kept in a final field; onSuccess and onError are both native methods.
 */
package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelRoomDetailsInitBean;

class RoomDetailsInitCallback extends SimpleResponseCallback<HotelRoomDetailsInitBean> {

    final HotelRoomDetailsModel model;
    RoomDetailsInitCallback(HotelRoomDetailsModel model) {
        super();
        this.model = model;
    }

    @Override
    public native void onSuccess(HotelRoomDetailsInitBean response, int id);

    @Override
    public native void onError(Exception e, int id, String source);
}
