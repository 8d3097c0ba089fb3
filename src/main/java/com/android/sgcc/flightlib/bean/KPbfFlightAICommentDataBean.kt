/*
 * Moshi-generated JSON model with the same two fields: name/value items and a result text.
 */
package com.android.sgcc.flightlib.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KPbfFlightAICommentDataBean(
    val list: List<KPbfFlightAICommentItemBean>?,
    val resultTxt: String?
)
