/*
 * Shows a titled list of payees for a patrol reimbursement, and lets the user reorder it by
 * long-press drag when both sortable and editable are set. The holder owns a ReimbursePayeeAdapter
 * and a string-keyed map of JSON objects, and hands both to the adapter in
 * bindReceivePaymentInfos. Each drag step swaps entries in the adapter's list, sends the new order
 * to an activity-scoped TaggingViewModel, and copies it back into the bound list. Set sortable and
 * editable before binding, because the drag hint's visibility is decided there.
 */
package app.dialog

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.approve.ReimbursePayeeAdapter
import app.util.LogUtils2
import com.jalbevia.trip.R
import com.evtevia.trip.business.approval.vm.TaggingViewModel
import com.daltaza.fkb.saas.android.bean.PatrolReimburseApprovalBean
import com.daltaza.fkb.saas.android.bean.PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.ReceivePaymentInfo
import org.json.JSONObject
import java.util.Collections

class PatrolReimburseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set by bindReceivePaymentInfos. onMove rewrites its contents with the adapter's order, so a
     * drag before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var receivePaymentInfoList: MutableList<PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.ReceivePaymentInfo>
    private val adapter by lazy { ReimbursePayeeAdapter() }
    /**
     * Shared per activity through ViewModelProvider. It is null when the view's context is not an
     * AppCompatActivity, and then a reorder is not sent anywhere.
     */
    val viewModel: TaggingViewModel? by lazy {
        val context = itemView.context
        if (context is AppCompatActivity) {
            ViewModelProvider(context).get(TaggingViewModel::class.java)
        } else {
            null
        }
    }

    private val logTag = "PatrolReimburseInfoViewHolder:::"
    /**
     * Kept as one instance and refilled in place, so the reference passed to the adapter at bind
     * time stays the same object.
     */
    private val jsonMap = HashMap<String, JSONObject>()

    /**
     * 是否支持拖拽排序
     */
    var sortable: Boolean = false

    /**
     * 是否可编辑
     */
    var editable: Boolean = false

    var selectable: Boolean = false

    private val dragHint: TextView

    // 更新数据
    fun updateJsonMap(newMap: HashMap<String, JSONObject>) {
        // Replaces rather than merges: keys missing from newMap are dropped.
        jsonMap.clear()
        jsonMap.putAll(newMap)
        LogUtils2.logInfoWithTag("PatrolReimburseInfoViewHolder", jsonMap.toString())
        adapter.notifyDataSetChanged()
    }

    init {
        // 标题
        val titleView = itemView.findViewById<View?>(R.id.item_pri_title_view) as TextView
        // 拖动提示
        dragHint = itemView.findViewById<View?>(R.id.tvDarg) as TextView

        // Draws the title bold without needing a bold typeface.
        titleView.paint.isFakeBoldText = true

        // 收款人条目列表
        val payeeView = itemView.findViewById<View?>(R.id.item_pri_payee_recycler_view) as RecyclerView
        payeeView.apply {
            payeeView.layoutManager = LinearLayoutManager(itemView.context)
            payeeView.adapter = this@PatrolReimburseViewHolder.adapter
        }

        val itemTouchCallback = createItemTouchCallback()
        // Attached once per holder. The callback reads sortable and editable on every query, so
        // later changes to them apply without reattaching.
        ItemTouchHelper(itemTouchCallback).attachToRecyclerView(payeeView)
    }

    fun bindReceivePaymentInfos(receivePaymentInfoList: MutableList<ReceivePaymentInfo>, showExpandView: Boolean) {
        this.receivePaymentInfoList = receivePaymentInfoList
        // The hint shows only when dragging is actually enabled, matching isLongPressDragEnabled.
        if (sortable && editable) {
            dragHint.visibility = View.VISIBLE
        } else {
            dragHint.visibility = View.GONE
        }
        adapter.setClockResultOrderMap(jsonMap)
        adapter.setData(receivePaymentInfoList, showExpandView, editable, sortable)
    }

    fun createItemTouchCallback(): ItemTouchHelper.Callback {
        return object : ItemTouchHelper.Callback() {

            override fun isLongPressDragEnabled(): Boolean {
                return sortable && editable
            }

            override fun isItemViewSwipeEnabled(): Boolean {
                return sortable && editable
            }

            /**
             * Vertical drag only. Swipe flags are 0, so no swipe starts even though
             * isItemViewSwipeEnabled can return true.
             */
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                //dragFlags可以拖动的方向，swipeFlags滑动的方向
                val dragFlags =
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
                LogUtils2.logInfoWithTag(logTag, "getMovementFlags")
                val swipeFlags: Int = 0
                return makeMovementFlags(dragFlags, swipeFlags)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                //得到item原来的position
                val fromPosition = viewHolder.bindingAdapterPosition
                //得到目标position
                val toPosition = target.bindingAdapterPosition
                LogUtils2.logInfoWithTag(logTag, "fromPosition = $fromPosition, toPosition = $toPosition")
                // Adjacent swaps shift each item between the two positions by one place. Moving 1
                // to 3 swaps (1,2) then (2,3), and moving 3 to 1 swaps (3,2) then (2,1). When the
                // positions are equal, nothing is swapped.
                if (fromPosition < toPosition) {
                    //向后拖动，即从上往下拖动
                    for (i in fromPosition until toPosition) {
                        Collections.swap(
                            adapter.getList(),
                            i,
                            i + 1
                        )
                    }
                } else {
                    //向前拖动，即从下往上拖动
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(
                            adapter.getList(),
                            i,
                            i - 1
                        )
                    }
                }
                // Called after the list has already been reordered, so the adapter binds the new
                // order.
                adapter.notifyItemMoved(fromPosition, toPosition)
                if (adapter != null) {
                    // Saves the whole reordered list on every step of a drag, not only when the
                    // item is dropped.
                    viewModel?.sendSaveReceivePaymentInfo(adapter.getList())
                    receivePaymentInfoList.clear()
                    receivePaymentInfoList.addAll(adapter.getList())
                }
                LogUtils2.logError(adapter.getList().toString())
                // Returning true tells ItemTouchHelper that the move was applied.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
            }
        }
    }
}
