/*
 * Keeps only the component-list entries whose componentId equals 10, shared as a single instance
 * wherever a plain Boolean predicate is expected.
 */
package com.evtevia.trip.business.patrol.ui.activity

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean

internal class ComponentIdFilter private constructor() : (ApplyDetailBean.DataBean.DtComponentListBean) -> Boolean {
    override fun invoke(item: ApplyDetailBean.DataBean.DtComponentListBean): Boolean {
        return item.componentId == 10
    }

    companion object {
        @JvmField
        val INSTANCE = ComponentIdFilter()
    }
}
