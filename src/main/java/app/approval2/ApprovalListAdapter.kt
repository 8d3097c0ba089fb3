/*
 * Shows apply records in a RecyclerView. Every row uses one layout and one ApplyListViewHolder.
 * The view type picks the bind method: with pageFlag 1, rows bind as travel or training, and on
 * any other page they bind as approve or training-check. In both cases isRelation 6 selects the
 * training variant. Each bean carries its own isChecked flag. When a holder refreshes, the adapter
 * tells the activity-scoped ApprovalListViewModel whether any row is still checked. The
 * list-editing methods change the backing list and then send the matching RecyclerView
 * notification.
 */
package app.approval2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.invoice.ItemBinder
import app.viewholder.ApplyListViewHolder
import com.jalbevia.trip.R
import com.evtevia.trip.business.approval.vm.ApprovalListViewModel
import com.daltaza.fkb.saas.android.bean.ApplyListBean

class ApprovalListAdapter(
    context: Context,
    applyType: Int,
    private val pageFlag: Int) :
    RecyclerView.Adapter<ApplyListViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    private val items = mutableListOf<ApplyListBean.DataBean.ResultBean>()

    private var listener: ItemBinder? = null

    /**
     * Read only in onCreateViewHolder, so setApplyType affects holders created afterwards and
     * leaves existing ones unchanged.
     */
    private var applyType: Int = applyType

    /**
     * Scoped to the hosting activity, so other users of the same activity share this instance;
     * when the context is not an AppCompatActivity it stays null and selection updates are
     * dropped.
     */
    private val viewModel: ApprovalListViewModel? =
        (context as? AppCompatActivity?)?.let {
            ViewModelProvider(it).get(ApprovalListViewModel::class.java)
        }

    /**
     * Example: with pageFlag 1 and isRelation 6 the type is 2, and with isRelation 0 it is 1. With
     * pageFlag 2 those give 4 and 3. A missing bean falls to 1 or 3.
     */
    override fun getItemViewType(position: Int): Int {

        var viewType = 1

        if (1 == pageFlag) {
            val bean = getItem(position)

            if (bean != null) {
                viewType = when (bean.isRelation) {
                    6 -> 2
                    else -> 1
                }
            }
        } else {
            val bean = getItem(position)

            viewType = when (bean?.isRelation) {
                6 -> 4
                else -> 3
            }

        }
        return viewType
    }

    override fun onBindViewHolder(
        holder: ApplyListViewHolder,
        position: Int) {
        // Indexes the list directly rather than through getItem, so it relies on RecyclerView
        // passing a valid position.
        val bean = items[position]
        when (getItemViewType(position)) {
            1 -> holder.bindTravel(bean)
            2 -> holder.bindTraining(bean)
            3 -> holder.bindApprove(bean)
            4 -> holder.bindTrainingCheck(bean)

            else -> {
                holder.itemView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): ApplyListViewHolder {
        // The same layout is inflated for all four view types; only the bind call differs.
        val view = layoutInflater.inflate(R.layout.item_main_apply_all_type_layout,
            parent, false)
        val viewHolder = ApplyListViewHolder(view, applyType)
        // The listener is captured when the holder is created, so setListener must run before rows
        // are first laid out to reach every holder.
        viewHolder.setItemClickListener(listener)
        // Recomputes the checked set over the whole list on each refresh and sends only whether it
        // is non-empty.
        viewHolder.setOnRefresh {
            viewModel?.sendIsSelectList(
                getCheckedItems().isNotEmpty()
            )
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }


    fun getItems(): List<ApplyListBean.DataBean.ResultBean> {
        return items
    }

    /**
     * Sends the removal of the old rows before the insertion of the new ones. Example: 5 old rows
     * and 3 new give remove(0, 5) and then insert(0, 3). A null list leaves the adapter empty.
     */
    fun setItems(list: List<ApplyListBean.DataBean.ResultBean>?) {
        val count = getItemCount()
        items.clear()
        notifyItemRangeRemoved(0, count)

        if (list != null) {
            items.addAll(list)
            notifyItemRangeInserted(0, getItemCount())
        }
    }

    fun appendItems(list: List<ApplyListBean.DataBean.ResultBean>?) {
        if (list != null) {
            items.addAll(list)
            // The start index is computed after addAll. Example: 10 existing rows plus 4 appended
            // gives insert(10, 4).
            notifyItemRangeInserted(getItemCount() - list.size, list.size)
        }
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Clears every check flag and rebinds all rows so their check state redraws.
     */
    fun uncheckAll() {
        items.forEach {
            it.isChecked = false
        }
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Returns silently for an empty list, a negative position or a position equal to the size;
     * otherwise removes the row and refreshes the whole list.
     */
    fun removeItem(position: Int) {
        if (items.isNullOrEmpty()) {
            return
        }
        if (position == items.size) {
            return
        }
        if (position < 0) {
            return
        }

        items.removeAt(position)
        notifyDataSetChanged()

    }

    /**
     * Returns null when the list is empty or the position equals the size.
     */
    fun getItem(position: Int): ApplyListBean.DataBean.ResultBean? {
        if (items.isNullOrEmpty()) {
            return null
        }
        if (position == items.size) {
            return null
        }

        return items[position]
    }

    fun getCheckedItems(): List<ApplyListBean.DataBean.ResultBean> {
        // filter builds a new list, so later changes to items don't alter the returned snapshot.
        return items.filter { it.isChecked }
            .toList()
    }

    fun setApplyType(applyType: Int) {
        this.applyType = applyType
    }

    fun setListener(listener: ItemBinder?) {
        this.listener = listener
    }

    companion object

}
