/*
 * Binds one candidate train row from a Bundle of keyed values: times, stations, train, seat and
 * price go into the row views. The status text on the right depends on two adapter-level settings.
 * setOrderStatus chooses between the redeemed-result display for status 3 and the
 * level-description display, and markRedeemed hides the level text. Both are read at bind time, so
 * they must be set before the rows are bound or rebound. The last row gets a different rounded
 * background from the rest.
 */
package com.jalbevia.trip.train.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ext.gone
import app.ext.invisible
import app.ext.visible
import app.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.train.R
import java.util.Date
import ext.ViewUtils.visible
import ext.ViewUtils.gone

class TrainCandidateListAdapter(list: MutableList<Bundle>) : BaseQuickAdapter<Bundle, BaseViewHolder>(R.layout.item_train_train_info_detail_layout, list) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, bean: Bundle?) {
        val ct = helper.itemView.context
        // Taps on the schedule view are reported through the adapter's child-click listener, not
        // the row click.
        helper.addOnClickListener(R.id.train_order_schedule_view)

        val tvDepartDate = helper.getView<TextView>(R.id.tvDepartDate)
        val tvArriveDate = helper.getView<TextView>(R.id.tvArriveDate)
        val tvTimeLeft = helper.getView<TextView>(R.id.tvTimeLeft)
        val tvTimeRight = helper.getView<TextView>(R.id.tvTimeRight)

        val tvDepartStationName = helper.getView<TextView>(R.id.tvDepartStationName)
        val tvArriveStationName = helper.getView<TextView>(R.id.tvArriveStationName)
        val tvTrainName = helper.getView<TextView>(R.id.tvTrainName)
        val tvTravelTimeStr = helper.getView<TextView>(R.id.tvTravelTimeStr)

        val seatNameView = helper.getView<TextView>(R.id.item_pbt_train_info_details_seat_name_view)
        val exceedLevelCheckmark = helper.getView<ImageView>(R.id.item_pbt_train_info_details_exceed_standard_flag_view)

        val quietFlagCheckmark = helper.getView<ImageView>(R.id.item_pbt_train_info_details_quiet_flag_view)
        val priceLayout = helper.getView<LinearLayout>(R.id.item_pbt_train_info_details_ticket_price_layout)
        val priceView = helper.getView<TextView>(R.id.item_pbt_train_info_details_ticket_price_view)
        val ticketDiscountView = helper.getView<TextView>(R.id.item_pbt_train_info_details_seat_ticket_discount_view)
        val ticketNumView = helper.getView<TextView>(R.id.item_pbt_train_info_details_ticket_num_view)
        val successRateView = helper.getView<TextView>(R.id.item_pb_train_train_info_detail_success_rate_view)

        // Bundle.getLong returns 0 for a missing key, so this block runs for any non-null bean;
        // only a null bean leaves the old text.
        bean?.getLong("departTime")?.also { t ->
            tvDepartDate.text = "${DateUtils.dateFormat.format(Date(t))} ${DateUtils.dayLabel(t)}"
            tvTimeLeft.text = DateUtils.timeFormat.format(Date(t))
        }
        bean?.getLong("arrivalTime")?.also { t ->
            tvArriveDate.text = "${DateUtils.dateFormat.format(Date(t))} ${DateUtils.dayLabel(t)}"
            tvTimeRight.text = DateUtils.timeFormat.format(Date(t))
        }

        bean?.getString("departStation")?.let {
            tvDepartStationName.text = it
        }
        bean?.getString("arrivalStation")?.let {
            tvArriveStationName.text = it
        }
        bean?.getString("trainName")?.let {
            tvTrainName.text = it
        }
        bean?.getString("travelTime")?.let {
            tvTravelTimeStr.text = it
        }

        bean?.getString("seatName")?.let {
            seatNameView.text = it
        }

        // getInt yields 0 for a missing key, so an absent flag hides the exceed-standard mark.
        val isExceedStandard = bean?.getInt("isExceedStandard")
        if (isExceedStandard == 1) {
            visible(exceedLevelCheckmark)
        } else {
            gone(exceedLevelCheckmark)
        }

        // This list always hides the quiet flag, the discount view and the remaining-ticket view.
        gone(quietFlagCheckmark)

        priceLayout.weightSum = 1f
        bean?.getString("ticketPrice")?.let {
            priceView.text = "${ct.getString(R.string.ui_str_rmb_symbol)}$it"
        }

        gone(ticketDiscountView)
        gone(ticketNumView)

        // 订单状态为 3 时显示是否已兑现
        if (orderStatus == "3") {
            // Only redeemSuccess equal to 1 shows the redeemed label; INVISIBLE rather than GONE
            // keeps the view's space in the row.
            if (bean != null && 1 == bean.getInt("redeemSuccess")) {
                visible(successRateView)
                successRateView.text = "已兑现"
                successRateView.setTextColor(Color.parseColor("#217CF0"))
                visible(successRateView)
                successRateView.gravity = Gravity.END
            } else {
                successRateView.invisible()
            }
        } else {
            val orderLevelDesc = bean?.getString("orderLevelDesc")
            val levelDescKey = bean?.getString("levelDescKey") ?: ""
            val levelDescValue = bean?.getString("levelDescValue") ?: ""
            // A non-empty orderLevelDesc takes precedence; otherwise the key and value strings are
            // joined, each defaulting to empty, so key A with a missing value gives A. When
            // redeemed is set, either text is still written but hidden.
            if (!orderLevelDesc.isNullOrEmpty()) {
                successRateView.visibility = if (redeemed) View.INVISIBLE else View.VISIBLE
                successRateView.text = orderLevelDesc
            } else {
                successRateView.visibility = if (redeemed) View.INVISIBLE else View.VISIBLE
                successRateView.text = "$levelDescKey$levelDescValue"
                successRateView.gravity = Gravity.END
            }
        }
        // The price is centered only when the rate view is GONE; INVISIBLE still takes space, so
        // the price stays right-aligned in that case.
        if (successRateView.visibility == View.GONE) {
            priceView.gravity = Gravity.CENTER
        } else {
            priceView.gravity = Gravity.END
        }

        // 修改背景
        if (helper.bindingAdapterPosition == data.size - 1) {
            helper.itemView.setBackgroundResource(R.drawable.ui_bg_top_corners_14_white)
        } else {
            helper.itemView.setBackgroundResource(R.drawable.ui_bg_all_corners_14)
        }
    }

    /**
     * Compared only against "3" in convert; the empty default selects the level-description
     * branch.
     */
    private var orderStatus: String = ""
    /**
     * Once set, nothing shown resets it; it only affects rows outside status 3.
     */
    private var redeemed = false

    fun markRedeemed() {
        this.redeemed = true
    }

    fun setOrderStatus(status: String) {
        orderStatus = status
    }
}
