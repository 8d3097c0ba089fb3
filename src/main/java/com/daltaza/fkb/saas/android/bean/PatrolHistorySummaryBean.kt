/*
 * Holds one page of patrol history summaries: DataBean carries the paging counters and a nullable
 * list of ResultBean rows, each with order number, submit type, amount, day counts, user name,
 * audit status and risk level.
 */
package com.daltaza.fkb.saas.android.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

class PatrolHistorySummaryBean : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        var pageIndex: Int = 0
        var pageSize: Int = 0
        var totalPage: Int = 0
        var start: Int = 0
        var usePage: Int = 0
        var totalSize: Int = 0
        var result: List<ResultBean>? = null

        class ResultBean {
            var orderNo: String? = null
            var submitType: String? = null
            var submitTypeName: String? = null
            var totalAmount = 0.0
            var totalDays = 0
            var userName: String? = null
            //单据状态
            var auditStatus: String? = null
            var auditStatusName: String? = null
            //考勤日期
            var totalClockInDays: String? = null

            /**
             * Nullable, yet it defaults to -1 rather than null when no value is set.
             */
            var riskLevel:Int?=-1
        }
    }
}
