/*
 * Wraps a mutable list of WbsCode entries, so holders can add or remove items.
 */
package com.jalbevia.trip.reimbursement.bean

data class WbsCodeData (
    var list: MutableList<WbsCode>
)
