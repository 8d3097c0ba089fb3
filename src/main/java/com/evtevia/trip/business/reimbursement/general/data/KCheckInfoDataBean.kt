/*
 * Holds one check outcome; every field is nullable, including the nested date-range result.
 */
package com.evtevia.trip.business.reimbursement.general.data

data class KCheckInfoDataBean(
    val errorCode: Int?,
    val isContinue: Int?,
    val msg: String?,
    val statuses: String?,
    val showPersonList: Boolean?,
    val result: KCheckResultBean?
)
