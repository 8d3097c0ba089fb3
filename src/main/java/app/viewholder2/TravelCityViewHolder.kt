/*
 * Fills one travel-segment row of a list from a ReimTravelDtoListBean: the cities, the date range,
 * the seat text, the discount and refund labels, and the markers driven by perfectType and
 * travelCityType. bind sets the visibility of every view it toggles on each call, so a reused row
 * shows no toggled view left over from its previous item. Row taps go, with the adapter position,
 * to the ItemBinder set through setListener. setListener may be called before or after bind,
 * because the click handler reads the field at tap time.
 */
package app.viewholder2

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.invoice.ItemBinder
import app.util.DateUtils
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean
import java.util.Date

class TravelCityViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
    /**
     * Null until setListener is called; until then, clicks are only tracked.
     */
    private var listener: ItemBinder?=null
    private val startStation by lazy {
        itemView.findViewById<TextView>(R.id.item_public_flight_list_depart_city_view)
    }
    private val endStation by lazy {
        itemView.findViewById<TextView>(R.id.item_public_flight_list_arrive_city_view)
    }
    private val timeTV by lazy {
        itemView.findViewById<TextView>(R.id.timeTV)
    }
    private val isWhole by lazy {
        itemView.findViewById<View>(R.id.isWhole)
    }
    private val noCity by lazy {
        itemView.findViewById<View>(R.id.noCity)
    }
    private val seatTV by lazy {
        itemView.findViewById<TextView>(R.id.seatTV)
    }
    private val cityLine by lazy {
        itemView.findViewById<View>(R.id.cityLine)
    }
    private val discount by lazy {
        itemView.findViewById<TextView>(R.id.discount)
    }
    private val refundTicket by lazy {
        itemView.findViewById<TextView>(R.id.refund_ticket)
    }
    private val noCityView by lazy {
        itemView.findViewById<View>(R.id.noCityView)
    }
    init {
        itemView.setOnClickListener {
            // If the row is no longer bound to an adapter item, bindingAdapterPosition is
            // RecyclerView.NO_POSITION, so the receiver gets -1.
            listener?.bindView(it,bindingAdapterPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun bind( reimTravelDtoListBean: TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean) {
        // Reset first. The line joining the cities is hidden if either city name is missing.
        cityLine.visibility = View.VISIBLE
        if (TextUtils.isEmpty(reimTravelDtoListBean.fromCityName)) {
            startStation.text = ""
            cityLine.visibility = View.GONE
        } else {
            startStation.text = reimTravelDtoListBean.fromCityName
        }
        if (TextUtils.isEmpty(reimTravelDtoListBean.toCityName)) {
            endStation.text = ""
            cityLine.visibility = View.GONE
        } else {
            endStation.text = reimTravelDtoListBean.toCityName
        }
        // When both names are empty, the start field shows a fixed prompt text instead. This
        // method makes startStation visible here but never hides it.
        if (TextUtils.isEmpty(reimTravelDtoListBean.toCityName)
            && TextUtils.isEmpty(reimTravelDtoListBean.fromCityName)
        ) {
            startStation.visibility = View.VISIBLE
            startStation.text = "匹配城市未成功，请手动修改"
        }
        // Dates are epoch milliseconds. A zero or negative value at either end leaves the time
        // blank, so a one-sided range is never shown.
        if (reimTravelDtoListBean.startDate > 0 && reimTravelDtoListBean.endDate > 0) {
            val dateFormat = DateUtils.slashDateFormat
            //转为字符
            val time = DateUtils.formatDate(dateFormat, Date(reimTravelDtoListBean.startDate))
            val endTime = DateUtils.formatDate(dateFormat, Date(reimTravelDtoListBean.endDate))
            // The two formatted dates are joined by a hyphen with no spaces, giving
            // "<start>-<end>".
            val timeRange = String.format("%s-%s", time, endTime)
            timeTV.text = timeRange
        } else {
            timeTV.text = ""
        }
        // Only perfectType 1 hides the isWhole marker; any other value, including 0, shows it.
        isWhole.visibility = if (reimTravelDtoListBean.perfectType==1) View.GONE else View.VISIBLE
        if(reimTravelDtoListBean.travelCityType==2){
            noCity.visibility = View.VISIBLE
            // For travelCityType 2, noCityView uses the same emptiness test on trafficDesc as
            // seatTV below.
            noCityView.visibility = if (TextUtils.isEmpty(reimTravelDtoListBean.trafficDesc)) View.GONE else View.VISIBLE
        }else{
            noCity.visibility = View.GONE
            noCityView.visibility =   View.GONE
        }
        if (TextUtils.isEmpty(reimTravelDtoListBean.trafficDesc)) {
            seatTV.visibility = View.GONE
        } else {
            seatTV.visibility = View.VISIBLE
            seatTV.text = reimTravelDtoListBean.trafficDesc
        }
        if (TextUtils.isEmpty(reimTravelDtoListBean.flightPriceRateString)) {
            discount.visibility = View.GONE
        } else {
            discount.text = reimTravelDtoListBean.flightPriceRateString
            discount.visibility = View.VISIBLE
        }
        // The orderDetailType text is shown as it is; an empty or null value hides the label.
        if(TextUtils.isEmpty(reimTravelDtoListBean.orderDetailType)){
            refundTicket.visibility = View.GONE
        }else{
            refundTicket.visibility = View.VISIBLE
            refundTicket.text = reimTravelDtoListBean.orderDetailType
        }
    }

    fun setListener(listener: ItemBinder?) {
        this.listener = listener
    }
}
