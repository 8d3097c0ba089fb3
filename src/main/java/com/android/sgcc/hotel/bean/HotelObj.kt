/*
 * Holds one hotel's listing data; every field is nullable, and flags such as isAgreement and
 * hotHotelStatus arrive as strings, not booleans.
 */
package com.android.sgcc.hotel.bean

data class HotelObj(
    val hotelCode: String?,
    val hotelName: String?,
    val hotelImageUrl: String?,
    val star: String?,
    val tradingArea: String?,//商圈
    val price: String?,
    val description: String?,
    val isAgreement: String?,
    val hotHotelStatus: String?,
    val realTimePricing: String?,
    val updownStatus : String?,
    val cityName:String?,
    val labelList:List<String>?

)
