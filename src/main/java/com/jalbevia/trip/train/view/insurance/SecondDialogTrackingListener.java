/*
 * Reports a dialog button click to Sensors Analytics through trackDialog and nothing more. It has
 * the same shape and behaviour as PlainDialogTrackingListener, including the stored helper.
 */
package com.jalbevia.trip.train.view.insurance;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class SecondDialogTrackingListener implements DialogInterface.OnClickListener {
    final BuyInsuranceHelper helper;

    SecondDialogTrackingListener(BuyInsuranceHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
