/*
 * Pairs a city code with its display name, both non-null.
 */
package com.evtevia.tmc.flight.bean

data class KPrivateCityInfoBean(
        val cityCode: String,
        val cityName: String
)
