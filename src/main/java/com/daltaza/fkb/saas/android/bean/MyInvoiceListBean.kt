/*
 * Extends BaseBean with a privately held, nullable invoice list exposed only through a read-only
 * getter.
 */
package com.daltaza.fkb.saas.android.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

class MyInvoiceListBean : BaseBean() {
    private var data: List<InvoiceDetailBean>? = null

    fun getData(): List<InvoiceDetailBean>? {
        return data
    }
}
