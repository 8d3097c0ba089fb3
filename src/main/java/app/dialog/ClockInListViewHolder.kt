/*
 * Shows a day's clock-in records in a vertical list, with a divider and a summary of punch count
 * and working hours below it. setSelectMode and setExpanded only store flags. The adapter reads
 * those flags at the next bindClockIn call, so set them before binding.
 */
package app.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.approve.ClockInDetailAdapter3
import app.trip.holder.ApplyComponentViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.DayClockInDetailBean

class ClockInListViewHolder(itemView: View) : ApplyComponentViewHolder(itemView) {

    private var selectMode = false

    private var expanded = false

    private val adapter: ClockInDetailAdapter3 by lazy { ClockInDetailAdapter3() }

    private val dividingLineView: View by lazy { itemView.findViewById(R.id.item_click_in_dividing_line_view) }
    private val statisticsView: TextView by lazy { itemView.findViewById(R.id.item_click_in_statistics_view) }

    init {
        itemView.findViewById<RecyclerView>(R.id.item_clock_in_recycler_view).apply {
            layoutManager = LinearLayoutManager(itemView.context)
            adapter = this@ClockInListViewHolder.adapter
        }
    }

    fun bindClockIn(
        list: List<DayClockInDetailBean.ClockInDetailListBean>,
        count: Int = 0,
        times: Double = 0.0
    ) {
        // Select mode makes the adapter read-only, and the expanded flag decides whether addresses
        // are shown; both are applied on every bind.
        adapter.readOnly = selectMode
        adapter.showAddress = expanded

        // An empty list clears the adapter and hides the divider and summary, and count and times
        // are ignored.
        if (list.isEmpty()) {
            adapter.setList(emptyList())

            dividingLineView.visibility = View.GONE
            statisticsView.visibility = View.GONE
        } else {
            adapter.setList(list)

            dividingLineView.visibility = View.VISIBLE
            statisticsView.visibility = View.VISIBLE
            // The count comes from the caller, not from the list size. A value of 0.0 hours prints
            // as "0", not "0.0"; for example, count 3 and times 7.5 give "共3次卡，工时7.5小时".
            statisticsView.text = "共${count}次卡，工时${if (times == 0.0) 0 else times}小时"
        }
    }

    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }
}
