/*
 * Holds one patrol history document: DataBean groups order identifiers, totals, user and
 * organisation ids, approval flow nodes, informed and read lists, system check messages and
 * attendance detail. Many fields come in pairs, one for the document itself and a reim-prefixed
 * twin for the linked reimbursement, so code that reads one side must pick the matching field of
 * that pair.
 */
package com.daltaza.fkb.saas.android.bean

import com.approvalflow.viewholder.bean.ApproveReadBean
import com.approvalflow.viewholder.bean.FlowUserInfoBean
import com.approvalflow.viewholder.bean.NodeHisListBean
import app.quanotec.net.basemoudel.remote.bean.BaseBean

/**
 * 历史巡查单据信息数据bean
 */
class PatrolHistorySummaryDetailsBean : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        //是否展示审批流转记录
        var showHistory: Boolean = false

        //报销单是否展示审批流转记录
        var reimShowHistory: Boolean = false

        //工单号
        var bussId: String? = null
        var orderNo: String? = null

        //后台审批状态
        var systemFlowStatus = 0

        //总费用
        var totalAmount = 0.0

        //关联单据号
        var reimOrderNo: String? = null
        var totalDays = 0
        var userName: String? = null
        var userId = 0
        var orgId = 0
        var flowUserInfo: FlowUserInfoBean? = null
        var flowTaskNodeVos: List<NodeHisListBean>? = null
        /**
         * Counterpart of flowTaskNodeVos for the linked reimbursement, paired by name with
         * reimShowHistory.
         */
        var reimFlowTaskNodeVos: List<NodeHisListBean>? = null
        //提审日期
        var dates: List<String>? = null
        //会计驳回出差
        var accountantRejected: String? = null
        var accountantRejectedReason: String? = null

        //系统校验信息
        var systemCheckMessages: List<SystemCheckListBean>? = null
        /**
         * Uses the same SystemCheckListBean element type as systemCheckMessages.
         */
        var dtClockRiskTaskMsgList: List<SystemCheckListBean>? = null

        var flowInformantHisList: ArrayList<ApproveReadBean>? = null
        var reimFlowInformantHisList: ArrayList<ApproveReadBean>? = null

        //通知人数
        var informantCount: String? = null
        /**
         * Counts are kept as strings, not integers, as are readCount and reimReadCount below.
         */
        var reimInformantCount: String? = null

        //已阅人数
        var readCount: String? = null
        var reimReadCount: String? = null

        //出差单考勤详情
        var dayClockInDetail:DayClockInDetailBean?=null

        var submitCalendarMonthVo:SubmitCalendarMonthVoBean?=null

    }
}
