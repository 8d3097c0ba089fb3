/*
 * Holds one advance record as listed in AdvanceData: supplier and bank details, amounts, exchange
 * rate, currency, cost classification and creator. Every field is nullable and each amount is a
 * String, so callers must handle null and parse the text before doing arithmetic.
 */
package com.jalbevia.trip.reimbursement.bean

import java.io.Serializable

/**
 * Implements Serializable, so every property type (String, Boolean) must stay serializable; adding
 * a field of a non-serializable type would make serializing an instance fail.
 */
data class Advance(
    var type: String?,
    var supplierNo: String?,
    var supplierName: String?,
    var name: String?,
    var isPersonSupplier: Boolean?,
    var isDefault: String?,
    var bankId: String?,
    var erpAccoun: String?,
    var code: String?,
    var bankName: String?,
    var bankLink: String?,
    var bankAccountName: String?,
    var bankAccount: String?,
    var isFrom: Boolean?,
    var taxRate: String?,
    var taxAmount: String?,
    var occupyRmbAmount: String?,
    var invoiceAmount: String?,
    var thisPayAmount: String?,
    var exchangeRate: String?,
    var occupyAdvanceAmount: String?,
    var xmlOrderNo: String?,
    var xmlOrderName: String?,
    var lineItemNum: String?,
    var writeOffAmount: String?,
    var advanceBalance: String?,
    var scopeBusiness: String?,
    var advanceAmount: String?,
    var rmbAmount: String?,
    var currencyType: String?,
    var currencyCompany: String?,
    var costType: String?,
    var costTypeCode: String?,
    var costDetailed: String?,
    var costDetailedCode: String?,
    var costProduceDate: String?,
    var createUser: String?,
    var createUserId: String?,
    var createUserName: String?

) : Serializable {
    /** The advance application's date and its applied amount, as the advance list shows them. */
    var applyTime: String? = null
    /**
     * Declared in the body, this and applyTime are left out of the generated equals, hashCode,
     * toString and copy, so records differing only here compare equal.
     */
    var xmlLoanAmount: String? = null
}
