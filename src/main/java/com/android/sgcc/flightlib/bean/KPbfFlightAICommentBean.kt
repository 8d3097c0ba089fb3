/*
 * Moshi-generated JSON model holding name/value items and a result text.
 */
package com.android.sgcc.flightlib.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KPbfFlightAICommentBean(
    val list: List<KPbfFlightAICommentItemBean>?,
    val resultTxt: String?
)
