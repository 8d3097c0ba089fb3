/*
 * An option click listener bound to one PublicFlightCabinListActivity, kept in a final field;
 * onClick is native, so its behaviour lives outside Java.
 */
package com.android.sgcc.flightlib.activity;

import android.view.View;

public final class CabinListOptionClickListener implements View.OnClickListener {
    public final PublicFlightCabinListActivity activity;

    public CabinListOptionClickListener(PublicFlightCabinListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final native void onClick(View view);
}
