/*
 * A second click listener for the same TripIntersectionPopupView type, holding one popup from its
 * constructor; onClick is declared native and runs outside Java.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

public final class TripIntersectionPopupConfirmClickListener implements View.OnClickListener {
    public final TripIntersectionPopupView popupView;

    public TripIntersectionPopupConfirmClickListener(TripIntersectionPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final native void onClick(View view);
}
