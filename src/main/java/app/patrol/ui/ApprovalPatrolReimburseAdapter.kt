/*
 * Lays out an approval detail screen as a flat list: one row per info entry, then single rows for
 * payments, system checks, remarks and the approval flow. Each of these later rows appears only
 * when its section has content. getItemCount and getItemViewType derive the same layout from the
 * current lists and flags, so they must change together. The list setters replace their data and
 * rebind rows of that type, or refresh the whole list when their rows are added or removed; remark
 * changes call notifyDataSetChanged because they can add or remove a row.
 */
package app.patrol.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.expense.holder.ApprovalFlowHolder
import app.viewholder.PatrolApprovalViewHolder
import app.adapter2.EmptyViewHolder
import navigation.ActivityJump
import patrol.view.ApprovalRemarksViewHolder
import patrol.view.PatrolReimburseInfoViewHolder
import app.dialog.SystemCheckListViewHolder
import app.util.Logger
import com.approvalflow.viewholder.bean.NodeHisListBean
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.PatrolReimburseApprovalBean
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean
import org.json.JSONObject

/**
 * 审批详情适配器，多类型列表（信息项/收款项/系统检查/备注/审批节点），展开与锁定态由外部控制。
 */
class ApprovalPatrolReimburseAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val INFO_ITEM = 100
        const val RECEIVE_PAYMENT_ITEM = 101
        const val SYSTEM_CHECK_ITEM = 102
        const val REMARK_ITEM = 103
        const val FLOW_ITEM = 104
        private const val TAG = "ApprovalPatrolReimburseAdapter"
    }

    /**
     * Read when the flow row is bound and again each time its detail view is clicked.
     */
    private var detailUrl: String? = null
    private var flowReadOnly: Boolean = false
    private val infoList: MutableList<PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.InfoBean> =
        mutableListOf()
    private val systemCheckList: MutableList<SystemCheckListBean> = mutableListOf()
    private var remarks: String = ""
    private var flowNodeHisVoList: MutableList<NodeHisListBean> = mutableListOf<NodeHisListBean>()
    private val receivePaymentInfoList: MutableList<PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.ReceivePaymentInfo> = mutableListOf()
    /**
     * Together with mRemarkEditSwipe and remarks, decides whether the remark row exists and
     * whether it shows an editor or plain text.
     */
    private var remarkShow: Boolean = false
    /**
     * Set only through setDetailsExpanded and passed to the payment holder's setSwipeEnabled on
     * bind.
     */
    private var mSwipeable: Boolean = false
    private var mRemarkEditSwipe: Boolean = false
    private var dataMap: HashMap<String, JSONObject> = hashMapOf()

    /**
     * 设置信息列表
     */
    fun setInfoList(list: List<PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.InfoBean>?) {
        val oldInfoSize = infoList.size
        infoList.clear()
        // After the replacement, a size change refreshes the whole list; otherwise every position
        // now typed INFO_ITEM is rebound through notifyItemChanged.
        infoList.addAll(list!!)
        if (oldInfoSize != infoList.size) {
            notifyDataSetChanged()
            return
        }
        // 刷新信息项
        for (i in 0 until itemCount) {
            if (getItemViewType(i) == INFO_ITEM) {
                notifyItemChanged(i)
            }
        }
    }

    /**
     * 设置收款人信息列表
     */
    fun setReceivePaymentList(receivePaymentInfoList: List<PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.ReceivePaymentInfo>) {
        val hadPayments = this.receivePaymentInfoList.isNotEmpty()
        this.receivePaymentInfoList.clear()
        this.receivePaymentInfoList.addAll(receivePaymentInfoList)
        if (hadPayments != this.receivePaymentInfoList.isNotEmpty()) {
            notifyDataSetChanged()
            return
        }
        // 刷新收款项
        for (i in 0 until itemCount) {
            if (getItemViewType(i) == RECEIVE_PAYMENT_ITEM) {
                notifyItemChanged(i)
            }
        }
    }

    /**
     * 设置收款项使用的附加数据
     */
    fun setExtraFields(newMap: HashMap<String, JSONObject>) {
        // Entries are copied into the adapter's own map rather than keeping newMap, so later
        // changes to newMap do not reach the adapter.
        this.dataMap.clear()
        this.dataMap.putAll(newMap)
        Logger.logInfo(TAG, dataMap.toString())
        for (i in 0 until itemCount) {
            if (RECEIVE_PAYMENT_ITEM == this.getItemViewType(i)) {
                this.notifyItemChanged(i)
            }
        }
    }

    /**
     * 设置系统检查列表
     */
    fun setSystemCheckList(systemRiskCheckList: List<SystemCheckListBean>) {
        val hadChecks = systemCheckList.isNotEmpty()
        systemCheckList.clear()
        systemCheckList.addAll(systemRiskCheckList)
        if (hadChecks != systemCheckList.isNotEmpty()) {
            notifyDataSetChanged()
            return
        }
        for (i in 0 until itemCount) {
            if (getItemViewType(i) == SYSTEM_CHECK_ITEM) {
                notifyItemChanged(i)
            }
        }
    }

    /**
     * 获取item总数
     */
    override fun getItemCount(): Int {
        // Info entries take one row each, and every other section collapses into a single row.
        // With 3 info entries plus payments, remarks and flow nodes, the count is 3 + 1 + 1 + 1 =
        // 6.
        var count = 0
        if (infoList.isNotEmpty()) {
            count += (infoList.size)
        }
        if (receivePaymentInfoList.isNotEmpty()) {
            count += (1)
        }
        if (systemCheckList.isNotEmpty()) {
            count += (1)
        }
        // The remark row exists when editing is both shown and enabled, or when there is remark
        // text to display. getItemViewType repeats this exact test.
        if ((remarkShow && mRemarkEditSwipe) || !TextUtils.isEmpty(remarks)) {
            count += (1)
        }
        if (flowNodeHisVoList.isNotEmpty()) {
            count += (1)
        }
        return count
    }

    /**
     * 获取Item类型
     */
    override fun getItemViewType(position: Int): Int {
        // Each index is the last position used so far: an absent section reuses the previous
        // index, and a present one adds 1. With 3 info entries, payments present, no system
        // checks, and both remarks and flow nodes present, the indices are 2, 3, 3, 4 and 5. With
        // an empty infoList the index is -1, so no position matches INFO_ITEM.
        val infoItemIndex = infoList.size - 1
        //收款人信息位置
        val receivePaymentInfoItemIndex = if (receivePaymentInfoList.isEmpty()) infoItemIndex else infoList.size
        //系统检查位置
        val systemCheckItemIndex = if (systemCheckList.isEmpty()) receivePaymentInfoItemIndex else receivePaymentInfoItemIndex + 1
        //备注位置
        val hasRemarkItem = (remarkShow && mRemarkEditSwipe) || !TextUtils.isEmpty(remarks)
        val remarkItemIndex =
            if (hasRemarkItem) systemCheckItemIndex + 1 else systemCheckItemIndex
        //流程节点列表
        val flowNodeItemIndex =
            if (flowNodeHisVoList.isNotEmpty()) remarkItemIndex + 1 else remarkItemIndex

        // Each branch also requires its section to be present, because an absent section shares
        // the previous section's index and would otherwise claim that position. Anything unmatched
        // gets the else value, which onCreateViewHolder maps to an empty holder.
        return when {
            position <= infoItemIndex -> INFO_ITEM

            receivePaymentInfoList.isNotEmpty() && position == receivePaymentInfoItemIndex -> RECEIVE_PAYMENT_ITEM

            systemCheckList.isNotEmpty() && position == systemCheckItemIndex -> SYSTEM_CHECK_ITEM

            hasRemarkItem && position == remarkItemIndex -> REMARK_ITEM

            flowNodeHisVoList.isNotEmpty() && position == flowNodeItemIndex -> FLOW_ITEM

            else -> 404
        }
    }

    /**
     * 绑定ViewHolder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            INFO_ITEM -> {
                val infoHolder = holder as PatrolApprovalViewHolder
                // Info rows occupy positions 0 to infoList.size - 1, so the position indexes
                // infoList directly.
                infoHolder.bind(infoList[position])
            }

            RECEIVE_PAYMENT_ITEM -> {
                val infoHolder = holder as PatrolReimburseInfoViewHolder
                // The holder receives the whole payment list and the current flags on every bind,
                // so flag changes appear once this row is rebound.
                infoHolder.setDataMap(dataMap)
                infoHolder.setSwipeEnabled(mSwipeable)
                infoHolder.setExpanded(remarkShow)
                infoHolder.setDragEnabled(mRemarkEditSwipe)
                infoHolder.bind(receivePaymentInfoList, remarkShow)
            }

            SYSTEM_CHECK_ITEM -> {
                val systemCheckViewHolder = holder as SystemCheckListViewHolder
                systemCheckViewHolder.bindList(systemCheckList)
            }

            REMARK_ITEM -> {
                val remarkViewHolder = holder as ApprovalRemarksViewHolder
                // Edit mode is the same condition as the editing half of the remark-row test: it
                // puts the text in the editor, otherwise the text goes to the plain content view.
                if (remarkShow && mRemarkEditSwipe) {
                    remarkViewHolder.inputView.setText(remarks)
                } else {
                    remarkViewHolder.contentView.text = remarks
                }
            }

            FLOW_ITEM -> {
                val flowNodeHolder = holder as ApprovalFlowHolder
                flowNodeHolder.showFlowHistory(flowNodeHisVoList, flowReadOnly, detailUrl)
            }

        }

    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            INFO_ITEM -> {
                PatrolApprovalViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_simple_style_layout, parent, false)
                )
            }

            RECEIVE_PAYMENT_ITEM -> {
                PatrolReimburseInfoViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_patrol_reimburse_info_layout, parent, false)
                )
            }

            SYSTEM_CHECK_ITEM -> {
                SystemCheckListViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.system_item_layout, parent, false)
                )
            }

            // The remark flags are passed at creation, so this holder keeps the values in effect
            // when it was created even if they change later.
            REMARK_ITEM -> {
                ApprovalRemarksViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_approval_remaks_layout, parent, false),
                    remarkShow,
                    mRemarkEditSwipe
                )
            }

            FLOW_ITEM -> {
                val inflate = LayoutInflater.from(parent.context)
                    .inflate(R.layout.new_flow_layout, parent, false)
                val viewHolder = ApprovalFlowHolder(inflate)
                viewHolder.run {
                    // The listener reads detailUrl at click time, so a URL set after the holder is
                    // created is still used.
                    recordView.setOnClickListener {
                        ActivityJump.openApproveRecord(it.context, detailUrl, 7)
                    }
                }
                viewHolder
            }

            else -> {
                // Any other type, including the fallback from getItemViewType, gets an empty
                // placeholder row.
                EmptyViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_empty_layout3, parent, false)
                )
            }
        }

    /**
     * 隐藏备注
     */
    fun hideRemarks() {
        this.remarkShow = false
        // A full refresh is needed because hiding can remove the remark row and change the item
        // count.
        this.notifyDataSetChanged()
    }

    /**
     * 设置备注
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setRemarks(remarks: String) {
        this.remarks = remarks
        // Switching between empty and non-empty text adds or removes the remark row, hence the
        // full refresh.
        this.notifyDataSetChanged()
    }

    /**
     * 显示备注
     */

    fun showRemarks() {
        this.remarkShow = true
        this.notifyDataSetChanged()
    }

    /**
     * 设置流程节点列表
     */
    fun setFlowNodes(list: List<NodeHisListBean>, flowReadOnly: Boolean) {
        val hadFlowNodes = this.flowNodeHisVoList.isNotEmpty()
        this.flowNodeHisVoList.clear()
        this.flowNodeHisVoList.addAll(list)
        // Stored before notifying so that rebinding passes the new read-only flag to the flow
        // holder.
        this.flowReadOnly = flowReadOnly
        if (hadFlowNodes != this.flowNodeHisVoList.isNotEmpty()) {
            notifyDataSetChanged()
            return
        }
        for (i in 0 until itemCount) {
            if (getItemViewType(i) == FLOW_ITEM) {
                notifyItemChanged(i)
            }
        }
    }

    /**
     * 设置跳转审批记录页面网页链接
     */
    fun setDetailUrl(url: String?) {
        detailUrl = url
    }

    /**
     * 设置收款人条目默认展开
     */
    fun setDetailsExpanded(expanded: Boolean) {
        // Takes effect only on the next bind of the payment row, because no refresh is triggered
        // here.
        mSwipeable = expanded
    }

    /**
     * 设置备注编辑可拖动
     */
    fun setRemarkLocked(enabled: Boolean) {
        // Stored without a refresh, so the remark-row test and the payment holder's drag flag see
        // it only on the next count or bind.
        mRemarkEditSwipe = enabled

    }


}
