/*
 * Holds a flight-change notice flag, its message and an optional countdown value.
 */
package com.android.sgcc.flightlib.bean

data class KPbFlightMessageQueryDataBean(
    val hasAirChange: Boolean=false,
    val airChangeMessage: String?,
    val countdown: Boolean = false,
    val countdownTime: Int?=0
)
