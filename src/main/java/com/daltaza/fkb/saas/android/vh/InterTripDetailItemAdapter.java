package com.daltaza.fkb.saas.android.vh;

import android.content.Context;

import com.jalbevia.trip.R;

/**
 * The trips of a grouped trip component on a detail screen: the same cards as InterTripItemAdapter,
 * read only.
 */
public class InterTripDetailItemAdapter extends InterTripItemAdapter {

    public InterTripDetailItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.inter_trip_detail_recyclerview;
    }

    @Override
    protected boolean isEditable() {
        return false;
    }
}
