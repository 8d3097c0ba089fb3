/*
 * Binds each row of a bill-detail list, where a row is itself a list of Template entries, by
 * filling a nested RecyclerView with a ShowBillDetailsAdapter built fresh on every bind.
 */
package app.ui.billdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.lnvoiceclip.R
import com.jalbevia.trip.lnvoiceclip.adapter.ShowBillDetailsAdapter
import com.jalbevia.trip.lnvoiceclip.bean.Template
import com.jalbevia.trip.lnvoiceclip.core.BaseAdapter
import invoice.adapter.BaseItemAdapter
import invoice.adapter.ItemViewHolder
import recycler.RecyclerViewHelper

class BillDetailEditAdapter(private val context: Context, inflater: LayoutInflater) :
    BaseItemAdapter<List<Template>>(inflater) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.lc_item_bill_detail_edit_son_view
    }

    override fun bindItem(holder: ItemViewHolder, item: List<Template>, position: Int) {
        // Labels are one-based, so position 0 shows 明细1：.
        holder.setText(R.id.tvFormAction, "明细"+(position+1) + "：")
        // The delete control is always hidden, so rows offer no delete action in this adapter.
        holder.getView(R.id.tvDelete).visibility = View.GONE
        val rvRecyclerView = holder.getView(R.id.rvRecyclerView) as RecyclerView
        RecyclerViewHelper.getInstance().initRecyclerView(rvRecyclerView, context)
        val adapter: BaseAdapter<Template> = ShowBillDetailsAdapter(context)
        rvRecyclerView.setAdapter(adapter)

        // Each bind replaces the nested list with this row's templates.
        adapter.setList(item)
    }
}
