/*
 * Holds one departure and arrival city pair with a timestamp, and compares by value: two records
 * are equal, and hash alike, only when both cities and dateTimeStamp all match.
 */
package com.evtevia.tmc.flight.bean

class PrivateFlightHistoryCityBean {
    var departCity: SimpleCityBean? = null
    var arriveCity: SimpleCityBean? = null
    var dateTimeStamp: Long = 0L
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // The javaClass check above guarantees this cast succeeds.
        other as PrivateFlightHistoryCityBean

        if (departCity != other.departCity) return false
        if (arriveCity != other.arriveCity) return false
        if (dateTimeStamp != other.dateTimeStamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = departCity?.hashCode() ?: 0
        result = 31 * result + (arriveCity?.hashCode() ?: 0)
        result = 31 * result + dateTimeStamp.hashCode()
        return result
    }

}
