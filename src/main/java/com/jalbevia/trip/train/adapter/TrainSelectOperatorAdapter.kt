/*
 * Binds each PassengerBean to the single name TextView of a list row, choosing the text color and
 * background from the item's isCanCommitHBOrder and isChecked flags.
 */
package com.jalbevia.trip.train.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.train.R
import com.jalbevia.trip.train.bean.PassengerBean

class TrainSelectOperatorAdapter(list: List<PassengerBean>): BaseQuickAdapter<PassengerBean,BaseViewHolder>(R.layout.item_train_candidate_operator_name_layout, list) {

    override fun convert(helper: BaseViewHolder, name: PassengerBean?) {
        val context = helper.itemView.context
        val tvName = helper.getView<TextView>(R.id.item_train_order_passenger_name_view)
        val realName:String
        // Only passengers that can commit get the checked (green) or unchecked styling; a null
        // item or one that cannot commit gets the muted color on grey. Every branch sets both
        // color and background so a recycled row never keeps the previous row's styling.
        if (name != null && name.isCanCommitHBOrder) {
            if (name.isChecked) {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
                tvName.setBackgroundResource(R.drawable.train_image_bg_fill_green)
            } else {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                tvName.setBackgroundResource(R.drawable.train_image_bg_fill_grey)
            }
        } else {
            tvName.setTextColor(ContextCompat.getColor(context, R.color.color_c6cccc))
            tvName.setBackgroundResource(R.drawable.train_image_bg_fill_grey)
        }

        // A null item shows empty text, so a recycled row does not keep the previous name.
        realName = name?.personnelName ?: ""
        tvName.text = realName

    }
}
