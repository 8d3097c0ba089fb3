/*
 * Dialog button listener that only reports the clicked dialog and button index to Sensors
 * Analytics. It runs no callback of its own, and the helper passed in is just stored.
 */
package com.jalbevia.trip.train.view.insurance;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class PlainDialogTrackingListener implements DialogInterface.OnClickListener {
    final BuyInsuranceHelper helper;

    PlainDialogTrackingListener(BuyInsuranceHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
