/*
 * One supplier with its bank accounts, default account and selection flag; unlike Advance, no
 * field is nullable.
 */
package com.jalbevia.trip.reimbursement.bean

data class Association(
    var supplierCode: String,
    var supplierName: String,
    var disposableBankListList: List<DisposableBank>,
    var defDisposableBank: DisposableBank,
    var isSelect: Boolean,
    var erpAccount: String
)
