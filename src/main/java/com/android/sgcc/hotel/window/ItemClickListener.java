/*
 * Click and long-click handler for an ItemTypeAdapter. It keeps the HotelBottomListPopupView given
 * at construction, and both of its callbacks are native methods.
 */
package com.android.sgcc.hotel.window;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemTypeAdapter;

class ItemClickListener implements ItemTypeAdapter.OnItemClickListener {
        final HotelBottomListPopupView popupView;

        ItemClickListener(HotelBottomListPopupView popupView) {
            this.popupView = popupView;
        }

        @Override
        public native boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position);

        @Override
        public native void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position);
    }
