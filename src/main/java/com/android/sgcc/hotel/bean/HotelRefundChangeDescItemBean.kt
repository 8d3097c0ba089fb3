package com.android.sgcc.hotel.bean

import android.widget.Checkable

/**
 * isSelected is a constructor property, so toggling it changes equals and hashCode.
 */
data class HotelRefundChangeDescItemBean(
    /**
     * 退改描述编码
     * */
   val code: String?,
    val name: String?,
    val type: String?,
    var isSelected: Boolean = false
):Checkable{
    override fun isChecked(): Boolean {
        return isSelected
    }

    override fun setChecked(checked: Boolean) {
        isSelected = checked
    }

    override fun toggle() {
        isSelected = !isSelected
    }
}
