/*
 * Lists connecting flights with item_public_flight_transfer_flight_list_layout, passing each
 * non-null bean to PublicFlightTransferFlightViewHolder.bindFlight.
 */
package com.android.sgcc.flightlib.adapter

import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.FlightResultBean.DataBean.FlightListBean
import com.android.sgcc.flightlib.vh.PublicFlightTransferFlightViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

class PublicFlightTransferFlightAdapter(data: List<FlightListBean>) :
    BaseQuickAdapter<FlightListBean, PublicFlightTransferFlightViewHolder>(
        R.layout.item_public_flight_transfer_flight_list_layout,
        data
    ) {
    /**
     * A null bean is skipped, so that holder is not rebound.
     */
    override fun convert(
        helper: PublicFlightTransferFlightViewHolder,
        bean: FlightListBean?
    ) {
        if (bean != null) {
            helper.bindFlight(bean)
        }
    }
}
