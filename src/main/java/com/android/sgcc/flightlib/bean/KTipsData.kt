/*
 * Plain holder for a tip's title, message and creation time, all nullable.
 */
package com.android.sgcc.flightlib.bean

data class KTipsData(
    val title: String?,
    val message: String?,
    val createTime: String?
)
