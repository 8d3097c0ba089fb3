/*
 * Keeps the rows of an approval list and which of them are selected for batch handling, and binds
 * each row's bean into a view holder. The owner fills the list with replaceItems or appendItems,
 * and the holder passes clicks on through the callback or listener. The selection changes only
 * when the owner calls toggleSelection or clearSelection, and both rebind rows so the check boxes
 * follow the selected set. Replacing or clearing the rows also empties the selection, while
 * appending keeps it.
 */
package app.approval.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback3.RangeCallback
import app.util.DateUtils
import com.daltaza.fkb.saas.android.bean.ApproveListBean
import com.jalbevia.trip.R
import java.util.Collections
import java.util.IdentityHashMap

/**
 * Rows of an approval list. A row click reports event 2, the check box event 1 and the
 * reimbursement button event 4 to the holder callback (the button goes to the item listener
 * instead when one is set). The check box shows only when batch approval is on.
 */
class ApprovalListAdapter(
    context: Context,
    private val listType: Int,
    private val batchApproval: Boolean
) : RecyclerView.Adapter<ApprovalListAdapter.Holder>() {

    fun interface ItemListener {
        fun onItemClick(view: View, position: Int)
    }

    private val inflater = LayoutInflater.from(context)
    private val items = ArrayList<ApproveListBean.DataBean.ListBean>()
    /**
     * Membership is by object identity, not equals: a bean counts as selected only if it is the
     * very instance held in items, so an equal bean from a later load is not selected.
     */
    private val selected: MutableSet<ApproveListBean.DataBean.ListBean> =
        Collections.newSetFromMap(IdentityHashMap())
    private var holderCallback: RangeCallback? = null
    private var itemListener: ItemListener? = null
    private var displayMode = 0

    fun setHolderCallback(callback: RangeCallback?) {
        holderCallback = callback
    }

    fun setItemListener(listener: ItemListener?) {
        itemListener = listener
    }

    fun setDisplayMode(displayMode: Int) {
        this.displayMode = displayMode
        notifyDataSetChanged()
    }

    fun getItems(): List<ApproveListBean.DataBean.ListBean> = items

    fun getItem(position: Int): ApproveListBean.DataBean.ListBean = items[position]

    fun replaceItems(list: List<ApproveListBean.DataBean.ListBean>?) {
        items.clear()
        selected.clear()
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun appendItems(list: List<ApproveListBean.DataBean.ListBean>?) {
        // A null or empty list changes nothing and sends no notification.
        if (list.isNullOrEmpty()) {
            return
        }
        // The new rows start at the old size: with 5 rows and 3 appended, positions 5 to 7 are
        // announced as inserted.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun clearAll() {
        items.clear()
        selected.clear()
        notifyDataSetChanged()
    }

    fun toggleSelection(position: Int) {
        val item = items[position]
        // remove returns false when the bean was not selected, so one call flips the state either
        // way; notifyItemChanged then rebinds the row so its check box matches.
        if (!selected.remove(item)) {
            selected.add(item)
        }
        notifyItemChanged(position)
    }

    fun clearSelection() {
        selected.clear()
        notifyDataSetChanged()
    }

    /**
     * Filters items rather than the set, so the result is in list order and leaves out selected
     * beans that are no longer in the list.
     */
    fun getSelectedItems(): List<ApproveListBean.DataBean.ListBean> = items.filter { it in selected }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(inflater.inflate(R.layout.item_approval_list_layout, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val checkView: CheckBox = itemView.findViewById(R.id.item_approval_check_view)
        private val nameView: TextView = itemView.findViewById(R.id.item_approval_name_view)
        private val statusView: TextView = itemView.findViewById(R.id.item_approval_status_view)
        private val orderView: TextView = itemView.findViewById(R.id.item_approval_order_view)
        private val cityView: TextView = itemView.findViewById(R.id.item_approval_city_view)
        private val dateView: TextView = itemView.findViewById(R.id.item_approval_date_view)
        private val reasonView: TextView = itemView.findViewById(R.id.item_approval_reason_view)
        private val reimburseView: TextView = itemView.findViewById(R.id.item_approval_reimburse_view)

        init {
            itemView.setOnClickListener { holderCallback?.onRangeChanged(2, bindingAdapterPosition) }
            // The click has already flipped the box, so it is set back to the selected set's
            // state; the range check keeps a row with no valid position from indexing items.
            checkView.setOnClickListener {
                // The owner decides whether the row may be selected and calls toggleSelection.
                checkView.isChecked = bindingAdapterPosition in items.indices &&
                        items[bindingAdapterPosition] in selected
                holderCallback?.onRangeChanged(1, bindingAdapterPosition)
            }
            // itemListener takes precedence: while it is set, this button never sends event 4.
            reimburseView.setOnClickListener { v ->
                val listener = itemListener
                if (listener != null) {
                    listener.onItemClick(v, bindingAdapterPosition)
                } else {
                    holderCallback?.onRangeChanged(4, bindingAdapterPosition)
                }
            }
        }

        fun bind(item: ApproveListBean.DataBean.ListBean) {
            // userName is used only when proposerName is null; an empty proposerName is still
            // shown.
            nameView.text = item.proposerName ?: item.userName
            statusView.text = item.statusName
            orderView.text = item.orderNo
            cityView.text = item.travelCityName
            cityView.visibility = if (item.travelCityName.isNullOrEmpty()) View.GONE else View.VISIBLE
            val start = item.startDate
            val end = item.endDate
            // A range needs both dates; if either is missing the submit time is shown instead,
            // e.g. a start date with no end date shows submitTime.
            dateView.text = when {
                start != null && end != null ->
                    DateUtils.formatSlashDate(start) + " - " + DateUtils.formatSlashDate(end)
                else -> item.submitTime
            }
            reasonView.text = item.reason
            reasonView.visibility = if (item.reason.isNullOrEmpty()) View.GONE else View.VISIBLE
            checkView.visibility = if (batchApproval) View.VISIBLE else View.GONE
            // Set on every bind because holders are reused, and a recycled view would otherwise
            // keep the previous row's check.
            checkView.isChecked = item in selected
            reimburseView.visibility = if (item.isNoReimbursement) View.GONE else View.VISIBLE
        }
    }
}
