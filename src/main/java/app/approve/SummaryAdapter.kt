/*
 * Shows a fixed four-row summary screen: position 0 is a clock-in calendar, 1 a summary of work,
 * leave and overtime days, 2 the subsidy amounts (type 2100) and 3 the payee (type 8000). Each
 * row's data lives in an adapter field, and each setter refreshes only its own row rather than the
 * whole list, so callers can update parts independently. onCreateViewHolder maps each type to its
 * holder, and onBindViewHolder hands that holder the current field values; isAllZero checks the
 * subsidy totals.
 */
package app.approve

import android.graphics.Color
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.PayeeBean
import app.dialog.CalendarClockInViewHolder
import app.dialog.DaySelectHolder
import app.dialog.PayeeViewHolder
import app.dialog.SubsidyHolder
import java.math.BigDecimal
import calendar.CalendarItemClickListener
import config.CalendarConfig
import app.analytics.event.DatePickMode
import empty.EmptyViewHolder
import app.util2.DecimalUtils
import util.DigitUtils

class SummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val itemViewType_clock: Int = 1000
        const val itemViewType_summary: Int = 1003
    }

    var calendarClickListener: CalendarItemClickListener? = null

    /**
     * Assigning a map redraws only the subsidy row, which is found by scanning every position for
     * type 2100 and is always position 2.
     */
    var subsidyMap: Map<String, BigDecimal> = ArrayMap()
        set(value) {
            field = value
            for (i in 0 until itemCount) {
                if (2100 == getItemViewType(i)) {
                    notifyItemChanged(i)
                }
            }
        }

    /**
     * Shown as the calendar row's day count text, so 5 is shown as 5 followed by the day suffix.
     * Setting it redraws position 0, the calendar row.
     */
    var dayCount: Int = 0
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    /**
     * A null payee is still passed to bindPayee. Assigning a value redraws only position 3, the
     * payee row.
     */
    var payee: PayeeBean? = null
        set(value) {
            field = value
            for (i in 0 until itemCount) {
                if (8000 == getItemViewType(i)) {
                    notifyItemChanged(i)
                }
            }
        }

    /**
     * Positions map to fixed types. -1 is never requested because getItemCount is always 4; if it
     * were, it would get an empty row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> itemViewType_clock
            1 -> itemViewType_summary
            2 -> 2100
            3 -> 8000
            else -> -1
        }
    }

    override fun getItemCount(): Int {
        return 4
    }

    /**
     * Set only through setDayInfo and shown by the day-summary row.
     */
    private var workDays = 0
    private var leaveDays = 0
    private var overtimeDays = 0

    /**
     * Limit for the calendar's multiple date choice, read on each bind of position 0. Changing it
     * does not redraw, so it applies from the next bind.
     */
    var maxSelectDays: Int = 31

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        var viewHolder: RecyclerView.ViewHolder
        val view: View
        when (viewType) {
            2100 -> {
                view = inflater.inflate(
                    R.layout.item_patrol_layout_amount_of_subsidy,
                    parent,
                    false
                )
                viewHolder = SubsidyHolder(view)
            }
            8000 -> {
                view = inflater.inflate(
                    R.layout.dt_payee_item,
                    parent,
                    false
                )
                viewHolder = PayeeViewHolder(view)
            }
            itemViewType_clock -> {
                view = inflater.inflate(
                    R.layout.item_layout_clock_status_layout,
                    parent,
                    false
                )
                viewHolder = CalendarClockInViewHolder(view).also {
                    it.setAllowMonthSwitch(true)
                    it.hideStatusInstruction()
                    it.showNewMessage()
                    // The listener is attached only if it is already set when the calendar row is
                    // created; assigning calendarClickListener later has no effect on that row.
                    calendarClickListener?.let { listener -> it.setOnCalendarItemClickListener(listener) }
                }
            }
            itemViewType_summary -> {
                view = inflater.inflate(
                    R.layout.item_patrol_select_day_info_layout,
                    parent,
                    false
                )
                viewHolder = DaySelectHolder(view)
            }
            else -> {
                view = inflater.inflate(
                    R.layout.item_empty_layout,
                    parent,
                    false
                )
                viewHolder = EmptyViewHolder(view)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            itemViewType_clock -> {
                with(holder as CalendarClockInViewHolder) {
                    setDayCountText("${dayCount}天")
                    // A new config is built on every bind, carrying the current maxSelectDays.
                    CalendarConfig().apply {
                        setPickMode(DatePickMode.MULTIPLE_CHOICE_DATE)
                        setTitle("日历汇总")
                        setMaxSelectCount(maxSelectDays)
                        setSelectedBgColor(Color.parseColor("#DFF9F9"))
                        setSelectedTextColor(Color.parseColor("#313333"))
                    }.let { config -> setConfig(config) }
                }

            }
            itemViewType_summary -> {
                (holder as DaySelectHolder).showDaySummary(workDays, leaveDays, overtimeDays)

            }
            2100 -> {
                (holder as SubsidyHolder).bindSubsidy(subsidyMap)
            }
            8000 -> {
                (holder as PayeeViewHolder).bindPayee(payee)
            }
        }
    }

    /**
     * Adds up the three subsidy amounts read by key, each passed through DigitUtils.bigTwo, and
     * reports whether the total equals 0.0. Missing keys add nothing and other keys are ignored,
     * so an empty map gives true; amounts that cancel out, such as 10 and -10, also give true.
     */
    fun isAllZero(): Boolean {
        with(subsidyMap) {
            val allowance = get("allowanceAmount")
            val company = get("companyAmount")
            val self = get("selfAmount")
            var amount = 0.0
            allowance?.let { amount = DecimalUtils.add(amount, DigitUtils.bigTwo(allowance.toDouble()).toDouble()).toDouble() }
            company?.let { amount = DecimalUtils.add(amount, DigitUtils.bigTwo(company.toDouble()).toDouble()).toDouble() }
            self?.let { amount = DecimalUtils.add(amount, DigitUtils.bigTwo(self.toDouble()).toDouble()).toDouble() }
            return amount == 0.0
        }
    }

    /**
     * Redraws only position 1, the day-summary row.
     */
    fun setDayInfo(workDays: Int, leaveDays: Int, overtimeDays: Int) {
        this.workDays = workDays
        this.leaveDays = leaveDays
        this.overtimeDays = overtimeDays
        notifyItemChanged(1)
    }


}
