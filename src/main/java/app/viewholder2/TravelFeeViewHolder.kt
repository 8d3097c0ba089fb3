/*
 * Binds one travel-fee row of a reimbursement list into a recycled RecyclerView item, filling
 * route, dates, seat, discount, refund, amount, budget-status and fee rows from a
 * ReimTravelDtoListBean. Child views are looked up lazily by id and cached for the holder's
 * lifetime. Because holders are reused, bind sets each toggled view's visibility on every path and
 * rebuilds the fee rows from scratch. Taps on the whole item go to the ItemBinder given through
 * setClickListener, together with the current adapter position.
 */
package app.viewholder2

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.invoice.ItemBinder
import app.util.DateUtils
import app.util2.DecimalUtils
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean
import com.daltaza.fkb.saas.android.view.WbsExplainPopupWindow
import java.text.MessageFormat
import java.util.Date

class TravelFeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Read only when a click happens, so it can be set after construction or changed later; while
     * null, clicks do nothing.
     */
    private var clickListener: ItemBinder? = null
    /**
     * Each lazy lookup runs findViewById once, on first access, and reuses that view on every
     * later bind.
     */
    private val startStation by lazy { itemView.findViewById<TextView>(R.id.item_public_flight_list_depart_city_view) }
    private val endStation by lazy { itemView.findViewById<TextView>(R.id.item_public_flight_list_arrive_city_view) }
    private val timeTV by lazy { itemView.findViewById<TextView>(R.id.timeTV) }
    private val isWhole by lazy { itemView.findViewById<View>(R.id.isWhole) }
    private val seatTV by lazy { itemView.findViewById<TextView>(R.id.seatTV) }
    private val cityLine by lazy { itemView.findViewById<View>(R.id.cityLine) }
    private val noCityIV by lazy { itemView.findViewById<View>(R.id.noCityIV) }
    private val feeLayout by lazy { itemView.findViewById<LinearLayout>(R.id.feeLayout) }
    private val amountTV by lazy { itemView.findViewById<TextView>(R.id.amountTV) }
    private val discount by lazy { itemView.findViewById<TextView>(R.id.discount) }
    private val refundTicket by lazy { itemView.findViewById<TextView>(R.id.refund_ticket) }
    private val llBg by lazy { itemView.findViewById<LinearLayout>(R.id.ll_bg) }
    private val tvBudgetVerificationStatus by lazy { itemView.findViewById<TextView>(R.id.tvBudgetVerificationStatus) }
    init {
        itemView.setOnClickListener {
            // A holder that is being removed or is not yet bound reports NO_POSITION, so the
            // callback is skipped rather than given an invalid index.
            if(RecyclerView.NO_POSITION != bindingAdapterPosition) {
                clickListener?.bindView(it, bindingAdapterPosition)
            }
        }
    }

    fun bind(reimburseTravelDtoListBean: TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean) {
        // A recycled holder still holds the previous item's fee rows, so they are cleared before
        // new rows are added; without this, rows would pile up on each bind.
        feeLayout.removeAllViews()
        // Only riskChecked equal to 1 picks the red-outlined background. Any other value picks the
        // plain white one.
        llBg.setBackgroundResource(if (reimburseTravelDtoListBean.riskChecked == 1) R.drawable.shape_radius_8_solid_1_ff4f4f else R.drawable.shape_white_8dp)
        // The connecting line is reset to visible because the holder may be reused. A missing
        // origin or a missing destination then hides it.
        cityLine.visibility = View.VISIBLE
        if (TextUtils.isEmpty(reimburseTravelDtoListBean.fromCityName)) {
            startStation.text = ""
            cityLine.visibility = View.GONE
        } else {
            startStation.text =
                    reimburseTravelDtoListBean.fromCityName
        }
        if (TextUtils.isEmpty(reimburseTravelDtoListBean.toCityName)) {
            endStation.text = ""
            cityLine.visibility = View.GONE
        } else {
            endStation.text =
                    reimburseTravelDtoListBean.toCityName
        }

        // When both cities are empty, the origin field shows a prompt asking the user to correct
        // the city by hand. The destination stays blank and the line stays hidden.
        if (TextUtils.isEmpty(reimburseTravelDtoListBean.toCityName) &&
            TextUtils.isEmpty(reimburseTravelDtoListBean.fromCityName)
        ) {
            startStation.visibility = View.VISIBLE
            startStation.text = "匹配城市未成功，请手动修改"
        }

        // startDate and endDate are read as epoch milliseconds and joined with "-", giving the
        // start date, a hyphen, then the end date in slash format. An unset (zero) date leaves the
        // field blank.
        timeTV.text = if (reimburseTravelDtoListBean.startDate == 0L || reimburseTravelDtoListBean.endDate == 0L) "" else MessageFormat.format(
            "{0}-{1}",
            DateUtils.formatDate(
                DateUtils.slashDateFormat,
                Date(reimburseTravelDtoListBean.startDate)
            ),
            DateUtils.formatDate(
                DateUtils.slashDateFormat,
                Date(reimburseTravelDtoListBean.endDate)
            )
        )

        // This indicator is hidden on every bind.
        isWhole.visibility = View.GONE

        if (TextUtils.isEmpty(reimburseTravelDtoListBean.trafficDesc)) {
            seatTV.visibility = View.GONE
        } else {
            seatTV.visibility = View.VISIBLE
            seatTV.text =
                    reimburseTravelDtoListBean.trafficDesc
        }

        if (TextUtils.isEmpty(reimburseTravelDtoListBean.flightPriceRateString)) {
            discount.visibility = View.GONE
        } else {
            discount.text =
                    reimburseTravelDtoListBean.flightPriceRateString
            discount.visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(reimburseTravelDtoListBean.orderDetailType)) {
            refundTicket.visibility = View.GONE
        } else {
            refundTicket.visibility = View.VISIBLE
            refundTicket.text =
                    reimburseTravelDtoListBean.orderDetailType
        }

        // Only travelCityType 2 shows the no-city icon. Any other value hides it.
        noCityIV.visibility = if (reimburseTravelDtoListBean.travelCityType == 2)
            View.VISIBLE else View.GONE

        // The total is turned into a string and then formatted as money, the same way as the
        // non-text fee rows below.
        amountTV.text = DecimalUtils.formatMoney(
            reimburseTravelDtoListBean.totalAmount.toString()
        )

        // The badge appears only when msgType is 12 and msgLevel is 2 or 3. Both levels show the
        // same failure text; level 2 uses the ff4f4f color and background, and level 3 uses
        // ff7c00. Any other type or level hides it.
        if (12==reimburseTravelDtoListBean.msgType) {
            when (reimburseTravelDtoListBean.msgLevel) {
                2 -> {
                    //预算校验状态显示
                    tvBudgetVerificationStatus.visibility = View.VISIBLE
                    tvBudgetVerificationStatus.setText(R.string.str_budget_verification_failed)
                    tvBudgetVerificationStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_ff4f4f))
                    tvBudgetVerificationStatus.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_ff4f4f)

                }
                3 -> {
                    //预算校验状态显示
                    tvBudgetVerificationStatus.visibility = View.VISIBLE
                    tvBudgetVerificationStatus.setText(R.string.str_budget_verification_failed)
                    tvBudgetVerificationStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_ff7c00))
                    tvBudgetVerificationStatus.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_ff7c00)

                }
                else ->  tvBudgetVerificationStatus.visibility = View.GONE
            }
        }else{
            tvBudgetVerificationStatus.visibility = View.GONE
        }
        //填充费用信息
        val feeList = reimburseTravelDtoListBean.feeList ?: return
        var feeItemView:View
        for (feeListBean in feeList) {
            when (feeListBean.type) {
                // Types 8, 9 and 10 show the text value in the cost-type layout. Every other type
                // shows the formatted amount in the plain fee layout.
                8, 9, 10 -> {
                    // Inflated with attachToRoot false, so feeLayout only supplies layout params;
                    // the row is added explicitly at the end of the loop.
                    feeItemView = LayoutInflater.from(itemView.context)
                        .inflate(R.layout.sgcc_tripreimburse_layout_item_fee_costtype, feeLayout, false)
                    val feeLabel = feeItemView.findViewById<TextView>(R.id.feeLabel)
                    val tvFeeValue = feeItemView.findViewById<TextView>(R.id.feeValue)
                    feeLabel.text = feeListBean.label
                    val tvLookMore = feeItemView.findViewById<TextView>(R.id.table_content_look_more)
                    tvLookMore.visibility = View.GONE
                    // Only type 10 truncates. A 12-character value shows its first 9 characters
                    // plus "..." and reveals the look-more link. A value of 9 characters or fewer
                    // is shown whole with the link hidden. The popup always shows the full label
                    // and value.
                    if (feeListBean.type == 10) {
                        tvLookMore.setOnClickListener {
                            WbsExplainPopupWindow(itemView.context)
                                .show(tvLookMore, feeListBean.label, feeListBean.value)
                        }
                        var value = feeListBean.value
                        if (value.length > 9) {
                            value = value.substring(0, 9) + "..."
                            tvLookMore.visibility = View.VISIBLE
                        } else {
                            tvLookMore.visibility = View.GONE
                        }
                        tvFeeValue.text = value
                    } else {
                        tvFeeValue.text = feeListBean.value
                    }
                }
                else -> {
                    feeItemView = LayoutInflater.from(itemView.context)
                        .inflate(R.layout.sgcc_tripreimburse_layout_item_fee, feeLayout, false)
                    val feeLabel = feeItemView.findViewById<TextView>(R.id.feeLabel)
                    val feeValue = feeItemView.findViewById<TextView>(R.id.feeValue)
                    feeLabel.text = feeListBean.label
                    feeValue.text = DecimalUtils.formatMoney(feeListBean.amount.toString())
                }
            }
            // Rows are appended in feeList order.
            feeLayout.addView(feeItemView)
        }
    }

    /**
     * Replaces any earlier listener; passing null turns item clicks off.
     */
    fun setClickListener(clickListener: ItemBinder?) {
        this.clickListener = clickListener
    }
}
