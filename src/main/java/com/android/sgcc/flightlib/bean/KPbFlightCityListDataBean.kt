package com.android.sgcc.flightlib.bean

/**
 * 城市列表数据bean类
 */
data class KPbFlightCityListDataBean(
    val maxDate: Long? = 0,
    val hotCityList: List<CityBean>? = null,
    val cityList: List<KPbFlightCityListItemBean>? = null
)
