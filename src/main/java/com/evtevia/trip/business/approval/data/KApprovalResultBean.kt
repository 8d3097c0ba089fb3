/*
 * Holds a nullable status flag, message and nested result, any of which may be absent.
 */
package com.evtevia.trip.business.approval.data

data class KApprovalResultBean(
    val status:Boolean?,
    val msg:String?,
    val result:KResultBean?
)
