/*
 * One page of advance records; every paging count and the list are nullable.
 */
package com.jalbevia.trip.reimbursement.bean

data class AdvanceData(
    var pageIndex: Int?,
    var pageSize: Int?,
    var usePage: Int?,
    var totalSize: Int?,
    var totalPage: Int?,
    var list: List<Advance>?
)
