/*
 * Behaves the same as ConfirmDialogClickListener. A dialog button press calls the wrapped
 * ConfirmListener, then reports the dialog and button index to Sensors Analytics.
 */
package com.jalbevia.trip.train.view.insurance;

import android.content.DialogInterface;

import app.imageviewer.ConfirmListener;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ConfirmDialogTrackingListener implements DialogInterface.OnClickListener {
    final BuyInsuranceHelper helper;
    final ConfirmListener listener;

    ConfirmDialogTrackingListener(BuyInsuranceHelper helper, ConfirmListener listener) {
        super();
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // There is no null check, so the listener is required. Tracking is skipped if onConfirm
        // throws.
        this.listener.onConfirm();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
