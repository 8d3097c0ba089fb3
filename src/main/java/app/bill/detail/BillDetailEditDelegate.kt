/*
 * Binds each bill detail, a list of Template objects, into an item with a numbered title, a delete
 * button and a nested RecyclerView that shows the templates through its own TemplateItemAdapter.
 * Compact mode, set through setCompact, rewrites the templates before that adapter gets them, and
 * taps on delete are passed by position to the DeleteListener set through setDeleteListener.
 */
package app.bill.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.lnvoiceclip.R
import com.jalbevia.trip.lnvoiceclip.bean.Template
import com.jalbevia.trip.lnvoiceclip.core.BaseAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import helper.RecyclerViewHelper
import invoice.adapter.BaseItemAdapter
import invoice.adapter.ItemViewHolder
import invoice.adapter.TemplateItemAdapter

class BillDetailEditDelegate(private val context: Context, inflater: LayoutInflater, private var tag: Any) : BaseItemAdapter<List<Template>>(inflater) {

    override fun getItemLayout(viewType: Int): Int = R.layout.lc_item_bill_detail_edit_son_view

    override fun bindItem(holder: ItemViewHolder, item: List<Template>, position: Int) {
        // Titles count from 1, so position 0 reads 明细1：.
        holder.setText(R.id.tvFormAction, "明细${position + 1}：")
        val tvDelete = holder.getView(R.id.tvDelete)
        tvDelete.setOnClickListener { view -> onDeleteClick(position, view) }
        // The delete button appears only when two or more details exist, so the last remaining
        // detail cannot be deleted from here.
        if (itemCount > 1) {
            tvDelete.visibility = View.VISIBLE
        } else {
            tvDelete.visibility = View.GONE
        }
        val rv = holder.getView(R.id.rvRecyclerView) as RecyclerView
        RecyclerViewHelper.getInstance().initRecyclerView(rv, context)
        val adapter: BaseAdapter<Template> = TemplateItemAdapter(context, tag)
        rv.adapter = adapter
        // Compact mode shows every template as optional with style 4
        if (compact) {
            // The templates are changed in place and never reset, so turning compact off later
            // leaves them optional with style 4.
            for (template in item) {
                template.required = false
                template.style = 4
            }
        }
        adapter.setList(item)
    }

    private var deleteListener: DeleteListener? = null

    private var compact = false

    fun setCompact(compact: Boolean) {
        this.compact = compact
    }

    fun setDeleteListener(listener: DeleteListener) {
        deleteListener = listener
    }

    @SensorsDataInstrumented
    private fun onDeleteClick(position: Int, view: View) {
        deleteListener?.onDelete(position)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
