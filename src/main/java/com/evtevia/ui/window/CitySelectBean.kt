/*
 * Mutable holder pairing a province's code and name with a city's code and name.
 */
package com.evtevia.ui.window

data class CitySelectBean(
    var provinceCode: String,
    var provinceName: String,
    var cityCode: String,
    var cityName: String,
)
