/*
 * Payload whose fields all default to null, so JSON lacking a key leaves it null.
 */
package com.evtevia.trip.business.approval.data

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time instead of reading fields by reflection.
 */
@JsonClass(generateAdapter = true)
data class KSaveFlowTaskReimInfoDTOBean (
    val bussId: String? = null,
    val bussType: Int? = null,
    val batchIndex: Int? = null,
    val owner: Int? = null,
    val ownerName: String? = null,
    val terminalType: Int? = null,
    val msg: String? = null,
    val orderInfoDTOS: List<KOrderInfoDTOItemBean>? = null
)
