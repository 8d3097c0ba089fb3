/*
 * A holder for one flight in the public flight list. It registers two child views for clicks and
 * caches a feature flag for its bind methods.
 */
package com.android.sgcc.flightlib.vh

import android.view.View
import android.widget.TextView
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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
        val time = SimpleDateFormat("HH:mm", Locale.CHINA)
        setText(R.id.item_public_flight_list_start_time_view, time.format(Date(flightBean.departTime)))
        setText(R.id.item_public_flight_list_end_time_view, time.format(Date(flightBean.arriveTime)))
        setText(R.id.item_public_flight_fly_time_view, flightBean.flightDuration.orEmpty())
        setText(R.id.item_public_flight_list_depart_city_view, flightBean.departAirportName.orEmpty())
        setText(R.id.item_public_flight_list_arrive_city_view, flightBean.arriveAirportName.orEmpty())
        setGone(R.id.item_public_flight_list_stop_over_city_view, flightBean.isStopFlight)
        setText(R.id.item_public_flight_list_stop_over_city_view, flightBean.stopCityName.orEmpty())
        setGone(R.id.item_public_flight_list_exceed_standard_view, flightBean.isExceedStandard)
        setText(R.id.item_public_flight_list_price_view, "¥" + DecimalFormat("0.##").format(flightBean.bestSelling))
        val info = listOf(flightBean.airlineShortName, flightBean.flightNum, flightBean.craftInfo,
            if (flightBean.isSharedFlight) flightBean.sharedFlightInfo else null)
        setText(R.id.item_public_flight_list_info_view, info.filter { !it.isNullOrEmpty() }.joinToString(" | "))
        bindTicketChanges(flightBean, getView(R.id.item_public_flight_ticket_changes_view))
        bindRuleView(flightBean, getView(R.id.item_public_flight_list_rule_view))
    }
}
