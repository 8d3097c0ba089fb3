/*
 * Binds each WBS list entry to a row that shows its code and description, adding a check icon and
 * a framed background when the entry is checked.
 */
package com.evtevia.trip.window

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean
import app.ext.gone
import app.ext.visible

class WbsInputSelectAdapter : BaseQuickAdapter<ApplyCommonBean.DataBean.ListBean, BaseViewHolder>(
    R.layout.item_window_wbs_input_layout,
    emptyList()
) {
    override fun convert(helper: BaseViewHolder, item: ApplyCommonBean.DataBean.ListBean?) {
        val chooseView = helper.getView<ImageView>(R.id.item_window_wi_icon_view)
        val codeView = helper.getView<TextView>(R.id.item_window_wi_code_view)
        val descView = helper.getView<TextView>(R.id.item_window_wi_desc_view)
        codeView.text = ("WBS编码" + (item?.code))
        descView.text = ("WBS描述：" + (item?.name))
        // Both branches set the icon visibility and the background because rows are recycled, and
        // a reused row would otherwise keep the previous entry's look.
        if (item?.isChecked == true) {
            chooseView.visible()
            helper.itemView.setBackgroundResource(R.drawable.ui_bg_all_corners_8_frame_16c9c5)
        } else {
            chooseView.gone()
            helper.itemView.setBackgroundResource(R.drawable.ui_bg_all_corners_8)
        }
    }
}
