/*
 * Holds post-clock-in details that Moshi converts to and from JSON.
 */
package com.evtevia.trip.business.patrol.data

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time; every non-null field lacks a default, so JSON must
 * supply all six.
 */
@JsonClass(generateAdapter = true)
data class PostMarkDetailVo(
    var showPostMark: Boolean,
    var postClockInTime: Long,
    var clockInTime: String,
    var postClockInReason: String,
    var postClockInCity: String,
    var postClockInCityCode: String
)
