/*
 * Binds one travel reimbursement entry to a list row. The row shows the route cities, the date
 * range, the seat, discount and refund/change labels, the total amount, a budget-check badge and a
 * stack of fee rows built during each bind. The views are looked up lazily from itemView and
 * reused across binds, so bind sets each view's state explicitly for recycled holders. Row clicks
 * go to the listener supplied through setListener. Long values on type-10 fees open a
 * WbsExplainPopupWindow through showWbsExplain.
 */
package app.holder2

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import listener.OnItemClickListener
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean
import com.daltaza.fkb.saas.android.view.WbsExplainPopupWindow
import app.common.MoneyFormatter
import app.util.DateUtils
import java.text.MessageFormat
import java.util.Date

/**
 * 出差费用
 */
class TravelFeeViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Set by setListener; while it is null, row clicks do nothing.
     */
    private var listener: OnItemClickListener? = null

    /**
     * Each view is resolved with findViewById on first access only, then cached for the holder's
     * lifetime.
     */
    private val startStation: TextView by lazy {
        itemView.findViewById(R.id.item_public_flight_list_depart_city_view)
    }
    private val endStation: TextView by lazy {
        itemView.findViewById(R.id.item_public_flight_list_arrive_city_view)
    }
    private val timeTV: TextView by lazy {
        itemView.findViewById(R.id.timeTV)
    }
    private val isWhole: View by lazy {
        itemView.findViewById(R.id.isWhole)
    }
    private val seatTV: TextView by lazy {
        itemView.findViewById(R.id.seatTV)
    }
    private val cityLine: View by lazy {
        itemView.findViewById(R.id.cityLine)
    }
    private val noCityIV: View by lazy {
        itemView.findViewById(R.id.noCityIV)
    }
    private val feeLayout: LinearLayout by lazy {
        itemView.findViewById(R.id.feeLayout)
    }
    private val amountTV: TextView by lazy {
        itemView.findViewById(R.id.amountTV)
    }

    private val discount: TextView by lazy {
        itemView.findViewById(R.id.discount)
    }

    //退票改签
    private val refundTicket: TextView by lazy {
        itemView.findViewById(R.id.refund_ticket)
    }

    private val llBg: LinearLayout by lazy {
        itemView.findViewById(R.id.ll_bg)
    }

    private val tvBudgetVerificationStatus: TextView by lazy {
        itemView.findViewById(R.id.tvBudgetVerificationStatus)
    }

    /**
     * Installed once per holder. bindingAdapterPosition is read at click time, and clicks are
     * dropped when it is -1, meaning the holder has no current adapter position.
     */
    init {
        itemView.setOnClickListener {
            if (-1 == bindingAdapterPosition) {
                return@setOnClickListener
            }
            listener?.onItemClick(it, bindingAdapterPosition)
        }
    }

    /**
     * Returns nothing; it only writes view state, and every optional label is either filled or
     * hidden so that old content does not carry over.
     */
    fun bind(reimburseTravelDtoListBean: TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean) {
        // Fee rows are appended further down, so rows from the previous bind must go first;
        // otherwise a recycled holder would keep the earlier item's fees.
        feeLayout.removeAllViews()
        //发现风险时为1，根据风险状态显示不同背景
        llBg.setBackgroundResource(
            if (reimburseTravelDtoListBean.riskChecked == 1) {
                R.drawable.shape_radius_8_solid_1_ff4f4f
            } else {
                R.drawable.shape_white_8dp
            }
        )

        cityLine.visibility = View.VISIBLE
        // An empty city name blanks its label and hides the line drawn between the two cities.
        if (TextUtils.isEmpty(reimburseTravelDtoListBean.fromCityName)) {
            startStation.text = ""
            cityLine.visibility = View.GONE

        } else {
            startStation.text = reimburseTravelDtoListBean.fromCityName
        }
        if (TextUtils.isEmpty(reimburseTravelDtoListBean.toCityName)) {
            endStation.text = ""
            cityLine.visibility = View.GONE

        } else {
            endStation.text = reimburseTravelDtoListBean.toCityName
        }
        // This runs after both branches above, so when both cities are empty the prompt replaces
        // the blank start text.
        if (TextUtils.isEmpty(reimburseTravelDtoListBean.toCityName) && TextUtils.isEmpty(
                reimburseTravelDtoListBean.fromCityName
            )
        ) {
            startStation.visibility = View.VISIBLE
            startStation.text = "匹配城市未成功，请手动修改"
        }
        // startDate and endDate go to Date(...) as epoch milliseconds; both use the same pattern
        // and are joined as "start-end". An unset (zero) date leaves the field blank.
        timeTV.text = if (reimburseTravelDtoListBean.startDate == 0L || reimburseTravelDtoListBean.endDate == 0L) "" else MessageFormat.format(
            "{0}-{1}",
            DateUtils.format(DateUtils.dateFormat, Date(reimburseTravelDtoListBean.startDate)),
            DateUtils.format(DateUtils.dateFormat, Date(reimburseTravelDtoListBean.endDate))
        )
        // Hidden on every bind; no branch here shows it.
        isWhole.visibility = View.GONE

        // Empty trafficDesc hides the seat label, and a non-empty one shows it with that text.
        if (TextUtils.isEmpty(reimburseTravelDtoListBean.trafficDesc)) {
            seatTV.visibility = View.GONE
        } else {
            seatTV.visibility = View.VISIBLE
            seatTV.text = reimburseTravelDtoListBean.trafficDesc
        }

        // The discount, refund and seat labels all follow the same rule: visible only when their
        // text is non-empty.
        if (TextUtils.isEmpty(reimburseTravelDtoListBean.flightPriceRateString)) {
            discount.visibility = View.GONE
        } else {
            discount.text = reimburseTravelDtoListBean.flightPriceRateString
            discount.visibility = View.VISIBLE
        }
        if (TextUtils.isEmpty(reimburseTravelDtoListBean.orderDetailType)) {
            refundTicket.visibility = View.GONE
        } else {
            refundTicket.visibility = View.VISIBLE
            refundTicket.text = reimburseTravelDtoListBean.orderDetailType
        }
        // Only travelCityType 2 shows noCityIV; any other value hides it.
        if (reimburseTravelDtoListBean.travelCityType == 2) {
            noCityIV.visibility = View.VISIBLE
        } else {
            noCityIV.visibility = View.GONE
        }

        // totalAmount is converted with toString before formatting, so MoneyFormatter works on its
        // string form.
        amountTV.text =
            MoneyFormatter.format(reimburseTravelDtoListBean.totalAmount.toString())

        // The badge is shown only when msgType is 12 and msgLevel is 2 or 3. Levels 2 and 3 share
        // the failure text but use different text colours and backgrounds, and every other
        // combination hides the badge.
        if(12 == reimburseTravelDtoListBean.msgType){
            when(reimburseTravelDtoListBean.msgLevel){
                1->{
                    tvBudgetVerificationStatus.visibility = View.GONE
                }
                2->{
                    tvBudgetVerificationStatus.visibility = View.VISIBLE
                    tvBudgetVerificationStatus.setText(R.string.str_budget_verification_failed)
                    tvBudgetVerificationStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_ff4f4f))
                    tvBudgetVerificationStatus.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_ff4f4f)

                }
                3->{
                    tvBudgetVerificationStatus.visibility = View.VISIBLE
                    tvBudgetVerificationStatus.setText(R.string.str_budget_verification_failed)
                    tvBudgetVerificationStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_ff7c00))
                    tvBudgetVerificationStatus.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_ff7c00)

                }
                else->{
                    tvBudgetVerificationStatus.visibility = View.GONE
                }
            }
        }else{
            tvBudgetVerificationStatus.visibility = View.GONE
        }

        // With no feeList the method ends here, and feeLayout stays empty because it was cleared
        // at the start.
        if (null == reimburseTravelDtoListBean.feeList) {
            return
        }

        // Each fee gets its own inflated row, appended in list order. Inflating with attachToRoot
        // false uses feeLayout only for layout params, and addView attaches the row.
        for (bean in reimburseTravelDtoListBean.feeList) {
            var view: View? = null
            when (bean.type) {
                // Types 8, 9 and 10 show bean.value as plain text. Any other type takes the else
                // branch and shows bean.amount as money.
                8, 9, 10 -> {
                    view = LayoutInflater.from(itemView.context)
                        .inflate(
                            R.layout.sgcc_tripreimburse_layout_item_fee_costtype,
                            feeLayout,
                            false
                        )
                    val cosLabel = view.findViewById<TextView>(R.id.feeLabel)
                    val cosValue = view.findViewById<TextView>(R.id.feeValue)
                    cosLabel.text = bean.label
                    val feeLook = view.findViewById<TextView>(R.id.table_content_look_more)
                    feeLook.visibility = View.GONE
                    // For type 10, a value longer than 9 characters keeps its first 9 plus "..."
                    // and shows the look-more link. A 12-character value, for example, displays 9
                    // characters followed by "...". The click listener is attached in either case,
                    // but the link is visible only when the value is cut.
                    if (bean.type == 10) {
                        feeLook.setOnClickListener {
                            showWbsExplain(feeLook, bean)
                        }
                        var value = bean.value
                        if (value.length > 9) {
                            value.substring(0, 9).let {
                                value = "$it..."
                            }
                            feeLook.visibility = View.VISIBLE
                        } else {
                            feeLook.visibility = View.GONE
                        }
                        cosValue.text = value
                    } else {
                        cosValue.text = bean.value
                    }
                }
                else -> {
                    // Plain fee row: the label, plus the amount formatted from its string form.
                    view = LayoutInflater.from(itemView.context)
                        .inflate(R.layout.sgcc_tripreimburse_layout_item_fee, feeLayout, false)
                    val cosLabel = view.findViewById<TextView>(R.id.feeLabel)
                    val cosValue = view.findViewById<TextView>(R.id.feeValue)
                    cosLabel.text = bean.label
                    cosValue.text = MoneyFormatter.format(bean.amount.toString())
                }
            }

            feeLayout.addView(view)
        }
    }

    /**
     * Builds a new popup on each tap and shows the fee's full label and value, anchored to the
     * tapped link.
     */
    private fun showWbsExplain(view: TextView,bean: TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean.FeeListBean) {
        val wbsWifiExplain = WbsExplainPopupWindow(itemView.context)
        wbsWifiExplain.show(view, bean.label, bean.value)
    }

    /**
     * May be called before or after bind, because the click handler reads the field only when a
     * click happens.
     */
    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

}
