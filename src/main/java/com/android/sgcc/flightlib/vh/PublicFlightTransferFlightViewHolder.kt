/*
 * A holder for a transfer flight row in the public flight list. It caches its context and a
 * feature flag when it is constructed.
 */
package com.android.sgcc.flightlib.vh

import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.sgcc.flightlib.bean.FlightResultBean.DataBean.FlightListBean
import com.chad.library.adapter.base.BaseViewHolder
import app.callbacks.FlightBookingStore

/**
 * @desc    : 公共航班-航班列表 中转航班
 */
class PublicFlightTransferFlightViewHolder(view: View) : BaseViewHolder(view) {

    private val context: Context = itemView.getContext()

    /**
     * Read once when the holder is built, so flag changes reach only newly created holders.
     */
    private val featureEnabled: Boolean = FlightBookingStore.getInstance().isFeatureEnabled()

    private fun bindTransferTime(flightBean: FlightListBean, transferDepTimeView: TextView, cabinLabelAdapter: Int) {
    }

    private fun bindRuleView(flightBean: FlightListBean, tvRuleView: TextView) {
    }

    fun bindFlight(flightBean: FlightListBean) {
    }
}
