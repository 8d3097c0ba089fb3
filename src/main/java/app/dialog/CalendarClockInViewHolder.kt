/*
 * Drives a month calendar row for clock-in records. The header shows the displayed month and
 * today's date with its weekday, the arrow buttons page through months, and date taps and month
 * steps are passed to an activity-scoped ZallaRoViewModel. Paging back has no limit; paging
 * forward stops at the current month and, within the current year, works only when
 * allowMonthSwitch is set. setClockInDates adds recorded clock-in days to the shared
 * DateSelectionState sets and positions the calendar. The other public methods toggle visibility
 * or pass values straight to the calendar view.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.analytics.event.DateSelectionState
import app.trip.holder.ApplyComponentViewHolder
import app.util.DateUtils
import app.util.LogUtils2
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.jalbevia.calendar.ZallaRo
import com.evtevia.jalbevia.calendar.helper.DateStatusHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import patrol.clockin.ZallaRoViewModel
import listener.CalendarItemClickListener
import model.CalendarConfig
import toast.ToastUtils2

class CalendarClockInViewHolder(itemView: View) : ApplyComponentViewHolder(itemView) {

    companion object {
    }

    private var allowMonthSwitch = false
    /**
     * Formats the displayed month as the year and month joined by a dot; it is used for the header
     * text.
     */
    private val monthFormat by lazy { SimpleDateFormat("yyyy.MM", Locale.CHINA) }

    private val lastMonthView: ImageView by lazy { itemView.findViewById(R.id.item_cs_last_month_view) }
    private val nextMonthView: ImageView by lazy { itemView.findViewById(R.id.item_cs_next_month_view) }
    private val currentDateView: TextView by lazy { itemView.findViewById(R.id.item_cs_current_date_view) }
    private val clockInHintView: TextView by lazy { itemView.findViewById(R.id.item_cs_clock_in_hint_view) }
    private val dayCountView: TextView by lazy { itemView.findViewById(R.id.item_cs_clock_in_day_count_view) }
    private val todayDateView: TextView by lazy { itemView.findViewById(R.id.item_cs_today_date_view) }
    private val calendarView: ZallaRo by lazy { itemView.findViewById(R.id.item_cs_calendar_view) }
    private val statusInstructionLayout: View by lazy { itemView.findViewById(R.id.item_cs_status_instruction_layout) }
    private val newMessageView: View by lazy { itemView.findViewById(R.id.include_new_message) }

    private var viewModel: ZallaRoViewModel? = null

    init {
        // Fills the header from the calendar's own current date before any clock-in data is bound.
        currentDateView.text = monthFormat.format(calendarView.getCurrentDate())

        val today = Date(System.currentTimeMillis())
        val todayDate = DateUtils.dateFormat.format(today)
        val todayWeekday = DateUtils.getFullWeekdayName(today)
        todayDateView.text = String.format("%s %s", todayDate, todayWeekday)

        val activity = itemView.context as? AppCompatActivity
        // This is null when the context is not an AppCompatActivity; every view-model call uses a
        // safe call, so the arrows still move the calendar without one.
        viewModel = activity?.let {
            ViewModelProvider(it)[ZallaRoViewModel::class.java]
        }

        bindListeners()
    }

    private fun bindListeners() {
        lastMonthView.setOnClickListener { onLastMonthClick(it) }
        nextMonthView.setOnClickListener { onNextMonthClick(it) }

        // Keeps the header text in step with every month change the calendar reports; a null date
        // leaves the header unchanged.
        calendarView.setOnCalendarChangeListener { date ->
            onCalendarDateChanged(date)
        }

        calendarView.setOnCalendarItemClickListener(object : CalendarItemClickListener {
            override fun onItemLongClick(date: Date) {
            }

            override fun onItemClick(date: Date) {
                LogUtils2.logDebugWithTag(
                    "CalendarClockInViewHolder",
                    "onClick() dateStr = ${DateUtils.dateFormat.format(date)}"
                )
                // A tapped day is passed to the view model as the start date.
                viewModel?.setStartDate(date)
            }
        })
    }

    @SensorsDataInstrumented
    private fun onLastMonthClick(v: View) {
        // Steps back with no lower bound, then passes the date the calendar now shows to the view
        // model as the end date.
        calendarView.showLastMonth()
        val endDate = calendarView.getCurrentDate()
        viewModel?.setEndDate(endDate)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onNextMonthClick(v: View) {
        // Both "now" and the displayed date are read in the same fixed GMT+8 zone, so their year
        // and month fields compare consistently.
        val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))

        // 获取当前年月
        cal.time = Date()
        val curYear = cal[Calendar.YEAR]
        val curMonth = cal[Calendar.MONTH]

        // 获取指定日期的年月
        cal.time = calendarView.getCurrentDate()
        val destYear = cal[Calendar.YEAR]
        val destMonth = cal[Calendar.MONTH]

        // If the displayed year is earlier than the current one, the calendar always steps
        // forward. In the same year, an earlier month steps forward only when allowMonthSwitch is
        // set, and otherwise the click is just logged. The same or a later month shows a toast
        // saying the limit is reached. For example, with the current month at index 5 and the
        // shown month at 3, the calendar moves only if allowMonthSwitch is true.
        if (destYear < curYear) {
            calendarView.showNextMonth()

            viewModel?.let {
                val endDate = calendarView.getCurrentDate()
                it.setEndDate(endDate)
            }
        } else if (destYear == curYear) {
            if (destMonth < curMonth) {
                if (allowMonthSwitch) {
                    calendarView.showNextMonth()

                    val endDate = calendarView.getCurrentDate()
                    viewModel?.setEndDate(endDate)
                } else {
                    LogUtils2.logLongError("CalendarClockInViewHolder", "无法进行此操作")
                }
            } else {
                ToastUtils2.showToast("已经到头了")
            }
        } else {
            LogUtils2.logLongError("CalendarClockInViewHolder", "非法操作")
        }

        // Tracking runs on every forward click, whether or not the month actually changed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onCalendarDateChanged(date: Date?) {
        if (date != null) {
            val dateStr = monthFormat.format(date)
            currentDateView.text = dateStr
        }
    }

    /**
     * Does nothing when the helper returns a null or empty list. Every record's date is added to
     * selectedDates, but only the first record's date is added to tempDates, and only when
     * isClockIn is true and that date is not already there. The calendar is then moved to the
     * given date, or to the first record's date when date is null.
     */
    fun setClockInDates(
        date: Date?,
        isClockIn: Boolean = false
    ) {
        val dayClockInList = DateStatusHelper.getDayClockInList()
        if (dayClockInList != null && dayClockInList.size > 0) {
            dayClockInList.forEach {
                val clockInDate = it.clockInDate
                DateSelectionState.selectedDates.add(DateUtils.parseOptionalDate(clockInDate))
            }
            val first = dayClockInList[0]
            val firstDate = first.clockInDate
            val body = DateUtils.parseOptionalDate(firstDate)
            if (!DateSelectionState.tempDates.contains(body) && isClockIn) {
                DateSelectionState.tempDates.add(body)
            }
            if (date == null) {
                // On this path the header gets the first record's clockInDate string as it is, not
                // reformatted through monthFormat.
                currentDateView.text = firstDate
                calendarView.setCurrentDate(DateUtils.parseOptionalDate(firstDate))
            } else {
                val dateStr = monthFormat.format(date)
                currentDateView.text = dateStr
                calendarView.setCurrentDate(date)
            }
        }
    }

    /**
     * Hides only the hint, day-count and today rows; the calendar and month header stay visible.
     */
    fun hideClockInInfo() {
        clockInHintView.visibility = View.GONE
        dayCountView.visibility = View.GONE
        todayDateView.visibility = View.GONE
    }

    fun refreshCalendar() {
        calendarView.refresh()
    }

    fun setDayCountText(countText: String?) {
        dayCountView.text = countText
    }

    fun setConfig(config: CalendarConfig?) {
        calendarView.setConfig(config)
    }

    /**
     * This flag only matters for forward paging inside the current year; backward paging ignores
     * it.
     */
    fun setAllowMonthSwitch(allowMonthSwitch: Boolean) {
        this.allowMonthSwitch = allowMonthSwitch
    }

    fun setOnCalendarItemClickListener(listener: CalendarItemClickListener) {
        calendarView.setOnCalendarItemClickListener(listener)
    }

    fun setCurrentDate(date: Date?) {
        calendarView.setCurrentDate(date)
    }

    fun showNewMessage() {
        newMessageView.visibility = View.VISIBLE
    }

    fun hideStatusInstruction() {
        statusInstructionLayout.visibility = View.GONE
    }
}
