/*
 * A vertical LinearLayoutManager that reports it cannot scroll vertically, so the list it lays out
 * never scrolls up or down on its own.
 */
package com.android.sgcc.hotel.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

    /**
     * 禁用自身滚动的LinearLayoutManager
     */
    class NearListLayoutManager extends LinearLayoutManager {
        /**
         * Owning hotel details activity, assigned only in the constructor.
         */
        final HotelDetailsActivity activity;

        NearListLayoutManager(HotelDetailsActivity hotelDetailsActivity, Context context) {
            super(context);
            this.activity = hotelDetailsActivity;
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }
