package com.daltaza.fkb.saas.android.bean

import java.io.Serializable

/**
 * <pre>
 * desc   : 发票信息
 *</pre>
 */
class DisbursementInvoiceBean : Serializable {
    /**开票公司*/
    var invoiceTitle: String? = null
    /**
     * The fields from here on are nullable strings and stay null until set. The total is also kept
     * as text, not as a number.
     */
    var dutyParagraph: String? = null //纳税人识别号
    var businessPhone: String? = null //电话
    var businessAddress: String? = null //地址
    var bankDeposit: String? = null //开户行
    var accountNumber: String? = null //账号
    /**
     * 费用总额
     */
    var total: String? = null
    /**
     * 发票备注
     */
    var invoiceRemark: String? = null
    /**
     * 邮寄单号
     */
    var mailOrder: String? = null
    /**
     * 邮寄快递公司
     */
    var mailCompany: String? = null
    /**
     * 出票日期
     */
    var makeOutInvoiceDate: String? = null
    /**
     * 发票状态
     */
    var makeOutInvoiceStatus: String? = null
    /**
     * 驳回理由
     */
    var rejectReason: String? = null
    /**
     * 发票邮寄info
     */
    var mailInfo: String? = null

    var mailAddress: String? = null
}
