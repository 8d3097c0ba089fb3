/*
 * Forwards a tap on a ChooseBankCardAdapter row to that adapter's item listener. It passes the
 * position and row view captured at bind time, then reports the click to the Sensors Data
 * auto-track helper.
 */
package com.jalbevia.trip.reimbursement.adapter.choose_payee;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class BankCardClickListener implements View.OnClickListener {
    private final ChooseBankCardAdapter adapter;
    private final int position;
    private final View view;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The listener field is read when the tap happens, so a listener set after binding still
        // receives it.
        adapter.listener.onItemClick(position, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    BankCardClickListener(ChooseBankCardAdapter adapter, int position, View view) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }
}
