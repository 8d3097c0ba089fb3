/*
 * Carries one flight's order, route, cabin and passenger details, and flattens them into a Parcel
 * and back so instances can pass between Android components. The secondary constructor reads
 * fields in exactly the order writeToParcel writes them: fifteen strings, then a presence flag, a
 * count, and each passenger written by KCIOPassengerItemBean. CREATOR is how Android rebuilds
 * instances, and it delegates to that constructor.
 */
package com.evtevia.trip.cio.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class KCIOFlightListItemBean(
        val mainOrderNum: String?,
        val flightDate: String?,
        val airlineName: String?,
        val flightNum: String?,
        val cabinType: String?,
        val subClass: String?,
        val departCityName: String?,
        val departCityCode: String?,
        val departAirportShortName: String?,
        val departAirportCode: String?,
        val arriveCityName: String?,
        val arriveCityCode: String?,
        val arriveAirportShortName: String?,
        val arriveAirportCode: String?,
        val passengerName: String?,
        val passengerList: List<KCIOPassengerItemBean>?
) : Parcelable {

    /**
     * Rebuilds an item from a Parcel. Reads must match writeToParcel's order one for one, because
     * a Parcel has no field names and any shift would put values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            // A leading 0 marks a null list; otherwise the size follows, then each passenger
            if (parcel.readInt() == 0) {
                null
            } else {
                // Example: a list of two passengers was written as 1, 2, then two passenger
                // records, so size is 2 here and the loop reads two records.
                val size = parcel.readInt()
                val list = ArrayList<KCIOPassengerItemBean>(size)
                for (i in 0 until size) {
                    // Delegates to the passenger's own reader, which consumes four strings per
                    // passenger.
                    list.add(KCIOPassengerItemBean.CREATOR.createFromParcel(parcel))
                }
                list
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mainOrderNum)
        parcel.writeString(flightDate)
        parcel.writeString(airlineName)
        parcel.writeString(flightNum)
        parcel.writeString(cabinType)
        parcel.writeString(subClass)
        parcel.writeString(departCityName)
        parcel.writeString(departCityCode)
        parcel.writeString(departAirportShortName)
        parcel.writeString(departAirportCode)
        parcel.writeString(arriveCityName)
        parcel.writeString(arriveCityCode)
        parcel.writeString(arriveAirportShortName)
        parcel.writeString(arriveAirportCode)
        parcel.writeString(passengerName)
        // An empty list is written as 1 then 0, so it reads back as an empty list rather than
        // null.
        if (passengerList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(passengerList.size)
            for (bean in passengerList) {
                // Each passenger appends its four strings inline, with no length prefix of its
                // own.
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Parcelable readers look
     * for.
     */
    companion object CREATOR : Parcelable.Creator<KCIOFlightListItemBean> {
        override fun createFromParcel(parcel: Parcel): KCIOFlightListItemBean {
            return KCIOFlightListItemBean(parcel)
        }

        /**
         * Array slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<KCIOFlightListItemBean?> {
            return arrayOfNulls(size)
        }
    }

}
