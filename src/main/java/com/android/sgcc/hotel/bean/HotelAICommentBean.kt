package com.android.sgcc.hotel.bean

/**
 * 酒店AI点评: openStatus 1 shows commentContent, any other status aiWarmText.
 */
data class HotelAICommentBean(
    val openStatus: Int?,
    val commentContent: String?,
    val aiWarmText: String?
)
