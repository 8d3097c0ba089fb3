/*
 * Shows QuickBean entries in TravelEntranceViewHolder items. setItems replaces the whole list, and
 * setOnItemClickListener wraps a lambda into the OnItemClickListener that each new holder
 * receives.
 */
package app.home.entrance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.holder.TravelEntranceViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.QuickBean
import listener.OnItemClickListener

class TravelEntranceAdapter : RecyclerView.Adapter<TravelEntranceViewHolder>() {
    private val quickItems = mutableListOf<QuickBean>()
    private var clickListener: OnItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TravelEntranceViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_travel_entrance_layout,
            parent, false
        )
        val viewHolder = TravelEntranceViewHolder(itemView)
        // The listener is handed over only at creation, so setOnItemClickListener must be called
        // before holders are created; earlier holders keep the old one.
        viewHolder.setListener(clickListener)
        return viewHolder
    }

    fun setItems(list: List<QuickBean>) {
        val oldSize = quickItems.size
        quickItems.clear()
        // Old and new ranges are announced separately: 5 old items and 3 new ones give a removal
        // of 0..4, then an insertion of 0..2; an empty list stops after the removal.
        notifyItemRangeRemoved(0, oldSize)
        if (list.isNotEmpty()) {
            quickItems.addAll(list)
            notifyItemRangeInserted(0, quickItems.size)
        }
    }

    override fun getItemCount(): Int = quickItems.size
    override fun onBindViewHolder(holder: TravelEntranceViewHolder, position: Int) {
        holder.bindQuickBean(quickItems[position])
    }

    fun setOnItemClickListener(onClickListener: (view: View, position: Int) -> Unit) {
        clickListener = object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) = onClickListener(view, position)
        }
    }

}
