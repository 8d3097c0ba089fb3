package com.android.sgcc.flightlib.activity;

import android.view.View;

/**
 * Forwards clicks to the refund ticket screen; keeps a strong reference to that activity.
 */
public final class RefundTicketClickListener implements View.OnClickListener {
    public final PublicFlightRefundTicketActivity activity;

    public RefundTicketClickListener(PublicFlightRefundTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final native void onClick(View view);
}
