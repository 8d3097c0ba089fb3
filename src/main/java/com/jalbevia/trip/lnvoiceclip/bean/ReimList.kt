/*
 * Wraps the list of reimbursement records inside a response payload.
 */
package com.jalbevia.trip.lnvoiceclip.bean

data class ReimList(
    val list: List<ReimData>
)
