/*
 * Parcelable transfer stop with airport code, city name and stop duration, held both as stopTime
 * and as stopTimeMinutes strings.
 */
package com.android.sgcc.flightlib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KTransferInfoBean(
    val airportCode: String?,
    val cityName: String?,
    val stopTime: String?,
    val stopTimeMinutes: String?
) : Parcelable
