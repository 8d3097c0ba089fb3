/*
 * Describes one room within a processing record: occupant, actual stay dates, refunded price,
 * refund reason and departure state.
 */
package com.android.sgcc.hotel.bean

/**
 * Every field is a nullable string, including refundPrice, so any arithmetic must parse it and
 * handle null first.
 */
data class HotelProcessingRoomInfoBean(
        /**
         * 房间号
         * */
        val roomNum: String?,
        /**
         * 入住人
         * */
        val checkInPerson: String?,
        /**
         * 入住时间
         * */
        val checkRelInDate: String?,
        /**
         * 退房时间
         * */
        val checkRelOutDate: String?,
        /**
         * 已退房价
         * */
        val refundPrice: String?,
        /**
         *退/改订描述
         * */
        val refundDesCode: String?,
        val refundDes: String?,
        /**
         * 其他退改描述
         * */
        val refundOtherDes: String?,
        /**
         * 离店状态
         * */
        val leaveStatus: String?,
        val leaveStatusName: String?
)
