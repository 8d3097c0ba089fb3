/*
 * Lists refund and change reasons, each with a check mark on the selected one. Selection lives in
 * each item's isSelected flag, which updateItems rewrites before the whole list is rebound through
 * convert.
 */
package com.android.sgcc.hotel.adapter

import android.view.View

import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.bean.HotelRefundChangeDescItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 退改原因列表
 */
class HotelRefundTicketReasonAdapter :
        BaseQuickAdapter<HotelRefundChangeDescItemBean, BaseViewHolder>(
    R.layout.item_hotel_change_ticket_reason_layout, emptyList()) {

    override fun convert(holder: BaseViewHolder, item: HotelRefundChangeDescItemBean) {
        holder.setText(R.id.item_hotel_change_ticket_reason_name_view, item.name.orEmpty())
        // INVISIBLE rather than GONE keeps the mark's space, so rows do not shift when the
        // selection moves.
        holder.getView<View>(R.id.item_hotel_change_ticket_reason_check_view).visibility =
            if (item.isSelected) View.VISIBLE else View.INVISIBLE
    }

    /** Marks the row at position as the one selected, clears the others and redraws the list. */
    fun updateItems(position: Int) {
        // With position 2, only index 2 ends selected; a position outside the list leaves every
        // item unselected.
        data.forEachIndexed { index, item -> item.isSelected = index == position }
        notifyDataSetChanged()
    }
}
