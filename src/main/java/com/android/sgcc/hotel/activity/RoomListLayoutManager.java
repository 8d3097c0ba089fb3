package com.android.sgcc.hotel.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager for the room list. It never scrolls vertically itself, so the outer view
 * scrolls, and keeps the owning activity.
 */
class RoomListLayoutManager extends LinearLayoutManager {

    final HotelDetailsAccessActivity activity;
    /**
     * Set instead of activity when the hotel details screen owns the list.
     */
    final HotelDetailsActivity detailsActivity;
    @Override
    public boolean canScrollVertically() {
        return false;  // 允许给外层滚动
    }

    RoomListLayoutManager(HotelDetailsAccessActivity hotelDetailsAccessActivity,Context context) {
        super(context);
        activity = hotelDetailsAccessActivity;
        detailsActivity = null;
    }

    RoomListLayoutManager(HotelDetailsActivity hotelDetailsActivity, Context context) {
        super(context);
        activity = null;
        detailsActivity = hotelDetailsActivity;
    }
}
