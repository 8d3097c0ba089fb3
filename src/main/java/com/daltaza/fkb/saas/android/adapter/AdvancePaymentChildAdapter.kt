/*
 * Binds one payment detail row for a train order (orderType 1) or a flight order (orderType 2)
 * into numbered title/value label pairs, whose meaning changes with orderDetailType (refund,
 * original order, change, money back). convert does all the work: it binds the optional
 * refund-and-change text through bindRefundDesc, sets up the ticket icon and its tap handler,
 * branches on order type and then detail type, and calls bindTicketLayout for flights. A ticket
 * tap shows the ticket info pairs, or opens the e-ticket PDF when there are none. The
 * description's expand toggle reads and flips one expanded flag for the whole adapter, and
 * modificationEnabled decides whether the description is bound at all.
 */
package com.daltaza.fkb.saas.android.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.jalbevia.trip.bean.Pair
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.bean.PaymentItemBean
import com.daltaza.fkb.saas.android.bean.TicketInfo
import utils.KeyboardUtils2
import app.common.MoneyFormatter
import java.util.ArrayList
import tripinfo.TripInfoViewHelper

/**
 * Each row is inflated from item_df_expand_item, and BaseQuickAdapter calls convert once per bind
 * with the row's PaymentItemBean.
 */
class AdvancePaymentChildAdapter : BaseQuickAdapter<PaymentItemBean, BaseViewHolder>(R.layout.item_df_expand_item) {

    /**
     * One value for the whole adapter, not one per row, so it holds the state of whichever row's
     * description was tapped last.
     */
    private var expanded = false
    /**
     * Read only by bindRefundDesc when a row binds, so a change shows only in rows that bind after
     * it.
     */
    private var modificationEnabled = false

    /**
     * Turns an amount label the highlight blue; Resources.getColor with a Theme argument needs API
     * 23 or higher.
     */
    private fun applyHighlightColor(helper: BaseViewHolder, v: TextView) {
        val context = helper.itemView.context
        v.setTextColor(
            context.resources.getColor(
                R.color.color_2a5fd1,
                context.theme
            )
        )
    }

