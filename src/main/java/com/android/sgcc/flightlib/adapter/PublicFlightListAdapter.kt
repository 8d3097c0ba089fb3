/*
 * Feeds flight results into BaseQuickAdapter rows built from item_public_flight_list_layout.
 * convert hands each flight to its PublicFlightListViewHolder, which fills the row.
 */
package com.android.sgcc.flightlib.adapter

import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.FlightResultBean.DataBean.FlightListBean
import com.android.sgcc.flightlib.vh.PublicFlightListViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 航班列表适配器
 */
class PublicFlightListAdapter(data: List<FlightListBean>) :
    BaseQuickAdapter<FlightListBean, PublicFlightListViewHolder>(
        R.layout.item_public_flight_list_layout,
        data
    ) {
    override fun convert(
        helper: PublicFlightListViewHolder,
        bean: FlightListBean
    ) {
        helper.bindFlight(bean)
    }
}
