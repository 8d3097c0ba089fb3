/*
 * Cost type entry pairing a code and description with cost centre and WBS item type values, all
 * nullable, parsed by Moshi.
 */
package com.evtevia.trip.business.apply.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KCostTypeBean(
    val id: Int?,
    val costTypeCode: String?,
    val costTypeDesc: String?,
    val costCentreCode: String?,
    val costCentreName: String?,
    val wbsItemType: String?,
    val wbsItemTypeName: String?

)
