/*
 * Binds each refund or write-off payment record into a row: payment time as a Date built from
 * paymentDate and formatted with DateUtils.DEFAULT_FORMAT, payment type, amount through
 * MoneyFormatter, and the payment order number. Tapping the order number copies it to the
 * clipboard and shows a copy-success toast.
 */
package com.daltaza.fkb.saas.android.adapter

import android.widget.TextView
import app.ext.copyToClipboard
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.OrderPaymentBean
import app.util.DateUtils
import java.util.Date
import app.common.MoneyFormatter
import toast.ToastUtils2

/**
 * 退款销账记录
 */
class RefundServiceAdapter : BaseQuickAdapter<OrderPaymentBean.DataBean.OrderPaymentItemBean, BaseViewHolder>(R.layout.item_refund_service) {

    override fun convert(helper: BaseViewHolder, item: OrderPaymentBean.DataBean.OrderPaymentItemBean?) {
        // A null item binds nothing, so the row keeps whatever it showed before.
        if (item == null) return
        helper.getView<TextView>(R.id.time).text = DateUtils.format(DateUtils.DEFAULT_FORMAT, Date(item.paymentDate))
        helper.getView<TextView>(R.id.methods).text = item.paymentType
        helper.getView<TextView>(R.id.amount).text = MoneyFormatter.format(item.totalAmount)
        val tvOrderNo = helper.getView<TextView>(R.id.order_no)
        tvOrderNo.text = item.paymentOrderNo
        tvOrderNo.setOnClickListener {
            // 复制
            mContext.copyToClipboard(tvOrderNo.text.toString())
            ToastUtils2.show(R.string.str_ui_copy_success)
        }
    }
}
