package com.android.sgcc.flightlib.adapter.window

import android.os.Bundle
import com.android.sgcc.flightlib.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Rows start from an empty list, so nothing is shown until data is supplied.
 */
class SelectRefundOrChangeReasonAdapter : BaseQuickAdapter<Bundle, BaseViewHolder>(R.layout.item_select_refund_or_change_layout,
    listOf()) {


    override fun convert(helper: BaseViewHolder, item: Bundle) {

        // Only the reason name (the "value" entry) is shown; a Bundle lacking that key gives null text.
        helper.setText(R.id.select_refund_change_reason_name, item.getString("value"))
    }
}
