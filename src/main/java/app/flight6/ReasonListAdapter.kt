/*
 * Shows refund reasons as rows with a check mark, where only the row at selectedIndex is drawn as
 * checked. A tap reports the row's bean and position through callback; the adapter never changes
 * selectedIndex itself, so the caller must update it and rebind the rows to move the mark.
 */
package app.flight6

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtevia.tmc.flight.R
import com.evtevia.tmc.flight.bean.KPrivateRefundCauseItemBean

class ReasonListAdapter(private val list: List<KPrivateRefundCauseItemBean>) : RecyclerView.Adapter<ReasonListAdapter.ReasonViewHolder>() {

    var callback: ((KPrivateRefundCauseItemBean, Int) -> Unit)? = null

    /**
     * Starts at 0, so the first reason appears selected before any tap.
     */
    var selectedIndex = 0

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        holder.contentView.text = list[position].causeMessage
        val showRadio = if (position == selectedIndex) R.drawable.ui_icon_green_checked else R.drawable.ui_icon_green_unchecked
        holder.selectView.setCheckMarkDrawable(showRadio)
        holder.selectView.setOnClickListener {
            // Only the last row flips its own checked state on tap; the other rows change their
            // mark only when rebound.
            if (position == list.lastIndex) {
                holder.selectView.toggle()
            }
            callback?.invoke(list[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_prf_reason_of_refund_layout, parent, false)
        return ReasonViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentView: TextView = itemView.findViewById(R.id.item_public_flight_reason_content_view)
        val selectView: CheckedTextView = itemView.findViewById(R.id.item_public_flight_reason_select_view)
    }
}
