/*
 * Binds training list entries to rows with one of two layouts. getItemViewType registers the
 * layout for each type as it is asked for: type 1 gets the meeting layout and every other type the
 * standard list layout. convert fills the text views, picks the status icon and text colour from
 * associationStatus, forwards row clicks to the ItemBinder, and copies the training number on tap.
 * The position getters read the adapter's backing list mData directly.
 */
package com.daltaza.fkb.saas.android.adapter.training_center

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ext.copyToClipboard
import app.invoice.ItemBinder
import app.util.DateUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.TrainingListBean
import toast.ToastUtils2

/**
 * <pre>
 * desc   : 培训中心培训签到列表adapter
 *</pre>
 */
class TrainingCenterListAdapter :
        BaseMultiItemQuickAdapter<TrainingListBean.DataBean.ListBean, BaseViewHolder>(null) {

    private var itemChildClickListener: ItemBinder? = null

    override fun getItemViewType(position: Int): Int {
        // The type comes from the base adapter, and addItemType runs on every call before the same
        // value is returned. That way any type value has a layout by the time its row is created.
        return when (val itemViewType = super.getItemViewType(position)) {
            1 -> {
                addItemType(
                        1,
                        R.layout.training_center_metting_list_item
                )
                1
            }
            else -> {
                addItemType(
                        itemViewType,
                        R.layout.training_center_list_item
                )
                itemViewType
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: TrainingListBean.DataBean.ListBean?) {
        if (item == null) {
            return
        }
        val itemView = helper.itemView
        itemView.setOnClickListener {
            // The position is read when the click happens, not at bind time, so it is still right
            // after items move. With no listener set, a row click does nothing.
            itemChildClickListener?.bindView(it, helper.bindingAdapterPosition)
        }
        val tvTrainName = itemView.findViewById<TextView>(R.id.training_name)
        tvTrainName.text = item?.trainName

        val tvClassName = itemView.findViewById<TextView>(R.id.class_name)
        tvClassName.text = item?.trainingCourseNumber
        val tvTrainAddress = itemView.findViewById<TextView>(R.id.training_address)
        tvTrainAddress.text = item?.trainingLocation
        val tvOthersubmit = itemView.findViewById<TextView>(R.id.other_person_submit)
        // findViewById returns null when the current layout has no such view. The check lets rows
        // built from a layout without it skip this step.
        if (tvOthersubmit != null) {
            if (TextUtils.isEmpty(item?.otherSubmit)) {
                tvOthersubmit.visibility = View.GONE
            } else {
                tvOthersubmit.visibility = View.VISIBLE
            }
        }

        val tvNum = itemView.findViewById<TextView>(R.id.training_num)
        tvNum.text = item?.trainNo
        val tvStatus = itemView.findViewById<TextView>(R.id.training_status)
        tvStatus.text = item?.associationStatusName
        val tvTrainTime = itemView.findViewById<TextView>(R.id.training_time)
        // Fills the string resource template with the start and end dates, each formatted as
        // yyyy.MM.dd.
        tvTrainTime.text = String.format(
                itemView.resources.getString(R.string.trainging_list_time),
                DateUtils.formatWithPattern("yyyy.MM.dd", item.trainingStartTime),
                DateUtils.formatWithPattern("yyyy.MM.dd", item.trainingEndTime)
        )
        val statusIcon = itemView.findViewById<ImageView>(R.id.status_icon)
        // These defaults stay in force wherever a status branch leaves them unset. Status 4 keeps
        // the default colour with the grey circle, status 9 keeps the default colour with the
        // submitter icon, and an unlisted status keeps the transparent background with
        // color_313333 text.
        var colorId = R.color.color_949999
        var bgId = R.drawable.transparent
        // 根据关联状态设置状态图标与文字颜色
        when (item.associationStatus) {
            1, 2, 5, 6 -> {
                colorId = R.color.color_21c448
                bgId = R.drawable.sgcc_icon_training_list_circle_green
            }
            3 -> {
                colorId = R.color.color_ff4f4f
                bgId = R.drawable.sgcc_icon_training_list_circle_red
            }
            4 -> bgId =
                    R.drawable.sgcc_icon_training_list_circle_grey
            7 -> {
                colorId = R.color.color_16c9c5
                bgId = R.drawable.sgcc_icon_training_list_circle_join
            }
            8 -> {
                colorId = R.color.color_ff8620
                bgId = R.drawable.sgcc_icon_training_list_circle_settlement
            }
            9 -> bgId = R.drawable.sgcc_icon_training_list_circle_submitter
            else -> colorId = R.color.color_313333
        }
        statusIcon.setBackgroundResource(bgId)
        tvStatus.setTextColor(itemView.resources.getColor(colorId, itemView.context.theme))

        // Tapping the number copies its current text to the clipboard and shows a success toast.
        tvNum.setOnClickListener {
            itemView.context.copyToClipboard(tvNum.text.toString())
            ToastUtils2.show(R.string.str_ui_copy_success)
        }
    }

    fun setOnItemChildClickListener(listener: ItemBinder) {
        itemChildClickListener = listener
    }

    fun getPersonIdAt(position: Int): Long {
        // Throws if the position is outside mData or the entry there is null.
        val item = mData[position]!!
        return item.personId
    }

    fun getTrainNoAt(position: Int): String {
        val item = mData[position]!!
        return item.trainNo
    }

}
