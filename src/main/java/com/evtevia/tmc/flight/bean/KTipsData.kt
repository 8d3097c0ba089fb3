/*
 * One tip entry, with nullable title, message and creation-time strings.
 */
package com.evtevia.tmc.flight.bean

data class KTipsData(
        val title: String?,
        val message: String?,
        val createTime: String?
)
