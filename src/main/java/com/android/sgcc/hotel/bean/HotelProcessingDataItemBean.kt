/*
 * Describes one processing operation with its type, status, times and rooms; type and status each
 * come as a code plus a display name.
 */
package com.android.sgcc.hotel.bean

/**
 * The room list is the only non-nullable field, and the last four fields default to null so they
 * can be omitted when constructing.
 */
data class HotelProcessingDataItemBean(
        /**
         * 操作类型
         * */
        val operationType: String?,
        val operationTypeName: String?,
        /**
         * 申请单号
         * */
        val operationOrderNum: String?,
        /**
         * 状态
         * */
        val operationStatus: String?,
        val operationStatusName: String?,
        /**
         * 提交时间
         * */
        val submitDate: String?,
        /**
         * 处理时间
         * */
        val updateTime: String?,
        /**
         * 房间信息列表
         * */
        val operationOrderRoomInfoList: List<HotelProcessingRoomInfoBean>,
        /**
         * 订单号、状态（"0" 待确认）、子订单提示和附带的行程信息
         * */
        val orderNum: String? = null,
        val status: String? = null,
        val childOrderPrompt: String? = null,
        val message: String? = null
)
