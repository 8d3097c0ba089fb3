/*
 * Builds the refund history detail screen from a single RefundHistoryDetailBean. Type 0 is the
 * node list, type 2 is the refund info row and type 1 is the settlement documents. getItemCount
 * rebuilds the types list from the current detail on each call. getItemViewType and
 * onBindViewHolder then index into that list, so the positions only match the data after
 * getItemCount has run following setDetail.
 */
package app.refund.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.expense.holder.EmptyComponentHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.RefundHistoryDetailBean
import java.util.ArrayList

/**
 * 退款记录适配器类
 */
class RefundHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var detail: RefundHistoryDetailBean? = null
    /**
     * Holds the view type of each position in display order; it is rebuilt by getItemCount.
     */
    private val types = ArrayList<Int>()

    fun setDetail(data: RefundHistoryDetailBean) {
        detail = data
        // Requests a full refresh, which makes RecyclerView call getItemCount and rebuild types.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return types[position]
    }

    /**
     * Example: nodes present and settlementList empty give [0, 2], so the count is 2. Empty nodes
     * with a non-empty settlementList give [2, 1]. A null disbursementRefund gives no rows at all,
     * even when settlementList has items.
     */
    override fun getItemCount(): Int {
        types.clear()
        detail?.data?.let { data ->
            data.disbursementRefund?.also {
                if (!it.nodes.isNullOrEmpty()) {
                    types += 0
                }
                types += 2
                if (!data.settlementList.isNullOrEmpty()) {
                    types += 1
                }
            }
        }
        return types.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                // This cast relies on onCreateViewHolder creating a TopNodesHolder for the same
                // type number.
                val topNodesHolder = holder as TopNodesHolder
                detail?.data?.disbursementRefund?.also {
                    topNodesHolder.bind(it)
                }
            }

            1 -> {
                val advanceOrderHolder = holder as AdvanceOrderHolder
                detail?.data?.also { data ->
                    advanceOrderHolder.setPayments(data.settlementList)
                }
            }

            2 -> {
                val disbursementRefundHolder = holder as DisbursementRefundHolder
                detail?.data?.disbursementRefund?.also {
                    disbursementRefundHolder.bind(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.refund_item_detail_top_nodes, parent, false)
                TopNodesHolder(view)
            }

            1 -> {
                val view = inflater.inflate(R.layout.refund_item_detail_advance_horder, parent, false)
                AdvanceOrderHolder(view)
            }

            2 -> {
                val view = inflater.inflate(R.layout.refund_item_detail_bottom_reason, parent, false)
                DisbursementRefundHolder(view)
            }

            else -> {
                val view = inflater.inflate(R.layout.item_empty_layout, parent, false)
                EmptyComponentHolder(view)
            }
        }
    }

    companion object
}
