/*
 * Shows the first clock-in record of a list as its time, remarks and city, plus a fixed summary
 * line. Records after the first are not read. An empty list blanks the three fields and hides the
 * summary.
 */
package app.dialog

import android.view.View
import android.widget.TextView
import app.trip.holder.ApplyComponentViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.DayClockInDetailBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DayClockInViewHolder(itemView: View) : ApplyComponentViewHolder(itemView) {

    private val clockInTimeLabelView: TextView by lazy { itemView.findViewById(R.id.item_patrol_s_clock_in_time_label_view) }
    private val clockInTimeView: TextView by lazy { itemView.findViewById(R.id.item_patrol_show_s_clock_in_time_view) }
    private val clockInReasonView: TextView by lazy { itemView.findViewById(R.id.item_patrol_show_s_clock_in_reason_view) }
    private val clockInCityView: TextView by lazy { itemView.findViewById(R.id.item_patrol_show_s_clock_in_city_view) }
    private val clockInStatisticsView: TextView by lazy { itemView.findViewById(R.id.item_patrol_show_s_clock_in_statistics_view) }

    /**
     * Formats clock-in times to the minute, as year-month-day followed by hour and minute.
     */
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA) }

    init {
        // Makes the label bold through its paint once, when the holder is created.
        clockInTimeLabelView.paint.isFakeBoldText = true
    }

    fun bind(clockInList: List<DayClockInDetailBean.ClockInDetailListBean>) {
        if (clockInList.isEmpty()) {
            clockInTimeView.text = ""
            clockInReasonView.text = ""
            clockInCityView.text = ""
            clockInStatisticsView.visibility = View.GONE
        } else {
            val clockIn = clockInList[0]
            // Date(Long) reads clockInTime as milliseconds since the epoch.
            val clockInDate = Date(clockIn.clockInTime)
            val clockInTimeText = dateFormat.format(clockInDate).orEmpty()
            clockInTimeView.text = clockInTimeText
            // Null remarks or city names show as empty text.
            clockInReasonView.text = clockIn.remarks.orEmpty()
            clockInCityView.text = clockIn.cityName.orEmpty()
            clockInStatisticsView.visibility = View.VISIBLE
            // The summary text is a constant and does not depend on the list's size or contents.
            clockInStatisticsView.text = "共1次卡，工时0小时"

        }
    }
}
