/*
 * A click listener bound to one PublicFlightListActivity, kept in a final field; its onClick is
 * native, so the handling lives outside Java.
 */
package com.android.sgcc.flightlib.activity;

import android.view.View;

public final class FlightListClickListener implements View.OnClickListener {
    public final PublicFlightListActivity activity;

    public FlightListClickListener(PublicFlightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final native void onClick(View view);
}
