/*
 * Middle layer holding biz code, message and body; message keeps its default when absent.
 */
package com.evtevia.trip.business.patrol.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KPatrolLineTemplateDataBean(
    val bizCode: Int?,
    val message: String? = "",
    val body: KPatrolLineTemplateBodyBean?,
)
