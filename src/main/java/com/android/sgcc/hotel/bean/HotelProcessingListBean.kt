package com.android.sgcc.hotel.bean

/**
 * The handling forms of one order, as the progress list shows them.
 */
class HotelProcessingListBean(val items: List<HotelProcessingDataItemBean>)
