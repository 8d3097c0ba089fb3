/*
 * Passes the stored intent and list to the activity's finishWithSelection when a dialog button is
 * pressed, then reports that click to the Sensors Data tracking helper.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 预算提示框确定按钮监听器
 */
class ConfirmSelectListener implements DialogInterface.OnClickListener {

    final ChooseWBSMoreActivity activity;
    final Intent data;
    // List<MainEntity>
    final List infos;

    @SensorsDataInstrumented
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The selection is handed over first, so the tracking call below runs afterwards.
        activity.finishWithSelection(data, infos);
        // The dialog and button index from onClick are passed on unchanged.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    ConfirmSelectListener(ChooseWBSMoreActivity activity, Intent data, List infos) {
        this.activity = activity;
        this.data = data;
        this.infos = infos;
    }
}
