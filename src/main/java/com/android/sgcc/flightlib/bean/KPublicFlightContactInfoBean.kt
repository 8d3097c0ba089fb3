/*
 * Holds the booking contact's name, mobile and contact number as nullable strings, filled by a
 * Moshi adapter and parcelled inside KPbFlightPassengerInfoBean. Parcel.writeString accepts null,
 * so each field round-trips directly in the order name, mobile, contactNo.
 */
package com.android.sgcc.flightlib.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KPublicFlightContactInfoBean(
    val name: String?,
    val mobile: String?,
    val contactNo: String?
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeString(contactNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KPublicFlightContactInfoBean> {
        override fun createFromParcel(parcel: Parcel): KPublicFlightContactInfoBean {
            return KPublicFlightContactInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<KPublicFlightContactInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
