/*
 * Invoice-header popup list built on BaseQuickAdapter with item_pbf_invoice_header_info_layout.
 */
package com.android.sgcc.flightlib.adapter

import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.KPbFlightInvoiceBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectInvoiceHeaderWindowAdapter(list: List<KPbFlightInvoiceBean>) :
    BaseQuickAdapter<KPbFlightInvoiceBean, BaseViewHolder>(
        R.layout.item_pbf_invoice_header_info_layout,
        list
    ) {

    /**
     * Leaves each row as inflated.
     */
    override fun convert(helper: BaseViewHolder, item: KPbFlightInvoiceBean) {
    }

    companion object
}
