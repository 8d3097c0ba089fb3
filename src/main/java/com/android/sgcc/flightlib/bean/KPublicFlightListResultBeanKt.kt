@file:JvmName("KPublicFlightListResultBeanKt")

package com.android.sgcc.flightlib.bean

/**
 * Before conversion, each flight drops its cabin and transfer lists and takes discountList from
 * rowRangeMap(). All group, range and part fields start null.
 */
fun KPublicFlightListResultBean.toFlightResultBean() = FlightResultBean(
    queryFlightKey = queryFlightKey,
    onlySupplier = onlySupplier,
    flightList = flightList?.map { item -> item.copy(addSelfNetPriceAirAllInThePrice = false, cabinList = null,transferList = null,discountList = rowRangeMap()).toFlightItemBean() }?.toMutableList(),
    screenList = screenList,
    cabinGroup = cabinGroup?.map{ item -> item.toCabinGroupItemBean() },
    cabinGroupALL = null,
    transferGroup = null,
    transferGroupALL = null,
    discountRangeList = null,
    discountSliderList = null,
    timeRangeList = null,
    airportList = null,
    flightPartList = null,
    travelSightList = null
)
