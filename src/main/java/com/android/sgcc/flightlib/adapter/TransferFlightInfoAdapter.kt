/*
 * Transfer-flight header list built on BaseQuickAdapter with
 * item_pbf_transfer_flight_header_layout.
 */
package com.android.sgcc.flightlib.adapter

import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.FlightResultBean.DataBean.FlightListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TransferFlightInfoAdapter(list: List<FlightListBean>) :
    BaseQuickAdapter<FlightListBean, BaseViewHolder>(
        R.layout.item_pbf_transfer_flight_header_layout,
        list
    ) {
    /**
     * Leaves each row as inflated.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: FlightListBean
    ) {
    }

}
