/*
 * Binds one refund record per row: the formatted submit date and total, the refund order number
 * with tap-to-copy, and a colored status label chosen from the numeric refundStatus. A null item
 * leaves the recycled row's views and click listener as they were.
 */
package com.daltaza.fkb.saas.android.adapter.reimburse.refund

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltaza.fkb.saas.android.bean.RefundDetailBean
import app.ext.copyToClipboard
import toast.ToastUtils2
import app.util2.AppUtils
import app.util2.DecimalUtils

/**
 * des：退款列表adapter
 */
class RefundListAdapter :
    BaseQuickAdapter<RefundDetailBean, BaseViewHolder>(R.layout.item_refund_list_adapter) {

    override fun convert(helper: BaseViewHolder, item: RefundDetailBean?) {
        val tvStatus = helper.getView<TextView>(R.id.tv_refund_status) as TextView
        val tvNumber = helper.getView<TextView>(R.id.tv_refund_number) as TextView
        item?.let {
            var money = DecimalUtils.formatMoney(it.total)
            helper.setText(R.id.tv_refund_time_value, AppUtils.formatDateTime(it.submitDate))
                .setText(R.id.tv_refund_money_value, money)
            // The label is the localized order-number prefix, two spaces, then the number.
            tvNumber.text =
                String.format("%s  %s", mContext.getString(R.string.str_refund_order_no), it.refundOrderNo)
            // A click copies only the order number, not the prefix, shows the copy-success toast
            // and reports the click to Sensors analytics.
            tvNumber.setOnClickListener { view ->
                mContext.copyToClipboard(item.refundOrderNo.toString())
                ToastUtils2.show(R.string.str_ui_copy_success)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // Status 1 and any unknown value show str_refund_examine in color_ff8620, and 2 shows
            // str_refund_ing in the same color. Status 3 shows str_refund_success in color_21c448,
            // while 4 (str_refund_refuse) and 5 (str_refund_fail) use color_ff4f4f.
            when (it.refundStatus) {
                1 -> {
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff8620))
                    tvStatus.text = mContext.getString(R.string.str_refund_examine)
                }
                2 -> {
                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_ff8620
                        )
                    )
                    tvStatus.text = mContext.getText(R.string.str_refund_ing)
                }
                3 -> {
                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_21c448
                        )
                    )
                    tvStatus.text = mContext.getText(R.string.str_refund_success)
                }
                4 -> {
                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_ff4f4f
                        )
                    )
                    tvStatus.text = mContext.getText(R.string.str_refund_refuse)
                }
                5 -> {
                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_ff4f4f
                        )
                    )
                    tvStatus.text = mContext.getText(R.string.str_refund_fail)
                }

                else -> {
                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_ff8620
                        )
                    )
                    tvStatus.text = mContext.getString(R.string.str_refund_examine)
                }
            }
        }
    }
}
