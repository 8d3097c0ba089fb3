/*
 * Carries one hourly-stay time option plus a selection flag driven through Checkable.
 */
package com.android.sgcc.hotel.bean

import android.widget.Checkable

data class HotelHourTimeItemBean(
    val stayTime:String?,
    val stayLength:String?,
    val disable:String?,
    var isSelected:Boolean = false)
    :Checkable {
    override fun setChecked(checked: Boolean) {
        this.isSelected = checked
    }

    override fun isChecked(): Boolean = this.isSelected

    /**
     * isSelected is a constructor property, so toggling it also changes equals and hashCode.
     */
    override fun toggle() {
        this.isSelected = !isSelected
    }
}
