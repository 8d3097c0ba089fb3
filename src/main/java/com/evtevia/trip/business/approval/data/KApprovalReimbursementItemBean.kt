/*
 * Describes one travel request row for reimbursement, which can be decoded from JSON through a
 * Moshi-generated adapter and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, the constructor order,
 * because a Parcel is read back in sequence with no field names.
 */
package com.evtevia.trip.business.approval.data

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KApprovalReimbursementItemBean(
        val orderNo: String?,//出差申请单号
        val startDate: Long?,//出差开始时间
        val endDate: Long?,//结束时间
        val proposerId: Int?,//申请人ID
        val proposerName: String?,//申请人名字
        val accompanyId: String?,//同行人工号
        val accompanyName: String?,//同行人名字
        val travelCityName: String?,//城市
        val noReimbursement: Boolean?,//是否免报
        val isRelation: Int?,//是否关联出差申请单
        val trainingCourseNumber: String?,//培训编号
        val reason: String?//出差事由
) : Parcelable {

    /**
     * Strings are written directly because writeString accepts null. Each nullable number or
     * Boolean is preceded by a flag int, 1 when present and 0 when null, and only a present value
     * is followed by the value itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        if (startDate != null) {
            parcel.writeInt(1)
            parcel.writeLong(startDate)
        } else {
            parcel.writeInt(0)
        }
        if (endDate != null) {
            parcel.writeInt(1)
            parcel.writeLong(endDate)
        } else {
            parcel.writeInt(0)
        }
        if (proposerId != null) {
            parcel.writeInt(1)
            parcel.writeInt(proposerId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(proposerName)
        parcel.writeString(accompanyId)
        parcel.writeString(accompanyName)
        parcel.writeString(travelCityName)
        // A Boolean is stored as an int after its presence flag, 1 for true and 0 for false.
        if (noReimbursement != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (noReimbursement) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isRelation != null) {
            parcel.writeInt(1)
            parcel.writeInt(isRelation)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(trainingCourseNumber)
        parcel.writeString(reason)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KApprovalReimbursementItemBean> {
        /**
         * Each flag read decides whether a value follows. For example, a null startDate wrote only
         * 0, so readInt returns 0, startDate becomes null, and the next readInt is already
         * endDate's flag.
         */
        override fun createFromParcel(parcel: Parcel): KApprovalReimbursementItemBean {
            return KApprovalReimbursementItemBean(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<KApprovalReimbursementItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
