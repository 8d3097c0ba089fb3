/*
 * Click listener bound to one SelectTheReasonForRefundWindow, kept final from the constructor;
 * onClick is declared native, so its handling runs outside Java.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

public final class SelectTheReasonForRefundClickListener implements View.OnClickListener {
    public final SelectTheReasonForRefundWindow window;

    public SelectTheReasonForRefundClickListener(SelectTheReasonForRefundWindow window) {
        this.window = window;
    }

    @Override
    public final native void onClick(View view);
}
