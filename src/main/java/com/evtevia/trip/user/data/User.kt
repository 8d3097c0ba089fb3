/*
 * Holds a user's identity, organization, department, position, cost and profit centers, contact
 * details, status flags and token as one immutable value.
 */
package com.evtevia.trip.user.data

/**
 * The generated equals, hashCode and copy use every constructor property, token included. Only the
 * four Boolean flags have defaults; they default to false but still accept an explicit null, so
 * every other argument must be passed.
 */
data class User(
    val id: Int?,
    val orgId: Int?,
    val userId: Int?,
    val roleId: Int?,
    val positionId: Int?,
    val faceStatus: Int?,
    val departmentId: Int?,
    val needResetPwd: Int?,
    val agreeProtocol: Int?,
    val budgetMonitor: Int?,
    val handwrittenSignature: Int?,
    val reimburPaymentType: String?,
    val profitCenter: String?,
    val paymentType: String?,
    val positionName: String?,
    val profitCenterName: String?,
    val bindName: String?,
    val orgCode: String?,
    val isSgccStaff: String?,
    val department: String?,
    val email: String?,
    val orgName: String?,
    val orgIscCode: String?,
    val orgIscName: String?,
    val initials: String?,
    val costCenter: String?,
    val mobile: String?,
    val userName: String?,
    val oaAccount: String?,
    val costCenterName: String?,
    val card: String?,
    val status: String?,
    val token: String?,
    val isAdmin: Boolean? = false,
    val isCredentialsCompletely: Boolean? = false,
    val isPersonalInformCompletely: Boolean? = false,
    val hasIscBinding: Boolean? = false,
    val positionLevels: String?
)
