/*
 * Shows a fixed four-row summary list: a calendar with the day count, the three day-info sections,
 * the subsidy amounts and the payee, always at positions 0 to 3 in that order. Each setter stores
 * its state and refreshes only the row that displays it. onBindViewHolder then reads that state
 * back into the matching holder. isAmountZero checks the same subsidy map that the amount row
 * shows.
 */
package app.patrol.ui

import android.graphics.Color
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.PayeeBean
import java.math.BigDecimal
import model.CalendarConfig
import app.adapter2.EmptyViewHolder
import app.util2.NumberUtils
import app.common.MoneyFormatter
import patrol.view.CalendarClockInViewHolder
import app.dialog.DaySelectHolder
import patrol.view.PatrolPayeeListViewHolder
import app.dialog.SubsidyHolder
import app.analytics.event.DatePickMode
import listener.CalendarItemClickListener

/**
 * 巡视汇总页面下的适配器
 */
class PatrolSummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rendered in row 0 as the count followed by "天"; for example, setDays(5) shows "5天".
     */
    private var days: Int = 0

    /**
     * Applied only when the calendar holder is created in onCreateViewHolder. It must therefore be
     * set before the list first lays out, because a later value never reaches an existing holder.
     */
    private var calendarClickListener: CalendarItemClickListener? = null


    private var payee: PayeeBean? = null
    private var sectionOne: Int = 0
    private var sectionTwo: Int = 0
    private var sectionThree: Int = 0

    /**
     * isAmountZero reads the keys "allowanceAmount", "companyAmount" and "selfAmount" from this
     * map, and the whole map is handed to the amount row on bind.
     */
    private var subsidyMap: Map<String, BigDecimal> = ArrayMap()
    /**
     * Read only when row 0 is bound, and setMaxSelectDays does not notify. A new value therefore
     * shows on the next rebind of row 0, for example after setDays.
     */
    private var maxSelectDays = 31

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder. Their values only need to be distinct.
     */
    companion object {
        const val TYPE_DATE = 1000
        const val TYPE_PAY = 8000
        const val TYPE_DAY_INFO = 1003
        const val TYPE_AMOUNT = 2100
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // The calendar is configured once here, at creation. Later binds only update the
            // day-count text and the CalendarConfig.
            TYPE_DATE -> CalendarClockInViewHolder(inflater.inflate(R.layout.item_layout_clock_status_layout, parent, false))
                    .apply {
                        setBackAllowed(true)
                        hideStatusInstruction()
                        showNewMessage()
                        calendarClickListener?.let { setOnCalendarItemClickListener(it) }
                    }
            TYPE_PAY -> PatrolPayeeListViewHolder(inflater.inflate(R.layout.dt_payee_item, parent, false))
            TYPE_DAY_INFO -> DaySelectHolder(inflater.inflate(R.layout.item_patrol_select_day_info_layout, parent, false))
            TYPE_AMOUNT -> SubsidyHolder(inflater.inflate(R.layout.item_patrol_layout_amount_of_subsidy, parent, false))
            else -> EmptyViewHolder(inflater.inflate(R.layout.item_empty_layout, parent, false))
        }
    }

    /**
     * 判断补助金额合计是否为 0
     */
    fun isAmountZero(): Boolean {
        // A missing key is skipped, so an empty map returns true. Each present value is turned
        // into a double, passed through NumberUtils.toFixedString and accumulated with MoneyFormatter.add.
        val allowance = subsidyMap["allowanceAmount"]
        val company = subsidyMap["companyAmount"]
        val self = subsidyMap["selfAmount"]

        var amount = 0.0

        allowance?.let {
            val mult = it.toDouble()
            val format = NumberUtils.toFixedString(mult)
            amount = MoneyFormatter.add(amount, format.toDouble()).toDouble()
        }

        company?.let {
            val mult = it.toDouble()
            val format = NumberUtils.toFixedString(mult)
            amount = MoneyFormatter.add(amount, format.toDouble()).toDouble()
        }

        self?.let {
            val mult = it.toDouble()
            val format = NumberUtils.toFixedString(mult)
            amount = MoneyFormatter.add(amount, format.toDouble()).toDouble()
        }

        // This is an exact comparison with 0.0 on the accumulated double.
        return amount == 0.0
    }


    fun setDays(days: Int) {
        this.days = days
        // Position 0 is always TYPE_DATE, the row that shows days.
        notifyItemChanged(0)
    }

    fun setPayee(payee: PayeeBean?) {
        this.payee = payee
        // Scans every position for TYPE_PAY instead of assuming a position, so the payee row still
        // refreshes if the order in getItemViewType changes.
        for (index in 0 until itemCount) {
            if (TYPE_PAY == getItemViewType(index)) {
                notifyItemChanged(index)
            }
        }

    }

    fun setSubsidyAmounts(one: Int, two: Int, three: Int) {
        this.sectionOne = one
        this.sectionTwo = two
        this.sectionThree = three

        // Position 1 is TYPE_DAY_INFO, whose holder binds the three section values.
        notifyItemChanged(1)
    }

    fun setSubsidyMap(map: Map<String, BigDecimal>) {
        this.subsidyMap = map

        for (index in 0 until itemCount) {
            if (TYPE_AMOUNT == getItemViewType(index)) notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int {
        // The count is fixed, and it must stay in step with the positions mapped in
        // getItemViewType.
        return 4
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_DATE -> {
                val viewHolder = holder as CalendarClockInViewHolder
                viewHolder.setDayCountText(String.format("%s天", days))

                // A fresh CalendarConfig is built on every bind of row 0, so the current
                // maxSelectDays is always the one applied.
                val calendarConfig = CalendarConfig()
                calendarConfig.setPickMode(DatePickMode.MULTIPLE_CHOICE_DATE)
                calendarConfig.setTitle("日历汇总")
                calendarConfig.setMaxSelectCount(maxSelectDays)

                calendarConfig.setSelectedBackgroundColor(Color.parseColor("#DFF9F9"))
                calendarConfig.setSelectedTextColor(Color.parseColor("#313333"))

                viewHolder.setCalendarConfig(calendarConfig)
            }

            TYPE_DAY_INFO -> {
                (holder as DaySelectHolder).showDaySummary(sectionOne, sectionTwo, sectionThree)
            }

            TYPE_PAY -> {
                (holder as PatrolPayeeListViewHolder).bind(this.payee)
            }

            TYPE_AMOUNT -> {
                (holder as SubsidyHolder).bindSubsidy(subsidyMap)
            }

            else -> {
                // Nothing to do
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Fixed order: date, day info, amount, payee. Any other position returns -1, which gets an
        // EmptyViewHolder and no binding.
        when (position) {

            0 -> return TYPE_DATE

            1 -> return TYPE_DAY_INFO

            2 -> return TYPE_AMOUNT

            3 -> return TYPE_PAY

            else -> return -1
        }

    }

    /**
     * 获取收款人信息
     */
    fun getPayee() = this.payee

    fun getSubsidyMap() = this.subsidyMap

    fun setMaxSelectDays(days: Int) {
        maxSelectDays = days
    }

    fun setCalendarClickListener(listener: CalendarItemClickListener) {
        calendarClickListener = listener
    }

}
