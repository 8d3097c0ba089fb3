/*
 * Plain holder, not Parcelable. seats is nullable and nests lists of seat items.
 */
package com.evtevia.trip.cio.bean

data class KCIOCheckInSeatDataBean(
    val seats: List<List<KCIOSeatItemBean>>?, // 可选座位信息
    val deptTime: String?,//起飞时间
)
