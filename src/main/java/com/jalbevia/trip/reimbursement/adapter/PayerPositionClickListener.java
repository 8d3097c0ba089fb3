/*
 * A row click listener for ChoosePayerAdapter. It reads the adapter's itemClickListener at click
 * time rather than capturing it, so a later setItemClickListener also applies to rows already
 * bound. It reports the bound position and the stored convert view, then records the click.
 */
package com.jalbevia.trip.reimbursement.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PayerPositionClickListener implements View.OnClickListener {
    
    final ChoosePayerAdapter adapter;
    
    final int position;
    
    final View convertView;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        adapter.itemClickListener.onItemClick(position, this.convertView);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    PayerPositionClickListener(ChoosePayerAdapter choosePayerAdapter, int i, View view) {
        this.adapter = choosePayerAdapter;
        this.position = i;
        this.convertView = view;
    }
}
