/*
 * Carries the reason text and a non-nullable list of early-departure rooms.
 */
package com.android.sgcc.hotel.bean

data class HotelEarlyDepartureRoomDataBean(
    /**原因描述*/
    val content: String?,
    /** 房间信息*/
    val operationOrderRoomInfoList: List<HotelEarlyDepartureRoomItemBean>
)
