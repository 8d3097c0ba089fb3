package com.android.sgcc.flightlib.window;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Observer tied to one filter popup, kept for its change callback.
 */
class DataChangeObserver extends RecyclerView.AdapterDataObserver {
    final FilterPopupView popupView;

    DataChangeObserver(FilterPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public native void onChanged();
}
