/*
 * Builds a one-line summary of selected day counts as a styled string, grey at 14dp for the label
 * and the bracketed part and a highlight color for the day total.
 */
package app.dialog

import android.content.Context
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.trip.holder.ApplyComponentViewHolder
import com.jalbevia.trip.R

/**
 * "已选择天数"信息文字：展示"已选择：N天（打卡x天，补卡y天）"。
 */
class DaySelectHolder(itemView: View) : ApplyComponentViewHolder(itemView) {

    private val context: Context = itemView.context

    private val infoView: TextView = itemView.findViewById(R.id.item_patrol_select_day_info_view)
    private val labelColor = ForegroundColorSpan(
        ContextCompat.getColor(context, R.color.color_636666)
    )
    private val valueColor = ForegroundColorSpan(
        ContextCompat.getColor(context, R.color.color_2a5fd1)
    )
    /**
     * Kept as fields across calls; each call builds a new SpannableString, so these objects are
     * attached only once per string.
     */
    private val sizeSpan = AbsoluteSizeSpan(14, true)


    /**
     * Example: 3, 2, 1 give "已选择：3天（打卡2天，补卡1天）" with start 4, end 6 and total length 17; the
     * second argument fills the 打卡 slot and the third the 补卡 slot.
     */
    fun showDaySummary(dayNum: Int, replaceDayNum: Int, availableDayNum: Int) {
        val sb = StringBuilder()
        sb.append("已选择：")
        var start = sb.length

        val selectedInfo = "${dayNum}天"
        sb.append(selectedInfo)
        var end = sb.length


        sb.append("（打卡${replaceDayNum}天，补卡${availableDayNum}天）")
        val spannableString = SpannableString(sb.toString())
        
        // 标签部分使用灰色
        spannableString.setSpan(labelColor, 0, 4, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The fixed 0 to 4 range is the four-character prefix, which equals start.
        spannableString.setSpan(sizeSpan, 0, 4, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        
        // 天数部分使用主题色
        spannableString.setSpan(valueColor, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Fresh span objects are used for each range, because setting a span object that is
        // already on the string only moves it.
        spannableString.setSpan(AbsoluteSizeSpan(sizeSpan.size, sizeSpan.dip), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 括号说明部分使用灰色
        spannableString.setSpan(ForegroundColorSpan(labelColor.foregroundColor), end, sb.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(sizeSpan.size, sizeSpan.dip), end, sb.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

        infoView.text = spannableString
    }
}
