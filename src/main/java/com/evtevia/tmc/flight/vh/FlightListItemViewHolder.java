/*
 * Wraps a flight list row view so the adapter library's BaseViewHolder can manage it.
 */
package com.evtevia.tmc.flight.vh;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class FlightListItemViewHolder extends BaseViewHolder {
    public FlightListItemViewHolder(View itemView) {
        super(itemView);
    }
}
