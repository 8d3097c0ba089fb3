/*
 * Shows one flight entry in a recycled list row: bind copies the item's fields into six text
 * views, and a tap passes the row's current adapter position on, then reports the click to
 * analytics.
 */
package app.checkin.flightlist

import android.view.View
import android.widget.TextView
import app.flight.FlightViewHolder
import com.jalbevia.trip.checkinonline.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.evtevia.trip.cio.bean.KCIOFlightListItemBean

class FlightListItemHolder(itemView: View) : FlightViewHolder(itemView) {
	init {
		// The position is read at tap time, not at bind time; a null model still gets the click
		// tracked.
		itemView.setOnClickListener {
			model?.bindView(it, bindingAdapterPosition)
			SensorsDataAutoTrackHelper.trackViewOnClick(it)
		}
	}

	/**
	 * Each view is looked up once, on first use in bind, then reused for later binds.
	 */
	private val flightCompanyAndNumberView by lazy {
		itemView.findViewById<TextView>(R.id.item_cio_flight_list_item_flight_company_and_number_view)
	}

	private val departAirportView by lazy {
		itemView.findViewById<TextView>(R.id.item_cio_flight_list_item_depart_airport_view)
	}
	private val arriveAirportView by lazy {
		itemView.findViewById<TextView>(R.id.item_cio_flight_list_item_arrive_airport_view)
	}
	private val departTimeView by lazy {
		itemView.findViewById<TextView>(R.id.item_cio_flight_list_item_depart_time_value_view)
	}

	private val passengerValueView by lazy {
		itemView.findViewById<TextView>(R.id.item_cio_flight_list_item_passenger_value_view)
	}
	private val orderNumberView by lazy {
		itemView.findViewById<TextView>(R.id.item_cio_flight_list_item_order_number_value_view)
	}

	override fun bind(bean: KCIOFlightListItemBean?) {
		// A space always separates the two parts, so a null bean leaves a single space here.
		flightCompanyAndNumberView.text = "${bean?.airlineName ?: ""} ${bean?.flightNum ?: ""}"
		// City and airport short name are joined with no separator.
		departAirportView.text = "${bean?.departCityName ?: ""}${bean?.departAirportShortName ?: ""}"
		arriveAirportView.text = "${bean?.arriveCityName ?: ""}${bean?.arriveAirportShortName ?: ""}"
		departTimeView.text = bean?.flightDate ?: ""
		passengerValueView.text = bean?.passengerName ?: ""
		orderNumberView.text = bean?.mainOrderNum ?: ""
	}
}
