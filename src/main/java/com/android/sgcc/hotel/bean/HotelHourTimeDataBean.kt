/*
 * Holds a business code, a message and a nullable list of hour-time items.
 */
package com.android.sgcc.hotel.bean

data class HotelHourTimeDataBean(
    val bizCode: String?,
    val message: String?,
    val list: List<HotelHourTimeItemBean>?
)
