/*
 * Click listener that keeps one PublicFlightConfirmRefundWindow, fixed when it is built; onClick
 * is declared native, so the click is handled outside Java.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

public final class PublicFlightConfirmRefundClickListener implements View.OnClickListener {
    public final PublicFlightConfirmRefundWindow window;

    public PublicFlightConfirmRefundClickListener(PublicFlightConfirmRefundWindow window) {
        this.window = window;
    }

    @Override
    public final native void onClick(View view);
}
