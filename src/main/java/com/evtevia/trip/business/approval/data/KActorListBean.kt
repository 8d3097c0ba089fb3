/*
 * Holds one actor record: an id plus a task owner's id and name.
 */
package com.evtevia.trip.business.approval.data

data class KActorListBean(
        val id: Int?,
        val taskOwnerId: Int?,
        val taskOwnerName: String?
)
