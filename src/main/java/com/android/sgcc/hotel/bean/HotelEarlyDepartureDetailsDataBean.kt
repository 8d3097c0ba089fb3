package com.android.sgcc.hotel.bean

import com.android.sgcc.hotel.R

/*
    operationOrderNum：订单号
    createTime：创建时间
    operationStatus：操作状态
    operationStatusName：操作状态名称
    operationType：操作类型
    operationTypeName：操作类型名称
    orderNum：订单号
    refundDesInfoVOList：提前离店说明
 */
data class HotelEarlyDepartureDetailsDataBean(
    val operationOrderNum: String?,
    val operationStatus: String?,
    val operationStatusName: String?,
    val operationType: String?,
    val operationTypeName: String?,
    val orderNum: String?,
    val createTime: String?,

    val refundDesInfoVOList: MutableList<HotelRefundChangeDescItemBean>?,

    val operationOrderRoomResInfoVO: HotelEarlyDepartureDetailsProcessBean?,  // 入住信息
    val operationOrderRoomInfoList: MutableList<HotelEarlyDepartureDetailsSubmitItemBean>?,  // 入住人信息
) {
    /** 提交人 */
    val submitPerName: String? = null

    /** The status's icon: passed (2), not passed (3), otherwise in hand. */
    fun statusIcon(): Int = when (operationStatus) {
        "2" -> R.drawable.icon_refund_success
        "3" -> R.drawable.icon_refund_red_status
        else -> R.drawable.icon_refun_blue_status
    }
}
