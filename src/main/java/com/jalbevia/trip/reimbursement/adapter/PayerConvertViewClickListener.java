/*
 * A click listener for ChoosePayerAdapter rows whose payer has bank accounts. It holds the
 * position and view holder captured at bind time. A click reports that position and the holder's
 * convert view to the listener given at construction, then records the click for analytics.
 */
package com.jalbevia.trip.reimbursement.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.ItemViewHolder;

import listener.OnItemClickListener;

class PayerConvertViewClickListener implements View.OnClickListener {
    
    final ChoosePayerAdapter adapter;
    
    final OnItemClickListener listener;
    
    /**
     * Fixed when the row is bound. A later bind creates a new listener.
     */
    final int position;
    
    final ItemViewHolder holder;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Passes the holder's convert view rather than the clicked view.
        this.listener.onItemClick(this.position, holder.getConvertView());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    PayerConvertViewClickListener(ChoosePayerAdapter choosePayerAdapter, OnItemClickListener onItemClickListener, int i, ItemViewHolder viewHolder) {
        this.adapter = choosePayerAdapter;
        this.listener = onItemClickListener;
        this.position = i;
        this.holder = viewHolder;
    }
}
