/*
 * Click listener holding a final reference to its TrainSelectRefundTicketReasonWindow; the onClick
 * handling is declared as a native method.
 */
package com.jalbevia.trip.train.window;

import android.view.View;

public final class TrainRefundReasonFirstClickListener implements View.OnClickListener {
    public final TrainSelectRefundTicketReasonWindow window;
    public TrainRefundReasonFirstClickListener(TrainSelectRefundTicketReasonWindow window) { this.window = window; }
    @Override public final native void onClick(View v);
}
