/*
 * Positive-button handler for the confirmation dialog. It finishes ChooseWBSMoreActivity with the
 * intent and list captured when the dialog was built, then records the dialog click for tracking.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final ChooseWBSMoreActivity activity;
    final Intent intent;
    /**
     * The adapter's selection as it was when the confirm button was tapped, passed straight into
     * the result extra.
     */
    final List list;

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface di, int i) {
        activity.finishWithSelection(intent, list);
        SensorsDataAutoTrackHelper.trackDialog(di, i);
    }

    ConfirmDialogListener(ChooseWBSMoreActivity activity, Intent intent, List list) {
        super();
        this.activity = activity;
        this.intent = intent;
        this.list = list;
    }
}
