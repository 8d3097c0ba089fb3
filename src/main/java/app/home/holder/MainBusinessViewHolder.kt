/*
 * Shows the main business entries as a four-column grid inside one list row. The grid and its
 * adapter are set up once, when the holder is built. bindItems hands the item binder to the
 * adapter as its click listener, and updateCount passes a badge number on to the adapter.
 */
package app.home.holder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.ItemBinder
import com.jalbevia.trip.R
import com.evtevia.trip.business.home.adapter.MainBusinessAdapter

/**
 * 主营业务 holder
 */
class MainBusinessViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val recyclerView: RecyclerView by lazy { itemView.findViewById<RecyclerView>(R.id.item_home_mb_recycler_view) }
    private val adapter by lazy { MainBusinessAdapter(itemView.context) }

    private var items: ItemBinder<Int>? = null

    init {
        val glm = GridLayoutManager(itemView.context, 4)
        recyclerView.layoutManager = glm
        recyclerView.adapter = adapter
    }

    fun bindItems(value: ItemBinder<Int>) {
        adapter.setClickListener(value.also { items = it })
    }

    fun updateCount(count: Int) {
        adapter.setBadgeCount(count)
    }
}
