/*
 * Keeps a list of apply-list result beans and shows each one through an ApplyListViewHolder built
 * from a single item layout, passing the holder the adapter's applyType and item click listener.
 * Each holder's refresh callback reports whether any item is still checked to an
 * ApprovalListViewModel scoped to the hosting activity. The listener is read once, when a holder
 * is created, so setListener must be called before the list first lays out its rows.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.invoice.ItemBinder
import app.viewholder.ApplyListViewHolder
import com.jalbevia.trip.R
import com.evtevia.trip.business.approval.vm.ApprovalListViewModel
import com.daltaza.fkb.saas.android.bean.ApplyListBean

class ApprovalListAdapter(context: Context, private var applyType: Int) : RecyclerView.Adapter<ApplyListViewHolder>() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val items: MutableList<ApplyListBean.DataBean.ResultBean> = ArrayList()

    /**
     * Null when the context is not an AppCompatActivity; the checked-state updates from holders
     * are then dropped.
     */
    private val viewModel = (context as? AppCompatActivity)?.let {
        ViewModelProvider(it).get(ApprovalListViewModel::class.java)
    }

    private var listener: ItemBinder? = null

    /**
     * Replaces the whole list: old rows are announced as removed, then the new rows as inserted
     * from position 0. For example, 5 old and 3 new items give remove(0, 5) then insert(0, 3). A
     * null argument leaves the list empty.
     */
    fun setItems(newItems: List<ApplyListBean.DataBean.ResultBean>?) {
        val removed = items.size
        items.clear()
        notifyItemRangeRemoved(0, removed)
        newItems?.apply {
            items.addAll(this)
            notifyItemRangeInserted(0, items.size)
        }
    }

    fun appendItems(newItems: List<ApplyListBean.DataBean.ResultBean>?) {
        newItems?.apply {
            items.addAll(this)
            // The first new position is the size after adding minus the added count. For example,
            // 4 existing plus 3 new gives insert(4, 3).
            notifyItemRangeInserted(items.size - this.size, this.size)
        }
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun removeItem(index: Int) {
        // Ignores the call on an empty list, a negative index, or an index equal to the size.
        if (items.size != 0  && index!=items.size && index >=0) {
            items.removeAt(index)
            notifyDataSetChanged()
        }
    }

    fun getItem(position: Int): ApplyListBean.DataBean.ResultBean? {
        // Returns null for an empty list or a position equal to the size.
        return if (items.size != 0 && position!=items.size) items[position] else null
    }

    fun getCheckedItems() = items.filter { it.isChecked }.toList()

    override fun onBindViewHolder(holder: ApplyListViewHolder, position: Int) {
        holder.bindLeave(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplyListViewHolder {
        val view = layoutInflater.inflate(R.layout.item_main_apply_all_type_layout, parent, false)
        val holder = ApplyListViewHolder(view, applyType)
        holder.setItemClickListener(listener)
        // 勾选变化后通知是否存在已选项
        holder.setOnRefresh {
            viewModel?.sendIsSelectList(getCheckedItems().isNotEmpty())
        }
        return holder
    }

    fun setListener(listener: ItemBinder?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
