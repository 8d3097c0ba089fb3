package app.trip

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean
import com.jalbevia.trip.R

/**
 * The orders a trip reimbursement carries: one line per order (fee name and amount) and, where the
 * form asks for it, each order's refund-and-change description.
 */
class TripDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val contentView: TextView? = itemView.findViewById(R.id.detail_content)
    private val otherView: LinearLayout? = itemView.findViewById(R.id.other_view)
    private var refundDesc = false

    /** Set before setItems: whether refund-and-change descriptions are shown. */
    fun setRefundDesc(hasRefundDesc: Boolean) {
        refundDesc = hasRefundDesc
    }

    fun setItems(items: List<TripReimbursementOrderBean>) {
        contentView?.text = items.size.toString()
        otherView?.removeAllViews()
        for (item in items) {
            val line = TextView(itemView.context)
            line.text = "${item.feeDetailName ?: ""}  ${item.amount ?: ""}"
            otherView?.addView(line)
            if (refundDesc && !item.refundAndChangeDesc.isNullOrEmpty()) {
                val desc = TextView(itemView.context)
                desc.text = item.refundAndChangeDesc
                otherView?.addView(desc)
            }
        }
    }
}
