/*
 * A custom FrameLayout that shows a two-leg transfer flight. It inflates one header layout into
 * itself and looks up a parallel set of views for each leg, plus a transfer-info text between
 * them. All lookups run eagerly in property initializers during construction, so the bind, reset
 * and show/hide methods can use the fields directly. Declaration order matters, because every
 * initializer depends on transferHeaderView.
 */
package com.android.sgcc.flightlib.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.FlightResultBean.DataBean.FlightListBean

/**
 * @desc    : 中转航班信息
 */
class TransferFlightInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * inflate with a non-null root attaches the layout to this view and returns the root, so this
     * field is the view itself. It must stay above every findViewById initializer, because
     * initializers run in declaration order.
     */
    private val transferHeaderView =
            LayoutInflater.from(context).inflate(R.layout.item_pbf_transfer_flight_header_layout, this)

    /**
     * Declared with an explicit ImageView type, so a missing id throws during construction. The
     * inferred fields below keep a platform type and only fail when first used.
     */
    private val preorderFlagOneView: ImageView =
            transferHeaderView.findViewById(R.id.item_pbf_tr_preorder_flag_1_view)
    private val preorderFlagTwoView: ImageView =
            transferHeaderView.findViewById(R.id.item_pbf_tr_preorder_flag_2_view)

    /**
     * The depart-date and fly-time views exist only in the preorder set.
     */
    private val preorderDepartDateView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tf_preorder_depart_date_view)
    private val preorderFlyTimeView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tf_preorder_fly_time_view)

    private val preorderDepartTimeView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tr_preorder_depart_time_view)
    private val preorderDepartAirportView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tr_preorder_depart_airport_view)
    /**
     * The preorder leg has a single next-day view, while the postorder set has separate depart and
     * arrive next-day views.
     */
    private val preorderNextDayView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tr_preorder_next_day_view)
    private val preorderArriveTimeView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tr_preorder_arrive_time_view)
    private val preorderArriveAirportView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tr_preorder_arrive_airport_view)

    /**
     * The logo, flight number, actual carrier, aircraft model and stop-over city views are
     * mirrored field for field in the postorder set below.
     */
    private val preorderLogoView =
            transferHeaderView.findViewById<ImageView>(R.id.item_pbf_tr_preorder_logo_view)
    private val preorderFlightNumberView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tr_preorder_airline_flight_number_view)
    private val preorderActualCarrierView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tr_preorder_actual_carrier_view)
    private val preorderAircraftModelView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tr_preorder_aircraft_model_and_meals_view)
    private val preorderStopOverCityView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tr_preorder_stop_over_city_view)

    private val transferInfoView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_transfer_info_view)

    private val postorderDepartTimeView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tr_postorder_depart_time_view)
    private val postorderDepartAirportView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tr_postorder_depart_airport_view)
    private val postorderDepartNextDayView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tr_postorder_depart_next_day_view)
    private val postorderArriveNextDayView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tr_postorder_arrive_next_day_view)
    private val postorderArriveTimeView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tr_postorder_arrive_time_view)
    private val postorderArriveAirportView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tr_postorder_arrive_airport_view)

    private val postorderLogoView =
            transferHeaderView.findViewById<ImageView>(R.id.item_pbf_tr_postorder_logo_view)
    private val postorderFlightNumberView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tr_postorder_airline_flight_number_view)
    private val postorderActualCarrierView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tr_postorder_actual_carrier_view)
    private val postorderAircraftModelView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tr_postorder_aircraft_model_and_meals_view)
    private val postorderStopOverCityView =
            transferHeaderView.findViewById<TextView>(R.id.item_pbf_tr_postorder_stop_over_city_view)

    fun bindFlight(flight: FlightListBean) {
    }

    //重置视图信息
    fun resetViews() {
    }

    //显示中转信息
    fun showTransferInfo() {
    }

    //隐藏中转信息
    fun hideTransferInfo() {
    }
}
