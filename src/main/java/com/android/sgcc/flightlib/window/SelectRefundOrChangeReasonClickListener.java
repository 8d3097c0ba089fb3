/*
 * Click listener bound to one SelectRefundOrChangeReasonWindow, kept final from the constructor;
 * onClick is declared native, so its handling runs outside Java.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

public final class SelectRefundOrChangeReasonClickListener implements View.OnClickListener {
    public final SelectRefundOrChangeReasonWindow window;

    public SelectRefundOrChangeReasonClickListener(SelectRefundOrChangeReasonWindow window) {
        this.window = window;
    }

    @Override
    public final native void onClick(View view);
}
