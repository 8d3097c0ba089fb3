/*
 * Lists hourly-room time choices, one row per HotelHourTimeItemBean, from
 * item_window_select_hour_time. The adapter starts empty until data is supplied.
 */
package com.android.sgcc.hotel.adapter.window

import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.bean.HotelHourTimeItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 钟点房时间选择列表
 */
class HotelSelectHourTimeAdapter :
    BaseQuickAdapter<HotelHourTimeItemBean, BaseViewHolder>(
        R.layout.item_window_select_hour_time,
        emptyList()
    ) {
    override fun convert(holder: BaseViewHolder, item: HotelHourTimeItemBean) {

    }
}
