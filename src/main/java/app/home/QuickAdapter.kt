/*
 * Feeds a list of QuickBean entries to a RecyclerView, inflating one entrance layout per row and
 * letting each holder bind its own bean. Clicks reach the caller through a listener that each
 * holder receives when it is created.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.QuickBean
import listener.OnItemClickListener
import app.home.holder.TravelEntranceViewHolder

/**
 * 高频入口
 */
class QuickAdapter : RecyclerView.Adapter<TravelEntranceViewHolder>() {
    private val items: MutableList<QuickBean> = mutableListOf()
    private var itemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TravelEntranceViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_travel_entrance_layout, parent, false)
        val holder = TravelEntranceViewHolder(v)
        // Hands over the listener current at creation time, null if none is set yet, so set the
        // click listener before rows are first created.
        holder.setListener(itemClickListener)
        return holder
    }

    /**
     * Replaces every item: with 3 old and 2 new entries it reports removal of positions 0 to 2,
     * then insertion of 2 items at 0; an empty list only reports the removal.
     */
    fun setItems(list: List<QuickBean>) {
        val old = items.size
        items.clear()
        notifyItemRangeRemoved(0, old)
        if (list.isNotEmpty()) {
            items.addAll(list)
            notifyItemRangeInserted(0, items.size)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: TravelEntranceViewHolder, i: Int) {
        items[i].let { bean ->
            viewHolder.bindQuickBean(bean)
        }
    }

    fun setOnItemClickListener(onItemClickListener: (View, Int) -> Unit) {
        itemClickListener = object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) = onItemClickListener(view, position)
        }
    }
}
