/*
 * Converts the Kotlin flight search beans into the FlightResultBean tree that the list screen
 * reads, with one extension function per level: result, flight, segment, filter group with
 * options, and cabin group. Each function creates an empty target with also and copies fields by
 * assignment. Data flows top-down: toFlightResultBean calls toFlightItemBean, which calls
 * toSegmentBean, while filter and cabin groups are converted alongside the flights. Null source
 * lists stay null rather than becoming empty, and JvmName fixes the Java class name for these
 * functions.
 */
@file:JvmName("KPublicFlightListResultBeanKt")

package com.android.sgcc.flightlib.bean

/**
 * Copies the flight list answer into the list screen's FlightResultBean: query key, supplier
 * flag, flights (with their segments), filter groups and cabin groups, field by field.
 */
fun KPublicFlightListResultBean.toFlightResultBean() = FlightResultBean().also { result ->
    result.data = FlightResultBean.DataBean().also { data ->
        data.queryFlightKey = queryFlightKey
        data.isOnlySupplier = onlySupplier
        // Flights and filter groups are mapped into new MutableLists, while cabinGroup stays a
        // read-only List.
        data.flightList = flightList?.map { item -> item.toFlightItemBean() }?.toMutableList()
        data.screenList = screenList?.map { item -> item.toScreenItemBean() }?.toMutableList()
        data.cabinGroup = cabinGroup?.map { item -> item.toCabinGroupItemBean() }
    }
}

/**
 * Copies one flight. Departure and arrival times fall back to 0L when null, and bestSelling falls
 * back to 0.0; every other field passes through unchanged, including nulls.
 */
fun KFlightListBean.toFlightItemBean() = FlightResultBean.DataBean.FlightListBean().also { bean ->
    bean.segment = segment
    bean.departTime = departTime ?: 0L
    bean.arriveTime = arriveTime ?: 0L
    bean.depTimeRange = depTimeRange
    bean.departAirportCode = departAirportCode
    bean.departAirportName = departAirportName
    bean.arriveAirportCode = arriveAirportCode
    bean.arriveAirportName = arriveAirportName
    bean.logoUrl = logoUrl
    bean.airlineCode = airlineCode
    bean.airlineShortName = airlineShortName
    bean.flightNum = flightNum
    bean.craftInfo = craftInfo
    bean.bestSelling = bestSelling ?: 0.0
    bean.bestCabinType = bestCabinType
    bean.bestCabinCount = bestCabinCount
    bean.bestCabinRate = bestCabinRate
    // Source booleans go to is-prefixed properties; for example, sharedFlight goes to
    // isSharedFlight.
    bean.isSharedFlight = sharedFlight
    bean.sharedFlightInfo = sharedFlightInfo
    bean.isStopFlight = stopFlight
    bean.stopCityName = stopCityName
    bean.isExceedStandard = exceedStandard
    bean.isHasMeal = hasMeal
    bean.isHaveChangeFee = haveChangeFee
    bean.flightOnlyCode = flightOnlyCode
    bean.flightDuration = flightDuration
    bean.queryCabinKey = queryCabinKey
    bean.transferCityInfo = transferCityInfo
    // Segments are converted eagerly into a new mutable list, and a null segmentList leaves the
    // target's list null.
    bean.segmentList = segmentList?.map { item -> item.toSegmentBean() }?.toMutableList()
}

/**
 * Copies one segment field by field with no fallback values.
 */
fun KSegmentListBean.toSegmentBean() = PublicFlightSegmentBean().also { bean ->
    bean.exceedDay = exceedDay
    bean.sharedFlightInfo = sharedFlightInfo
    bean.isSharedFlight = sharedFlight
    bean.isStopFlight = stopFlight
    bean.craftInfo = craftInfo
    bean.segmentIndex = segmentIndex
    bean.airline = airline
    bean.airlineLogoUrl = airlineLogoUrl
    bean.departAirport = departAirport
    bean.departAirportCode = departAirportCode
    bean.departTerminal = departTerminal
    bean.departTime = departTime
    bean.departTimeFull = departTimeFull
    bean.arriveAirport = arriveAirport
    bean.arriveAirportCode = arriveAirportCode
    bean.arriveTerminal = arriveTerminal
    bean.arriveTime = arriveTime
    bean.arriveTimeFull = arriveTimeFull
    bean.flightNo = flightNo
    bean.stopCityName = stopCityName
    bean.hasMeal = hasMeal
    // A new TransferInfoBean is built only when transfer info is present; otherwise the target's
    // field is set to null.
    bean.transferInfo = transferInfo?.let { info ->
        PublicFlightSegmentBean.TransferInfoBean().also { transfer ->
            transfer.airportCode = info.airportCode
            transfer.cityName = info.cityName
            transfer.stopTime = info.stopTime
            transfer.stopTimeMinutes = info.stopTimeMinutes
        }
    }
}

fun KScreenListBean.toScreenItemBean() = FlightResultBean.DataBean.ScreenListBean().also { bean ->
    bean.screenName = screenName
    bean.screenType = screenType
    // optionList is mapped without a safe call, so every filter group gets a mutable option list,
    // which is empty when the source list is empty.
    bean.optionList = optionList.map { item ->
        FlightResultBean.DataBean.ScreenListBean.OptionListBean().also { option ->
            option.optionName = item.optionName
            option.optionValue = item.optionValue
            option.parentType = item.parentType
            // selectItem becomes isChecked, and optionCanSelect becomes isOptionCanSelect.
            option.isChecked = item.selectItem
            option.isOptionCanSelect = item.optionCanSelect
        }
    }.toMutableList()
}

/**
 * Copies one cabin group; selected becomes isSelected, and users is assigned as the same reference
 * rather than mapped.
 */
fun KCabinGroupBean.toCabinGroupItemBean() = FlightResultBean.DataBean.CabinGroupBean().also { bean ->
    bean.cabinName = cabinName
    bean.isSelected = selected
    bean.controlId = controlId
    bean.users = users
    bean.groupId = groupId
}
