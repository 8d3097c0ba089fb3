/*
 * Wraps a nullable list of hotel distance items as response data.
 */
package com.evtevia.tmc.hotel.bean

data class HotelDistanceDataBean(val list: List<HotelDistanceItemBean>?)
