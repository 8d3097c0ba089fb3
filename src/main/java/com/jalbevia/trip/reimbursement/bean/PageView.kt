/*
 * Holds paging values: page index, page size and the usePage setting.
 */
package com.jalbevia.trip.reimbursement.bean

class PageView(
    var pageIndex: Int,
    var pageSize: Int,
    var usePage: Int
)
