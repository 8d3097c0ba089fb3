/*
 * Describes one identity certificate: a type code, a number and two name parts. It is built by
 * Moshi and parcelled inside employee beans. The nullable Int type is written as a presence flag
 * and then the value; the strings follow in field order.
 */
package com.android.sgcc.flightlib.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KPublicFlightCertificateInfoBean(
    val credentialsType: Int?,
    val credentialsCode: String?,
    val firstName: String?,
    val secondName: String?
) : Parcelable {
    /**
     * A 0 flag yields a null type and reads no value. Any other flag reads the next int as the
     * type, so 1, 2 gives credentialsType 2.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must stay paired with the constructor's read order, because employee
        // parcels read certificates back to back and each certificate must read exactly what it
        // wrote.
        parcel.writeInt(if (null == credentialsType) 0 else 1)
        credentialsType?.apply {
            parcel.writeInt(this)
        }
        parcel.writeString(credentialsCode)
        parcel.writeString(firstName)
        parcel.writeString(secondName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KPublicFlightCertificateInfoBean> {
        override fun createFromParcel(parcel: Parcel): KPublicFlightCertificateInfoBean {
            return KPublicFlightCertificateInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<KPublicFlightCertificateInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
