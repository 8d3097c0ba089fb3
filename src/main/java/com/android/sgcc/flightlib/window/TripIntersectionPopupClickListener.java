/*
 * Click listener bound to one TripIntersectionPopupView, fixed at construction; onClick is
 * declared native, so its handling runs outside Java code.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

public final class TripIntersectionPopupClickListener implements View.OnClickListener {
    public final TripIntersectionPopupView popupView;

    public TripIntersectionPopupClickListener(TripIntersectionPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final native void onClick(View view);
}
