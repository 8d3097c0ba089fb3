/*
 * Carries a nullable Data payload with counts of addresses and invoice headers, plus one invoice
 * header and one receiving address.
 */
package com.daltaza.fkb.saas.android.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

class OrderHeaderAddInfoBean : BaseBean() {
    var data: Data? = null
    class Data {
        //地址数量
        var addressSize = 0
        //抬头数量
        var invoiceSize = 0
        //发票抬头
        var invoiceHeader: InvoiceDetailBean? = null
        //收货地址
        var receivingAddr: AddressDetailBean? = null
    }
}
