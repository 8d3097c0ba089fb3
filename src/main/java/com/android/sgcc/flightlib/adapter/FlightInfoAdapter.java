/*
 * A list adapter that fills one item_choice_flight_layout_new row per flight. It writes the
 * departure date, the departure and arrival times, the two airport names, the airline, flight
 * number and craft line, and the flight duration.
 */
package com.android.sgcc.flightlib.adapter;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.FlightResultBean;
import com.android.sgcc.flightlib.vh.FlightInfoViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.DateUtils;

import java.util.List;

public class FlightInfoAdapter extends BaseQuickAdapter<FlightResultBean.DataBean.FlightListBean, FlightInfoViewHolder> {
    public FlightInfoAdapter(List<FlightResultBean.DataBean.FlightListBean> flightList) {
        super(R.layout.item_choice_flight_layout_new, flightList);
    }

    @Override
    protected void convert(FlightInfoViewHolder helper, FlightResultBean.DataBean.FlightListBean item) {
        // 日期、起降时间与机场、航司航班号与机型、飞行时长
        helper.setText(R.id.item_pbf_fi_depart_date_view, DateUtils.getFlightTime(DateUtils.slashDateFormat, item.getDepartTime()));
        // Both times are formatted with DateUtils.timeFormat: departure from getDepartTime and
        // arrival from getArriveTime. The date above uses slashDateFormat on the same departure
        // value.
        helper.setText(R.id.item_pbf_fi_start_time_view, DateUtils.getFlightTime(DateUtils.timeFormat, item.getDepartTime()));
        helper.setText(R.id.item_pbf_fi_end_time_view, DateUtils.getFlightTime(DateUtils.timeFormat, item.getArriveTime()));
        helper.setText(R.id.item_pbf_fi_depart_airport_view, item.getDepartAirportName());
        helper.setText(R.id.item_pbf_fi_arrive_airport_view, item.getArriveAirportName());
        // The airline short name is joined directly to the flight number, then a space and the
        // craft info, so "A" + "123" + craft "320" gives "A123 320". Any null part prints as
        // "null".
        helper.setText(R.id.item_pbf_fi_flight_info_view, item.getAirlineShortName() + item.getFlightNum() + " " + item.getCraftInfo());
        helper.setText(R.id.item_pbf_fi_fly_time_view, item.getFlightDuration());
    }
}
