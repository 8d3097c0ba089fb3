/*
 * Joins an optional clock template with accountant and postmark details that Moshi requires
 * present; both remain reassignable after parsing.
 */
package com.evtevia.trip.business.patrol.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KPatrolLineTemplateBodyBean(
    val clockTemplate: KPatrolLineClockInTemplateBean?,
    var clockInAccountantVo: ClockInAccountantVo,
    var postMarkDetailVo: PostMarkDetailVo
)
