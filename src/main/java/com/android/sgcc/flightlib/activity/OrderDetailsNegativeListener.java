/*
 * A dialog button listener bound to one PublicFenbeNixDetailsActivity; Android passes the dialog
 * and the pressed button's id to onClick, which is native, so its handling lives outside Java.
 */
package com.android.sgcc.flightlib.activity;

import android.content.DialogInterface;

public final class OrderDetailsNegativeListener implements DialogInterface.OnClickListener {
    public final PublicFenbeNixDetailsActivity activity;

    public OrderDetailsNegativeListener(PublicFenbeNixDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final native void onClick(DialogInterface dialog, int which);
}
