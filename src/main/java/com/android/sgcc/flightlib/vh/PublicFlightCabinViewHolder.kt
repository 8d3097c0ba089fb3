/*
 * A holder for one cabin row of a flight result. buildCabinText turns a cabin bean into a label
 * with a colored span, and CabinLabelAdapter is a nested adapter over plain strings.
 */
package com.android.sgcc.flightlib.vh

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.PublicFlightCabinBean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.NumberFormats
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @desc    : 公共航班 - 航班结果 每一个舱位信息
 */
class PublicFlightCabinViewHolder(view: View?) : BaseViewHolder(view) {

    /**
     * Builds "<prefix> · <rangeCode>" and colors only the range code. The prefix is "改签" when
     * prodType is "1" or any label is named "改签", and rangeName otherwise, and each branch uses
     * its own color. For example, rangeName "经济舱" with rangeCode "Y" gives "经济舱 · Y", with the
     * span over [6, 7).
     */
    private fun buildCabinText(cabinBean: PublicFlightCabinBean.DataBean.CabinListBean): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val rangeText = cabinBean.subShippingLevel.orEmpty()
        val transferChecked = cabinBean.tags.orEmpty().any { it == "改签" }
        if (transferChecked) {
            builder.append("改签 · $rangeText")
            val color =
                    itemView.resources.getColor(R.color.tv_color_public_flight_transfer_check_text)
            // indexOf finds the first match of the code and lastIndexOf finds the last. If the
            // code also occurs in the prefix, the span starts there and runs to the final match.
            val startPos = builder.indexOf(rangeText)
            val endPos = builder.lastIndexOf(rangeText) + rangeText.length
            val textSpan = ForegroundColorSpan(color)
            builder.setSpan(textSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            val cabinName = cabinBean.shippingLevel

            builder.append("$cabinName · $rangeText")
            val color = itemView.resources.getColor(R.color.tv_color_public_flight_cabin_text)
            val rangeCodeStartIndex = builder.indexOf(rangeText)
            val rangeCodeEndIndex = builder.lastIndexOf(rangeText) + rangeText.length
            val textSpan = ForegroundColorSpan(color)
            builder.setSpan(textSpan, rangeCodeStartIndex, rangeCodeEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /** The row: cabin and class, fare, seats left, its tags; the rule and booking areas report taps to the adapter. */
    fun bindCabin(item: PublicFlightCabinBean.DataBean.CabinListBean) {
        setText(R.id.item_public_flight_cabin_go_text_view, buildCabinText(item))
        setText(R.id.item_public_flight_cabin_price_view, "¥" + NumberFormats.preciseFormat.format(item.price))
        setText(R.id.item_public_flight_cabin_surplus_number_view, item.cabinCount.orEmpty())
        getView<RecyclerView>(R.id.item_public_flight_cabin_tag_list_view).apply {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = CabinLabelAdapter(R.layout.item_cabin_tag_layout, item.tags.orEmpty().toMutableList())
        }
        addOnClickListener(R.id.item_public_flight_cabin_rule_text_view, R.id.item_public_flight_cabin_rule_arrow_view,
            R.id.item_public_flight_cabin_booking_layout)
    }

    /** One tag of a cabin row. */
    class CabinLabelAdapter(layoutId: Int, data: MutableList<String>) :
            BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {

        override fun convert(helper: BaseViewHolder, item: String?) {
            (helper.itemView as? android.widget.TextView)?.text = item
        }
    }
}
