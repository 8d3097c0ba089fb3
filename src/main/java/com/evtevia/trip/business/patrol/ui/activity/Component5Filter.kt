/*
 * Predicate over DtComponentListBean that is true only for components whose componentId equals 5.
 */
package com.evtevia.trip.business.patrol.ui.activity

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean

/**
 * 过滤器：过滤出 componentId == 5 的组件
 */
private object Component5Filter : (DtComponentListBean) -> Boolean {
    override fun invoke(it: DtComponentListBean): Boolean {
        return it.componentId == 5
    }
}
