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
import com.android.sgcc.flightlib.bean.VoyageListBean

/**
 *    中转数据
 */
class PbfTransferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The check box row is hidden on every bindVoyage call, so a recycled holder never shows it.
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

    private var clickListener: ItemBinder? = null
    private var transferListener: ActionHandler? = null
    private val viewModel by lazy { RefundChangeSelection.getInstance() }

    /**
     * Listeners are read when the click happens, so setClickListener and setTransferListener may
     * be called after the holder is built.
     */
    init {
        itemView.setOnClickListener {
            // The position is NO_POSITION while the item is being removed or not yet laid out.
            // Such clicks are dropped so the binder never gets -1.
            val adapterPosition = this.bindingAdapterPosition
            if (RecyclerView.NO_POSITION == adapterPosition)
                return@setOnClickListener
            clickListener?.bindView(it, adapterPosition)
        }

        // The rule row reports to the same ItemBinder as the whole item. The receiver tells them
        // apart by the view passed in.
        ruleLayout.setOnClickListener {
            val adapterPosition = this.bindingAdapterPosition
            if (RecyclerView.NO_POSITION == adapterPosition)
                return@setOnClickListener
            clickListener?.bindView(it, adapterPosition)
        }

        // This click carries no position and goes to the ActionHandler, not the ItemBinder.
        detailsView.setOnClickListener {
            transferListener?.onAction()
        }
    }

    /**
     * Binds a two-leg transfer. The "preorder" views show the first leg from data, and the
     * "postorder" views show data.nextVoyage, which must be non-null here.
     */
    fun bindVoyage(
            data: VoyageListBean,
            editable: Boolean,
            tipInfo: String?,
            voyagesSize: Int,
            refundClause4Sale: String) {
        checkBoxLayout.isGone = true

        //出发时间
        preorderDepartDate.text = DateUtils.timeMDFormats(data.getBeginTime())
        //出发地
        preorderCityName.text = preCity(data)
        //飞行时间
        preorderFlyTime.text = FtUtil.flyTimeCalc(data)
        //操作
        preorderAirlineFlightNumber.text = preText(data)
        //实际
        preorderActualCarrier.text = actual(data)
        //经停
        preorderStopOverCity.text = FtUtil.stopover(data)
        //logo
        preorderLogo.setImageResource(FlightUtils.getAirlineLogo(data.getOperatingAirline()))
        //时间
        preorderDepartTime.text = data.getEtakeoffTime()
        //时间
        preorderArriveTime.text = data.getEarrivalTime()
        //时间
        transferInfo.text = stopoverText(data)
        //航站楼
        preorderDepartAirport.text = departAndTerminal(data)
        //航站楼
        preorderArriveAirport.text = arriveAndTerminal(data)
        // Label for a first-leg arrival that falls on a later day, as computed by FtUtil.
        preorderNextDay.text = FtUtil.overNight(data)
        // Second-leg times go through FlightUtils.getTime, while first-leg times are shown as the
        // bean returns them.
        postorderDepartTime.text = FlightUtils.getTime(data.nextVoyage.eTakeoffTime)
        //时间
        postorderArriveTime.text = FlightUtils.getTime(data.nextVoyage.eArrivalTime)
        //航站楼
        postorderDepartAirport.text = departAndTerminalNext(data)
        //航站楼
        postorderArriveAirport.text = arriveAndTerminalNext(data)
        // The second leg's depart and arrive next-day labels both get the same value, computed
        // from the whole bean.
        postorderDepartNextDay.text = FlightUtils.judgeOneNightOverNext(data)
        postorderArriveNextDay.text = FlightUtils.judgeOneNightOverNext(data)

        postorderStopOverCity.text = FlightUtils.getTranStationName(data)
        //airPlaneTypeName
        postorderAircraftModelAndMeals.text = FlightUtils.getAirplaneTypeName(data.nextVoyage.airPlaneTypeName, data.nextVoyage.operatingAirline)
        // This runs after arriveAndTerminalNext and replaces its text, so this formatting is what
        // the second-leg arrival shows.
        postorderArriveAirport.text = FlightUtils.getArriveTerminal(data.nextVoyage.arriveAirport, data.nextVoyage.arriveTerminal)

        postorderLogo.setImageResource(FlightUtils.getAirlineLogo(data.nextVoyage.operatingAirline))
        postorderAirlineFlightNumber.text = data.nextVoyage.getOperAirlineDesc(itemView.context)

        postorderActualCarrier.text = FlightUtils.getRealName(data.nextVoyage.realAirline, data.nextVoyage.realFlightNo)
    }

    /**
     * All four airport helpers use FlightUtils.departAndTerminal, the arrival ones included, so
     * both ends share one airport/terminal format.
     */
    private fun departAndTerminal(data: VoyageListBean): String =
            FlightUtils.departAndTerminal(data.getTakeoffAirport(), data.getTakeoffTerminal())

    private fun arriveAndTerminal(data: VoyageListBean): String =
            FlightUtils.departAndTerminal(data.getArriveAirport(), data.getArriveTerminal())

    private fun departAndTerminalNext(data: VoyageListBean): String =
            FlightUtils.departAndTerminal(data.nextVoyage.takeoffAirport, data.nextVoyage.takeoffTerminal)

    private fun arriveAndTerminalNext(data: VoyageListBean): String =
            FlightUtils.departAndTerminal(data.nextVoyage.arriveAirport, data.nextVoyage.arriveTerminal)


    /**
     * Prefixes the operating-carrier text with "实际承运" (actual carrier).
     */
    private fun actual(data: VoyageListBean) = "实际承运 ${data.getRealName(data.getRealAirline(), data.getRealFlightNo())}"

    private fun stopoverText(voyageBean: VoyageListBean): String? {
        return FolyUtils.getStopoverText(voyageBean.stopoverTime)
    }

    private fun preCity(voyageBean: VoyageListBean): String {
        // Joins the two cities with an em dash, e.g. "北京—上海".
        return "${voyageBean.getTakeoffCityName()}—${voyageBean.getArriveCityName()}"
    }

    // 操作航线/航班—子标
    private fun preText(voyagesBean: VoyageListBean): CharSequence? = voyagesBean.getVoyageOperatingAndFlightSpannableStringBuilder(true, "", "—")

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
            detailsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pbf_icon_small_arrow_gray, 0)
        }
    }

    /**
     * Passing null removes the handler, and later detail clicks then do nothing.
     */
    fun setTransferListener(listener: ActionHandler?) {
        this.transferListener = listener
    }

    fun setClickListener(listener: ItemBinder?) {
        this.clickListener = listener
    }
}
