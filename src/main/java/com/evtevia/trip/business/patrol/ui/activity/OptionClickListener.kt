/*
 * Passes option rows to the activity's photo list helper: each bind with a non-null option sends
 * its value and label to onOptionSelected.
 */
package com.evtevia.trip.business.patrol.ui.activity

import android.view.View
import app.window.api.ItemBinder
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean

/**
 * Option item 点击监听器
 */
class OptionClickListener internal constructor(
    private val activity: FillFeeInfoActivity
) : ItemBinder<OptionsJsonObjectBean?> {

    override fun bind(itemView: View, position: Int, itemData: OptionsJsonObjectBean?) {
        // A null item binds nothing.
        val bean = itemData ?: return
        activity.photoListHelper.onOptionSelected(bean.value, bean.label)
    }
}
