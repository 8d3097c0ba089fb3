/*
 * Holds a text content and a nullable list of submitted room items.
 */
package com.android.sgcc.hotel.bean

data class HotelEarlyDepartureDetailsProcessBean(
    val content: String?,
    val operationOrderRoomInfoVOList: MutableList<HotelEarlyDepartureDetailsSubmitItemBean>?,
) {
}
