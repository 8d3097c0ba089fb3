/*
 * Carries the booking contact and the list of travelling employees, decoded by a Moshi adapter and
 * parcelled for passing between screens. Each nullable part is written as a 0/1 presence int,
 * followed by its content only when the int is 1. The employee list also writes its size before
 * the employees. The constructor reads this layout back in the same order and hands each nested
 * part to that bean's CREATOR.
 */
package com.android.sgcc.flightlib.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KPbFlightPassengerInfoBean(
    val contact: KPublicFlightContactInfoBean?,
    val employeeList: MutableList<KPublicFlightEmployeeInfoBean>?
):Parcelable{
    constructor(parcel: Parcel) : this(
        if(parcel.readInt()==0)null else KPublicFlightContactInfoBean.CREATOR.createFromParcel(parcel),
        if(parcel.readInt()==0)null else mutableListOf<KPublicFlightEmployeeInfoBean>().apply {
            // The size int is read once, when the range is built, before any employee is decoded.
            // For example, the stream 1, 2, employee, employee yields a list of two.
            for(index in 0 until parcel.readInt()){
                add(KPublicFlightEmployeeInfoBean.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(null==(contact))0 else 1)
        contact?.writeToParcel(parcel,flags)
        // A null list writes only the 0 flag, while an empty list writes 1 and then size 0, so the
        // two cases round-trip as different values.
        parcel.writeInt(if(null==(employeeList))0 else 1)
        employeeList?.let {
            parcel.writeInt(it.size)
            it.forEach { bean ->
                bean.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KPbFlightPassengerInfoBean> {
        override fun createFromParcel(parcel: Parcel): KPbFlightPassengerInfoBean {
            return KPbFlightPassengerInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<KPbFlightPassengerInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
