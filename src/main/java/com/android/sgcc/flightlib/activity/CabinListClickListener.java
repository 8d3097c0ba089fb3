/*
 * A click listener bound to one PublicFlightCabinListActivity, kept in a final field; its onClick
 * is native, so the handling lives outside Java.
 */
package com.android.sgcc.flightlib.activity;

import android.view.View;

public final class CabinListClickListener implements View.OnClickListener {
    public final PublicFlightCabinListActivity activity;

    public CabinListClickListener(PublicFlightCabinListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final native void onClick(View view);
}
