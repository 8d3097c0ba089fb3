/*
 * Handles a choice in an option component. It writes the chosen label and value into the
 * component, copies the value into activity.remarks, refreshes rows of view type 12 and, under
 * allowance rule 0, recalculates the subsidy.
 */
package com.evtevia.trip.business.patrol.ui.activity

import android.view.View
import app.ext.notifyViewTypeChanged
import app.util.LogUtils2
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean

/**
 * Option 选择处理器
 * 用于处理 option 类型组件的选择事件
 */
internal class OptionSelectHandler(
    private val component: DtComponentListBean,
    private val activity: FillFeeInfoActivity,
    private val componentId: Int?
) : (View?, Int?, OptionsJsonObjectBean?) -> Unit {

    override fun invoke(view: View?, position: Int?, optionsJsonObjectBean: OptionsJsonObjectBean?) {
        component.data = optionsJsonObjectBean?.label
        component.value = optionsJsonObjectBean?.value
        // A null option clears remarks to an empty string rather than null.
        activity.remarks = optionsJsonObjectBean?.value ?: ""
        // Logs the adapter's component matching componentId, or null when none matches.
        LogUtils2.logInfoWithTag("FillFeeInfoActivity", "adapter list item = " + activity.adapter.componentList.find { componentId == it.componentId }?.run { "data = $data,value = $value" })
        activity.adapter.notifyViewTypeChanged(12)
        if (activity.travelAllowanceRule == 0) {
            activity.calculateSubsidy()
        }
    }
}
