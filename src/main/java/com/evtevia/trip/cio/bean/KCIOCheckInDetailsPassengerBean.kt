/*
 * Holds one passenger's check-in state and parcels it as five strings followed by a string list.
 * Creator.createFromParcel reads them back in the same order.
 */
package com.evtevia.trip.cio.bean

import android.os.Parcel
import android.os.Parcelable

data class KCIOCheckInDetailsPassengerBean(
    val passengerName: String?,
    val ticketNum: String?,
    val checkInStatus: String?,
    val seatNum: String?,
    val uid: String?,
    val errorMessage: List<String>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null, and readString returns it as null, so absent fields round-trip
        // unchanged.
        out.writeString(passengerName)
        out.writeString(ticketNum)
        out.writeString(checkInStatus)
        out.writeString(seatNum)
        out.writeString(uid)
        // A null list is written as a marker that createStringArrayList turns back into null. A
        // non-null list comes back as a new ArrayList.
        out.writeStringList(errorMessage)
    }

    class Creator : Parcelable.Creator<KCIOCheckInDetailsPassengerBean> {
        /**
         * Argument order here must mirror writeToParcel. Swapping two reads would silently
         * exchange fields such as ticketNum and seatNum.
         */
        override fun createFromParcel(parcel: Parcel): KCIOCheckInDetailsPassengerBean {
            return KCIOCheckInDetailsPassengerBean(
                passengerName = parcel.readString(),
                ticketNum = parcel.readString(),
                checkInStatus = parcel.readString(),
                seatNum = parcel.readString(),
                uid = parcel.readString(),
                errorMessage = parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<KCIOCheckInDetailsPassengerBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KCIOCheckInDetailsPassengerBean> = Creator()
    }
}
