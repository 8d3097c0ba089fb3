/*
 * Wraps a page index and a nullable list of RefundDetailBean rows.
 */
package com.daltaza.fkb.saas.android.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

class RefundListBean : BaseBean() {
    var pageIndex = 0
    var data: DataDetail? = null

    class DataDetail {
        var list: List<RefundDetailBean>? = null
    }
}
