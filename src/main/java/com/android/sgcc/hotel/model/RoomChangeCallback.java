/*
 * Takes room-change replies for the room info page, parsed as HotelRoomChangeBean, for a
 * HotelOrderModel3 held in a final field; both reply handlers are native methods.
 */
package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelRoomChangeBean;

//房间信息页
class RoomChangeCallback extends SimpleResponseCallback<HotelRoomChangeBean> {
    final HotelOrderModel3 model;
    RoomChangeCallback(HotelOrderModel3 model) {
        super();
        this.model = model;
    }

    @Override
    public native void onSuccess(HotelRoomChangeBean response, int id);

    @Override
    public native void onError(Exception e, int id, String source);
}
