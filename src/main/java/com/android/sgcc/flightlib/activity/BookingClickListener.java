/*
 * A button click listener bound to one PublicFlightBookingActivity, kept in a final field; onClick
 * is native, so its handling lives outside Java.
 */
package com.android.sgcc.flightlib.activity;

import android.view.View;

public final class BookingClickListener implements View.OnClickListener {
    public final PublicFlightBookingActivity activity;

    public BookingClickListener(PublicFlightBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final native void onClick(View view);
}
