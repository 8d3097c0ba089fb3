package com.evtevia.trip.user.data

/**
 * 差旅报销 -- 封账结果
 */
data class ReimbursementSealUp(
    val message:String?,
    val status:Int?
)
