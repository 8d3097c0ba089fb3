/*
 * Holds one flight's number, date, and departure and arrival airport and city codes; each may be
 * null.
 */
package com.evtevia.trip.cio.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable write and create code.
 */
@Parcelize
data class KCIOFlightInfoBean(
    val flightNo: String?,//  航班号
    val flightDate: String?,//   航班日期
    val departAirportCode: String?,//   出发机场编码
    val arriveAirportCode: String?,//   到达机场编码
    val departCityCode: String?,//   出发城市编码
    val arriveCityCode: String?//   到达城市编码


):Parcelable
