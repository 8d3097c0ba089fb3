/*
 * Shows a refund's settlement payments as a vertical list inside one detail row. The constructor
 * attaches a divider decoration and a BillingItemAdapter to the row's RecyclerView, and
 * setPayments passes each new payment list straight to that adapter.
 */
package app.refund.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BillingItemAdapter
import app.trip.holder.ApplyComponentViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.PaymentItemBean
import com.daltaza.fkb.saas.android.view.DividerItemDecoration

/**
 * 退款详情中的结算单据列表
 */
class AdvanceOrderHolder(itemView: View) : ApplyComponentViewHolder(itemView) {
    private var adapter: BillingItemAdapter

    init {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        val dividerItemDecoration = DividerItemDecoration(
            itemView.context,
            RecyclerView.VERTICAL,
            R.drawable.divider_height_8
        )
        // Dividers are drawn only between items, not above the first one.
        dividerItemDecoration.setShowFirstDivider(false)
        recyclerView.addItemDecoration(dividerItemDecoration)
        adapter = BillingItemAdapter()
        recyclerView.adapter = adapter
    }

    fun setPayments(payments: List<PaymentItemBean>?) {
        adapter.setItems(payments)
    }
}
