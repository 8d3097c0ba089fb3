/*
 * Moshi-parsed wrapper for one text field; parsing fails if it is missing or null.
 */
package com.evtevia.trip.business.patrol.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClockInAccountantVo(
    val changeReimburseContent: String
)
