/*
 * Moshi's generated adapter reads the single isUpdate integer and fails when it is missing or
 * null.
 */
package com.android.sgcc.flightlib.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KUpdateCityDataBean(
    val isUpdate:Int
)
