/*
 * Bottom popup listing options for multiple selection, capped at 80% of the screen height. Callers
 * set title, list, selectedList and, through updateCannotSelectedList, the blocked contentValues
 * before onCreate() runs. onCreate() turns the selected value strings into option objects, copies the selection
 * and the blocked values into DTMultipleSelectAdapter, and wires up taps. Each tap toggles the
 * option in selectedItems and copies that list into the adapter again. Confirm calls dismiss() and then
 * reports the selection both as objects and as a JSON string.
 */
package com.evtevia.trip.window

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.getScreenHeight
import app.json.printStackTraceIfDebug
import com.jalbevia.trip.R
import com.lxj.xpopup.core.BottomPopupView
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import com.daltaza.fkb.saas.android.view.ListDividerDecoration
import app.util2.JsonUtils

internal class DTMultipleSelectWindow(context: Context) : BottomPopupView(context) {
    var componentId: Int = 0
    var title: String = ""
    /**
     * Holds values matched against each option's value; values with no matching option are
     * dropped.
     */
    var selectedList = listOf<String>()
    var list = listOf<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>()
    private val selectedItems = mutableListOf<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>()
    /**
     * Holds contentValues and is filled only by updateCannotSelectedList. It is copied into the
     * adapter once, in onCreate(), but is read directly on every tap.
     */
    private val cannotSelectedList = mutableListOf<String>()

    var onMultipleItemClickListener: ((List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>) -> Unit)? =
        null
    var onMultipleItemClickListener2: ((String) -> Unit)? =
        null

    private val cancelView: TextView by lazy { findViewById(R.id.window_dt_multiple_select_cancel_view) }
    private val titleView: TextView by lazy { findViewById(R.id.window_dt_multiple_select_title_view) }
    private val confirmView: TextView by lazy { findViewById(R.id.window_dt_multiple_select_confirm_view) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.window_dt_multiple_select_recycler_view) }

    private val adapter: DTMultipleSelectAdapter by lazy { DTMultipleSelectAdapter() }

    override fun getImplLayoutId(): Int {
        return R.layout.window_dt_multiple_select_layout
    }

    override fun getMaxHeight(): Int {
        // For example, a 2000px screen gives a 1600px maximum.
        return (context.getScreenHeight() * 0.8).toInt()
    }

    override fun onCreate() {
        titleView.text = title
        // Selection order follows selectedList, not list. For example, selectedList [C, A] yields
        // selectedItems [C, A].
        selectedList.forEach { selected ->
            list.find { selected == it.value }?.let { selectedItems.add(it) }
        }
        adapter.selectedItems.clear()
        adapter.selectedItems.addAll(selectedItems)
        adapter.cannotSelectedValues.clear()
        adapter.cannotSelectedValues.addAll(cannotSelectedList)
        adapter.setNewData(list)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(ListDividerDecoration(context, 1, R.drawable.sgcc_shape_radius0d5_efefef).apply {
            setShowLastDivider(false)
            setDividerHeight(resources.getDimensionPixelOffset(R.dimen.distance_20))
        })
        cancelView.setOnClickListener {
            dismiss()
        }
        confirmView.setOnClickListener {
            dismiss()
            // The object callback receives the selectedItems list itself, and the JSON form below
            // is then built from that same list.
            onMultipleItemClickListener?.invoke(selectedItems)
            // Falls back to an empty string when the selection cannot be serialized
            val listToJson = runCatching { JsonUtils.toJson3(selectedItems) }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrDefault("")
            onMultipleItemClickListener2?.invoke(listToJson)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = list[position]
            // Taps on blocked options are ignored, so blocked options can be neither added nor
            // removed.
            if (cannotSelectedList.contains(item.contentValue)) return@setOnItemClickListener
            if (selectedItems.contains(item)) {
                selectedItems.remove(item)
            } else {
                selectedItems.add(item)
            }
            adapter.selectedItems.clear()
            adapter.selectedItems.addAll(selectedItems)
            // Only the tapped row is rebound, which is enough because each row's look depends on
            // its own option alone.
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Calls made before onCreate() affect both drawing and taps. Later calls only change which taps are
     * ignored, since the adapter keeps its earlier copy.
     */
    fun updateCannotSelectedList(newList: List<String>) {
        cannotSelectedList.clear()
        cannotSelectedList.addAll(newList)
    }
}
