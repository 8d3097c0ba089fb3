/*
 * Click listener bound to one TransferFlightNoticeWindow, fixed at construction; onClick is
 * declared native, so its handling runs outside Java code.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

public final class TransferFlightNoticeClickListener implements View.OnClickListener {
    public final TransferFlightNoticeWindow window;

    public TransferFlightNoticeClickListener(TransferFlightNoticeWindow window) {
        this.window = window;
    }

    @Override
    public final native void onClick(View view);
}
