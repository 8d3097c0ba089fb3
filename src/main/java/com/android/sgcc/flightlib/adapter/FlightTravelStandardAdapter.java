/*
 * A travel-standard adapter for cabin groups whose row layout is chosen by the caller. convert
 * writes each group's cabin name and its users, so that layout must contain item_ts_title_view and
 * item_ts_content_view.
 */
package com.android.sgcc.flightlib.adapter;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.FlightResultBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.ui.adapter.TravelStandardAdapter;

import java.util.ArrayList;

public class FlightTravelStandardAdapter extends TravelStandardAdapter<FlightResultBean.DataBean.CabinGroupBean> {
    public FlightTravelStandardAdapter(int layoutResId, ArrayList<FlightResultBean.DataBean.CabinGroupBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlightResultBean.DataBean.CabinGroupBean travelStandard) {
        // 差标名称及适用的出行人
        helper.setText(R.id.item_ts_title_view, travelStandard.getCabinName());
        helper.setText(R.id.item_ts_content_view, travelStandard.getUsers());
    }
}
