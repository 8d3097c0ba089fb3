package com.android.sgcc.flightlib.adapter;

import com.android.sgcc.flightlib.bean.FlightResultBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.ui.adapter.TravelStandardAdapter;

import java.util.ArrayList;

/**
 * Unlike the other adapters, the row layout comes from the caller; the base class requires an
 * ArrayList.
 */
public class FlightTravelStandardAdapter extends TravelStandardAdapter<FlightResultBean.DataBean.CabinGroupBean> {
    public FlightTravelStandardAdapter(int layoutResId, ArrayList<FlightResultBean.DataBean.CabinGroupBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected native void convert(BaseViewHolder helper, FlightResultBean.DataBean.CabinGroupBean travelStandard);
}
