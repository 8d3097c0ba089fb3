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
import com.chad.library.adapter.base.BaseViewHolder
import recycler.SimpleAdapter
import recycler.SimpleViewHolder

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
        val rangeText = cabinBean.rangeCode
        val transferChecked =
                cabinBean.prodType == "1" ||
                        cabinBean.labelList.any { it.labelName == "改签" }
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
            val cabinName = cabinBean.rangeName

            builder.append("$cabinName · $rangeText")
            val color = itemView.resources.getColor(R.color.tv_color_public_flight_cabin_text)
            val rangeCodeStartIndex = builder.indexOf(rangeText)
            val rangeCodeEndIndex = builder.lastIndexOf(rangeText) + rangeText.length
            val textSpan = ForegroundColorSpan(color)
            builder.setSpan(textSpan, rangeCodeStartIndex, rangeCodeEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    fun bindCabin(item: PublicFlightCabinBean.DataBean.CabinListBean) {
    }

    /**
     * Passes data before layoutId to SimpleAdapter, the reverse of its own parameter order.
     */
    class CabinLabelAdapter(layoutId: Int, data: MutableList<String>) :
            SimpleAdapter<String>(data, layoutId) {

        override fun convert(helper: SimpleViewHolder, item: String, position: Int) {
        }
    }
}
