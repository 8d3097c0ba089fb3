/*
 * Forwards a tap to ChooseOtherPayerAdapter's item listener, passing a position fixed at
 * construction and the holder's convert view, then reports the click to the Sensors Data
 * auto-track helper. Unlike OtherPayerClickListener, it keeps the ItemViewHolder and asks it for
 * the convert view only when the tap happens.
 */
package com.jalbevia.trip.reimbursement.adapter.choose_payee;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.ItemViewHolder;

class OtherPayerConvertClickListener implements View.OnClickListener {
    private final ChooseOtherPayerAdapter adapter;
    private final int position;
    private final ItemViewHolder holder;

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The convert view is read from the holder at click time, so the view passed on is the one
        // the holder has when the tap happens.
        adapter.listener.onItemClick(position, holder.getConvertView());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    OtherPayerConvertClickListener(ChooseOtherPayerAdapter adapter, int position, ItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
