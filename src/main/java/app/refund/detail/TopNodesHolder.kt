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
import java.util.Collections

/**
 * 退款单顶部的结点显示
 */
class TopNodesHolder(itemView: View) : ApplyComponentViewHolder(itemView) {

    @SuppressLint("SetTextI18n")
    fun bind(item: DisbursementRefund) {
        moneyView.text = "退款金额 ¥ " + DecimalUtils.formatMoney(item.total)
        // A fresh adapter is created on every bind.
        val adapter: BaseQuickAdapter<RefundHistoryDataDetailBean.Nodes, BaseViewHolder> = NodesDetailAdapter()
        nodesView.adapter = adapter
        // Reverses the bean's own list in place, so binding the same item again flips the order
        // back.
        item.nodes?.let { Collections.reverse(it) }
        if (item.nodes != null) {
            adapter.setNewData(item.nodes)
        }
    }

    /**
     * These initializers run at construction, before any bind, even though they are declared after
     * bind.
     */
    private var moneyView = itemView.findViewById<TextView>(R.id.tv_money)
    private var nodesView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
}
