/*
 * A click listener for a cabin-list item, bound to one PublicFlightCabinListActivity in a final
 * field; onClick is native, so its behaviour lives outside Java.
 */
package com.android.sgcc.flightlib.activity;

import android.view.View;

public final class CabinListItemClickListener implements View.OnClickListener {
    public final PublicFlightCabinListActivity activity;

    public CabinListItemClickListener(PublicFlightCabinListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final native void onClick(View view);
}
