/*
 * Binds each option row of a single-choice list and shows the option's label. The one row whose
 * label and value both equal targetLabel and targetValue gets highlighted text and a visible
 * checkmark. Options whose contentValue is in cannotSelectedList get a grey checkmark and greyed
 * text instead, which takes precedence over the target match. The target and the blocked values
 * are fixed at construction.
 */
package com.evtevia.trip.window

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import app.ext.gone
import app.ext.visible

class DTSingleSelectAdapter(
    list: List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>,
    private val targetLabel: String? = "",
    private val targetValue: String? = "",
    private val cannotSelectedList: List<String> = emptyList()
) : BaseQuickAdapter<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean, BaseViewHolder>(
    R.layout.item_window_dt_single_select_layout, list
) {

    override fun convert(
        helper: BaseViewHolder,
        bean: ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean?
    ) {
        val context = helper.itemView.context
        val contentView = helper.getView<TextView>(R.id.item_window_dt_ss_content_view)
        val checkmarkView = helper.getView<ImageView>(R.id.item_window_dt_ss_checkmark_view)
        contentView.text = bean?.label
        if (cannotSelectedList.isEmpty()) {
            // Both label and value must match; for example, the same label with a different value
            // stays unmarked.
            if (targetLabel == bean?.label && targetValue == bean?.value) {
                contentView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
                checkmarkView.visible()
            } else {
                contentView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                checkmarkView.gone()
            }
        } else if (cannotSelectedList.contains(bean?.contentValue)) {
            // Options that cannot be selected are shown with a grey checkmark
            checkmarkView.visible()
            checkmarkView.setImageResource(R.drawable.ui_icon_grey_checkmark)
            contentView.setTextColor(ContextCompat.getColor(context, R.color.color_c6cccc))
        } else if (targetLabel == bean?.label && targetValue == bean?.value) {
            contentView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
            checkmarkView.setImageResource(R.drawable.ui_icon_green_checkmark)
            checkmarkView.visible()
        } else {
            contentView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
            checkmarkView.gone()
        }
    }
}
