/*
 * Linear layout manager for the facility list that keeps a reference to the hotel details access
 * activity; whether it scrolls vertically is left to a native method.
 */
package com.android.sgcc.hotel.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class FacilityListLayoutManager extends LinearLayoutManager {
    final HotelDetailsAccessActivity activity;
    @Override
    public native boolean canScrollVertically();
    /**
     * The context sets up the linear layout, and the activity is kept in the final field.
     */
    FacilityListLayoutManager(HotelDetailsAccessActivity hotelDetailsAccessActivity, Context context) {
        super(context);
        activity = hotelDetailsAccessActivity;
    }
}
