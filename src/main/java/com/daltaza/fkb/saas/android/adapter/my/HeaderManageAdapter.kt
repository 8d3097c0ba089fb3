/*
 * Lists invoice headers with a name, a tax number, a default checkbox and a delete button. Taps on
 * the checkbox and the delete button are registered as item-child clicks, so they reach the
 * adapter's child-click callback instead of the row click.
 */
package com.daltaza.fkb.saas.android.adapter.my

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.util2.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.InvoiceDetailBean

class HeaderManageAdapter :
    BaseQuickAdapter<InvoiceDetailBean, BaseViewHolder>(R.layout.item_layout_header_manage) {

    override fun convert(helper: BaseViewHolder, bean: InvoiceDetailBean?) {
        // A null bean leaves the row as it was.
        bean?.let {
            helper.setText(R.id.tv_invoice_number, AppUtils.formatCardNumber(it.dutyNumber))
            helper.addOnClickListener(R.id.swSignature, R.id.add_iv_del)
            helper.getView<TextView>(R.id.add_tv_enterprise_name).text = it.name ?: ""
            // Only type 1 hides the tax number and gets the personal label; every other value,
            // unknown ones included, shows the number with the company label.
            if (it.type != 1) {
                helper.getView<View>(R.id.tv_invoice_number).visibility = View.VISIBLE
                helper.setText(R.id.add_tv_name, "企业抬头")
            } else {
                helper.getView<View>(R.id.tv_invoice_number).visibility = View.GONE
                helper.setText(R.id.add_tv_name, "个人抬头")
            }
            // The check state is written on every bind, so a recycled row does not keep the
            // previous row's state; only whetherDefault 1 checks the box.
            helper.getView<CheckBox>(R.id.swSignature).isChecked = it.whetherDefault == 1
        }
    }
}
