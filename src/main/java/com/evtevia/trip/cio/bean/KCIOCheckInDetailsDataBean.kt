/*
 * Carries the check-in details screen data between components through a hand-written Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order:
 * showFlightDynamic, flightDynamic, flightInfo, then passengers. Each nullable field is preceded
 * by an int flag, 0 for null and 1 for present. Passengers are written as a count followed by each
 * passenger's fields inline. Adding, removing or reordering a field on one side without the other
 * corrupts every later read.
 */
package com.evtevia.trip.cio.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class KCIOCheckInDetailsDataBean(
    val showFlightDynamic: Boolean? = false,
    val flightDynamic: KCIOFlightDynamicBean?,
    val flightInfo: KCIOFlightInfoBean?,
    val passengers: List<KCIOCheckInDetailsPassengerBean>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Two ints keep null, false and true distinct: null writes [0], false writes [1,0] and
        // true writes [1,1].
        if (showFlightDynamic == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showFlightDynamic) 1 else 0)
        }
        if (flightDynamic == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Nested beans write their fields right after the flag. They are read back through
            // parcelableCreator, so their own write and create methods must agree.
            flightDynamic.writeToParcel(out, flags)
        }
        if (flightInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            flightInfo.writeToParcel(out, flags)
        }
        // passengers is non-null, so no presence flag is written. For example, two passengers give
        // the int 2 followed by two passenger blocks.
        out.writeInt(passengers.size)
        for (bean in passengers) {
            bean.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<KCIOCheckInDetailsDataBean> {
        override fun createFromParcel(parcel: Parcel): KCIOCheckInDetailsDataBean {
            var tempShowFlightDynamic: Boolean? = null
            // Each read consumes the next int, so these checks must stay in the exact order used
            // by writeToParcel.
            if (parcel.readInt() != 0) {
                tempShowFlightDynamic = parcel.readInt() != 0
            }
            var tempFlightDynamicBean: KCIOFlightDynamicBean? = null
            if (parcel.readInt() != 0) {
                tempFlightDynamicBean = parcelableCreator<KCIOFlightDynamicBean>().createFromParcel(parcel)
            }
            var tempFlightInfoBean: KCIOFlightInfoBean? = null
            if (parcel.readInt() != 0) {
                tempFlightInfoBean = parcelableCreator<KCIOFlightInfoBean>().createFromParcel(parcel)
            }
            val tempPassengers = mutableListOf<KCIOCheckInDetailsPassengerBean>()
            // The range is built once, so the passenger count is read from the parcel a single
            // time, before any passenger block.
            for (index in 0 until parcel.readInt()) {
                tempPassengers.add(KCIOCheckInDetailsPassengerBean.CREATOR.createFromParcel(parcel))
            }
            return KCIOCheckInDetailsDataBean(
                showFlightDynamic = tempShowFlightDynamic,
                flightDynamic = tempFlightDynamicBean,
                flightInfo = tempFlightInfoBean,
                passengers = tempPassengers
            )
        }

        override fun newArray(size: Int): Array<KCIOCheckInDetailsDataBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KCIOCheckInDetailsDataBean> = Creator()
    }
}
