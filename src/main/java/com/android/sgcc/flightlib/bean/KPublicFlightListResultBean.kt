/*
 * Holds the flight search answer: query key, supplier flag, flights, filter groups and cabin
 * groups.
 */
package com.android.sgcc.flightlib.bean

data class KPublicFlightListResultBean(
    val queryFlightKey: String?,
    val onlySupplier: Boolean=false,
    val flightList: MutableList<KFlightListBean>?,
    val screenList: MutableList<KScreenListBean>?,
    val cabinGroup: List<KCabinGroupBean>?
)
