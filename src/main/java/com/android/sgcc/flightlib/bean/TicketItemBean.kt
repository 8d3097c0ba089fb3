/*
 * A flight-ticket record of four nullable strings that can be passed between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must agree on the field order.
 */
package com.android.sgcc.flightlib.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @desc    :  机票
 */
data class TicketItemBean(
        val rangeId: String?,
        // 机票号
        val ticketNum: String?,
        // 订单号
        val orderNum: String?,
        // 机票id
        val jpid: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes rangeId, ticketNum, orderNum and jpid in that order. createFromParcel reads them back
     * by position, so reordering either side silently swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rangeId)
        parcel.writeString(ticketNum)
        parcel.writeString(orderNum)
        parcel.writeString(jpid)
    }

    companion object {
        //反序列化
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketItemBean> {

            override fun createFromParcel(parcel: Parcel): TicketItemBean {
                return TicketItemBean(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TicketItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
