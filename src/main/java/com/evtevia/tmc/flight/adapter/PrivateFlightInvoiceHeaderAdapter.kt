/*
 * Binds one invoice-header row. The checkbox shows the item's isChecked flag and the row shows the
 * company name. The type label reads enterprise when the title type is "1" and person otherwise.
 * Taps on the checkbox go to the adapter's child-click listener, so selection changes are handled
 * outside this class.
 */
package com.evtevia.tmc.flight.adapter

import android.widget.CheckBox
import android.widget.TextView
import app.util.LogUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evtevia.tmc.flight.R
import com.evtevia.tmc.flight.bean.PrivateFlightInvoiceHeaderBean

/**
 * 私旅-发票抬头适配器
 */
class PrivateFlightInvoiceHeaderAdapter : BaseQuickAdapter<PrivateFlightInvoiceHeaderBean.PrivateFlightInvoiceHeaderItemBean, BaseViewHolder>(R.layout.item_prf_invoice_header_layout) {


    override fun convert(helper: BaseViewHolder, item: PrivateFlightInvoiceHeaderBean.PrivateFlightInvoiceHeaderItemBean?) {
        val mContext = helper.itemView.context
        val mCheckBox: CheckBox = helper.getView(R.id.item_prf_ih_check_box)
        val mCompanyNameView: TextView = helper.getView(R.id.item_prf_ih_company_name_view)
        val mTypeNameView: TextView = helper.getView(R.id.item_prf_ih_type_name_view)

        // 勾选状态
        helper.addOnClickListener(R.id.item_prf_ih_check_box)

        // This listener only logs. It is set before isChecked is assigned below, so that
        // assignment also logs whenever it changes the box's state.
        mCheckBox.setOnCheckedChangeListener { checkBoxView, isChecked ->
            LogUtils2.logDebugWithTag("PrivateFlightInvoiceHeaderAdapter", "isChecked = $isChecked")
        }
        // A null item shows as unchecked, with empty company text.
        mCheckBox.isChecked = item?.isChecked ?: false
        // 标题名称
        val companyName = item?.getCompanyName() ?: ""
        mCompanyNameView.text = companyName
        // 标题类型
        if ("1" == item?.getTitleType()) {
            mTypeNameView.text = mContext.getString(R.string.ui_str_enterprise)
        } else {
            // Any other value, including a null item or a null title type, gets the person label.
            mTypeNameView.text = mContext.getString(R.string.ui_str_person)
        }
    }
}
