/*
 * One rule entry: the label is optional, but Moshi rejects any entry lacking ruleInfo.
 */
package com.evtevia.trip.business.patrol.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KPatrolLineRuleInfoBean(
    val label: String?,
    val ruleInfo: String
)
