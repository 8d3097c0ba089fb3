/*
 * Nullable day count plus start and end dates kept as plain strings.
 */
package com.evtevia.trip.business.reimbursement.general.data

data class KCheckResultBean(
    val days: Int?,
    val startDate: String?,
    val endDate: String?
)