    /**
     * Chooses between the transfer and flight sub-layouts from deductionType: "1" shows the
     * transfer layout with its trip info and an optional e-ticket icon, while any other value,
     * empty or null, shows the flight layout.
     */
    private fun bindTicketLayout(bean: PaymentItemBean, helper: BaseViewHolder) {
        val ll_transfer_layout = helper.getView<LinearLayout>(R.id.llTransferLayout)
        val ll_flight_layout = helper.getView<LinearLayout>(R.id.llFlightLayout)
        val deductionType = bean.deductionType
        if (!TextUtils.isEmpty(deductionType)) {
            if ("1" == deductionType) {
                ll_transfer_layout.visibility = View.VISIBLE
                ll_flight_layout.visibility = View.GONE
                // Fills the transfer layout from tripInfoList, which is only done on the "1" path,
                // where that layout is visible.
                TripInfoViewHelper.getInstance()
                    .bindTripInfo(helper.itemView, bean.tripInfoList)
                // This is the transfer layout's own icon (iv_train_ticket_type0), not the row's
                // main ticket icon bound in convert; it is hidden first so only invoice type "11"
                // shows it.
                val iv_flight_type = helper.getView<ImageView>(R.id.iv_train_ticket_type0)
                iv_flight_type.visibility = View.GONE
                if ("11" == bean.invoiceTypeNew) {
                    iv_flight_type.visibility = View.VISIBLE
                    // A refund gets a separate flight icon; every other detail type uses the
                    // normal flight icon.
                    if ("退票" == bean.orderDetailType) {
                        iv_flight_type.setImageResource(R.drawable.ic_flight_refund_type)
                    } else {
                        iv_flight_type.setImageResource(R.drawable.ic_flight_type)
                    }
                    iv_flight_type.setOnClickListener { view ->
                        val ticketInfos: List<TicketInfo> = bean.ticketInfoList ?: emptyList()
                        if (ticketInfos.isNotEmpty()) {
                            // ticketInfoConvert's result is cast to java.util.ArrayList of Pair;
                            // if it returned another List type the cast would throw
                            // ClassCastException.
                            KeyboardUtils2.showTicketInfo(
                                helper.itemView.context,
                                bean.ticketInfoConvert(ticketInfos) as ArrayList<Pair<String, String>>
                            )
                        } else {
                            // Without ticket info, the e-ticket PDF from geteTicketPdfUrl is
                            // opened, with "pdf" as the type.
                            KeyboardUtils2.openFile(
                                helper.itemView.context,
                                bean.geteTicketPdfUrl(),
                                "pdf"
                            )
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                }
            } else {
                ll_transfer_layout.visibility = View.GONE
                ll_flight_layout.visibility = View.VISIBLE
            }
        } else {
            ll_transfer_layout.visibility = View.GONE
            ll_flight_layout.visibility = View.VISIBLE
        }
    }

    /**
     * Binds the refund-and-change text as a one-line collapsible block: null or empty text hides
     * the title, arrow and text, and otherwise the text is shown and collapsed after layout if it
     * needs more than one line.
     */
    private fun bindRefundDesc(refundAndChangeDesc: String?, helper: View) {
        // When modification is disabled, the three views are not touched at all and keep whatever
        // state the layout or an earlier bind gave them.
        if (!modificationEnabled) {
            return
        }
        val titleModification = helper.findViewById<TextView>(R.id.title_modification)
        val iv_arrow = helper.findViewById<ImageView>(R.id.iv_arrow)
        val tv_modification = helper.findViewById<TextView>(R.id.tv_modification)
        if (refundAndChangeDesc.isNullOrEmpty()) {
            titleModification.visibility = View.GONE
            iv_arrow.visibility = View.GONE
            tv_modification.visibility = View.GONE
            return
        }
        titleModification.visibility = View.VISIBLE
        tv_modification.visibility = View.VISIBLE
        // Clearing the text and the ellipsize left over from an earlier collapse comes before the
        // new text is set and measured.
        tv_modification.text = ""
        tv_modification.ellipsize = null
        // The arrow starts as the expand icon, matching the collapsed state that
        // collapseIfMultiline applies.
        iv_arrow.setImageResource(R.drawable.ui_icon_expand_deep_grey)
        tv_modification.text = refundAndChangeDesc
        // lineCount is only valid after the TextView has been laid out, so the check is posted to
        // run after this layout pass and not done straight away.
        tv_modification.post { collapseIfMultiline(tv_modification, iv_arrow) }
        // Passes this adapter in, so the toggle changes the shared expanded flag.
        tv_modification.setOnClickListener { view ->
            onToggleExpand(this, tv_modification, iv_arrow, view)
        }
    }

    /**
     * Example: text that wraps to three lines shows the arrow and is cut to one line ending in
     * "…"; text that fits on one line hides the arrow, so there is nothing to expand.
     */
    private fun collapseIfMultiline(tv: TextView, iv: ImageView) {
        if (tv.lineCount > 1) {
            iv.visibility = View.VISIBLE
            tv.maxLines = 1
            tv.ellipsize = TextUtils.TruncateAt.END
        } else {
            iv.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        helper: BaseViewHolder,
        item: PaymentItemBean
    ) {
        // All views are found by id on the row's itemView; the order title uses
        // cn.udesk.R.id.title, not the app's own R class.
        val itemView = helper.itemView

        //订单类型标题
        val title_order_type = itemView.findViewById<TextView>(cn.udesk.R.id.title)
        val l_station = itemView.findViewById<LinearLayout>(R.id.ll_station)
        val tv_startStation = itemView.findViewById<TextView>(R.id.station_start)
        val tv_endStation = itemView.findViewById<TextView>(R.id.station_end)
        val titleNo = itemView.findViewById<TextView>(R.id.title_no)
        val titleTwo = itemView.findViewById<TextView>(R.id.title_two)
        val titleThree = itemView.findViewById<TextView>(R.id.title_three)
        val titleFour = itemView.findViewById<TextView>(R.id.title_four)
        val titleFive = itemView.findViewById<TextView>(R.id.title_five)
        val titleSix = itemView.findViewById<TextView>(R.id.title_six)
        val valueNo = itemView.findViewById<TextView>(R.id.value_no)
        val valueTwo = itemView.findViewById<TextView>(R.id.value_two)
        val valueThree = itemView.findViewById<TextView>(R.id.value_three)
        val valueFour = itemView.findViewById<TextView>(R.id.value_four)
        val valueFive = itemView.findViewById<TextView>(R.id.value_five)
        val valueSix = itemView.findViewById<TextView>(R.id.value_six)
        val consConstraint = itemView.findViewById<ConstraintLayout>(R.id.constraint)
        // The refund-and-change description is bound before any order-type branch, so it applies
        // to every row, whatever its type.
        bindRefundDesc(item.refundAndChangeDesc, itemView)
        val iv_icon_type = itemView.findViewById<ImageView>(R.id.iv_train_ticket_type)
        // The main ticket icon starts hidden on every bind, and only the train "01" or flight "11"
        // invoice checks below show it again.
        iv_icon_type.visibility = View.GONE
        // The same tap logic as the transfer icon in bindTicketLayout: a list with entries is
        // shown as info pairs, and a null or empty list falls back to opening the PDF.
        iv_icon_type.setOnClickListener { view ->
            // 查数据
            val ticketInfos = item.ticketInfoList
            if (ticketInfos != null && ticketInfos.size > 0) {
                KeyboardUtils2.showTicketInfo(
                    itemView.context,
                    item.ticketInfoConvert(ticketInfos) as ArrayList<Pair<String, String>>
                )
            } else {
                KeyboardUtils2.openFile(itemView.context, item.geteTicketPdfUrl(), "pdf")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        val viewDivider = itemView.findViewById<View>(R.id.view)
        // Only the row at adapter position 0 shows the divider; every later row hides it.
        viewDivider.visibility =
            if (helper.bindingAdapterPosition == 0) View.VISIBLE else View.GONE

        //订单类型标题
        title_order_type.text = item.orderDetailType
        val ll_transfer_layout = helper.getView<LinearLayout>(R.id.llTransferLayout)
        val ll_flight_layout = helper.getView<LinearLayout>(R.id.llFlightLayout)
        ll_transfer_layout.visibility = View.GONE
        ll_flight_layout.visibility = View.VISIBLE
        titleFour.visibility = View.VISIBLE
        valueFour.visibility = View.VISIBLE
        titleFive.visibility = View.VISIBLE
        valueFive.visibility = View.VISIBLE
        // Only 1 (train) and 2 (flight) have branches; any other orderType binds just the title,
        // divider, description and hidden icon above.
        when (item.orderType) {
            1 -> {
                //火车票
                titleNo.text = "车次号："
                valueNo.text = item.trainName
                l_station.visibility = View.VISIBLE
                tv_startStation.text = item.dtrainStationName
                tv_endStation.text = item.atrainStationName
                titleTwo.text = "出发时间："
                valueTwo.text = item.trainDepartureDateTime
                titleThree.text = "乘车人："
                valueThree.text = item.passengerName
                // 是否电子车票
                if ("01" == item.invoiceTypeNew) {
                    iv_icon_type.setImageResource(R.drawable.icon_train_ticket_type)
                    iv_icon_type.visibility = View.VISIBLE
                }
                when (item.orderDetailType) {
                    "退票" -> {
                        titleFour.text = "退票："
                        // For a refund, amountDiff is the refunded amount and mergeServiceFee is
                        // the fee, both drawn in the highlight color.
                        valueFour.text = "¥" + MoneyFormatter.format(item.amountDiff)
                        applyHighlightColor(helper, valueFour)
                        titleFive.text = "退票费："
                        // Adding the fee to an empty string gives MoneyFormatter.format a String,
                        // the same kind of argument that amountDiff passes.
                        valueFive.text = "¥" + MoneyFormatter.format("" + item.mergeServiceFee)
                        applyHighlightColor(helper, valueFive)
                        titleSix.visibility = View.GONE
                        valueSix.visibility = View.GONE
                    }
                    "预订", "原订单" -> {
                        title_order_type.text = "原订单"
                        titleFour.text = "金额："
                        valueFour.text = "¥" + MoneyFormatter.format(item.amount)
                        applyHighlightColor(helper, valueFour)
                        titleFive.visibility = View.GONE
                        valueFive.visibility = View.GONE
                        titleSix.visibility = View.GONE
                        valueSix.visibility = View.GONE
                        // Re-anchors the ticket icon's top and bottom to value_four, the last
                        // visible value here, so the icon is centered on the amount line; clone
                        // copies the current constraints so only these two change.
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(consConstraint)
                        constraintSet.connect(
                            R.id.iv_train_ticket_type,
                            ConstraintSet.BOTTOM,
                            R.id.value_four,
                            ConstraintSet.BOTTOM
                        )
                        constraintSet.connect(
                            R.id.iv_train_ticket_type,
                            ConstraintSet.TOP,
                            R.id.value_four,
                            ConstraintSet.TOP
                        )
                        constraintSet.applyTo(consConstraint)
                    }
                    "改期", "改签" -> {
                        // A change shows the fare difference from amountDiff in pair four and the
                        // change fee in pair five.
                        titleFour.text = "改签差价："
                        valueFour.text = "¥" + MoneyFormatter.format(item.amountDiff)
                        applyHighlightColor(helper, valueFour)
                        titleFive.text = "改签费："
                        valueFive.text = "¥" + MoneyFormatter.format("" + item.mergeServiceFee)
                        applyHighlightColor(helper, valueFive)
                        titleSix.visibility = View.GONE
                        valueSix.visibility = View.GONE
                        // Here pairs four and five are both visible, so the icon is centered on
                        // value_five, the lower one.
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(consConstraint)
                        constraintSet.connect(
                            R.id.iv_train_ticket_type,
                            ConstraintSet.BOTTOM,
                            R.id.value_five,
                            ConstraintSet.BOTTOM
                        )
                        constraintSet.connect(
                            R.id.iv_train_ticket_type,
                            ConstraintSet.TOP,
                            R.id.value_five,
                            ConstraintSet.TOP
                        )
                        constraintSet.applyTo(consConstraint)
                    }
                    "退款" -> {
                        titleFour.text = "退款："
                        valueFour.text = "¥" + MoneyFormatter.format(item.amount)
                        applyHighlightColor(helper, valueFour)
                        titleFive.visibility = View.GONE
                        valueFive.visibility = View.GONE
                        titleSix.visibility = View.GONE
                        valueSix.visibility = View.GONE
                    }
                    else -> {
                        titleFour.visibility = View.GONE
                        valueFour.visibility = View.GONE
                        titleFive.visibility = View.GONE
                        valueFive.visibility = View.GONE
                        titleSix.visibility = View.GONE
                        valueSix.visibility = View.GONE
                    }
                }
            }
            2 -> {
                //机票
                titleNo.text = "航班号："
                valueNo.text = item.flight
                l_station.visibility = View.VISIBLE
                tv_startStation.text = item.flightDepartureCityName
                tv_endStation.text = item.flightArrivalCityName
                titleTwo.text = "出发时间："
                valueTwo.text = item.flightDepartureDateTime
                titleThree.text = "乘机人："
                valueThree.text = item.passengerName
                // 是否电子车票
                if ("11" == item.invoiceTypeNew) {
                    iv_icon_type.visibility = View.VISIBLE
                    if ("退票" == item.orderDetailType) {
                        iv_icon_type.setImageResource(R.drawable.ic_flight_refund_type)
                    } else {
                        iv_icon_type.setImageResource(R.drawable.ic_flight_type)
                    }
                }
                when (item.orderDetailType) {
                    "退票" -> {
                        titleFour.text = "退票："
                        valueFour.text = "¥" + MoneyFormatter.format(item.amountDiff)
                        applyHighlightColor(helper, valueFour)
                        titleFive.text = "退票费："
                        valueFive.text = "¥" + MoneyFormatter.format("" + item.mergeServiceFee)
                        applyHighlightColor(helper, valueFive)
                        titleSix.visibility = View.GONE
                        valueSix.visibility = View.GONE
                    }
                    "预订", "原订单" -> {
                        title_order_type.text = "原订单"
                        titleFour.text = "金额："
                        valueFour.text = "¥" + MoneyFormatter.format(item.amount)
                        applyHighlightColor(helper, valueFour)
                        titleFive.visibility = View.GONE
                        valueFive.visibility = View.GONE
                        titleSix.visibility = View.GONE
                        valueSix.visibility = View.GONE
                    }
                    "改期", "改签" -> {
                        titleFour.text = "改签差价："
                        valueFour.text = "¥" + MoneyFormatter.format(item.amountDiff)
                        applyHighlightColor(helper, valueFour)
                        titleFive.text = "改签费："
                        valueFive.text = "¥" + MoneyFormatter.format("" + item.mergeServiceFee)
                        applyHighlightColor(helper, valueFive)
                        titleSix.visibility = View.GONE
                        valueSix.visibility = View.GONE
                    }
                    "退款" -> {
                        titleFour.text = "退款："
                        valueFour.text = "¥" + MoneyFormatter.format(item.amount)
                        applyHighlightColor(helper, valueFour)
                        titleFive.visibility = View.GONE
                        valueFive.visibility = View.GONE
                        titleSix.visibility = View.GONE
                        valueSix.visibility = View.GONE
                    }
                    else -> {
                        titleFour.visibility = View.GONE
                        valueFour.visibility = View.GONE
                        titleFive.visibility = View.GONE
                        valueFive.visibility = View.GONE
                        titleSix.visibility = View.GONE
                        valueSix.visibility = View.GONE
                    }
                }
                // Only flight rows choose between transfer and flight layouts; train rows never
                // call this.
                bindTicketLayout(item, helper)
            }
        }
    }

    @SensorsDataInstrumented
    private fun onToggleExpand(
        adapter: AdvancePaymentChildAdapter,
        tv: TextView,
        iv: ImageView,
        view: View
    ) {
        // Expanded to collapsed: back to one ellipsized line and the expand icon. Collapsed to
        // expanded: up to 100 lines and the fold icon.
        adapter.expanded = tv.maxLines > 1
        if (adapter.expanded) {
            tv.maxLines = 1
            tv.ellipsize = TextUtils.TruncateAt.END
            iv.setImageResource(R.drawable.ui_icon_expand_deep_grey)
        } else {
            // The ellipsize setting is left as it was, so text longer than 100 lines still ends in
            // "…".
            tv.maxLines = 100
            iv.setImageResource(R.drawable.ui_icon_fold_deep_grey)
        }
        // The flag flips after the views change, so it records the state this row was just given.
        adapter.expanded = !adapter.expanded
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Set this before rows bind; rows that are already bound only pick up the change when convert
     * runs for them again.
     */
    fun setModificationEnabled(enabled: Boolean) {
        modificationEnabled = enabled
    }
}
