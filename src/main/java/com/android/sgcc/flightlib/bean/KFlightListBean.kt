/*
 * Parcelable summary of one flight in a list: times, airports, airline, best cabin offer and
 * flags, plus a list of KSegmentListBean items.
 */
package com.android.sgcc.flightlib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only segment and the five Boolean flags have defaults. Every other property is nullable with no
 * default, so a constructor call must pass each one, even as null. Parcelize writes all of them,
 * so KSegmentListBean must itself be Parcelable.
 */
@Parcelize
data class KFlightListBean(
    val segment: Int = 0,
    val departTime: Long?,
    val arriveTime: Long?,
    val depTimeRange: String?,
    val departAirportCode: String?,
    val departAirportName: String?,
    val arriveAirportCode: String?,
    val arriveAirportName: String?,
    val logoUrl: String?,
    val airlineCode: String?,
    val airlineShortName: String?,
    val flightNum: String?,
    val craftInfo: String?,
    val bestSelling: Double?,
    val bestCabinType: String?,
    val bestCabinCount: String?,
    val bestCabinRate: String?,
    val sharedFlight: Boolean = false,
    val sharedFlightInfo: String?,
    val stopFlight: Boolean = false,
    val stopCityName: String?,
    val exceedStandard: Boolean = false,
    val hasMeal: Boolean = false,
    val haveChangeFee: Boolean = false,
    val flightOnlyCode: String?,
    val flightDuration: String?,
    val queryCabinKey: String?,
    val transferCityInfo: String?,
    val segmentList: List<KSegmentListBean>?
) : Parcelable
