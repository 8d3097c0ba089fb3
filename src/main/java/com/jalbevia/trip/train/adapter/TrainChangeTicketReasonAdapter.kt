/*
 * Binds change-ticket reason rows as single-choice radio items: the icon shows checked or
 * unchecked from the bean's isChecked flag, and the text shows its reason. The list starts empty
 * and uses the same row layout as the refund reason adapter.
 */
package com.jalbevia.trip.train.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.train.R
import com.jalbevia.trip.train.bean.TrainResignReasonDataBean

class TrainChangeTicketReasonAdapter :
        BaseQuickAdapter<TrainResignReasonDataBean.AvailableReasonBean, BaseViewHolder>(R.layout.item_train_change_ticket_reason_layout, emptyList()) {

    override fun convert(helper: BaseViewHolder, bean: TrainResignReasonDataBean.AvailableReasonBean?) {

        val checkView = helper.getView<ImageView>(R.id.item_train_ctr_check_view)
        val contentView = helper.getView<TextView>(R.id.item_train_ctr_content_view)

        // A null bean is drawn unchecked.
        if (null != bean && bean.isChecked) {
            checkView.setImageResource(R.drawable.ui_icon_radio_green_check)
        } else {
            checkView.setImageResource(R.drawable.ui_icon_radio_green_uncheck)
        }

        contentView.text = bean?.reason
    }
}
