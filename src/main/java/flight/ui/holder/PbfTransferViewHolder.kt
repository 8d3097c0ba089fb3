/*
 * Shows one transfer voyage as two legs in a RecyclerView row. bindTransfer writes the voyage's
 * date, city pair, duration and transfer text, fills the preorder views from the first segment and
 * the postorder views from the last, then sets the rule row's clickable state and colors. Private
 * helpers turn segment fields into display text, mostly returning an empty string when there is
 * nothing to show, so rebinding overwrites earlier text. Taps on the item or the rule row go to
 * the ItemBinder with the binding-adapter position, and taps on the details view go to the
 * ActionHandler.
 */
package flight.ui.holder

import android.graphics.Color
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.callback.ActionHandler
import app.flight.api.RefundChangeSelection
import app.invoice.ItemBinder
import app.util.DateUtils
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.PublicFlightSegmentBean
import com.android.sgcc.flightlib.bean.VoyageListBean
import com.bumptech.glide.Glide

/**
 *    中转数据
 */
class PbfTransferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The check box row is hidden on every bindTransfer call, so a recycled holder never shows it.
     */
    private val checkBoxLayout: LinearLayout = itemView.findViewById(R.id.item_pbf_od_tf_check_box_layout)
    private val checkBox1: CheckedTextView = itemView.findViewById(R.id.item_pbf_od_tf_check_box_1)
    private val checkBox2: CheckedTextView = itemView.findViewById(R.id.item_pbf_od_tf_check_box_2)
    private val preorderDepartDate = itemView.findViewById<TextView>(R.id.item_pbf_tf_preorder_depart_date_view)
    private val preorderCityName = itemView.findViewById<TextView>(R.id.item_pbf_tf_preorder_city_name_view)
    private val preorderFlyTime = itemView.findViewById<TextView>(R.id.item_pbf_tf_preorder_fly_time_view)
    private val preorderDepartTime = itemView.findViewById<TextView>(R.id.item_pbf_tr_preorder_depart_time_view)
    private val preorderDepartAirport = itemView.findViewById<TextView>(R.id.item_pbf_tr_preorder_depart_airport_view)
    private val preorderNextDay = itemView.findViewById<TextView>(R.id.item_pbf_tr_preorder_next_day_view)
    private val preorderArriveTime = itemView.findViewById<TextView>(R.id.item_pbf_tr_preorder_arrive_time_view)
    private val preorderArriveAirport = itemView.findViewById<TextView>(R.id.item_pbf_tr_preorder_arrive_airport_view)
    private val preorderLogo = itemView.findViewById<ImageView>(R.id.item_pbf_tr_preorder_logo_view)
    private val preorderAirlineFlightNumber = itemView.findViewById<TextView>(R.id.item_pbf_tr_preorder_airline_flight_number_view)
    private val preorderActualCarrier = itemView.findViewById<TextView>(R.id.item_pbf_tr_preorder_actual_carrier_view)
    private val preorderAircraftModelAndMeals = itemView.findViewById<TextView>(R.id.item_pbf_tr_preorder_aircraft_model_and_meals_view)
    private val preorderStopOverCity = itemView.findViewById<TextView>(R.id.item_pbf_tr_preorder_stop_over_city_view)
    private val transferInfo = itemView.findViewById<TextView>(R.id.item_pbf_transfer_info_view)
    private val postorderDepartTime = itemView.findViewById<TextView>(R.id.item_pbf_tr_postorder_depart_time_view)
    private val postorderDepartAirport = itemView.findViewById<TextView>(R.id.item_pbf_tr_postorder_depart_airport_view)
    private val postorderDepartNextDay = itemView.findViewById<TextView>(R.id.item_pbf_tr_postorder_depart_next_day_view)
    private val postorderArriveNextDay = itemView.findViewById<TextView>(R.id.item_pbf_tr_postorder_arrive_next_day_view)
    private val postorderArriveTime = itemView.findViewById<TextView>(R.id.item_pbf_tr_postorder_arrive_time_view)
    private val postorderArriveAirport = itemView.findViewById<TextView>(R.id.item_pbf_tr_postorder_arrive_airport_view)
    private val postorderLogo = itemView.findViewById<ImageView>(R.id.item_pbf_tr_postorder_logo_view)
    private val postorderAirlineFlightNumber = itemView.findViewById<TextView>(R.id.item_pbf_tr_postorder_airline_flight_number_view)
    private val postorderActualCarrier = itemView.findViewById<TextView>(R.id.item_pbf_tr_postorder_actual_carrier_view)
    private val postorderAircraftModelAndMeals = itemView.findViewById<TextView>(R.id.item_pbf_tr_postorder_aircraft_model_and_meals_view)
    private val postorderStopOverCity = itemView.findViewById<TextView>(R.id.item_pbf_tr_postorder_stop_over_city_view)

    private val bottomLayout: RelativeLayout = itemView.findViewById(R.id.item_pbf_od_tf_bottom_layout)
    private val ruleLayout: RelativeLayout = itemView.findViewById(R.id.item_pbf_od_tf_rule_layout)
    private val ruleContentView: TextView = itemView.findViewById(R.id.item_pbf_od_tf_rule_content_view)
    private val detailsView: TextView = itemView.findViewById(R.id.item_pbf_od_tf_details_view)

    /**
     * Both listeners are read only when a click happens, so they may be set before or after
     * binding; while they are null, clicks do nothing.
     */
    private var clickListener: ItemBinder? = null
    private var transferListener: ActionHandler? = null
    private val viewModel by lazy { RefundChangeSelection.getInstance() }

    init {
        // Click listeners are attached once here rather than in bindTransfer, so rebinding creates
        // none and the position is looked up fresh on each tap.
        itemView.setOnClickListener {
            val adapterPosition = this.bindingAdapterPosition
            // bindingAdapterPosition is NO_POSITION while the item is being removed or not yet
            // laid out; such taps are dropped instead of passing -1 on.
            if (RecyclerView.NO_POSITION == adapterPosition)
                return@setOnClickListener
            clickListener?.bindView(it, adapterPosition)
        }

        // The rule row reports through the same ItemBinder as the whole item, and the receiver
        // tells the two apart by the view passed in.
        ruleLayout.setOnClickListener {
            val adapterPosition = this.bindingAdapterPosition
            if (RecyclerView.NO_POSITION == adapterPosition)
                return@setOnClickListener
            clickListener?.bindView(it, adapterPosition)
        }

        // The details tap passes no position, and setRuleEnabled changes only this view's color
        // and arrow, not its clickable state.
        detailsView.setOnClickListener {
            transferListener?.onAction()
        }
    }

    /**
     * Binds a two-leg transfer. The "preorder" views show the first segment of data.segmentList,
     * and the "postorder" views show the last one (the second leg); the adapter gives this holder
     * only voyages whose segment list is non-empty.
     */
    fun bindTransfer(
            data: VoyageListBean,
            editable: Boolean,
            tipInfo: String?,
            voyagesSize: Int,
            refundClause4Sale: String) {
        checkBoxLayout.isGone = true
        // first() throws on an empty list. With a single segment, last() returns the same element,
        // so both halves show that one leg.
        val first = data.segmentList.first()
        val next = data.segmentList.last()

        //出发时间
        preorderDepartDate.text = DateUtils.timeMDFormats(data.getDepartTime())
        //出发地
        preorderCityName.text = preCity(data)
        //飞行时间
        preorderFlyTime.text = data.getFlightDuration()
        //操作
        preorderAirlineFlightNumber.text = preText(first)
        //实际
        preorderActualCarrier.text = actual(first)
        //经停
        preorderStopOverCity.text = stopover(first)
        //logo
        Glide.with(preorderLogo).load(first.airlineLogoUrl).into(preorderLogo)
        //时间
        preorderDepartTime.text = first.departTime
        //时间
        preorderArriveTime.text = first.arriveTime
        //时间
        transferInfo.text = stopoverText(data, first)
        //航站楼
        preorderDepartAirport.text = departAndTerminal(first)
        //航站楼
        preorderArriveAirport.text = arriveAndTerminal(first)
        // Label for a first-leg arrival that falls on a later day.
        preorderNextDay.text = overNight(first)
        //机型
        preorderAircraftModelAndMeals.text = modelAndMeals(first)
        //时间
        postorderDepartTime.text = next.departTime
        //时间
        postorderArriveTime.text = next.arriveTime
        //航站楼
        postorderDepartAirport.text = departAndTerminal(next)
        //航站楼
        postorderArriveAirport.text = arriveAndTerminal(next)
        // The second leg departs on the day the first leg lands, so its depart label takes the
        // first leg's offset and its arrive label takes its own.
        postorderDepartNextDay.text = overNight(first)
        postorderArriveNextDay.text = overNight(next)

        // The second leg uses the same helpers as the first for stop-over, model and flight-number
        // text, so both halves share one format.
        postorderStopOverCity.text = stopover(next)
        //机型
        postorderAircraftModelAndMeals.text = modelAndMeals(next)

        // Glide.with(view) ties the load to that view, and into() on the same ImageView replaces
        // any earlier request, so a recycled row does not keep the previous logo.
        Glide.with(postorderLogo).load(next.airlineLogoUrl).into(postorderLogo)
        postorderAirlineFlightNumber.text = preText(next)

        postorderActualCarrier.text = actual(next)

        // Runs last on each bind so that the rule row's clickable flag and colors match the
        // current editable value on a recycled holder.
        setRuleEnabled(editable)
    }

    /**
     * Depart and arrive ends share one airport/terminal format, e.g. "首都机场T3".
     */
    private fun departAndTerminal(leg: PublicFlightSegmentBean): String =
            "${leg.departAirport.orEmpty()}${leg.departTerminal.orEmpty()}"

    private fun arriveAndTerminal(leg: PublicFlightSegmentBean): String =
            "${leg.arriveAirport.orEmpty()}${leg.arriveTerminal.orEmpty()}"

    /**
     * Prefixes the operating-carrier text with "实际承运" (actual carrier); empty for a leg that is
     * not a shared flight.
     */
    private fun actual(leg: PublicFlightSegmentBean) =
            if (leg.isSharedFlight) "实际承运 ${leg.sharedFlightInfo.orEmpty()}" else ""

    /**
     * Returns "经停" followed by the stop city for a stopping leg; otherwise it returns an empty
     * string that clears a recycled row's text.
     */
    private fun stopover(leg: PublicFlightSegmentBean) =
            if (leg.isStopFlight) "经停${leg.stopCityName.orEmpty()}" else ""

    // "+1天" when the leg's exceedDay is a positive number of days, else empty.
    private fun overNight(leg: PublicFlightSegmentBean): String {
        // Worked values: " +2 " trims to "+2", loses the plus and parses to 2, giving "+2天". The
        // inputs "0", "-1", null or non-numeric text all end at 0 or below and give an empty
        // string.
        val days = leg.exceedDay?.trim()?.removePrefix("+")?.toIntOrNull() ?: 0
        return if (days > 0) "+${days}天" else ""
    }

    /**
     * craftInfo and hasMeal are joined with " | ", and null or empty ones are skipped: "X" and "Y"
     * give "X | Y", "X" alone gives "X", and neither gives an empty string.
     */
    private fun modelAndMeals(leg: PublicFlightSegmentBean) =
            listOf(leg.craftInfo, leg.hasMeal).filterNot { it.isNullOrEmpty() }.joinToString(" | ")

    // The voyage's own transfer text, else the first leg's transfer city and stop time.
    private fun stopoverText(voyageBean: VoyageListBean, leg: PublicFlightSegmentBean): String? {
        // A non-empty voyage-level text is returned unchanged; a null or empty one falls through
        // to the leg's transferInfo.
        voyageBean.getTransferCityInfo()?.takeIf { it.isNotEmpty() }?.let { return it }
        // With no transferInfo the result is null, so the view shows no text. Otherwise city "C"
        // and stop time "T" give "C中转 停留T", and missing parts become empty.
        val info = leg.transferInfo ?: return null
        return "${info.cityName.orEmpty()}中转 停留${info.stopTime.orEmpty()}"
    }

    private fun preCity(voyageBean: VoyageListBean): String {
        // Depart and arrive city names come from the voyage rather than from either segment,
        // joined by an em dash.
        return "${voyageBean.getDepartCityName()}—${voyageBean.getArriveCityName()}"
    }

    // 操作航线/航班—子标
    private fun preText(leg: PublicFlightSegmentBean): CharSequence =
            listOf(leg.airline, leg.flightNo).filterNot { it.isNullOrEmpty() }.joinToString("—")

    /**
     * init already attached a listener to ruleLayout, which marks it clickable, so this assignment
     * decides whether touches on the rule row reach clickListener. Between the two states only
     * detailsView's text color and arrow drawable differ; ruleContentView gets the same color
     * either way.
     */
    private fun setRuleEnabled(enabled: Boolean) {
        ruleLayout.isClickable = enabled
        if (enabled) {
            ruleContentView.setTextColor(Color.parseColor("#949999"))
            detailsView.setTextColor(Color.parseColor("#16C9C5"))
            detailsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pbf_icon_small_arrow, 0)
        } else {
            val detailColor = Color.parseColor("#C6CCCC")
            ruleContentView.setTextColor(Color.parseColor("#949999"))
            detailsView.setTextColor(detailColor)
            // The 0 arguments leave the left, top and bottom drawables empty, so only the right
            // slot holds the arrow.
            detailsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pbf_icon_small_arrow_gray, 0)
        }
    }

    /**
     * Replaces any previous handler; passing null makes detail taps do nothing.
     */
    fun setTransferListener(listener: ActionHandler?) {
        this.transferListener = listener
    }

    /**
     * Replaces the handler shared by item taps and rule-row taps; passing null turns both into
     * no-ops.
     */
    fun setClickListener(listener: ItemBinder?) {
        this.clickListener = listener
    }
}
