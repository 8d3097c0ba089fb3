/*
 * One distance entry: name, code, data type, two integer types, all nullable.
 */
package com.evtevia.tmc.hotel.bean

data class HotelDistanceItemBean(val name: String?, val code: String?, val dataType: String?, val type: Int?, val selectType: Int?)
