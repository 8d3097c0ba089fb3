/*
 * Shows a titled list of receive-payment entries that can be reordered with a long-press drag when
 * both the drag and swipe flags are on. Callers set the flags, may pass a JSON map through
 * setDataMap, and then call bind, which hands the map, the list and the flags to
 * PatrolReimbursePayeeAdapter. An ItemTouchHelper attached in init reorders the adapter's list
 * during a drag. It sends the new order through the activity's TaggingViewModel and copies it back
 * into the caller's list, so the list given to bind is changed in place.
 */
package patrol.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.jalbevia.trip.R
import com.evtevia.trip.business.approval.vm.TaggingViewModel
import com.daltaza.fkb.saas.android.bean.PatrolReimburseApprovalBean
import java.util.Collections
import org.json.JSONObject
import app.patrol.ui.PatrolReimbursePayeeAdapter
import app.util.Logger

class PatrolReimburseInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Holds the same list object passed to bind, which onMove rewrites; bind must run before any
     * drag reaches onMove.
     */
    lateinit var receivePaymentInfoList: MutableList<PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.ReceivePaymentInfo>
    private val tag = "PatrolReimburseInfoViewHolder:::"
    private val titleView = itemView.findViewById<TextView>(R.id.item_pri_title_view)
    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.item_pri_payee_recycler_view)
    /**
     * Although lazy, it is created at once, because init assigns it to the RecyclerView.
     */
    private val adapter by lazy {
        PatrolReimbursePayeeAdapter()
    }

    private var dragHint=itemView.findViewById<TextView>(R.id.tvDarg)

    init {
        titleView.paint.isFakeBoldText = true
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        recyclerView.adapter = adapter

        val itemTouchHelper = ItemTouchHelper(createItemTouchCallback())
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * Null unless the context is an AppCompatActivity; drags then still reorder and copy the list
     * but send nothing.
     */
    val taggingViewModel: TaggingViewModel? by lazy {
        (itemView.context as? AppCompatActivity)?.run {
            ViewModelProvider(this).get(TaggingViewModel::class.java)
        }
    }

    private val jsonMap: HashMap<String, JSONObject> = HashMap()

    /**
     * Refills the holder's own map rather than replacing it, so the instance that bind hands to
     * the adapter stays the same, and every row is then redrawn.
     */
    fun setDataMap(newMap: HashMap<String,JSONObject>) {
        jsonMap.clear()
        jsonMap.putAll(newMap)
        Logger.logInfo("PatrolReimburseInfoViewHolder", "$jsonMap")
        adapter.notifyDataSetChanged()
    }
    fun bind(
        receivePaymentInfoList: MutableList<PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.ReceivePaymentInfo>,
        z1: Boolean
    ) {
        this.receivePaymentInfoList = receivePaymentInfoList
        // The flags are read only here, so setDragEnabled and setSwipeEnabled must be called
        // before bind for the hint to match them.
        if (isDragEnabled && isSwipeEnabled)
            dragHint.visibility = View.VISIBLE
        else
            dragHint.visibility = View.GONE
        adapter.setOrderJsonMap(jsonMap)
        adapter.setReceivePaymentInfos(receivePaymentInfoList, z1, isSwipeEnabled, isDragEnabled)
    }

    /**
     * Both start false, so dragging stays off until both setters are called with true.
     */
    private var isDragEnabled = false
    private var isSwipeEnabled = false
    private var isExpanded = false
    fun setDragEnabled(c1: Boolean) {
        this.isDragEnabled = c1
    }

    fun isDragEnabled() = isDragEnabled

    fun setSwipeEnabled(swipeEnabled: Boolean) {
        this.isSwipeEnabled = swipeEnabled
    }

    fun isSwipeEnabled() = isSwipeEnabled
    fun setExpanded(b1: Boolean) {
        isExpanded = b1
    }
    fun createItemTouchCallback(): ItemTouchHelper.Callback {
        return object : ItemTouchHelper.Callback() {

            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
                //控制拖拽方向和侧滑方向
                Logger.logInfo(tag, "getMovementFlags")
                // Allows vertical dragging only; the swipe flags are 0, so rows cannot be swiped
                // away.
                return makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    0//侧滑
                );
            }

            override fun onMove(
                recyclerView: RecyclerView,
                source: ViewHolder,
                target: ViewHolder
            ): Boolean {
                val fromPosition = source.bindingAdapterPosition
                val toPosition = target.bindingAdapterPosition
                Logger.logInfo(tag, "fromPosition = ${fromPosition}, toPosition = ${toPosition}")
                //得到当拖拽的viewHolder的Position
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(adapter.list, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(adapter.list, i, i - 1)
                    }
                }
                // notifyItemMoved animates the single move without rebinding the row being dragged.
                adapter.notifyItemMoved(fromPosition, toPosition)
                if (adapter != null){
                    taggingViewModel?.sendSaveReceivePaymentInfo(adapter.list)
                    receivePaymentInfoList.clear()
                    receivePaymentInfoList.addAll(adapter.list)
                }
                Logger.error(adapter?.list.toString())
                return true

            }

            override fun onSwiped(source: RecyclerView.ViewHolder, firection: Int) {

            }

            override fun isItemViewSwipeEnabled(): Boolean {
                // Long-press drag below uses the same condition, so both flags must be true for
                // either to apply.
                return isDragEnabled() && isSwipeEnabled()
            }


            override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
            }

            override fun isLongPressDragEnabled(): Boolean {
                return isDragEnabled() && isSwipeEnabled()
            }

            override fun clearView(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ) {
                super.clearView(recyclerView, viewHolder)

            }
        }
    }
}
