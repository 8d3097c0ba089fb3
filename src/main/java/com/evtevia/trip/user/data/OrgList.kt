/*
 * Holds one organization's id, name and code, plus an associated user id.
 */
package com.evtevia.trip.user.data

data class OrgList(
    val orgId: Int?,
    val orgName: String?,
    val userId: Int?,
    val orgCode: String?
)
