package com.android.sgcc.hotel.bean

/**
 * One city of the collected hotels: its name and code, its hotels, and whether the list shows all
 * of them (expand) or the first five.
 */
data class CityData(
    var cityCode: String? = "",
    var cityName: String? = "",
    var hotelList: MutableList<HotelObj>? = null,
    var expand: Boolean = false
)
