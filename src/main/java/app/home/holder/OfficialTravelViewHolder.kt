/*
 * Shows the official travel entries as a five-column grid, with a travel-standard link beside it.
 * The link's click handler and the grid are wired once, at construction, so bindItems only swaps
 * the adapter's click listener when the row is rebound. getRecyclerView hands the grid to callers
 * so they can work with it directly.
 */
package app.home.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import navigation.ActivityJump
import app.ui.widget.ItemBinder
import com.jalbevia.trip.R
import com.evtevia.trip.business.home.adapter.OfficialTravelAdapter

/**
 * 官方差旅 holder
 */
class OfficialTravelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val standardView: TextView = itemView.findViewById(R.id.item_home_ot_travel_standard_view)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.item_home_ot_recycler_view)
    private val adapter by lazy { OfficialTravelAdapter(itemView.context) }

    private var items: ItemBinder<Int>? = null

    init {
        standardView.setOnClickListener { ActivityJump.openTravelStandard(it.context) }
        recyclerView.layoutManager = GridLayoutManager(itemView.context, 5)
        recyclerView.adapter = adapter
    }

    fun bindItems(value: ItemBinder<Int>) {
        adapter.setClickListener(value.also { items = it })
    }

    fun getRecyclerView(): RecyclerView {
        return this.recyclerView
    }
}
