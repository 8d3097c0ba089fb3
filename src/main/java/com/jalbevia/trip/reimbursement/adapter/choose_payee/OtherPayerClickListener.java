/*
 * Forwards a tap on a ChooseOtherPayerAdapter row to that adapter's item listener, passing the
 * position and row view captured at bind time. It then reports the click to the Sensors Data
 * auto-track helper. Because the position is fixed at construction, bindItem creates a new
 * instance each time a row is bound.
 */
package com.jalbevia.trip.reimbursement.adapter.choose_payee;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class OtherPayerClickListener implements View.OnClickListener {
    private final ChooseOtherPayerAdapter adapter;
    private final int position;
    private final View view;

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        adapter.listener.onItemClick(position, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    OtherPayerClickListener(ChooseOtherPayerAdapter adapter, int position, View view) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }
}
