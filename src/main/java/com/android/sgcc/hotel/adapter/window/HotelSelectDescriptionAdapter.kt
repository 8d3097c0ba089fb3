package com.android.sgcc.hotel.adapter.window

import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.bean.HotelRefundChangeDescItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 申明类Adapter
 */
class HotelSelectDescriptionAdapter :
    BaseQuickAdapter<HotelRefundChangeDescItemBean, BaseViewHolder>(
        R.layout.item_pb_hotel_select_description,
        emptyList()
    ) {
    /**
     * Called once per row with one description item; the list starts empty.
     */
    override fun convert(holder: BaseViewHolder, item: HotelRefundChangeDescItemBean) {

    }
}
