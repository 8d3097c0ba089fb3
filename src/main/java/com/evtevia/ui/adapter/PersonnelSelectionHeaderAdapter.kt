/*
 * Renders each person as a rounded name chip, sized by the item type passed in and colored by
 * whether its key appears in a separately held list of already-assigned personnel. replaceItems
 * fills that list and convert reads it on every bind, so rows only show a new assignment once they
 * are bound again after the list is replaced.
 */
package com.evtevia.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.listener.Personnel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evtevia.ui.R

/**
 * 人员选择头部列表适配器
 */
class PersonnelSelectionHeaderAdapter(private val itemType: Int) : BaseQuickAdapter<Personnel, BaseViewHolder>(
    R.layout.layout_personnel_selection_header_item,
    emptyList()
) {

    /**
     * Held apart from the adapter's own data: an entry here only changes a row's colors and never
     * adds a row.
     */
    private val selectedPersonnel: MutableList<Personnel> = ArrayList()

    override fun convert(helper: BaseViewHolder, item: Personnel?) {
        val context = helper.itemView.context
        val itemView = helper.getView<TextView>(R.id.item_psh_user_name_view)
        itemView.text = item?.personalName
        // Types 11009 and 11005 get two lines at 11sp; every other type gets one line at 12sp.
        when (itemType) {
            11009,
            11005 -> {
                // 这两种类型最大支持 2 行、字号较小
                itemView.setMaxLines(2)
                itemView.textSize = 11F
            }

            else -> {
                // 单行
                itemView.setMaxLines(1)
                itemView.textSize = 12F
            }
        }
        // The whole list is scanned and only whether any key matched is used; a null item compares
        // a null key against each entry.
        var matchIndex = -1
        selectedPersonnel.forEachIndexed { index, personnel ->
            if (item?.key == personnel.key) {
                matchIndex = index
            }
        }
        // No match means not yet assigned, shown as teal text on a green chip; a match shows grey.
        if (matchIndex == -1) {
            itemView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
            itemView.setBackgroundResource(R.drawable.ui_icon_green_rounded_rectangle)
        } else {
            itemView.setTextColor(ContextCompat.getColor(context, R.color.color_c6cccc))
            itemView.setBackgroundResource(R.drawable.ui_icon_grey_rounded_rectangle)
        }
    }

    /**
     * 更新已完成指派的用户
     *
     * @param list [List<Personnel>]
     */
    fun replaceItems(list: List<Personnel>) {
        selectedPersonnel.clear()
        selectedPersonnel.addAll(list)
    }

}
