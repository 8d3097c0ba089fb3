/*
 * Binds the detail rows of an expense form, where each row holds one group of Template fields.
 * Each row shows a heading numbered from one and a delete button that reports its position to the
 * listener. It also fills a nested list with a new TemplateAdapter. setActivity and setListener
 * only affect rows bound after they are called.
 */
package invoice.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.ListLoader
import app.reimbursement.BaseListAdapter
import app.reimbursement.ItemViewHolder
import app.flight.invoice.TemplateAdapter
import com.jalbevia.trip.lnvoiceclip.R
import com.jalbevia.trip.lnvoiceclip.bean.Template
import com.jalbevia.trip.lnvoiceclip.core.BaseAdapter
import detail.BillDetailListener

/**
 * Desc:报销单明细列表
 */
class BillDetailDelegate(
    private val context: Context,
    inflater: LayoutInflater,
    private var tag: Any
) : BaseListAdapter<@JvmSuppressWildcards List<Template>>(inflater) {

    /**
     * 为 true 时全部改为非必填
     */
    private var isActivity = false

    /**
     * 删除按钮点击回调
     */
    private var listener: BillDetailListener? = null


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.lc_item_bill_detail_edit_son_view
    }

    fun setActivity(isActivity: Boolean) {
        this.isActivity = isActivity
    }

    fun setListener(listener: BillDetailListener?) {
        this.listener = listener
    }

    override fun bindItem(holder: ItemViewHolder, item: List<Template>, position: Int) {
        // The heading counts from one, so position 0 shows "明细1：".
        holder.setText2(R.id.tvFormAction, "明细${position + 1}：")
        val tvDelete = holder.getView<View>(R.id.tvDelete)
        tvDelete.setOnClickListener {
            // Reports the position captured at bind time; with no listener set, the click does
            // nothing.
            listener?.onDetailRemoved(position)
        }
        // A lone group gets no delete button, so the row count shown can't be brought below one
        // from here.
        if (this.itemCount > 1) {
            tvDelete.visibility = View.VISIBLE
        } else {
            tvDelete.visibility = View.GONE
        }
        val recycle = holder.getView<RecyclerView>(R.id.rvRecyclerView)
        // Every bind builds a new layout and adapter, so no state from the nested list is carried
        // over when a row is recycled.
        ListLoader.create().run {
            initLinearLayout(recycle,context)
            val adapter: BaseAdapter<Template> = TemplateAdapter(context, tag)
            recycle.adapter = adapter
            if (isActivity) {
                // This changes the Template objects in the caller's data, not copies, so they stay
                // optional with style 4 after this row is gone.
                item.forEach {
                    it.required = false
                    it.style = 4
                }
            }
            adapter.setList(item)
        }
    }

}
