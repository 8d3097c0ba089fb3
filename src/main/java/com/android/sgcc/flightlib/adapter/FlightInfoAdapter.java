package com.android.sgcc.flightlib.adapter;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.FlightResultBean;
import com.android.sgcc.flightlib.vh.FlightInfoViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * One row per flight in item_choice_flight_layout_new; each row is bound in convert.
 */
public class FlightInfoAdapter extends BaseQuickAdapter<FlightResultBean.DataBean.FlightListBean, FlightInfoViewHolder> {
    public FlightInfoAdapter(List<FlightResultBean.DataBean.FlightListBean> flightList) {
        super(R.layout.item_choice_flight_layout_new, flightList);
    }

    @Override
    protected native void convert(FlightInfoViewHolder helper, FlightResultBean.DataBean.FlightListBean item);
}
