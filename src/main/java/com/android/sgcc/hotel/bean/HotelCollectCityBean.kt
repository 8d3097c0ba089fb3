package com.android.sgcc.hotel.bean

/**
 * cityName defaults to "" but may be set to null; checked starts false.
 */
data class HotelCollectCityBean(var cityName: String? = "", var checked: Boolean = false)
