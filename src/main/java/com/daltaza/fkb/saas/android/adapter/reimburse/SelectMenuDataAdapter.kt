/*
 * Shows selectable option labels in a list and marks the checked ones with a tick and an accent
 * colour. A null item is shown as an empty, unchecked label. The adapter starts with an empty list
 * and keeps no selection of its own; each bean's isChecked decides how its row looks.
 */
package com.daltaza.fkb.saas.android.adapter.reimburse

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ext.gone
import app.ext.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean

class SelectMenuDataAdapter(layoutResId: Int) : BaseQuickAdapter<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean?, BaseViewHolder>(layoutResId, emptyList()) {

    override fun convert(helper: BaseViewHolder, bean: ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean?) {
        val context: Context = helper.itemView.context
        val tvContent = helper.getView<TextView>(R.id.item_window_scc_content_view)
        val tvSelect = helper.getView<ImageView>(R.id.item_window_scc_selected_view)
        val layout = helper.getView<LinearLayout>(R.id.layout_empty)

        val content = bean?.label ?: ""
        tvContent.text = content

        // Only the last row shows layout_empty; with three options, position 2 shows it and
        // positions 0 and 1 hide it.
        if (helper.position == data.size - 1) {
            layout.visible()
        } else {
            layout.gone()
        }
        // A null bean or a null isChecked counts as unchecked.
        if (bean?.isChecked == true) {
            tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
            tvSelect.visible()
        } else {
            tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
            tvSelect.gone()
        }
    }

}
