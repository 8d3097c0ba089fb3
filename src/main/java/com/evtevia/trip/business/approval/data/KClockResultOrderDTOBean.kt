/*
 * Carries one clock result's business id, pass flag and order list, parsed from JSON by a
 * generated Moshi adapter and passed between Android components as a Parcelable. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.evtevia.trip.business.approval.data

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KClockResultOrderDTOBean(
    val bussId: String? = null,
    var orderIsPass: Int? = null,
    val orderInfoDTOS: List<KOrderInfoDTOItemBean>? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt().let {
            // A leading 0 marks a null pass flag; otherwise the next int is the value, so reading
            // 1 then 3 gives 3.
            if (it == 0) null else source.readInt()
        },
        if (source.readInt() == 0) null else ArrayList<KOrderInfoDTOItemBean>().apply {
            // The list size comes before the items, and each item is read with the item type's own
            // creator.
            source.readInt().let { size ->
                for (i in 0 until size) add(KOrderInfoDTOItemBean.CREATOR.createFromParcel(source))
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(bussId)
        // Local copy so the mutable property can be smart-cast.
        val orderIsPass = orderIsPass
        // Null is written as a lone 0, and a value as 1 followed by the value.
        if (orderIsPass == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(orderIsPass)
        }
        if (orderInfoDTOS == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(orderInfoDTOS.size)
            orderInfoDTOS.forEach { it ->
                it.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KClockResultOrderDTOBean> = object : Parcelable.Creator<KClockResultOrderDTOBean> {
            override fun createFromParcel(source: Parcel): KClockResultOrderDTOBean = KClockResultOrderDTOBean(source)
            override fun newArray(size: Int): Array<KClockResultOrderDTOBean?> = arrayOfNulls(size)
        }
    }
}
