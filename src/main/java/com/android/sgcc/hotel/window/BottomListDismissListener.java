/*
 * Click listener for a HotelBottomListPopupView. It keeps the popup passed at construction, and
 * its onClick is a native method.
 */
package com.android.sgcc.hotel.window;

import android.view.View;

public final class BottomListDismissListener implements View.OnClickListener {
    public final HotelBottomListPopupView popupView;

    public BottomListDismissListener(HotelBottomListPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final native void onClick(View it);
}
