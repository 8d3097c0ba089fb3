/*
 * Holds one reimbursement record: number, amount, submit date, type, id.
 */
package com.jalbevia.trip.lnvoiceclip.bean

data class ReimData(
    val reimbNo: String,
    val reimbAmount: String,
    val submitDate: String,
    val reimbType: Int,
    val id: String
)
