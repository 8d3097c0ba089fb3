/*
 * Lists cities as text rows and marks the one whose code equals selectedCode with the highlight
 * color and a visible check mark; all other rows are black with the mark hidden.
 */
package com.evtevia.ui.adapter

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.listener.CityItem
import app.ext.NetworkGuard
import app.ext.gone
import app.ext.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evtevia.ui.R

class CitySelectAdapter : BaseQuickAdapter<CityItem, BaseViewHolder>(
    R.layout.item_city_layout,
    emptyList()
) {
    /**
     * Setting the code only stores and logs it; rows show the new choice when they are next bound.
     */
    var selectedCode = ""
        set(value) {
            field = value
            NetworkGuard.runIfNetworkAvailable {
                Log.i("设置选择的code", "selectedCode = $value")
            }
        }

    override fun convert(holder: BaseViewHolder, item: CityItem?) {
        val context = holder.itemView.context
        val contentView = holder.getView<TextView>(R.id.item_content_view)
        val chooseView = holder.getView<ImageView>(R.id.item_selected_view)
        // A null item leaves the row's text, color and mark as they were.
        if (item != null) {
            contentView.text = item.name
            if (item.code == selectedCode) {
                contentView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
                chooseView.visible()
            } else {
                contentView.setTextColor(ContextCompat.getColor(context, R.color.color_black))
                chooseView.gone()
            }
        }
    }
}
