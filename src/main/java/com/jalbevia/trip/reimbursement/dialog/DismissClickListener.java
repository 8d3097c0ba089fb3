/*
 * Closes the picture viewer on click by dismissing the AlertDialog in its package-visible field,
 * then reports the click to the analytics tracker.
 */
package com.jalbevia.trip.reimbursement.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DismissClickListener implements View.OnClickListener {

    final PicSearchDialog dialog;

    DismissClickListener(PicSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        dialog.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
