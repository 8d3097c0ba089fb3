/*
 * Renders each value-added service as a single "name: attribute" line in tv_value_name. It keeps a
 * reference to the child policy adapter passed in at construction.
 */
package com.android.sgcc.hotel.adapter;

import android.text.TextUtils;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelValueAddedServices;

import java.util.List;

import common.CostCentreHelper;
import common.PushResultDispatcher;

class ValueAddedServicesAdapter extends PushResultDispatcher<HotelValueAddedServices> {
    final ReservePolicyChildAdapter adapter;

    ValueAddedServicesAdapter(ReservePolicyChildAdapter adapter, List<HotelValueAddedServices> value, int i) {
        super(value, i);
        this.adapter = adapter;
    }

    @Override
    protected void convert(CostCentreHelper holder, HotelValueAddedServices item, int i) {
        String attribute;
        // A missing or empty attribute falls back to "含". For example, a service named "Breakfast"
        // with no attribute displays "Breakfast: 含".
        if (TextUtils.isEmpty(item.getAttribute())) {
            attribute = "含";
        } else {
            attribute = item.getAttribute();
        }
        holder.setText(R.id.tv_value_name, item.getName() + ": " + attribute);
    }
}
