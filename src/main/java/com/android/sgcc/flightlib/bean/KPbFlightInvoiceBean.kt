/*
 * Holds an invoice title's name and taxpayer number, plus a selection flag that list widgets can
 * drive through the Checkable interface. The parcel carries only the two strings, in field order.
 * Because select is a var declared in the primary constructor, toggling it changes the instance in
 * place and also changes its data-class equals and hashCode.
 */
package com.android.sgcc.flightlib.bean

import android.os.Parcel
import android.os.Parcelable
import android.widget.Checkable

data class KPbFlightInvoiceBean(
    val name: String?,
    val taxpayerIdentityNum: String?,
    var select: Boolean = false
) : Checkable, Parcelable {
    // The selection state is not parcelled; it starts unselected.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        false
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(taxpayerIdentityNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun isChecked(): Boolean = select

    override fun setChecked(checked: Boolean) {
        select = checked
    }

    /**
     * Flips the same select field that isChecked reads and setChecked writes.
     */
    override fun toggle() {
        select = !select
    }

    companion object CREATOR : Parcelable.Creator<KPbFlightInvoiceBean> {
        override fun createFromParcel(parcel: Parcel): KPbFlightInvoiceBean {
            return KPbFlightInvoiceBean(parcel)
        }

        override fun newArray(size: Int): Array<KPbFlightInvoiceBean?> {
            return arrayOfNulls(size)
        }
    }

}
