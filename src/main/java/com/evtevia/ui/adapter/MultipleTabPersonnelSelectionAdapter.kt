/*
 * Binds each Personnel row into one of two layouts, chosen once by the constructor's itemType, and
 * keeps row selection in the adapter itself rather than in the data. Selection lives in
 * checkedStates, keyed by adapter position: callers write it through setCheckedAt and
 * clearCheckedStates, and convert reads it back every time a row is bound. The 11003 layout also
 * calls showInitialHeader, which shows an initial-letter header on a row only when that row starts
 * a new run of initials.
 */
package com.evtevia.ui.adapter

import android.text.TextUtils
import android.util.Log
import android.util.SparseBooleanArray
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.listener.Personnel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evtevia.ui.R
import ext.DebugLog
import app.ext.gone
import app.ext.invisible
import app.ext.visible

/** 多标签页控件 "人员选择" 列表适配器 */
class MultipleTabPersonnelSelectionAdapter(private val itemType: Int, layoutResId: Int, list: List<Personnel>) :
        BaseQuickAdapter<Personnel, BaseViewHolder>(layoutResId, list) {

    /** 列表项被选择状态 **/
    private val checkedStates = SparseBooleanArray()

    override fun convert(helper: BaseViewHolder, item: Personnel?) {
        val context = helper.itemView.context
        // Positions with no entry read as false, so any row never passed to setCheckedAt is drawn
        // unchecked.
        val isChecked = checkedStates.get(helper.bindingAdapterPosition, false)
        DebugLog.log {
            Log.d("MultipleTabPersonnelSelectionAdapter", "position = ${helper.bindingAdapterPosition}, user name = ${item?.personalName}, isChecked = $isChecked")
        }
        when (itemType) {
            11003 -> {   //带复选框
                // The checkbox is reset from checkedStates on every bind, so a click handler has
                // to call setCheckedAt, or the tick is lost when the row is rebound.
                helper.addOnClickListener(R.id.item_mps_type_1_check_box_view)
                val headTextView = helper.getView<TextView>(R.id.item_mps_type_1_head_text_view)
                showInitialHeader(helper, item, headTextView)
                helper.getView<CheckBox>(R.id.item_mps_type_1_check_box_view).isChecked = isChecked
                helper.getView<TextView>(R.id.item_mps_type_1_content_1_view).text = item?.content1
                helper.getView<TextView>(R.id.item_mps_type_1_content_2_view).text = item?.content2
            }
            10006 -> {
                val nameView = helper.getView<TextView>(R.id.item_scp_type_2_content_1_view)
                val flagView = helper.getView<ImageView>(R.id.item_scp_type_2_selected_flag_view)
                if (isChecked) {
                    flagView.visible()
                    nameView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
                } else {
                    // invisible rather than gone keeps the flag's space in the layout, so the name
                    // does not shift when selection changes.
                    flagView.invisible()
                    nameView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                }
                nameView.text = item?.postName
            }
        }
    }

    /** 根据"初字母"判断，显示或隐藏搜索首行字母 */
    private fun showInitialHeader(helper: BaseViewHolder, item: Personnel?, headTextView: TextView) {
        DebugLog.log {
            Log.d("MultipleTabPersonnelSelectionAdapter", "position = ${helper.bindingAdapterPosition}, userName = ${item?.personalName}, initial = ${item?.initial}")
        }
        val initial = item?.initial //初字母
        // Subtracting the header count turns the adapter position into an index into data; with
        // one header view, adapter position 3 becomes index 2 and is compared with data[1].
        val position = helper.bindingAdapterPosition - headerLayoutCount   //以实际内容数据大小为基准

        if (position == 0) {    //第一项，始终显示"初字母"内容
            if (initial == null || initial.isEmpty()) {
                headTextView.gone()
            } else {
                headTextView.visible()
                headTextView.text = initial
            }
        } else { //第二项起，需要与前一项的"初字母"比较，判断是否显示
            val preInitial = data[position - 1].initial
            // Initials A, A, B give headers on rows 0 and 2 only; a null initial next to an empty
            // one counts as different but is still hidden below.
            if (preInitial != initial) {   //不相同时，显示
                //若当前"初字母"为空，仍不显示顶部字母
                if (TextUtils.isEmpty(initial)) {
                    headTextView.gone()
                } else {
                    headTextView.visible()
                    headTextView.text = initial
                }
            } else {    //相同时，表示前后"索引"相同，隐藏当前"初字母"索引
                headTextView.gone()
            }
        }
    }

    /**
     * Because setCheckedAt deletes unchecked keys instead of storing false, size() equals the
     * number of checked rows.
     */
    fun getCheckedCount() = checkedStates.size()

    fun setCheckedAt(position: Int, isChecked: Boolean) {
        if (isChecked) checkedStates.put(position, true) else checkedStates.delete(position)
    }

    /**
     * Views already on screen keep their old look until they are rebound.
     */
    fun clearCheckedStates() {
        checkedStates.clear()
    }

    companion object
}
