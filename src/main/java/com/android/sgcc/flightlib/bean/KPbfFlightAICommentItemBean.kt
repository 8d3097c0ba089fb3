/*
 * Moshi-generated JSON model for one name/value pair; either may be null.
 */
package com.android.sgcc.flightlib.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KPbfFlightAICommentItemBean(
    val name: String?,
    val value: String?
)
