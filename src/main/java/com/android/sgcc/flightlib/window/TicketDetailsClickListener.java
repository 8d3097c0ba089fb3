/*
 * Click listener holding one TicketDetailsWindow set at construction; onClick is declared native,
 * so the click is handled outside Java.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

public final class TicketDetailsClickListener implements View.OnClickListener {
    public final TicketDetailsWindow window;

    public TicketDetailsClickListener(TicketDetailsWindow window) {
        this.window = window;
    }

    @Override
    public final native void onClick(View view);
}
