package com.android.sgcc.hotel.bean

import android.widget.Checkable

/**
 * 酒店提前离店房间
 */
data class HotelEarlyDepartureRoomItemBean(
    /**房号*/
    val roomNum: String?,
    /**　操作订单编号*/
    val roomSerialId: String?,
    /**入住人*/
    val checkInPerson: String?,
    /**预计入住时间*/
    val checkInDate: String?,
    /**入住时间*/
    val checkInDateStr: String?,
    /**预计离店时间*/
    val checkOutDate: String?,
    /** 预计离店时间*/
    val checkOutDateStr: String?,
    /**退款状态，0-待提交，1-已提交，2-已通过，3-未通过,直接显示刷新弹框提示*/
    val refundStatus: String?,
    /**退款描述类型*/
    val refundDesType: String?,
    /**房间价格*/
    val roomPrice: String?,
    /**退改签说明是否可编辑,1 可填 2不可填*/
    val refundAndChangeDescFlag: String?,
    /**退改签说明是否必填,1 必填 2非必填 即 ：（1、房间状态为已预订（1000）/已排房（2000，已沟通）/已离店（5000）/未入住（6001，放弃或拒绝）/已退款（8000）状态，不是必填，且不可填   2、房间状态为已入住（4000）状态且离店时间在入住 2 天后需要填写退改签说明，这种情况下，退改签说明是必填的）*/
    val refundAndChangeDescRequiredFlag: String?,
    /**实际离店时间*/
    var checkRelOutDate: String?,
    /**离店时间*/
    val checkRelOutDateStr: String?,
    /**退改签金额*/
    val refundPrice: String?,
    /**退改签描述*/
    val refundDes: String?,
    /**退款状态Code*/
    val refundDesCode: String?,
    /**退改签其他描述*/
    var refundOtherDes: String?,
    /**　离店状态*/
    val leaveStatus: String?,
    /**离店状态名称*/
    val leaveStatusName: String?,
    /**是否选中*/
    var isSelected: Boolean = false
) : Checkable {
    /**酒店名称*/
    val hotelCnName: String? = null
    /**房型*/
    val roomTypeName: String? = null

    /**
     * Checked state lives in isSelected; as a constructor property, changing it changes equals and
     * hashCode.
     */
    override fun isChecked(): Boolean {
        return isSelected
    }

    /**
     * Overwrites selection; changing it on an item held in a HashSet or as a map key loses that
     * entry.
     */
    override fun setChecked(checked: Boolean) {
        isSelected = checked
    }

    /**
     * Flips selection, so two calls restore the original state.
     */
    override fun toggle() {
        isSelected = !isSelected
    }
}
