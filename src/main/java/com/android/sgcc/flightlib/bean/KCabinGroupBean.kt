package com.android.sgcc.flightlib.bean

/**
 * A cabin group of the flight list answer (the filter's cabin choices).
 */
data class KCabinGroupBean(
    val cabinName: String?,
    val selected: Boolean = false,
    val controlId: Int = 0,
    val users: String?,
    val groupId: Int = 0
)
