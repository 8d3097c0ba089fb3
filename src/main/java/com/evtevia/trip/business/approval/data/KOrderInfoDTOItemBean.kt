/*
 * Describes one order within a clock result, parsed by a generated Moshi adapter and parcelable so
 * it can be nested inside a clock result's parcel.
 */
package com.evtevia.trip.business.approval.data

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KOrderInfoDTOItemBean(
    val clockId:String? = null,
    val orderId:String? = null,
    val orderIsPass:Int? = null,
    val orderType:Int? = null,
    val feeType:Int? = null
): Parcelable {
    /**
     * Reads in the same order writeToParcel writes: two strings, then three flag-prefixed ints;
     * reordering either side misaligns every later field.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readInt().let { if (it == 0) null else source.readInt() }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(clockId)
        writeString(orderId)
        // Each nullable int is written as a presence flag (0 or 1) followed by the value only when
        // present, so a null feeType writes a single 0.
        writeInt(if (orderIsPass == null) 0 else 1)
        if (orderIsPass != null) writeInt(orderIsPass)
        writeInt(if (orderType == null) 0 else 1)
        if (orderType != null) writeInt(orderType)
        writeInt(if (feeType == null) 0 else 1)
        if (feeType != null) writeInt(feeType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KOrderInfoDTOItemBean> = object : Parcelable.Creator<KOrderInfoDTOItemBean> {
            override fun createFromParcel(source: Parcel): KOrderInfoDTOItemBean = KOrderInfoDTOItemBean(source)
            override fun newArray(size: Int): Array<KOrderInfoDTOItemBean?> = arrayOfNulls(size)
        }
    }
}
