/*
 * Groups a screen entry's name and type with its non-null list of options.
 */
package com.android.sgcc.flightlib.bean

data class KScreenListBean(
    val screenName: String?,
    val screenType: String?,
    val optionList: MutableList<KOptionListBean>
)
