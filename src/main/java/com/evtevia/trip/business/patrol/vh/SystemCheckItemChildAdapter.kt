/*
 * Binds the child rows of a system check list, one row per ChildListBean, with its risk message
 * shown in an adaptive text view. replaceItems replaces the whole list at once.
 */
package com.evtevia.trip.business.patrol.vh

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.evtevia.ui.view.SDAdaptiveTextView
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean

/**
 * 子项
 */
class SystemCheckItemChildAdapter : BaseQuickAdapter<SystemCheckListBean.ChildListBean, BaseViewHolder>(
    R.layout.system_check_pass_item_item,
    emptyList<SystemCheckListBean.ChildListBean>()
) {
    override fun convert(helper: BaseViewHolder, bean: SystemCheckListBean.ChildListBean?) {
        helper.itemView.findViewById<SDAdaptiveTextView>(R.id.system_check_pass_content)?.apply {
            // The text is set through post, so it is applied on a later main-thread message
            // instead of during binding. A null bean or riskMsg shows an empty string.
            post {
                setAdaptiveText(bean?.riskMsg ?: "")
            }
        }
    }

    fun replaceItems(newList: List<SystemCheckListBean.ChildListBean>) {
        setNewData(newList)
    }
}
