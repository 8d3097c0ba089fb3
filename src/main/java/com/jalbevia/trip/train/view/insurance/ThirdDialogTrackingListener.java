/*
 * Matches the other tracking-only listeners: a click on dialog button i goes to
 * SensorsDataAutoTrackHelper.trackDialog, with no callback and no change to the dialog.
 */
package com.jalbevia.trip.train.view.insurance;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ThirdDialogTrackingListener implements DialogInterface.OnClickListener {
    final BuyInsuranceHelper helper;

    ThirdDialogTrackingListener(BuyInsuranceHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
