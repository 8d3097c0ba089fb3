package com.evtevia.trip.user.data

/**
 * 新建申请类型
 */
data class CreateApplyType(
    val title:String?,
    val isRelation:String?,
    val srcId:Int?
)
