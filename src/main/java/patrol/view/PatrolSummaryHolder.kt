/*
 * Fills a monthly patrol summary card from either a history record or an approval record. Both
 * bind paths route into bindSummary, which writes five fee amounts formatted by MoneyFormatter
 * with a 元 suffix, plus a combined day line. Only the approval path sets the submitter. Views are
 * looked up once in the constructor, and the getters let callers change the days and submitter
 * views directly.
 */
package patrol.view

import android.view.View
import android.widget.TextView
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApprovalCalendarBean
import com.daltaza.fkb.saas.android.bean.PatrolHistorySummaryDetailsBean
import com.daltaza.fkb.saas.android.bean.SubmitCalendarMonthVoBean
import app.base.BaseViewHolder3
import app.common.MoneyFormatter

internal class PatrolSummaryHolder(itemView: View) : BaseViewHolder3(itemView) {
    private val submitterView: TextView
    private val daysView: TextView
    private val allDayView: TextView
    private val allPriceView: TextView
    private val hjPriceView: TextView
    private val skPriceView: TextView
    private val bzPriceView: TextView
    private val zfPriceView: TextView

    init {
        submitterView = itemView.findViewById<TextView>(R.id.item_patrol_ah_submitter_value_view)
        daysView = itemView.findViewById<TextView>(R.id.item_patrol_ah_all_day_value_view)
        allDayView = itemView.findViewById<TextView>(R.id.item_patrol_ah_all_price_value_view)
        allPriceView = itemView.findViewById<TextView>(R.id.item_patrol_ah_hj_price_value_view)
        hjPriceView = itemView.findViewById<TextView>(R.id.item_patrol_ah_sk_price_value_view)
        skPriceView = itemView.findViewById<TextView>(R.id.item_patrol_ah_bz_price_value_view)
        bzPriceView = itemView.findViewById<TextView>(R.id.item_patrol_ah_zf_price_value_view)
        zfPriceView = itemView.findViewById<TextView>(R.id.item_patrol_ah_df_price_value_view)
    }

    /**
     * totalDay is used as given; for example "20" with 18 clock-in days and 2 make-up days gives
     * 20天(打卡18天,补卡2天).
     */
    private fun bindSummary(summaryBean: SubmitCalendarMonthVoBean, totalDay: String) {
        allPriceView.text = String.format(
            "%s元",
            MoneyFormatter.format(summaryBean.totalFee)
        )

        hjPriceView.text = String.format(
            "%s元",
            MoneyFormatter.format(summaryBean.collectionAmount)
        )

        skPriceView.text = String.format("%s元", MoneyFormatter.format(summaryBean.allowanceFee))

        bzPriceView.text = String.format(
            "%s元",
            MoneyFormatter.format(summaryBean.selfFee)
        )

        zfPriceView.text = String.format(
            "%s元",
            MoneyFormatter.format(summaryBean.companyFee)
        )

        daysView.text = totalDay + "天(打卡" + summaryBean.clockInDaysCount + "天,补卡" +
                summaryBean.postClockInDaysCount + "天)"
    }

    /**
     * A null record clears submitter, days and allDayView but not the fee views; a record without
     * submitCalendarMonthVo leaves every view as it was.
     */
    fun bindHistory(dataBean: PatrolHistorySummaryDetailsBean.DataBean?) {
        if (dataBean == null) {
            submitterView.setText("")
            daysView.setText("")
            allDayView.setText("")
        } else {
            val bean = dataBean.submitCalendarMonthVo
            bean?.let {
                // totalDays is turned into text here, while the approval path passes its value
                // straight through.
                bindSummary(it, dataBean.totalDays.toString())
            }
        }
    }

    fun bindApproval(dtModelBean: ApprovalCalendarBean.DataBean.DtModelBean.CalendarAuditDTOBean?) {
        // Clears the same views as bindHistory; a non-null record hands its month data to
        // bindSummary without a null check.
        if (dtModelBean == null) {
            submitterView.text = ""
            daysView.text = ""
            allDayView.text = ""
        } else {
            submitterView.text = dtModelBean.userName
            bindSummary(dtModelBean.submitCalendarMonthVo, dtModelBean.totalDays)
        }
    }

    fun getDaysView(): TextView {
        return daysView
    }

    fun getSubmitterView(): TextView {
        return submitterView
    }
}
