/*
 * A vertical LinearLayoutManager whose canScrollVertically returns false, so the RecyclerView it
 * lays out does not scroll vertically by itself.
 */
package com.android.sgcc.hotel.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

    /**
     * 禁用自身滚动的LinearLayoutManager
     */
    class FacilityLayoutManager extends LinearLayoutManager {

        /**
         * Owning hotel details activity, set once in the constructor.
         */
        final HotelDetailsActivity activity;

        FacilityLayoutManager(HotelDetailsActivity hotelDetailsActivity, Context context) {
            super(context);
            this.activity = hotelDetailsActivity;
        }

        @Override
        public boolean canScrollVertically() {
            // Returning false makes RecyclerView ignore vertical drags and flings for this list.
            return false;
        }
    }
