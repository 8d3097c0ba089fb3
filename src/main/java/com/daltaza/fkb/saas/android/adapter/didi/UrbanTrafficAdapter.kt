/*
 * Binds one ride-hailing reimbursement record to each row: the addresses, the passenger, the
 * distance, the settlement type, the formatted amount and the start and finish times. Each row
 * reads only its own ListBean, so the adapter keeps no state between rows.
 */
package com.daltaza.fkb.saas.android.adapter.didi

import android.widget.ImageView
import android.widget.TextView
import app.util.DateUtils
import app.util2.DecimalUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.DidiReimburseListBean
import java.util.Date

class UrbanTrafficAdapter :
    BaseQuickAdapter<DidiReimburseListBean.DataBean.ListBean, BaseViewHolder>(R.layout.dt_urban_traffic_item_layout) {
    override fun convert(helper: BaseViewHolder, listBean: DidiReimburseListBean.DataBean.ListBean) {
        helper.itemView.apply {
            findViewById<TextView>(R.id.startAddressTV).text = listBean.startAddressName
            findViewById<TextView>(R.id.endAddressTV).text = listBean.endAddressName
            findViewById<TextView>(R.id.remburseTV).text = listBean.passengerName
            findViewById<TextView>(R.id.kiloAmount).text = listBean.normal_distance
            findViewById<TextView>(R.id.orderStatusTV).text = listBean.settlementType
            // The amount is turned into a string first, and DecimalUtils.formatMoney builds the
            // displayed text from that string.
            findViewById<TextView>(R.id.amount).text = DecimalUtils.formatMoney(listBean.amount.toString())
            // begin_charge_time and finish_time are read by java.util.Date as epoch milliseconds,
            // and both are shown with the same slash pattern to the minute.
            findViewById<TextView>(R.id.startTimeTV).text = DateUtils.formatDate(DateUtils.SLASH_MINUTE_DATE_TIME_FORMAT, Date(listBean.begin_charge_time))
            findViewById<TextView>(R.id.endTimeTV).text = DateUtils.formatDate(DateUtils.SLASH_MINUTE_DATE_TIME_FORMAT, Date(listBean.finish_time))
            // The lazy delegate puts off the lookup until first use; both branches below use it,
            // so the lookup runs once per bind.
            val orderTypeIV by lazy { findViewById<ImageView>(R.id.orderTypeIV) }
            //useDidiCarSceneName  1:加班
            if ("1" == listBean.useDidiCarSceneName) {
                orderTypeIV.setImageResource(R.drawable.sgcc_icon_overtime_icon)
            } else {
                orderTypeIV.setImageResource(R.drawable.sgcc_icon_out_icon)
            }
        }
    }
}
