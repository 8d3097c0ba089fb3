package calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ClockInListViewHolder
import app.analytics.event.DatePickMode
import com.daltaza.fkb.saas.android.bean.DayClockInDetailBean
import com.jalbevia.trip.R
import model.CalendarConfig
import patrol.view.CalendarClockInViewHolder
import java.util.Date

/**
 * Rows of the patrol calendar clock-in screen: the month calendar with the month's clock-in day
 * count, then the clock-in records of the selected day when that day has any.
 */
class CalendarClockInAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_CALENDAR = 1
        private const val TYPE_CLOCK_IN_LIST = 2
    }

    private var currentDate: Date? = null
    private var selectedDate: Date? = null
    private var clockInDaysCount = 0
    private var dayDetail: DayClockInDetailBean? = null

    /**
     * State of the selected day kept for the screen: its clock-in and make-up statuses and its
     * profit centre.
     */
    private var clockInStatus = 0
    private var postClockInStatus = 0
    private var profitCenterCode: String = ""

    /**
     * The day the user picked; the calendar keeps showing its month.
     */
    fun setCurrentDate(date: Date?) {
        currentDate = date
    }

    /**
     * The day whose month the calendar jumps to on the next bind.
     */
    fun setSelectedDate(date: Date?) {
        selectedDate = date
        notifyItemChanged(0)
    }

    fun setClockInDaysCount(count: Int) {
        clockInDaysCount = count
        notifyItemChanged(0)
    }

    fun setClockInStatus(status: Int) {
        clockInStatus = status
    }

    fun setPostClockInStatus(status: Int) {
        postClockInStatus = status
    }

    fun setProfitCenterCode(code: String) {
        profitCenterCode = code
    }

    fun setDayDetail(detail: DayClockInDetailBean?) {
        dayDetail = detail
        notifyDataSetChanged()
    }

    private fun hasClockInList(): Boolean =
        !dayDetail?.clockInDetailList.isNullOrEmpty()

    override fun getItemCount(): Int = if (hasClockInList()) 2 else 1

    override fun getItemViewType(position: Int): Int =
        if (position == 0) TYPE_CALENDAR else TYPE_CLOCK_IN_LIST

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_CALENDAR) {
            CalendarClockInViewHolder(
                inflater.inflate(R.layout.item_layout_clock_status_layout, parent, false)
            )
        } else {
            // expanded, so that a record's remarks open for editing
            ClockInListViewHolder(
                inflater.inflate(R.layout.item_layout_recycler_view, parent, false)
            ).apply { setExpanded(true) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CalendarClockInViewHolder -> {
                holder.setCalendarConfig(CalendarConfig().apply { setPickMode(DatePickMode.CLOCK) })
                holder.setDayCountText("${clockInDaysCount}天")
                holder.showClockInDates(selectedDate ?: currentDate)
                holder.refreshCalendar()
            }

            is ClockInListViewHolder -> {
                val detail = dayDetail ?: return
                holder.setSelectMode("Y" == detail.displayDevice)
                holder.bindClockIn(
                    detail.clockInDetailList ?: emptyList(),
                    detail.clockInTimes,
                    detail.workHours
                )
            }
        }
    }
}
