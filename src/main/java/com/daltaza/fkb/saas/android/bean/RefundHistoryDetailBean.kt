/*
 * Wraps a nullable RefundHistoryDataDetailBean as the data of a BaseBean.
 */
package com.daltaza.fkb.saas.android.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

class RefundHistoryDetailBean : BaseBean() {
    var data: RefundHistoryDataDetailBean? = null
}
