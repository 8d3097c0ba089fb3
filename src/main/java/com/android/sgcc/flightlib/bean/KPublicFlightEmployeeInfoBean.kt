/*
 * Describes a travelling employee: personal details, an optional sex code and a required list of
 * certificates. It is built by Moshi and parcelled as part of the passenger bean. The parcel holds
 * four strings, then a presence-flagged sex int, then the certificate count followed by each
 * certificate.
 */
package com.android.sgcc.flightlib.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KPublicFlightEmployeeInfoBean(
    val name: String?,
    val mobile: String?,
    val employeeNo: String?,
    val birthDate: String?,
    val sex: Int?,
    val certificateList: MutableList<KPublicFlightCertificateInfoBean>
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0)null else parcel.readInt(),
        mutableListOf<KPublicFlightCertificateInfoBean>().apply {
            // This list has no presence flag because the field is non-null. The count is read
            // first, so an empty list reads just a single 0.
            for(index in 0 until parcel.readInt()){
                add(KPublicFlightCertificateInfoBean.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeString(employeeNo)
        parcel.writeString(birthDate)
        // A null sex writes only 0; otherwise it writes 1 and then the value, which matches the
        // constructor's conditional read.
        parcel.writeInt(if(null==(sex))0 else 1)
        sex?.let {
            parcel.writeInt(it)
        }
        certificateList.let {
            parcel.writeInt(it.size)
            it.forEach { bean->
                bean.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KPublicFlightEmployeeInfoBean> {
        override fun createFromParcel(parcel: Parcel): KPublicFlightEmployeeInfoBean {
            return KPublicFlightEmployeeInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<KPublicFlightEmployeeInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
