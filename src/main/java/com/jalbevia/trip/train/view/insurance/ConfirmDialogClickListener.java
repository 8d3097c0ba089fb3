/*
 * Dialog button listener that runs the confirm callback and then records the click with Sensors
 * Analytics.
 */
package com.jalbevia.trip.train.view.insurance;

import android.content.DialogInterface;

import app.imageviewer.ConfirmListener;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final BuyInsuranceHelper helper;
    final ConfirmListener listener;

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // Runs first, so if onConfirm throws, the click is never tracked. A null listener throws
        // at this point.
        listener.onConfirm();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    ConfirmDialogClickListener(BuyInsuranceHelper helper, ConfirmListener listener) {
        super();
        this.helper = helper;
        this.listener = listener;
    }
}
