/*
 * Fills the monthly patrol summary row from either a history summary or an approval record. Both
 * paths end in bindSummary, which writes the formatted fee amounts and the day counts. A null
 * input clears only submitterView, allDayView and allPriceView, so the five fee texts keep
 * whatever an earlier bind wrote.
 */
package app.dialog

import android.view.View
import android.widget.TextView
import app.trip.holder.ApplyComponentViewHolder
import app.util2.DecimalUtils
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApprovalCalendarBean
import com.daltaza.fkb.saas.android.bean.PatrolHistorySummaryDetailsBean
import com.daltaza.fkb.saas.android.bean.SubmitCalendarMonthVoBean

class PatrolSummaryViewHolder(itemView: View) : ApplyComponentViewHolder(itemView) {
    val submitterView = itemView.findViewById<TextView>(R.id.item_patrol_ah_submitter_value_view)
    val allDayView = itemView.findViewById<TextView>(R.id.item_patrol_ah_all_day_value_view)
    private val allPriceView =
        itemView.findViewById<TextView>(R.id.item_patrol_ah_all_price_value_view)
    private val hjPriceView =
        itemView.findViewById<TextView>(R.id.item_patrol_ah_hj_price_value_view)
    private val skPriceView =
        itemView.findViewById<TextView>(R.id.item_patrol_ah_sk_price_value_view)
    private val bzPriceView =
        itemView.findViewById<TextView>(R.id.item_patrol_ah_bz_price_value_view)
    private val zfPriceView =
        itemView.findViewById<TextView>(R.id.item_patrol_ah_zf_price_value_view)
    private val dfPriceView =
        itemView.findViewById<TextView>(R.id.item_patrol_ah_df_price_value_view)

    /**
     * Each amount goes through DecimalUtils.formatMoney and gets the 元 suffix. The day text joins
     * the caller's total with the clock-in and post-clock-in counts. For example, totalDays "22",
     * clockInDaysCount 20 and postClockInDaysCount 2 give 22天(打卡20天,补卡2天). allPriceView is not
     * written here.
     */
    private fun bindSummary(calendarMonthVo: SubmitCalendarMonthVoBean, totalDays: String) {
        hjPriceView.text = "${DecimalUtils.formatMoney(calendarMonthVo.totalFee)}元"
        skPriceView.text = "${DecimalUtils.formatMoney(calendarMonthVo.collectionAmount)}元"
        bzPriceView.text = "${DecimalUtils.formatMoney(calendarMonthVo.allowanceFee)}元"
        zfPriceView.text = "${DecimalUtils.formatMoney(calendarMonthVo.selfFee)}元"
        dfPriceView.text = "${DecimalUtils.formatMoney(calendarMonthVo.companyFee)}元"
        allDayView.text =
            totalDays + "天(打卡${calendarMonthVo.clockInDaysCount}天,补卡${calendarMonthVo.postClockInDaysCount}天)"
    }

    fun bindHistorySummary(monthlySummaryBean: PatrolHistorySummaryDetailsBean.DataBean?) {
        if (monthlySummaryBean == null) {
            submitterView.text = ""
            allDayView.text = ""
            allPriceView.text = ""
            return
        }
        // Without submitCalendarMonthVo the amount texts are cleared. submitterView and
        // allDayView keep what the caller set.
        monthlySummaryBean.submitCalendarMonthVo?.let {
            // totalDays is converted to text here, whereas the approval path passes it on as
            // given.
            bindSummary(it, monthlySummaryBean.totalDays.toString())
        } ?: run {
            allPriceView.text = ""
            hjPriceView.text = ""
            skPriceView.text = ""
            bzPriceView.text = ""
            zfPriceView.text = ""
            dfPriceView.text = ""
        }
    }

    fun bindApproval(dataBean: ApprovalCalendarBean.DataBean.DtModelBean.CalendarAuditDTOBean?) {
        if (dataBean == null) {
            submitterView.text = ""
            allDayView.text = ""
            allPriceView.text = ""
            return
        }
        // The submitter name is set only on the approval path.
        submitterView.text = dataBean.userName
        bindSummary(dataBean.submitCalendarMonthVo, dataBean.totalDays)
    }
}
