/*
 * A click listener bound to a FlowLayout and a child index. onClick is declared native, so the
 * click is handled outside Java.
 */
package com.jalbevia.trip.reimbursement.view;

import android.view.View;

public final class FlowLayoutClickListener implements View.OnClickListener {

    public final int index;

    public final FlowLayout flowLayout;

    public FlowLayoutClickListener(FlowLayout flowLayout, int index) {
        this.flowLayout = flowLayout;
        this.index = index;
    }

    @Override
    public final native void onClick(View view);
}
