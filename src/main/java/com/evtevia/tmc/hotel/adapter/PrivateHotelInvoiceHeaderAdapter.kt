/*
 * Binds invoice header items into list rows, each showing a checkbox, a company name and an
 * enterprise or person label. The adapter starts with an empty list. Taps on the checkbox are
 * reported as child clicks, so the listener handling them must change the item's isChecked.
 */
package com.evtevia.tmc.hotel.adapter

import android.widget.CheckBox
import android.widget.TextView
import app.util.LogUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evtevia.tmc.hotel.R
import com.evtevia.tmc.hotel.bean.PrivateHotelInvoiceHeaderBean

class PrivateHotelInvoiceHeaderAdapter :
    BaseQuickAdapter<PrivateHotelInvoiceHeaderBean.PrivateHotelInvoiceHeaderItemBean, BaseViewHolder>(
        R.layout.item_pr_hotel_invoice_header_layout,
        emptyList()
    ) {

    /**
     * A null item binds as unchecked, with null company text and the person label.
     */
    override fun convert(helper: BaseViewHolder, item: PrivateHotelInvoiceHeaderBean.PrivateHotelInvoiceHeaderItemBean?) {
        val context = helper.itemView.context

        val itemCheckView: CheckBox = helper.getView(R.id.item_pr_hotel_ih_check_box)
        val companyNameView: TextView = helper.getView(R.id.item_pr_hotel_ih_company_name_view)
        val typeNameView: TextView = helper.getView(R.id.item_pr_hotel_ih_type_name_view)

        helper.addOnClickListener(R.id.item_pr_hotel_ih_check_box)
        LogUtils2.logDebugWithTag(
            "PrivateHotelInvoiceHeaderAdapter",
            "position = ${helper.bindingAdapterPosition}，是否选中 = ${item?.isChecked}"
        )
        // Rows are recycled, so every bind resets the checkbox from the item.
        itemCheckView.isChecked = item?.isChecked ?: false

        companyNameView.text = item?.companyName
        // Only the exact string "1" gives the enterprise label; null or any other value shows
        // person.
        if ("1" == item?.titleType) {
            // 企业名称
            typeNameView.text = context.getString(R.string.ui_str_enterprise)
        } else {
            // 个人名称
            typeNameView.text = context.getString(R.string.ui_str_person)
        }
    }

}
