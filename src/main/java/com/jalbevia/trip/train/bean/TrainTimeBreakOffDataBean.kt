package com.jalbevia.trip.train.bean

/**
 * 挂帐候补商品校验-时间节点断档
 */
data class TrainTimeBreakOffDataBean(
    val code: String?,//日期
    val desc: String?
)
