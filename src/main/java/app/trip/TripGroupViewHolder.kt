/*
 * Fills a list row with a traveller's name and builds one new TextView per trip of that traveller,
 * formatting both dates as yyyy-MM-dd through DateUtils.
 */
package app.trip

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.MoneyFormatter
import app.util.DateUtils
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean
import com.jalbevia.trip.R
import java.util.Date

/**
 * Header row of a trip reimbursement form: the traveller's name and one line per trip of that
 * traveller (from and to city, dates, amount).
 */
class TripGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val nameView: TextView? = itemView.findViewById(R.id.tvGroupName)
    private val tripLayout: LinearLayout? = itemView.findViewById(R.id.llLayout)

    fun bindData(travelBean: TripReimbursementBean.DataBean.ReimTravel4AppListBean?) {
        nameView?.text = travelBean?.userName ?: ""
        // Clearing first stops a recycled row from stacking the previous traveller's lines; a null
        // bean or a null trip list then leaves the row empty.
        tripLayout?.removeAllViews()
        val trips = travelBean?.reimTravelDtoList ?: return
        for (trip in trips) {
            val line = TextView(itemView.context)
            // The start and end values are taken as epoch milliseconds.
            val start = DateUtils.format(DateUtils.PATTERN_DATE, Date(trip.startDate))
            val end = DateUtils.format(DateUtils.PATTERN_DATE, Date(trip.endDate))
            line.text = "${trip.fromCityName ?: ""} - ${trip.toCityName ?: ""}  $start ~ $end  ${MoneyFormatter.format(trip.totalAmount)}"
            tripLayout?.addView(line)
        }
    }
}
