/*
 * Reply parsed by Moshi; both Ints fall back to 0 when JSON omits them.
 */
package com.android.sgcc.flightlib.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KCheck4OneWayBean(
    val tpm: Int = 0,
    val resultFlag: Int = 0
)
