/*
 * Listens to a RecyclerView's scrolling and keeps the hotel list activity it was built for; its
 * scroll handling is native.
 */
package com.android.sgcc.hotel.activity;

import androidx.recyclerview.widget.RecyclerView;

class HotelListScrollListener extends RecyclerView.OnScrollListener {
    final HotelListActivity activity;

    HotelListScrollListener(HotelListActivity activity) {
        this.activity = activity;
    }


    /**
     * dx and dy are the horizontal and vertical scroll amounts since the previous callback.
     */
    @Override
    public native void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
