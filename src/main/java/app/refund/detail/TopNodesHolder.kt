/*
 * Shows the refund total and the refund's node list at the top of the refund detail. Each bind
 * creates a new NodesDetailAdapter, attaches it to the row's RecyclerView and fills it with the
 * nodes in reverse order.
 */
package app.refund.detail

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.trip.holder.ApplyComponentViewHolder
import app.util2.DecimalUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.adapter.reimburse.refund.NodesDetailAdapter
import com.daltaza.fkb.saas.android.bean.RefundHistoryDataDetailBean
import com.daltaza.fkb.saas.android.bean.RefundHistoryDataDetailBean.DisbursementRefund

/**
 * 退款单顶部的结点显示
 */
class TopNodesHolder(itemView: View) : ApplyComponentViewHolder(itemView) {

    @SuppressLint("SetTextI18n")
    fun bind(item: DisbursementRefund) {
        moneyView.text = "退款金额 ¥ " + DecimalUtils.formatMoney(item.total)
        // A fresh adapter per bind means a recycled row never keeps the previous item's nodes.
        // When nodes is null, the new adapter simply stays empty.
        val adapter: BaseQuickAdapter<RefundHistoryDataDetailBean.Nodes, BaseViewHolder> = NodesDetailAdapter()
        nodesView.adapter = adapter
        // Shows a reversed copy, so the bean's own list keeps its order and each bind of the same
        // item shows the same order.
        item.nodes?.let { adapter.setNewData(it.reversed()) }
    }

    /**
     * Looked up once during construction; this runs before bind can ever be called, even though it
     * is declared after bind.
     */
    private var moneyView = itemView.findViewById<TextView>(R.id.tv_money)
    private var nodesView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
}
