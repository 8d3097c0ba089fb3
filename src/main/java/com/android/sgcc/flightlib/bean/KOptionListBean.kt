package com.android.sgcc.flightlib.bean

/**
 * One choice of a filter group (KScreenListBean) of the flight list answer.
 */
data class KOptionListBean(
    val optionName: String?,
    val optionValue: String?,
    val parentType: String?,
    val selectItem: Boolean = false,
    val optionCanSelect: Boolean = false
)
