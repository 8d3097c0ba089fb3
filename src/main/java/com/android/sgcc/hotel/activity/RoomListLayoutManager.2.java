package com.android.sgcc.hotel.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

    class RoomListLayoutManager extends LinearLayoutManager {

        final HotelDetailsActivity activity;

        RoomListLayoutManager(HotelDetailsActivity hotelDetailsActivity, Context context) {
            super(context);
            this.activity = hotelDetailsActivity;
        }

        @Override
        public boolean canScrollVertically() {
            return false;  // 允许给外层滚动
        }
    }
