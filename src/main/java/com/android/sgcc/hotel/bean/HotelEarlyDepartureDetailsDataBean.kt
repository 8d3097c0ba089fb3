package com.android.sgcc.hotel.bean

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

}
