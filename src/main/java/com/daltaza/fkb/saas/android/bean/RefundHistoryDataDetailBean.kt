/*
 * Holds refund history detail: one DisbursementRefund with its timeline of Nodes, plus a list of
 * settlement payment items.
 */
package com.daltaza.fkb.saas.android.bean

class RefundHistoryDataDetailBean {
    var disbursementRefund: DisbursementRefund? = null
    var settlementList: List<PaymentItemBean>? = null

    class DisbursementRefund {
        var total: String? = null
        var paymentOrderNo: String? = null
        var refundOrderNo: String? = null
        var refundReason: String? = null
        var refundStatus = 0
        var submitDateStr: String? = null
        var nodes: List<Nodes>? = null
    }

    class Nodes {
        var nodeName: String? = null
        var time: String? = null
        /**
         * Unlike DisbursementRefund.refundStatus, which is an Int, this status is kept as a
         * String.
         */
        var refundStatus: String? = null
        var content: String? = null
    }
}
