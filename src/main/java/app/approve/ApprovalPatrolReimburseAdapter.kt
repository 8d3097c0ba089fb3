/*
 * Builds an approval detail list from several data sets. It shows one row per info entry, then at
 * most one row each for receive-payment info, system check results, remarks and flow history, in
 * that order. getItemCount and getItemViewType both work out this layout from the same emptiness
 * checks and remark flags, so they must change together. Each list setter replaces its data and
 * refreshes the whole list when its section appears or disappears; otherwise it refreshes only
 * rows of its own type. The editing flags decide which remark view is filled and how the payment
 * row behaves.
 */
package app.approve

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.EmptyViewHolder
import app.dialog.ApprovalRemarksViewHolder
import app.dialog.PatrolReimburseViewHolder
import app.dialog.SystemCheckListViewHolder
import app.expense.holder.ApprovalFlowHolder
import navigation.ActivityJump
import app.util.LogUtils2
import app.viewholder.PatrolApprovalViewHolder
import com.approvalflow.viewholder.bean.NodeHisListBean
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.PatrolReimburseApprovalBean
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean
import org.json.JSONObject

class ApprovalPatrolReimburseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val infoList =
        ArrayList<PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.InfoBean>()
    private val receivePaymentList =
        ArrayList<PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.ReceivePaymentInfo>()
    private val systemRiskChecks = ArrayList<SystemCheckListBean>()
    private val flowNodeHisList = ArrayList<NodeHisListBean>()
    /**
     * Handed to the receive-payment row on every bind; only setJsonMap replaces the contents.
     */
    private val jsonMap = HashMap<String, JSONObject>()
    /**
     * Set by setEditable, which does not refresh; the new value is seen at the next create or
     * bind, for the remark row and the payment row's sortable flag.
     */
    private var isEditable = false
    /**
     * Passed to the flow row at bind; only setFlowNodeHisList updates it.
     */
    private var isFlowExpanded = false
    private var flowId: String? = null

    /** 备注是否进入填写模式  */
    private var isRemarkEditing = false
    /**
     * A non-empty value shows the remark row even outside editing mode.
     */
    private var remarks = ""

    /**
     * Inverted into the payment row's editable flag at bind; setReadOnly does not refresh, so it
     * applies from the next bind.
     */
    private var isReadOnly = false;

    fun setInfoList(list: List<PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.InfoBean>?) {
        val oldInfoSize = infoList.size
        infoList.clear()
        // Throws on a null list. A size change refreshes the whole list; otherwise only rows that
        // are TYPE_TITLE after the update get refreshed.
        infoList.addAll(list!!)
        if (oldInfoSize != infoList.size) {
            notifyDataSetChanged()
            return
        }

        val count = itemCount
        for (i in 0 until count) {
            if (this.getItemViewType(i) == TYPE_TITLE) {
                notifyItemChanged(i)
            }
        }
    }

    fun setReceivePaymentList(receivePaymentInfoList: List<PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.ReceivePaymentInfo>) {
        // All payments share one row, so only a change between empty and non-empty alters the row
        // count. Example: going from 2 payments to 5 keeps the count and refreshes just that row;
        // going from 0 to 5 adds a row, so the whole list is refreshed.
        val hadPayments = receivePaymentList.isNotEmpty()
        receivePaymentList.clear()
        receivePaymentList.addAll(receivePaymentInfoList)
        if (hadPayments != receivePaymentList.isNotEmpty()) {
            notifyDataSetChanged()
            return
        }

        val count = itemCount
        for (i in 0 until count) {
            if (this.getItemViewType(i) == TYPE_RECEIVE_PAYMENT) {
                notifyItemChanged(i)
            }
        }
    }

    /**
     * The row count does not depend on the map, so only the receive-payment row is refreshed; with
     * no payments nothing is refreshed and the map is used at the next bind.
     */
    fun setJsonMap(newMap: HashMap<String, JSONObject>) {
        jsonMap.clear();
        jsonMap.putAll(newMap)
        LogUtils2.logInfoWithTag("ApprovalPatrolReimburseAdapter", jsonMap.toString())

        val count = itemCount
        for (i in 0 until count) {
            if (TYPE_RECEIVE_PAYMENT == this.getItemViewType(i)) {
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Same rule as for payments: all checks share one row, so only a switch between empty and
     * non-empty refreshes everything.
     */
    fun setSystemRiskChecks(systemRiskCheckList: List<SystemCheckListBean>) {
        val hadChecks = systemRiskChecks.isNotEmpty()
        systemRiskChecks.clear()
        systemRiskChecks.addAll(systemRiskCheckList)
        if (hadChecks != systemRiskChecks.isNotEmpty()) {
            notifyDataSetChanged()
            return
        }

        val count = itemCount
        for (i in 0 until count) {
            if (this.getItemViewType(i) == TYPE_SYSTEM_RISK_CHECKS) {
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Each section after the info rows adds at most one row; these conditions must match those in
     * getItemViewType or positions and types disagree.
     */
    override fun getItemCount(): Int {
        var count = 0
        if (!infoList.isNullOrEmpty()) {
            count += infoList.size
        }

        if (!receivePaymentList.isNullOrEmpty()) {
            count += 1
        }

        //返回系统校验
        if (!systemRiskChecks.isNullOrEmpty()) {
            count += 1
        }

        // && binds tighter than ||, so the row shows while editing on an editable adapter, or
        // whenever remarks text exists.
        if (isRemarkEditing && isEditable || !TextUtils.isEmpty(remarks)) {
            count += 1
        }

        if (!flowNodeHisList.isNullOrEmpty()) {
            count += 1
        }

        return count
    }

    override fun getItemViewType(position: Int): Int {
        // Each ...Position is the index of the last row up to and including that section. It
        // equals the section's own index when present and the previous section's index when
        // absent; the non-empty checks in the when stop an absent section from matching. Example:
        // 3 info rows plus payments, checks, remarks and flow give infoLen 2, payment 3, checks 4,
        // remark 5, flow 6. Without payments the checks move to 3.
        val infoLen = infoList.size - 1
        var systemRiskCheckPosition = infoLen
        if (!receivePaymentList.isNullOrEmpty()) {
            systemRiskCheckPosition += 1
        }

        if (!systemRiskChecks.isNullOrEmpty()) {
            //添加系统校验
            systemRiskCheckPosition += 1
        }

        var remarkPosition = systemRiskCheckPosition

        val showRemark = isRemarkEditing && isEditable || !TextUtils.isEmpty(remarks)

        if (showRemark) {
            remarkPosition += 1
        }

        var flowPosition = remarkPosition

        if (!flowNodeHisList.isNullOrEmpty()) {
            flowPosition += 1
        }

        return when {
            // Titles are tested first, so an absent later section whose position equals infoLen
            // never takes a title row. With no info rows infoLen is -1 and nothing matches here.
            position <= infoLen -> TYPE_TITLE

            // The payment row sits right after the info rows, at infoList.size, which is 0 when
            // there are none.
            position == infoList.size && !receivePaymentList.isNullOrEmpty() -> TYPE_RECEIVE_PAYMENT

            //添加系统校验
            position == systemRiskCheckPosition && !systemRiskChecks.isNullOrEmpty() -> TYPE_SYSTEM_RISK_CHECKS

            position == remarkPosition && showRemark -> TYPE_REMARKS

            position == flowPosition && !flowNodeHisList.isNullOrEmpty() -> TYPE_FLOW

            else -> TYPE_NONE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The type is recomputed from current state, not read from the holder. The casts below
        // therefore rely on the adapter being notified after each state change.
        val viewType = this.getItemViewType(position)
        when (viewType) {
            TYPE_TITLE -> {
                val viewHolder = holder as PatrolApprovalViewHolder
                // Title rows occupy positions 0 until infoList.size, so the position indexes
                // infoList directly.
                val info = infoList[position]
                viewHolder.bind(info)
            }

            TYPE_RECEIVE_PAYMENT -> {
                val viewHolder = holder as PatrolReimburseViewHolder
                // The payment row gets fresh state on every bind: the map, editable as the inverse
                // of read-only, selection while remarks are edited, and sorting when the adapter
                // is editable.
                viewHolder.updateJsonMap(jsonMap)
                viewHolder.editable = !isReadOnly;
                viewHolder.selectable = isRemarkEditing
                viewHolder.sortable = isEditable
                viewHolder.bindReceivePaymentInfos(receivePaymentList, isRemarkEditing)
            }

            TYPE_SYSTEM_RISK_CHECKS -> {
                val viewHolder = holder as SystemCheckListViewHolder
                viewHolder.bindList(systemRiskChecks)
            }

            TYPE_REMARKS -> {
                val viewHolder = holder as ApprovalRemarksViewHolder

                // Only one of the two views is filled, matching the mode the holder was created
                // with.
                if (isRemarkEditing && isEditable) {
                    viewHolder.inputView.setText(remarks)
                } else {
                    viewHolder.contentView.setText(remarks)
                }
            }

            TYPE_FLOW -> {
                val viewHolder = holder as ApprovalFlowHolder
                viewHolder.showFlowHistory(flowNodeHisList, isFlowExpanded, flowId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val holder: RecyclerView.ViewHolder

        when (viewType) {
            TYPE_TITLE -> {
                val view = inflater.inflate(
                    R.layout.item_simple_style_layout, parent, false
                )
                holder = PatrolApprovalViewHolder(view)
            }

            TYPE_RECEIVE_PAYMENT -> {
                val view = inflater.inflate(
                    R.layout.item_patrol_reimburse_info_layout, parent, false
                )
                holder = PatrolReimburseViewHolder(view)
            }

            TYPE_SYSTEM_RISK_CHECKS -> {
                val view = inflater.inflate(R.layout.system_item_layout, parent, false)
                holder = SystemCheckListViewHolder(view)
            }

            TYPE_REMARKS -> {
                val view = inflater.inflate(R.layout.item_approval_remaks_layout, parent, false)
                // The editing flags are passed when the holder is created, not when it is bound, so
                // the holder is never reused: a refresh after the flags change creates a new one.
                holder = ApprovalRemarksViewHolder(view, isRemarkEditing, isEditable)
                holder.setIsRecyclable(false)
            }

            TYPE_FLOW -> {
                val view = inflater.inflate(R.layout.new_flow_layout, parent, false)
                holder = ApprovalFlowHolder(view)
                // The lambda reads the adapter's flowId when tapped, so a later setFlowId is
                // picked up without rebinding.
                holder.getRecordView().setOnClickListener {
                    //查看审批流
                    ActivityJump.openApproveRecord(
                        it.context,
                        flowId, 7
                    )
                }
            }

            else -> {
                val view = inflater.inflate(
                    R.layout.item_empty_layout3, parent, false
                )
                // TYPE_NONE and any unknown type get an empty row; onBindViewHolder binds nothing
                // for it.
                holder = EmptyViewHolder(view)
            }
        }

        return holder
    }

    /**
     * 退出备注编辑模式
     */
    fun exitRemarkMode() {
        // The whole list is refreshed because leaving edit mode can remove the remark row and
        // changes the payment row's selectable flag.
        isRemarkEditing = false
        notifyDataSetChanged()
    }

    /**
     * 设置备注文字
     * @param remarks String
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setRemarks(remarks: String) {
        // Whether the text is empty decides whether the remark row exists, so the whole list is
        // refreshed.
        this.remarks = remarks
        notifyDataSetChanged()
    }

    /**
     * 进入备注填写状态
     */
    fun enterRemarkMode() {
        // Entering edit mode adds the remark row only when the adapter is editable or remarks
        // already exist.
        isRemarkEditing = true
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_TITLE = 100

        private const val TYPE_RECEIVE_PAYMENT = 101

        /** 系统校验  */
        private const val TYPE_SYSTEM_RISK_CHECKS = 102

        /** 备注  */
        private const val TYPE_REMARKS = 103

        /** 审批流  */
        private const val TYPE_FLOW = 104

        /**
         * Marks a position outside every section.
         */
        private const val TYPE_NONE = 404
    }

    fun setFlowNodeHisList(flowNodeHisVoList: List<NodeHisListBean>, expanded: Boolean) {
        val hadFlowNodes = flowNodeHisList.isNotEmpty()
        flowNodeHisList.clear()
        flowNodeHisList.addAll(flowNodeHisVoList)
        // The flag is stored before notifying so the refreshed flow row picks up the new expansion
        // state.
        isFlowExpanded = expanded
        if (hadFlowNodes != flowNodeHisList.isNotEmpty()) {
            notifyDataSetChanged()
            return
        }
        val count = itemCount
        for (i in 0 until count) {
            if (this.getItemViewType(i) == TYPE_FLOW) {
                notifyItemChanged(i)
            }
        }
    }

    fun setFlowId(flowId: String?) {
        // No refresh: the flow row reads flowId at its next bind, and the record click reads it
        // when tapped.
        this.flowId = flowId
    }

    fun setReadOnly(readOnly: Boolean) {
        isReadOnly = readOnly;
    }

    fun setEditable(editable: Boolean) {
        isEditable = editable
    }
}
