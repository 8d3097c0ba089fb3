/*
 * Click listener bound to one OrderDetailsReasonWindow, set at construction; onClick is declared
 * native, so its handling runs outside Java.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

public final class OrderDetailsReasonClickListener implements View.OnClickListener {
    public final OrderDetailsReasonWindow window;

    public OrderDetailsReasonClickListener(OrderDetailsReasonWindow window) {
        this.window = window;
    }

    @Override
    public final native void onClick(View view);
}
