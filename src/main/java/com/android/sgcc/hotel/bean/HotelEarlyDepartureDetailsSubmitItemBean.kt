package com.android.sgcc.hotel.bean

/**
 * 功能：酒店提前离店操作详情请求提交--房间列表选中
 */
    data class HotelEarlyDepartureDetailsSubmitItemBean(
        /**房号*/
        val roomNum: String?,
        /** 操作订单编号*/
        val roomSerialId: String?,
        /**入住人、*/
        val checkInPerson: String?,
        /**入住时间*/
        val checkInDate: String?,
        /**入住时间字符串、*/
        val checkInDateStr: String?,
        /** 预计入住时间  预计入住时间*/
        val checkRelInDate: String?,
        /**预计入住时间字符串、*/
        val checkRelInDateStr: String?,
        /**离店时间*/
        val checkOutDate: String?,
        /**离店时间字符串*/
        val checkOutDateStr: String?,
        /** 预计离店时间*/
        val checkRelOutDate: String?,
        /** 预计离店时间字符串*/
        val checkRelOutDateStr: String?,
        /**退款价格*/
        val refundPrice: String?,
        /**原因描述*/
        val refundDes: String?,
        /**原因描述编号*/
        val refundDesCode: String?,
        /**退款描述填写*/
        val refundOtherDes: String?,
        /**　房间类型*/
        val checkRoomType: String?,
        /** 退款描述类型 */
        val refundDesType: String?,
        /**房间价格*/
        val roomPrice: String?,
        /**退改签说明 1、房间状态为已排房（2000产品，继续沟通确认）/已入住（4000）/已离店（5000）状态，需要填写退改签说明
        2、房间状态为已预订（1000）/已退房（6000）/已退款（8000）状态，退改签说明为灰色，不可填
        */
        val refundAndChangeDescFlag: String?,
        /**
         *  退改签说明是否必填,1 必填 2非必填
         *  1、房间状态为已预订（1000）/已排房（2000，已沟通）/已离店（5000）/未入住（6001，放弃或拒绝）/已退款（8000）状态，不是必填，且不可填
        2、房间状态为已入住（4000）状态且离店时间在入住 2 天后需要填写退改签说明，这种情况下，退改签说明是必填的
         */
        val refundAndChangeDescRequiredFlag: String?,
        /**离店状态*/
        val leaveStatus: String?,
        /**离店状态名称*/
        val leaveStatusName: String?
    )
