/*
 * A holder for one flight in the public flight list. It registers two child views for clicks and
 * caches a feature flag for its bind methods.
 */
package com.android.sgcc.flightlib.vh

import android.view.View
import android.widget.TextView
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.FlightResultBean.DataBean.FlightListBean
import com.chad.library.adapter.base.BaseViewHolder
import app.callbacks.FlightBookingStore

/**
 * @desc    : 公共航班列表 每一个航班信息
 */
class PublicFlightListViewHolder(view: View) : BaseViewHolder(view) {

    init {
        // Registered ids are reported through the adapter's item-child click listener rather than
        // handled in this holder.
        addOnClickListener(R.id.item_public_flight_ticket_changes_view)
        addOnClickListener(R.id.item_public_flight_list_rule_view)
    }

    /**
     * Read once per holder, so a recycled holder keeps this value even if the store changes later.
     */
    private val featureEnabled: Boolean = FlightBookingStore.getInstance().isFeatureEnabled()

    private fun bindTicketChanges(flightBean: FlightListBean, view: TextView) {
    }

    private fun bindRuleView(flightBean: FlightListBean, tvRuleView: TextView) {
    }

    fun bindFlight(flightBean: FlightListBean) {
    }
}
