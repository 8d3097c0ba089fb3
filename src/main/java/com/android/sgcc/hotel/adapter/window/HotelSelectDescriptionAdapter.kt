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

    /** Marks the row at position as the one selected, clears the others and redraws the list. */
    fun updateItems(position: Int) {
        data.forEachIndexed { index, item -> item.isSelected = index == position }
        notifyDataSetChanged()
    }
}
