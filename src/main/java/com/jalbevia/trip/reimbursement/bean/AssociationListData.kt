package com.jalbevia.trip.reimbursement.bean

/**
 * For example, pageIndex 2 of totalPage 3 gives isNextPage true, and 3 of 3 gives false.
 */
data class AssociationListData(
    var pageIndex: Int,
    var pageSize: Int,
    var totalSize: Int,
    var usePage: Int,
    var totalPage: Int,
    var list: List<Association>
) {
    // True while more pages remain after the current one.
    val isNextPage: Boolean
        get() = pageIndex < totalPage
}
