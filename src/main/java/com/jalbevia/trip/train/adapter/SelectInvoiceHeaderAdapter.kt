/*
 * Binds invoice header rows: each row shows the company name, and the checked header gets a
 * visible checkmark and a highlight text color. The list starts empty and is filled through the
 * base adapter.
 */
package com.jalbevia.trip.train.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.train.R
import com.jalbevia.trip.train.bean.InvoiceBean

class SelectInvoiceHeaderAdapter : BaseQuickAdapter<InvoiceBean, BaseViewHolder>(R.layout.item_invoice_header_info_layout, emptyList()) {
    override fun convert(helper: BaseViewHolder, bean: InvoiceBean?) {
        val ct = helper.itemView.context

        bean?.companyName?.also { helper.setText(R.id.item_invoice_header_name_view, it) }

        val checkmark = helper.getView<ImageView>(R.id.item_invoice_header_checkmark_view)
        // A null bean counts as unchecked, so recycled rows never keep a stale checkmark.
        if (null == bean || !bean.isChecked) {
            checkmark.visibility = View.GONE
        } else {
            checkmark.visibility = View.VISIBLE
        }

        if (bean?.isChecked ?: false) {
            helper.setTextColor(R.id.item_invoice_header_name_view, ContextCompat.getColor(ct, R.color.color_16c9c5))
        } else {
            helper.setTextColor(R.id.item_invoice_header_name_view, ContextCompat.getColor(ct, R.color.color_313333))
        }
    }
}
