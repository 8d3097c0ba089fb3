/*
 * Wraps a nullable list of flight items; @Keep retains the class through code shrinking.
 */
package com.evtevia.trip.cio.bean

import androidx.annotation.Keep

@Keep
data class KCIOFlightListDataBean(
        val flightInfo: List<KCIOFlightListItemBean>?
) {

}
