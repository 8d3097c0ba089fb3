/*
 * Stores the chosen people in a component as one comma-joined string of their content1 values, in
 * both data and value, then refreshes rows of view type 13.
 */
package com.evtevia.trip.business.patrol.ui.activity

import app.ext.notifyViewTypeChanged
import app.ui.listener.Personnel
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean

/**
 * 个人信息选择处理器
 * 用于处理个人信息组件的选择事件
 */
internal class PersonalInfoSelectHandler(
    private val component: DtComponentListBean,
    private val activity: FillFeeInfoActivity
) : (List<Personnel>) -> Unit {

    override fun invoke(basicPersonalInfoList: List<Personnel>) {
        // An empty list gives an empty string; two people with content1 "A" and "B" give "A,B".
        val personalInfoStr = when {
            basicPersonalInfoList.isEmpty() -> ""
            else -> basicPersonalInfoList.joinToString(separator = ",", transform = PersonalInfoLabelMapper)
        }
        component.data = personalInfoStr
        component.value = personalInfoStr
        activity.adapter.notifyViewTypeChanged(13)
    }
}
