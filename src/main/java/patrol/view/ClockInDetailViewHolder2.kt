/*
 * Shows one day's clock-in entries as a nested vertical list with a summary line of punch count
 * and working hours. The divider flags are stored by their setters and only take effect at the
 * next bindClockInDetails call, so the setters must run before binding.
 */
package patrol.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder3
import app.patrol.ui.ClockInAddressAdapter
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.DayClockInDetailBean

class ClockInDetailViewHolder2(itemView: View) : BaseViewHolder3(itemView) {

    private var topDividerVisible = false
    private var bottomDividerVisible = false

    private val adapter: ClockInAddressAdapter by lazy { ClockInAddressAdapter() }
    private val dividingLine: View by lazy { itemView.findViewById(R.id.item_click_in_dividing_line_view) }
    private val statistics: TextView by lazy { itemView.findViewById(R.id.item_click_in_statistics_view) }

    init {
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.item_clock_in_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        recyclerView.adapter = adapter
    }

    fun bindClockInDetails(
        list: List<DayClockInDetailBean.ClockInDetailListBean>,
        timeDay: Int = 0,
        totalWorkingMinuteDay: Double = 0.0
    ) {
        // The top flag is handed to the adapter's setSelected and the bottom flag to setReadOnly
        // on every bind.
        adapter.setSelected(topDividerVisible)
        adapter.setReadOnly(bottomDividerVisible)

        // An empty list clears the adapter and hides both the dividing line and the summary.
        if (list.isEmpty()) {
            adapter.setList(emptyList())
            dividingLine.visibility = View.GONE
            statistics.visibility = View.GONE
        } else {
            adapter.setList(list)
            dividingLine.visibility = View.VISIBLE
            statistics.visibility = View.VISIBLE
            // Zero hours prints as 0 instead of 0.0; for example, timeDay 3 and 2.5 give
            // 共3次卡，工时2.5小时.
            statistics.text = "共${timeDay}次卡，" +
                "工时${if (totalWorkingMinuteDay == 0.0) 0 else totalWorkingMinuteDay}小时"
        }
    }

    fun setTopDividerVisible(visible: Boolean) {
        topDividerVisible = visible
    }

    fun setBottomDividerVisible(visible: Boolean) {
        bottomDividerVisible = visible
    }
}
