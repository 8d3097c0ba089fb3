/*
 * Binds refund reason rows with the same row layout and logic as the change-ticket reason adapter:
 * a green radio icon that follows the bean's isChecked flag, with the reason text beside it.
 */
package com.jalbevia.trip.train.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.train.R
import com.jalbevia.trip.train.bean.TrainResignReasonDataBean

class TrainRefundTicketReasonAdapter
    : BaseQuickAdapter<TrainResignReasonDataBean.AvailableReasonBean, BaseViewHolder>(R.layout.item_train_change_ticket_reason_layout, emptyList()) {

    override fun convert(helper: BaseViewHolder, bean: TrainResignReasonDataBean.AvailableReasonBean?) {
        val checkView = helper.getView<ImageView>(R.id.item_train_ctr_check_view)
        val contentView = helper.getView<TextView>(R.id.item_train_ctr_content_view)

        // A null bean shows as unchecked, and its text is set to null, which leaves it blank.
        if (null != bean && bean.isChecked) {
            checkView.setImageResource(R.drawable.ui_icon_radio_green_check)
        } else {
            checkView.setImageResource(R.drawable.ui_icon_radio_green_uncheck)
        }

        contentView.text = bean?.reason
    }
}
