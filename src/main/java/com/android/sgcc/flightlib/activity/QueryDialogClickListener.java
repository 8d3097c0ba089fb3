package com.android.sgcc.flightlib.activity;

import android.view.View;

/**
 * Dialog, activity and position are captured once at construction; position stays fixed even if
 * the list later changes.
 */
public final class QueryDialogClickListener implements View.OnClickListener {
    public final com.android.sgcc.flightlib.dialog.MessageDialogFragment dialog;
    public final PublicFlightQueryActivity activity;
    public final int position;

    public QueryDialogClickListener(com.android.sgcc.flightlib.dialog.MessageDialogFragment dialog, PublicFlightQueryActivity activity, int position) {
        this.dialog = dialog;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final native void onClick(View view);
}
