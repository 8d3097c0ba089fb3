/*
 * Extends BaseBean with a nullable list of address entries as data.
 */
package com.daltaza.fkb.saas.android.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

class MyAddressListBean : BaseBean() {
    var data: List<AddressDetailBean>? = null
}
