/*
 * Binds system-check rows into an adaptive text view, showing either each row's riskMsg or its
 * riskReason depending on the mode passed in with the data.
 */
package com.daltaza.fkb.saas.android.adapter.reimburse

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.evtevia.ui.view.SDAdaptiveTextView
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean

class SystemCheckPassItemAdapter : BaseQuickAdapter<SystemCheckListBean.ChildListBean, BaseViewHolder>(
    R.layout.system_check_pass_item_item
) {

    //    1：显示 riskMsg，2：显示 riskReason
    private var type = 1

    override fun convert(helper: BaseViewHolder, item: SystemCheckListBean.ChildListBean) {
        val contentTV = helper.itemView.findViewById<SDAdaptiveTextView>(R.id.system_check_pass_content)
        // The text is set inside post, so type is read when the runnable runs rather than at bind
        // time; any type other than 1 or 2 leaves the text unchanged.
        contentTV?.post {
            if (type == 1) {
                contentTV.setAdaptiveText(item.riskMsg)
            } else if (type == 2) {
                contentTV.setAdaptiveText(item.riskReason)
            }
        }
    }

    fun updateData(list: List<SystemCheckListBean.ChildListBean>, types: Int) {
        setNewData(list)
        this.type = types
    }
}
