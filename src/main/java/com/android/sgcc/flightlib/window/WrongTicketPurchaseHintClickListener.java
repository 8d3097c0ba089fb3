/*
 * Click listener holding one WrongTicketPurchaseHintWindow set at construction; onClick is
 * declared native, so the click is handled outside Java.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

public final class WrongTicketPurchaseHintClickListener implements View.OnClickListener {
    public final WrongTicketPurchaseHintWindow window;

    public WrongTicketPurchaseHintClickListener(WrongTicketPurchaseHintWindow window) {
        this.window = window;
    }

    @Override
    public final native void onClick(View view);
}
