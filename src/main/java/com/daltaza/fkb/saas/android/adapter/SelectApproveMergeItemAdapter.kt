/*
 * Lists candidate approvers as single-choice rows, each shown checked when its taskOwnerId equals
 * that of selectedActor. Tapping a check box toggles it; when it becomes checked the row's bean
 * becomes the selection and is reported to the listener, and unchecking clears the selection and
 * reports null. The parent adapter answers a check by calling setSelectedActor, whose full refresh
 * unchecks every other row.
 */
package com.daltaza.fkb.saas.android.adapter

import android.widget.CheckedTextView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ActorListBean
import listener.ItemClickListener

class SelectApproveMergeItemAdapter : BaseQuickAdapter<ActorListBean, BaseViewHolder>(R.layout.item_radiobutton_text_layout){

    private var selectedActor: ActorListBean?  = null
    private var clickListener: ItemClickListener?  = null

    override fun convert(helper: BaseViewHolder, item: ActorListBean) {
        val tvName = helper.getView<TextView>(R.id.name)
        val checkBox = helper.getView<CheckedTextView>(R.id.tv_check_user_id)
        tvName.text = item.taskOwnerName
        // Matched by id, not reference; with no selection the right side is null, so only a row
        // whose taskOwnerId is null shows checked.
        checkBox.isChecked = (item.taskOwnerId == selectedActor?.taskOwnerId)
        checkBox.setOnClickListener {
            // Flipped here because a CheckedTextView does not toggle itself when clicked.
            checkBox.isChecked = !checkBox.isChecked
            if(checkBox.isChecked) {
                selectedActor = item
                clickListener?.onItemClick(item, null)
            }else {
                selectedActor = null
                clickListener?.onItemClick(null, null)
            }
        }
    }

    fun setSelectedActor(bean: ActorListBean){
        selectedActor = bean
        // Rebinds every row so the previously checked one is redrawn unchecked.
        notifyDataSetChanged()
    }

    fun setClickListener(click: ItemClickListener){
        clickListener = click
    }
}
