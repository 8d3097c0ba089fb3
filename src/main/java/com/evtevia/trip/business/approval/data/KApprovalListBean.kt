/*
 * Carries one page of approval results: paging counters plus two item lists, either of which may
 * be absent.
 */
package com.evtevia.trip.business.approval.data

data class KApprovalListBean(
        val pageIndex: Int?,
        val orderFlag: Int?,
        val pageSize: Int?,
        val usePage: Int?,
        val totalSize: Int?,
        val totalReadSize: Int?,
        val totalPage: Int?,
        val list: List<KApprovalItemBean>?,
        val tripList: List<KApprovalReimbursementItemBean>?
)
