/*
 * Binds each option row of a multiple-choice list. A row gets a green checked or unchecked box
 * with matching text colour from selectedItems, or a grey box for options listed in
 * cannotSelectedValues. The owning window fills both lists before binding and refreshes
 * selectedItems on each tap, so the adapter holds no selection logic of its own. Rows are labelled
 * by the option's value.
 */
package com.evtevia.trip.window

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean

class DTMultipleSelectAdapter :
    BaseQuickAdapter<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean, BaseViewHolder>(
        R.layout.item_window_dt_multiple_select_layout, emptyList()
    ) {

    /**
     * Rows are matched against this list by value, so an equal value in a different instance still
     * counts as selected.
     */
    val selectedItems = mutableListOf<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>()
    /**
     * Compared with each option's contentValue rather than its value; when this list is empty, the
     * grey branch is skipped entirely.
     */
    val cannotSelectedValues = mutableListOf<String>()

    override fun convert(
        helper: BaseViewHolder,
        bean: ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean?
    ) {
        val context = helper.itemView.context
        val checkIcon = helper.getView<ImageView>(R.id.item_window_dt_ms_check_icon_view)
        val contentView = helper.getView<TextView>(R.id.item_window_dt_ms_content_view)
        if (cannotSelectedValues.isEmpty()) {
            // find returns the first selected option with the same value, and null means
            // unselected. For example, value A with selected [B] draws an empty green box.
            when (selectedItems.find { it.value == bean?.value }) {
                null -> {
                    checkIcon.setImageResource(R.drawable.ui_icon_checkbox_green_false)
                    contentView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                }
                else -> {
                    checkIcon.setImageResource(R.drawable.ui_icon_checkbox_green_true)
                    contentView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
                }
            }
        } else {
            // Options that cannot be selected are shown with a grey check
            if (cannotSelectedValues.contains(bean?.contentValue)) {
                checkIcon.setImageResource(R.drawable.ui_icon_checkbox_grey_check)
                contentView.setTextColor(ContextCompat.getColor(context, R.color.color_c6cccc))
            } else {
                when (selectedItems.find { it.value == bean?.value }) {
                    null -> {
                        checkIcon.setImageResource(R.drawable.ui_icon_checkbox_green_false)
                        contentView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                    }
                    else -> {
                        checkIcon.setImageResource(R.drawable.ui_icon_checkbox_green_true)
                        contentView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
                    }
                }
            }
        }
        // The label comes from value, whereas blocking is decided by contentValue.
        contentView.text = bean?.value
    }
}
