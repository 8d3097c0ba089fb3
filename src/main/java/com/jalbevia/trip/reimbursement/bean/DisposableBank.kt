/*
 * Holds one bank account's holder name, number, bank, bank ID and interbank code, and is
 * Java-serializable.
 */
package com.jalbevia.trip.reimbursement.bean

import java.io.Serializable

data class DisposableBank(
    var id: String,
    var accountName: String,//开户名
    var accountNumber: String,//账号
    var accountBankName: String,//开户行
    var accountBankId: String,
    var isPersonSupplier: Boolean,
    var type: String,
    var bankLink: String//联行号
) : Serializable
