/*
 * Shows the other function entries as a four-column grid in one list row, set up once at
 * construction. bindItems routes clicks through the given item binder. bindWaitBillCount passes
 * the pending-reimbursement count to the adapter and redraws the grid.
 */
package app.home.holder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.ItemBinder
import com.jalbevia.trip.R
import com.evtevia.trip.business.home.adapter.OtherFunctionAdapter

/**
 * 其它功能 holder
 */
class OtherFunctionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val recyclerView: RecyclerView = itemView.findViewById(R.id.item_homer_of_recycler_view)
    private val adapter by lazy { OtherFunctionAdapter(itemView.context) }

    private var items: ItemBinder<Int>? = null

    init {
        recyclerView.layoutManager = GridLayoutManager(itemView.context, 4)
        recyclerView.adapter = adapter
    }

    fun bindItems(value: ItemBinder<Int>) {
        adapter.onItemClickListener = value.also { items = it }
    }

    /**
     * 待报账数量
     */
    fun bindWaitBillCount(waitBillCount: String) {
        adapter.badgeCount = waitBillCount
        // The whole grid is redrawn after the count changes, so the new value shows at once
        // instead of waiting for some other data change.
        adapter.notifyDataSetChanged()
    }
}
