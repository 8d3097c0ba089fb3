/*
 * Passes each click on its view to a native onClick, along with the HotelRoomDetailWindow given at
 * construction.
 */
package com.android.sgcc.hotel.window;

import android.view.View;

/**
 * 酒店房间详情弹窗-点击监听
 */
public final class RoomDetailClickListenerFive implements View.OnClickListener {

    /**
     * This is final, so the listener stays tied to one window for its whole life.
     */
    public final HotelRoomDetailWindow window;

    public RoomDetailClickListenerFive(HotelRoomDetailWindow window) {
        this.window = window;
    }

    @Override
    public final native void onClick(View v);
}
