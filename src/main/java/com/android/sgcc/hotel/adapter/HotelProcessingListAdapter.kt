/*
 * Shows in-progress operations, one row per HotelProcessingDataItemBean, with its type name,
 * status name, submit time and last update time. The adapter starts empty and fills rows only
 * after data is supplied.
 */
package com.android.sgcc.hotel.adapter

import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.bean.HotelProcessingDataItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 类  描  述：处理中 列表项
 */
class HotelProcessingListAdapter : BaseQuickAdapter<HotelProcessingDataItemBean, BaseViewHolder>(
    R.layout.item_hotel_processing_list_layout, emptyList()
) {

    override fun convert(holder: BaseViewHolder, item: HotelProcessingDataItemBean) {
        // orEmpty turns each null field into an empty string, so a missing value leaves that text
        // view blank; each setText returns the holder, which lets the calls chain.
        holder.setText(R.id.item_pb_hotel_processing_list_title_view, item.operationTypeName.orEmpty())
            .setText(R.id.item_pb_hotel_processing_list_status_view, item.operationStatusName.orEmpty())
            .setText(R.id.item_pb_hotel_processing_list_submit_time_content_view, item.submitDate.orEmpty())
            .setText(R.id.item_pb_hotel_processing_list_last_operation_time_content_view, item.updateTime.orEmpty())
    }
}
