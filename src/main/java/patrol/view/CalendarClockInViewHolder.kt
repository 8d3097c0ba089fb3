/*
 * Drives a month calendar card for clock-in records: a header showing the displayed month, today's
 * date, arrow buttons that page the calendar, and clicks forwarded to an activity-scoped
 * ZallaRoViewModel. Paging changes go to the view model's second date and day taps go to
 * its first date. Paging forward is limited against the current month in GMT+8, and the
 * backAllowed flag decides the same-year case. showClockInDates fills the shared DateSelectionState
 * from DateStatusHelper and jumps the calendar to a given date or to the first clock-in date.
 */
package patrol.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.base.BaseViewHolder3
import app.analytics.event.DateSelectionState
import model.CalendarConfig
import listener.CalendarItemClickListener
import toast.ToastUtils2
import app.util.DateUtils
import app.util.Logger
import com.jalbevia.trip.R
import com.evtevia.jalbevia.calendar.ZallaRo
import com.evtevia.jalbevia.calendar.helper.DateStatusHelper
import patrol.approval.vm.ZallaRoViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CalendarClockInViewHolder(itemView: View) : BaseViewHolder3(itemView) {

    /**
     * Header format: four-digit year, a dot, two-digit month; it is used for the initial header,
     * every calendar change and an explicit date in showClockInDates.
     */
    private val dateFormat = SimpleDateFormat("yyyy.MM", Locale.CHINA)

    private val lastMonthView: ImageView = itemView.findViewById(R.id.item_cs_last_month_view)
    private val nextMonthView: ImageView = itemView.findViewById(R.id.item_cs_next_month_view)
    private val currentDateView: TextView = itemView.findViewById(R.id.item_cs_current_date_view)
    private val clockInHintView: TextView = itemView.findViewById(R.id.item_cs_clock_in_hint_view)
    private val dayCountView: TextView = itemView.findViewById(R.id.item_cs_clock_in_day_count_view)
    private val todayDateView: TextView = itemView.findViewById(R.id.item_cs_today_date_view)
    private val calendarView: ZallaRo = itemView.findViewById(R.id.item_cs_calendar_view)
    private val statusInstructionLayout: View =
        itemView.findViewById(R.id.item_cs_status_instruction_layout)
    private val newMessageView: View = itemView.findViewById(R.id.include_new_message)

    /**
     * Stays null when the item's context is not an AppCompatActivity, so every view-model call
     * below silently does nothing.
     */
    private var viewModel: ZallaRoViewModel? = null
    /**
     * Only consulted by the next-month arrow when the displayed month is earlier in the current
     * year; it defaults to true, so that case advances unless setBackAllowed(false) is called.
     */
    private var backAllowed = true

    init {
        //设置默认的日历日期
        calendarView.currentDate.let {
            currentDateView.text = dateFormat.format(it)
        }

        //设置今日日期
        Date(System.currentTimeMillis()).let {
            val datePrefix = DateUtils.dateFormat.format(it)
            val dateSuffix = DateUtils.getDateSuffix(it)
            todayDateView.text = String.format("%s %s", datePrefix, dateSuffix)
        }

        // ViewModelProvider keyed on the activity returns the same ZallaRoViewModel
        // instance to every holder and fragment in that activity, so dates set here are shared.
        itemView.context.let {
            if (it is AppCompatActivity) {
                viewModel = ViewModelProvider(it).get(ZallaRoViewModel::class.java)
            }
        }

        bindListeners()
    }

    private fun bindListeners() {
        // Paging back has no lower limit; after moving, the new displayed month is pushed as the
        // view model's second date.
        lastMonthView.setOnClickListener {
            //日历左移
            calendarView.showLastMonth()
            //更新第二个日历
            val currentDate = calendarView.currentDate
            viewModel?.setSecondDate(currentDate)
        }
        nextMonthView.setOnClickListener {
            //当前日历月份
            val currentDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).apply {
                time = Date()
            }
            val currentDateYear = currentDate.get(Calendar.YEAR)
            val currentDateMonth = currentDate.get(Calendar.MONTH)

            //日历View所在的月份
            val displayDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).apply {
                time = calendarView.currentDate
            }
            val displayDateYear = displayDate.get(Calendar.YEAR)
            val displayDateMonth = displayDate.get(Calendar.MONTH)

            // Earlier years always advance. In the current year, a displayed month index equal to
            // or after today's shows a toast. For example, index 5 when the current month is 5
            // shows the toast. An index of 3 against a current 5 advances only if backAllowed is
            // true. A later year only logs an error.
            when {
                displayDateYear < currentDateYear -> {
                    calendarView.showNextMonth()
                    viewModel?.setSecondDate(calendarView.currentDate)
                }
                displayDateYear == currentDateYear -> {
                    when {
                        //已经到头了的情况
                        displayDateMonth >= currentDateMonth -> {
                            ToastUtils2.show("已经到头了")
                        }
                        backAllowed -> {
                            calendarView.showNextMonth()
                            val newCurrentCalendarViewDate = calendarView.currentDate
                            viewModel?.setSecondDate(newCurrentCalendarViewDate)
                        }
                        else -> {
                            Logger.logError(TAG, "无法进行此操作")
                        }
                    }
                }
                displayDateYear > currentDateYear -> {
                    Logger.logError(TAG, "非法操作")
                }
            }
        }

        // Keeps the header in step with any month change made by the calendar itself or by the
        // arrows; null dates are ignored.
        calendarView.setOnCalendarChangeListener {
            it?.let {
                currentDateView.text = dateFormat.format(it)
            }
        }

        calendarView.setOnCalendarItemClickListener(object : CalendarItemClickListener {
            override fun onItemLongClick(date: Date) {}

            // A tapped day becomes the view model's first date; onItemSelected is left empty.
            override fun onItemClick(date: Date) {
                Logger.logDebug(TAG, "onClick() dateStr = ${DateUtils.dateFormat.format(date)}")
                viewModel?.setFirstDate(date)
            }
        })
    }

    /**
     * 刷新日历View
     */
    fun refreshCalendar() {
        calendarView.refresh()
    }

    fun setDayCountText(str: String?) {
        dayCountView.text = str
    }

    fun setCalendarConfig(config: CalendarConfig?) {
        calendarView.setConfig(config)
    }

    fun setBackAllowed(backAllowed: Boolean) {
        this.backAllowed = backAllowed
    }

    fun setOnCalendarItemClickListener(l: CalendarItemClickListener) {
        // The listener goes straight to the calendar; the view-model forwarding set up in
        // bindListeners is not added to it.
        calendarView.setOnCalendarItemClickListener(l)
    }

    fun setCurrentDate(date: Date?) {
        calendarView.currentDate = date
    }

    fun showNewMessage() {
        newMessageView.visibility = View.VISIBLE
    }

    fun hideStatusInstruction() {
        statusInstructionLayout.visibility = View.GONE
    }

    fun hideClockInHints() {
        clockInHintView.visibility = View.GONE
        dayCountView.visibility = View.GONE
        todayDateView.visibility = View.GONE
    }

    /**
     * 将要打卡的日期同步到月历View上
     */
    fun showClockInDates(date: Date?, needClear: Boolean = false) {
        // Nothing changes when the helper's list is null or empty, so the header and calendar keep
        // their previous date.
        val dayClockInList = DateStatusHelper.getDayClockInList()
        if (dayClockInList != null && dayClockInList.size > 0) {
            dayClockInList.forEach {
                // Every clock-in date string is parsed and added to the process-wide cache that
                // the calendar reads.
                DateSelectionState.selectedDates.add(DateUtils.parseDate(it.clockInDate))
            }

            val infoFirst = dayClockInList[0]
            val tempDate = DateUtils.parseDate(infoFirst.clockInDate)
            // Only the first entry's date is marked, and only when needClear is true and it is not
            // already in markedDates.
            if (!DateSelectionState.tempDates.contains(tempDate) && needClear) {
                DateSelectionState.tempDates.add(tempDate)
            }

            if (date == null) {
                // With no explicit date, the header shows the first entry's raw clockInDate string
                // rather than the year.month format.
                currentDateView.text = infoFirst.clockInDate
                calendarView.currentDate = DateUtils.parseDate(infoFirst.clockInDate)
            } else {
                currentDateView.text = dateFormat.format(date)
                calendarView.currentDate = date
            }
        }
    }

    companion object {
        private const val TAG = "CalendarClockInViewHolder"
    }
}
