/*
 * Holds one refund row: id, total as text, integer status, order number and submit date.
 */
package com.daltaza.fkb.saas.android.bean

class RefundDetailBean {
    var id = 0
    var total: String? = null
    var refundStatus = 0
    var refundOrderNo: String? = null
    var submitDate: String? = null
}
