package com.android.sgcc.flightlib.window;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.MultiItemAdapter;

/**
 * Row click handler tied to one BottomListPopupView, which it holds for the lifetime of the
 * listener.
 */
class BottomListItemListener implements MultiItemAdapter.OnItemClickListener {
    final BottomListPopupView popupView;

    BottomListItemListener(BottomListPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public native boolean onItemLongClick(View view, RecyclerView.ViewHolder vh, int position);

    @Override
    public native void onItemClick(View view, RecyclerView.ViewHolder vh, int position);
}
