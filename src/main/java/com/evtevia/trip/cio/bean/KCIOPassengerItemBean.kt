/*
 * Holds one passenger's ID number, name, phone and ticket number, and writes them to a Parcel as
 * four nullable strings, reading them back in the same order through the secondary constructor. It
 * is nested inside KCIOFlightListItemBean's parcel data, so changing the field count or order here
 * also changes that enclosing layout.
 */
package com.evtevia.trip.cio.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class KCIOPassengerItemBean(val idNum:String?, val passengerName:String?, val phone:String?, val ticketNum:String?):Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idNum)
        parcel.writeString(passengerName)
        parcel.writeString(phone)
        parcel.writeString(ticketNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KCIOPassengerItemBean> {
        override fun createFromParcel(parcel: Parcel): KCIOPassengerItemBean {
            return KCIOPassengerItemBean(parcel)
        }

        override fun newArray(size: Int): Array<KCIOPassengerItemBean?> {
            return arrayOfNulls(size)
        }
    }

}
