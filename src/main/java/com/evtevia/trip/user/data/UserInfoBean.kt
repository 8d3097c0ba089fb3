/*
 * Holds the parsed user-info response with every field nullable; Moshi generates its JSON adapter.
 */
package com.evtevia.trip.user.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoBean(
    val pushKey: PushKey?,
    val msg: String?,
    val code: Int?,
    val bizSetting: BizSetting?,
    val orgList: List<OrgList>?,
    val user: User?,
    val createApplyType: List<CreateApplyType>?
)
