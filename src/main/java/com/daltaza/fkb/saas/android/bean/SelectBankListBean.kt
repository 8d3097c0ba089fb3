/*
 * Response bean holding a bank list; data stays null unless set from inside the class.
 */
package com.daltaza.fkb.saas.android.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

class SelectBankListBean : BaseBean() {
    var data: List<ApplyCommonBean.DataBean.ListBean>? = null
        private set
}
