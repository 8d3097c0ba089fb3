package com.android.sgcc.hotel.bean

/**
 * 区域，可包含下级区域
 */
data class Area(
    val id: String,
    val name: String,
    val childList: List<Area>?,
)
