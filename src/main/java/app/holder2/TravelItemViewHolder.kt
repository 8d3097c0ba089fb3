/*
 * Binds one travel leg of a reimbursement to a list row: the two route cities, a date range, and
 * several optional labels that each show only when their field is non-empty. Views are looked up
 * once and cached by the holder, so bindData can run again each time RecyclerView reuses the row.
 * A single click handler set up in init reads the listener field at click time, so
 * setClickListener may be called before or after binding.
 */
package app.holder2

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean

import app.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Date

import listener.OnItemClickListener

class TravelItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(
    itemView
) {
    private val startStation: TextView by lazy {
        itemView.findViewById(
            R.id.item_public_flight_list_depart_city_view
        )
    }
    private val endStation: TextView by lazy {
        itemView.findViewById(
            R.id.item_public_flight_list_arrive_city_view
        )
    }
    private val timeTV: TextView by lazy { itemView.findViewById(R.id.timeTV) }
    private val wholeView: View by lazy { itemView.findViewById(R.id.isWhole) }
    private val noCity: View by lazy { itemView.findViewById(R.id.noCity) }
    private val seatTV: TextView by lazy { itemView.findViewById(R.id.seatTV) }
    private val cityLine: View by lazy { itemView.findViewById(R.id.cityLine) }
    private val discount: TextView by lazy { itemView.findViewById(R.id.discount) }
    private val refundTicket: TextView by lazy {
        itemView.findViewById(R.id.refund_ticket)
    }

    fun bindData(reimTravelDtoListBean: TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean) {
        // A null or empty from-city blanks the text and hides the line between the two cities; the
        // to-city branch below does the same.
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
        // Neither city could be matched: ask the user to edit it by hand
        if (TextUtils.isEmpty(reimTravelDtoListBean.toCityName) && TextUtils.isEmpty(
                reimTravelDtoListBean.fromCityName
            )
        ) {
            // This runs after both branches above, so the prompt replaces the blank start text,
            // and visibility is forced on.
            startStation.visibility = View.VISIBLE
            startStation.text = "匹配城市未成功，请手动修改"
        }
        // Both timestamps must be positive and are read as epoch milliseconds by Date. If either
        // is 0, the time text is cleared rather than showing half a range; otherwise both dates
        // use DateUtils.dateFormat and are joined with a hyphen.
        if (reimTravelDtoListBean.startDate > 0 && reimTravelDtoListBean.endDate > 0) {
            val sdf: SimpleDateFormat = DateUtils.dateFormat
            val startDate: String = DateUtils.format(sdf, Date(reimTravelDtoListBean.startDate))
            val endDate: String = DateUtils.format(sdf, Date(reimTravelDtoListBean.endDate))
            timeTV.text = String.format("%s-%s", startDate, endDate)
        } else {
            timeTV.text = ""
        }
        // Hidden only when perfectType equals 1; any other value, including 0, shows it.
        wholeView.visibility = if (reimTravelDtoListBean.perfectType == 1) View.GONE else View.VISIBLE
        // For travelCityType 2 the noCity marker shows, and noCityView also needs a non-empty
        // trafficDesc; any other type hides both.
        if (reimTravelDtoListBean.travelCityType == 2) {
            noCity.visibility = View.VISIBLE
            noCityView.visibility =
                if (TextUtils.isEmpty(reimTravelDtoListBean.trafficDesc)) View.GONE else View.VISIBLE
        } else {
            noCity.visibility = View.GONE
            noCityView.visibility = View.GONE
        }
        // seatTV, discount and refundTicket follow one pattern: hidden when their string is null
        // or empty, otherwise shown with that string.
        seatTV.let {
            if (TextUtils.isEmpty(reimTravelDtoListBean.trafficDesc)) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = reimTravelDtoListBean.trafficDesc
            }
        }

        discount.let {
            if (TextUtils.isEmpty(reimTravelDtoListBean.flightPriceRateString)) {
                it.visibility = View.GONE
            } else {
                it.text = reimTravelDtoListBean.flightPriceRateString
                it.visibility = View.VISIBLE
            }
        }

        refundTicket.let {
            if (TextUtils.isEmpty(reimTravelDtoListBean.orderDetailType)) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = reimTravelDtoListBean.orderDetailType
            }
        }
    }

    /**
     * Declared after bindData, but because it is lazy it resolves on first access from there.
     */
    private val noCityView: View by lazy { itemView.findViewById(R.id.noCityView) }

    private var clickListener: OnItemClickListener? = null
    fun setClickListener(clickListener: OnItemClickListener?) {
        this.clickListener = clickListener
    }

    init {
        // bindingAdapterPosition is read when the click happens, so it reflects the row's current
        // place; it can be RecyclerView.NO_POSITION if the item was removed.
        itemView.setOnClickListener {
            clickListener?.onItemClick(
                it,
                bindingAdapterPosition
            )
        }
    }
}
