package com.android.sgcc.hotel.bean

/**
 * 功能：请求详情结果数据
 */
data class HotelEditEarlyDepartureDetailsDataBean(
    /**操作单编号*/
    val operationOrderNum: String?,
    /** 操作状态*/
    val operationStatus: String?,
    /**操作状态名称*/
    val operationStatusName: String?,
    /**操作订单类型*/
    val operationType: String?,
    /**操作订单类型名称*/
    val operationTypeName: String?,
    /**订单编号*/
    val orderNum: String?,
    /**操作时间*/
    val createTime: String?,
    /**原因描述*/
    val content: String?,
    /**房间信息集合*/
    val operationOrderRoomInfoList: List<HotelEarlyDepartureDetailsSubmitItemBean>?
)
