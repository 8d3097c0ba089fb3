package com.android.sgcc.hotel.bean

/**
 * cityName defaults to "" but may be set to null; checked starts false. content is the line shown
 * under the city name.
 */
data class HotelCollectCityBean(var cityName: String? = "", var checked: Boolean = false, var content: String? = "")
