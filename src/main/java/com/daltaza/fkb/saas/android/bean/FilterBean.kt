/*
 * Holds the text criteria for filtering a list: user, profit and cost centers, department, order
 * number and a submit-time range.
 */
package com.daltaza.fkb.saas.android.bean

data class FilterBean(
        var userName: String,
        var profitCenterName: String,
        var profitCenterCode: String,
        var costCenterCode: String,
        var costCenterName: String,
        var deptId: String,
        var deptName: String,
        var orderNo: String,//申请单号
        var beginSubmitTime: String,//提报时间----开始时间
        var endSubmitTime: String//提报时间----结束时间
)
