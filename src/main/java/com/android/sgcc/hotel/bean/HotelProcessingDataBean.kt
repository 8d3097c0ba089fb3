/*
 * Nullable list of processing records; callers must handle both null data and a null list.
 */
package com.android.sgcc.hotel.bean

data class HotelProcessingDataBean(
    val list: List<HotelProcessingDataItemBean>?
)
