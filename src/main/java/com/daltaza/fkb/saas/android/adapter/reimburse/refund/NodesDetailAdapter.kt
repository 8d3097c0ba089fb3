/*
 * Binds one timeline node of a refund's history: the node name, the time, an optional reason line,
 * a connector line below, and a status color and icon picked from the node's refundStatus.
 */
package com.daltaza.fkb.saas.android.adapter.reimburse.refund

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.RefundHistoryDataDetailBean

/**
 * des：多节点详情适配器
 */
class NodesDetailAdapter :
    BaseQuickAdapter<RefundHistoryDataDetailBean.Nodes, BaseViewHolder>(R.layout.item_refund_top_nodes_adapter) {

    override fun convert(helper: BaseViewHolder, item: RefundHistoryDataDetailBean.Nodes?) {
        val tvReason = helper.getView<TextView>(R.id.tv_refund_reason)
        // A null item leaves the name, time and reason as the recycled view last showed them; an
        // empty or null content hides the reason line.
        item?.let {
            helper.setText(R.id.tv_refund_status, item.nodeName).setText(R.id.tv_refund_time, item.time)
            if (TextUtils.isEmpty(item.content)) {
                tvReason.visibility = View.GONE
            } else {
                tvReason.visibility = View.VISIBLE
                tvReason.text = item.content
            }
        }
        val  bottomLine = helper.getView<View>(R.id.bottomLine)
        var  ivStatus = helper.getView<ImageView>(R.id.iv_status) as ImageView
        var  tvRefundStatus = helper.getView<TextView>(R.id.tv_refund_status) as TextView
        // The connector line is hidden only on the last row. Example: with three rows, position 2
        // equals 3 - 1, so its line is hidden.
        if (helper.layoutPosition == itemCount - 1) {
            bottomLine.visibility = View.GONE
        } else {
            bottomLine.visibility = View.VISIBLE
        }
        // Statuses "1" to "3" get color_16c9c5 and the blue icon, "4" and "5" get color_ff4f4f and
        // the red icon, and any other value gets the gray pair. A null status keeps the previous
        // color and icon.
        item?.refundStatus?.let { status ->
            when (status) {
                "1", "2", "3" -> {
                    tvRefundStatus.setTextColor(
                        ContextCompat.getColor(mContext, R.color.color_16c9c5)
                    )
                    ivStatus.setImageResource(R.drawable.icon_refun_blue_status)
                }
                "4", "5" -> {
                    tvRefundStatus.setTextColor(
                        ContextCompat.getColor(mContext, R.color.color_ff4f4f)
                    )
                    ivStatus.setImageResource(R.drawable.icon_refund_red_status)
                }
                else -> {
                    tvRefundStatus.setTextColor(
                        ContextCompat.getColor(mContext, R.color.color_313333))
                    ivStatus.setImageResource(R.drawable.icon_refund_gray_status)
                }
            }
        }

    }

}
