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
    /** "1" when the reason may be offered. */
    var status: String? = null

    /** "1" when the reason needs a written explanation. */
    var isManual: String? = null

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
