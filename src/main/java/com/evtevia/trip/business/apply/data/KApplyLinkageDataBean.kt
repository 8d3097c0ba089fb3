/*
 * Moshi-generated adapter parses cost type and travel cost lists, and either list may be null.
 */
package com.evtevia.trip.business.apply.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KApplyLinkageDataBean(
    val costs: List<KCostTypeBean>?,
    val travelCosts: List<KTravelCostBean>?
)
