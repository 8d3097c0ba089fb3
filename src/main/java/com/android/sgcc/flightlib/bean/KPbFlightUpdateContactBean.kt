/*
 * Holds a nullable flag that defaults to false and a nullable integer contactNo.
 */
package com.android.sgcc.flightlib.bean

data class KPbFlightUpdateContactBean(
    val flag: Boolean? = false,
    val contactNo: Int?
)
