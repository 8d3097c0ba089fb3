package com.android.sgcc.hotel.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager for the room list. It overrides vertical scrolling and keeps the owning
 * activity.
 */
class RoomListLayoutManager extends LinearLayoutManager {

    final HotelDetailsAccessActivity activity;
    @Override
    public native boolean canScrollVertically();

    RoomListLayoutManager(HotelDetailsAccessActivity hotelDetailsAccessActivity,Context context) {
        super(context);
        activity = hotelDetailsAccessActivity;
    }
}
