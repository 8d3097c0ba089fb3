/*
 * Supplies a RecyclerView with rows of HotelEarlyDepartureDetailsSubmitItemBean, each inflated
 * from item_pb_hotel_fill_early_departure_details_layout_2. The adapter starts with an empty list,
 * so rows appear only after data is supplied.
 */
package com.android.sgcc.hotel.adapter

import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.bean.HotelEarlyDepartureDetailsSubmitItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 提前离店申请页面的提交内容的Adapter
 */
class HotelEarlyDepartureSubmitAdapter
    : BaseQuickAdapter<HotelEarlyDepartureDetailsSubmitItemBean, BaseViewHolder>(
    R.layout.item_pb_hotel_fill_early_departure_details_layout_2, emptyList()) {

    override fun convert(holder: BaseViewHolder, item: HotelEarlyDepartureDetailsSubmitItemBean) {

    }
}
