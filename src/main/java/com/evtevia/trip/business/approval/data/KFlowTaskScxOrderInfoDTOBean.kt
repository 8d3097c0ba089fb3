/*
 * Describes one business flow task with its owner, terminal, message and clock results, parsed
 * from JSON through a generated Moshi adapter.
 */
package com.evtevia.trip.business.approval.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KFlowTaskScxOrderInfoDTOBean(
        val bussId: String? = null,
        val bussType: Int? = null,
        val batchIndex: Int? = null,
        val owner: Int? = null,
        val ownerName: String? = null,
        val terminalType: Int? = null,
        val msg: String? = null,
        val clockResultOrderDTOS: List<KClockResultOrderDTOBean>? = null
)
