package com.android.sgcc.hotel.window;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Calls dismiss() on its window and then tracks the click, so a throw from dismiss() skips tracking. Same
 * behavior as DismissClickListenerTwo.
 */
class DismissClickListenerOne implements View.OnClickListener {
    final SimpleCenterWindow window;
    DismissClickListenerOne(final SimpleCenterWindow window) {
        this.window  = window;
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        window.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
