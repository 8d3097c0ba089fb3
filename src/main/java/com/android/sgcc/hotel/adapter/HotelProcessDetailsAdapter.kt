/*
 * Supplies a RecyclerView with rows of HotelEarlyDepartureDetailsSubmitItemBean, each inflated
 * from item_pb_hotel_early_departure_details_process_details. The adapter starts with an empty
 * list, so rows appear only after data is supplied.
 */
package com.android.sgcc.hotel.adapter

import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.bean.HotelEarlyDepartureDetailsSubmitItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 提前离店详情页面的处理详情Adapter
 */
class HotelProcessDetailsAdapter
    : BaseQuickAdapter<HotelEarlyDepartureDetailsSubmitItemBean, BaseViewHolder>(
    R.layout.item_pb_hotel_early_departure_details_process_details, emptyList()) {

    override fun convert(holder: BaseViewHolder, item: HotelEarlyDepartureDetailsSubmitItemBean) {

    }
}
