/*
 * Travel cost entry linking a travel category to a cost type by code and description, all
 * nullable.
 */
package com.evtevia.trip.business.apply.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KTravelCostBean(
    val id: Int?,
    val travelCategoryCode: String?,
    val travelCategoryDesc: String?,
    val costTypeCode: String?,
    val costTypeDesc: String?
)
