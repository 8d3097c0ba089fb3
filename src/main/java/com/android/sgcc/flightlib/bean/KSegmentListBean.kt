package com.android.sgcc.flightlib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One leg of a flight in the flight list answer; a transfer flight has one per leg.
 */
@Parcelize
data class KSegmentListBean(
    val exceedDay: String?,
    val sharedFlightInfo: String?,
    val sharedFlight: Boolean = false,
    val stopFlight: Boolean = false,
    val craftInfo: String?,
    val segmentIndex: Int = 0,
    val airline: String?,
    val airlineLogoUrl: String?,
    val departAirport: String?,
    val departAirportCode: String?,
    val departTerminal: String?,
    val departTime: String?,
    val departTimeFull: String?,
    val arriveAirport: String?,
    val arriveAirportCode: String?,
    val arriveTerminal: String?,
    val arriveTime: String?,
    val arriveTimeFull: String?,
    val flightNo: String?,
    val stopCityName: String?,
    val hasMeal: String?,
    val transferInfo: KTransferInfoBean?
) : Parcelable
