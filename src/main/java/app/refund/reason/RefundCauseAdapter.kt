/*
 * Shows refund reasons in a RecyclerView, drawing a checked or unchecked mark from one stored
 * index and passing each tap to a caller-supplied listener. Callers set the index with
 * setSelectedPosition and refresh the list so the marks change.
 */
package app.refund.reason

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.RefundCauseItemBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class RefundCauseAdapter(private val lists: List<RefundCauseItemBean>) : RecyclerView.Adapter<RefundCauseAdapter.ReasonViewHolder>() {

    var onItemClickListener:  ((RefundCauseItemBean, Int)->Unit)? = null

    /**
     * Starts at 0, so the first reason shows as checked until a caller sets another index.
     */
    private var selectedIndex = 0

    /**
     * Nothing is notified here, so rows that are already bound keep their old mark until they are
     * bound again.
     */
    fun setSelectedPosition(reasonNum:Int) {
        selectedIndex = reasonNum
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {

        return ReasonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_reason_of_refund_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        holder.contentView.text = lists[position].causeMessage
        // The mark image comes from selectedIndex, not from the CheckedTextView's own checked
        // state.
        holder.selectView.setCheckMarkDrawable(if (position == selectedIndex) R.drawable.ui_icon_green_checked else R.drawable.ui_icon_green_unchecked)
        holder.selectView.setOnClickListener {
            // Only the last row flips its own checked state when tapped; the other rows leave
            // theirs unchanged.
            if (position == lists.lastIndex) {
                holder.selectView.toggle()
            }
            // The position captured when the row was bound is the one passed to the listener.
            onItemClickListener?.invoke(lists[position], position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    class ReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentView: TextView = itemView.findViewById(R.id.item_public_flight_reason_content_view)
        val selectView: CheckedTextView = itemView.findViewById(R.id.item_public_flight_reason_select_view)
    }
}
