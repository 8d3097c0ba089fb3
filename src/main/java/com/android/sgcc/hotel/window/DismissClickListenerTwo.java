package com.android.sgcc.hotel.window;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Same as DismissClickListenerOne: dismiss() first, then the click is tracked only if dismiss() returns
 * normally.
 */
class DismissClickListenerTwo implements View.OnClickListener {
    final SimpleCenterWindow window;

    DismissClickListenerTwo(final SimpleCenterWindow window) {
        this.window  = window;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        window.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
