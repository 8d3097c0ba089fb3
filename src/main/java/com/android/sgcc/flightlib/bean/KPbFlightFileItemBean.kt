/*
 * Holds a file's name and link, decoded from JSON by a generated Moshi adapter and passed between
 * Android components as a Parcelable. The parcel holds the two strings in field order.
 */
package com.android.sgcc.flightlib.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KPbFlightFileItemBean(
    val fileName: String="",
    val fileLink: String=""
):Parcelable{
    /**
     * Reads the strings in the order writeToParcel writes them. The !! throws if a null string is
     * read, but writeToParcel never writes one because both fields are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(fileLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KPbFlightFileItemBean> {
        override fun createFromParcel(parcel: Parcel): KPbFlightFileItemBean {
            return KPbFlightFileItemBean(parcel)
        }

        override fun newArray(size: Int): Array<KPbFlightFileItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
