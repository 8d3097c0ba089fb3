/*
 * Shows private booking services as a three-column grid with spacing between cells. Layout,
 * adapter and decoration are all added once at construction, so the decoration is never stacked
 * again when the holder is rebound. bindItems only sets the adapter's click listener.
 */
package app.home.holder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.decoration.GridSpacingItemDecoration
import app.ui.widget.ItemBinder
import com.jalbevia.trip.R
import com.evtevia.trip.business.home.adapter.PrivateServicesAdapter
import app.util.ScreenUtils

/**
 * 私人预定 holder
 */
class PrivateServicesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val recyclerView: RecyclerView = itemView.findViewById(R.id.item_home_private_services_recycler_view)
    private val adapter by lazy { PrivateServicesAdapter(itemView.context) }

    private var items: ItemBinder<Int>? = null

    init {
        val context = itemView.context
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = adapter

        // This value must equal the grid's three columns so the spacing lines up per column. The
        // 8dp gap is converted to pixels for the screen density, and the outer edges get no
        // spacing.
        val spanCount = 3
        val spacing = ScreenUtils.dpToPx(context, 8f)
        val includeEdge = false
        recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, includeEdge))

    }

    fun bindItems(value: ItemBinder<Int>) {
        adapter.onItemClickListener = value.also { items = it }
    }
}
