/*
 * Binds each TipBean into a list row by copying its title, message and creation time into three
 * text views.
 */
package com.evtevia.ui.window

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evtevia.ui.R

class TipsAdapter(layoutResId: Int, list: MutableList<TipBean>) :
    BaseQuickAdapter<TipBean, BaseViewHolder>(layoutResId, list) {
    override fun convert(holder: BaseViewHolder, item: TipBean?) {
        // A null item skips binding entirely, leaving the row's views as they were.
        item?.let {
            holder.run {
                it.apply {
                    // The !! requires the row layout to contain all three ids; a missing one
                    // throws a NullPointerException.
                    getView<TextView>(R.id.tv_tip_title)!!.text = title
                    getView<TextView>(R.id.tv_tip_msg)!!.text = message
                    getView<TextView>(R.id.tv_tip_update_time)!!.text = createTime
                }
            }
        }
    }
}
