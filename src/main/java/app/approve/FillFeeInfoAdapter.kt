/*
 * Builds an approval fee form as a RecyclerView whose rows are the entries of componentList, with
 * each entry's componentId used directly as its view type. onCreateViewHolder picks a layout and
 * holder per type and wires in the listeners and flags it reads at that moment. onBindViewHolder
 * pushes the entry and the adapter's current fields into the holder, then applyItemRule locks rows
 * based on editMode and typeCode. Types 4 and 15 depend on hasCostAllocation, which must not
 * change between creating and binding a row, because binding casts to the holder that creation
 * made. The last bound allocation holder is kept for refreshAllocation.
 */
package app.approve

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R
import com.jalbevia.trip.reimbursement.view.InterceptLinearLayout
import com.luck.picture.lib.entity.LocalMedia
import com.evtevia.trip.business.patrol.data.PostMarkDetailVo
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import app.dialog.CardReplacementHolder
import app.dialog.TableRowHolder
import app.trip.holder.ApplyComponentViewHolder
import selector.DateSelectCallback
import app.util.LogUtils2
import app.callback3.MediaListCallback
import app.callback3.TextIndexCallback
import app.expense.holder.AdvancePaymentViewHolder
import app.expense.holder.CostAllocationStyle3ViewHolder
import app.expense.holder.PicUploadViewHolder
import app.expense.holder.SelfPaymentAddViewHolder
import app.expense.holder.TravelAllowanceFillViewHolder
import app.viewholder.EmptyViewHolder
import app.window.api.ItemBinder
import app.viewholder2.DtNormalViewHolder
import app.viewholder2.SecureFeeViewHolder

/**
 * 通过[ApplyComponentViewHolder] 的 [ApplyComponentViewHolder.bindComponent] 方法 统一数据绑定
 */
class FillFeeInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at bind time: it turns on the locking in applyItemRule and changes how the allocation
     * and self-payment rows are set up.
     */
    var editMode = false

    var costId: String? = null
    var costName: String? = null
    private var enableCost: Boolean = false

    var costType: Int = 0

    var rule: Int = 0

    var startTime: String? = null
    var endTime: String? = null
    var costTypeName: String = ""

    var postMarkDetail: PostMarkDetailVo? = null

    /**
     * Unlike setCostInfo, this redraws every row, and the allocation row then receives the new
     * range through updateCurrent.
     */
    fun setTimeRange(start: String?, end: String?) {
        this.startTime = start
        this.endTime = end
        notifyDataSetChanged()
    }

    /**
     * Stores the values without redrawing. id, name and enable reach the allocation row's
     * setSelection only when that row is created, so call this before setComponentList; enable is
     * also passed to setClickable on every later bind.
     */
    fun setCostInfo(id: String?, name: String?, enable: Boolean) {
        costId = id
        costName = name
        enableCost = enable
    }

    /**
     * 监听主要体现在 [CostAllocationStyle3ViewHolder]
     */
    var onClickListener: DateSelectCallback? = null
    /**
     * Holder of the cost-allocation row, set each time a type-4 row is bound while
     * hasCostAllocation is true; if several are bound, the last one wins. It is null until then
     * and after release, and in that case refreshAllocation does nothing.
     */
    private var allocationHolder: CostAllocationStyle3ViewHolder? = null

    var subsidyList: List<ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean>? = null
    var dayType: Int = 0

    var isEditable = false

    var expandable: Boolean = false

    var showSubsidy = false

    /**
     * Whether the card-replacement row shows the user's name.
     */
    var showUserName = false

    /**
     * The order the form belongs to.
     */
    var orderNo: String = ""

    /**
     * Drops the pictures and the held allocation row when the form closes.
     */
    fun release() {
        allocationHolder = null
        mediaList.clear()
    }

    /**
     * Decides whether types 4 and 15 get their real holders or an empty placeholder row, both at
     * creation and again at bind.
     */
    var hasCostAllocation = false

    /**
     * Its only use in this adapter is as the argument to the allocation row's setLocked on each
     * bind.
     */
    var showDivider = false

    /**
     * Together with isEditable, picks the travel-allowance row's editType when that row is created
     * (see type 10 in onCreateViewHolder).
     */
    var cardType: Int = 102

    val componentList = ArrayList<ApplyDetailBean.DataBean.DtComponentListBean>()

    private val mediaList = ArrayList<LocalMedia>()

    /**
     * Replaces all rows and redraws them. Each entry's componentId becomes its view type, so this
     * list also decides which holders are created.
     */
    fun setComponentList(list: List<ApplyDetailBean.DataBean.DtComponentListBean>) {
        componentList.clear()
        componentList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Replaces the pictures handed to the picture row (type 5) on its next bind, and redraws every
     * row.
     */
    fun setMediaList(localMediaList: List<LocalMedia>) {
        mediaList.clear()
        mediaList.addAll(localMediaList)
        notifyDataSetChanged()
    }

    /**
     * pickListener, dtListener, sceneListener and dateSelector are attached only when a holder is
     * created, so they must be set before the rows first appear; later changes reach only newly
     * created holders.
     */
    var pickListener: MediaListCallback? = null

    var dtListener: ItemBinder<ApplyDetailBean.DataBean.DtComponentListBean>? = null

    var sceneListener: TextIndexCallback? = null

    var dateSelector: app.invoice.ItemBinder? = null

    var dateText: String = ""

    var selectDate: String = ""

    var typeCode: String = ""

    /**
     * Returns the first entry whose view type, its componentId, is 5, or null when the list is
     * empty or has no such entry. Example: ids [11, 5, 5] give the entry at index 1.
     */
    fun findPicComponent(): ApplyDetailBean.DataBean.DtComponentListBean? {
        return if (componentList.size > 0) {
            componentList.forEachIndexed { index, _ ->
                if (5 == getItemViewType(index)) {
                    return componentList[index]
                }
            }
            null
        } else null
    }


    override fun getItemCount(): Int {
        return componentList.size
    }

    /**
     * The componentId is used as is, so entries with the same id share holders, and an id with no
     * branch in onCreateViewHolder gets an empty row.
     */
    override fun getItemViewType(position: Int): Int {
        return componentList[position].componentId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        LogUtils2.logInfoWithTag("FillFeeInfoAdapter", """
            position = $position
            itemViewType = ${getItemViewType(position)}
            viewHolder = ${holder::class.java.canonicalName}
            -----------------------------------------------------------------------------
        """.trimIndent())

        val bean = componentList[position]
        // Each branch casts to the holder that onCreateViewHolder made for the same type, so these
        // casts hold only while both methods keep the same type-to-holder mapping.
        when (getItemViewType(position)) {
            4 -> {
                if (hasCostAllocation) {
                    (holder as CostAllocationStyle3ViewHolder).apply {
                        itemView.visibility = View.VISIBLE
                        setMode(costType)
                        setProjectId(selectDate)
                        setAllocationType(rule)
                        setWbsCode(costTypeName)
                        setSelector(onClickListener)
                        updateCurrent(startTime, endTime)
                        setClickable(enableCost)
                        // The row is linked when the form is not in edit mode and unlinked when it
                        // is.
                        if (editMode) {
                            setLinked(false)
                        } else {
                            setLinked(true)
                        }
                        setLocked(showDivider)
                        bindComponent(bean)
                        allocationHolder = this

                    }
                } else {
                    LogUtils2.logInfoWithTag("FillFeeInfoAdapter", "无需处理成本分配")
                }
            }
            5 -> {
                (holder as PicUploadViewHolder).bindData(bean, mediaList)
            }
            8 -> {
                (holder as AdvancePaymentViewHolder).bindComponent(bean)
            }
            9 -> {
                (holder as SelfPaymentAddViewHolder).let { holder ->
                    holder.setEditable(editMode)
                    holder.bindComponent(bean)
                }
            }
            11, 13 -> { // 文本框
                (holder as DtNormalViewHolder).bindData(bean)
            }
            // When hasCostAllocation is false, the row is an empty placeholder and is left
            // unbound.
            15 -> {
                if (hasCostAllocation) {
                    (holder as SecureFeeViewHolder).bindData(bean)

                }
            }
            100 -> {  // 补卡信息
                (holder as CardReplacementHolder).also {
                    it.setNameVisible(showUserName)
                    it.showMonthlyCount(dayType)
                    it.setDateText(dateText)
                    it.bindComponent(bean)
                }
            }
            else -> {
                // Types 6, 7, 10, 12 and 14, and any unknown id, end up here. They are bound only
                // if their holder is an ApplyComponentViewHolder; otherwise an error is logged and
                // the row stays as created.
                if (holder is ApplyComponentViewHolder) {
                    holder.bindComponent(bean)
                } else {
                    LogUtils2.logLongError("FillFeeInfoAdapter", "未知类型的ViewHolder,暂不处理")
                }
            }
        }

        // Runs after every bind branch, so its locks override whatever the bind just set.
        applyItemRule(holder, getItemViewType(position))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder
        var view: View
        when (viewType) {
            100 -> {
                view = inflater.inflate(
                    R.layout.item_add_s_clock_in_time_layout,
                    parent,
                    false
                )
                viewHolder = CardReplacementHolder(view)
            }
            4 -> {
                // Without cost allocation the row is an empty placeholder, and onBindViewHolder
                // checks the same flag and skips binding it.
                if (hasCostAllocation) {
                    view = inflater.inflate(
                        R.layout.dt_allocation_layout,
                        parent,
                        false
                    )
                    viewHolder = CostAllocationStyle3ViewHolder(view).also {
                        it.setOpenAsPage(false)
                        it.setSelection(costId, costName, enableCost)
                        it.setCallback(sceneListener)
                    }
                } else {
                    view = inflater.inflate(R.layout.item_empty_layout3, parent, false)
                    viewHolder = EmptyViewHolder(view)
                }
            }

            5 -> {
                view = inflater.inflate(
                    R.layout.dt_pic_create_layout,
                    parent,
                    false
                )
                viewHolder = PicUploadViewHolder(view).also {
                    it.setPicListener(pickListener)
                    it.setCompressEnabled(true)
                    view.findViewById<View>(R.id.item_dt_pic_create_top_view)
                        .setVisibility(View.VISIBLE)
                }
            }
            6, 7, 12, 14 -> {
                view = inflater.inflate(
                    R.layout.dt_create_normal_layout,
                    parent,
                    false
                )
                viewHolder = TableRowHolder(view).also {
                    it.setItemClickListener(dtListener)
                }
            }
            8 -> {
                view = inflater.inflate(
                    R.layout.patrol_payment_parent_layout,
                    parent,
                    false
                )
                viewHolder = AdvancePaymentViewHolder(view).also {
                    it.titleView.text = "公司垫付"
                    it.titleView.paint.isFakeBoldText = true
                    it.setIconVisible(true)
                    it.setUseValue(true)
                }
            }
            9 -> {
                view = inflater.inflate(
                    R.layout.reimburse_payment_parent_layout,
                    parent,
                    false
                )
                viewHolder = SelfPaymentAddViewHolder(view, true, 2).also {
                    it.setUseRouter(false)
                    it.setAttachVisible(true)
                    it.hideList()
                }
            }
            10 -> {
                view = inflater.inflate(
                    R.layout.reimburse_travel_allowance,
                    parent,
                    false
                )
                // editType is 3 only for the default cardType 102 while isEditable is false, and 1
                // otherwise; for example, cardType 101 gives 1 whatever isEditable is. Both flags
                // are read once, at creation.
                val editType = if (102 == cardType && !isEditable) {
                    3
                } else {
                    1
                }
                LogUtils2.logDebugWithTag(
                    "FillFeeInfoAdapter",
                    "cardType = $cardType,editType = $editType"
                )
                viewHolder = TravelAllowanceFillViewHolder(view, editType, true).also {
                    it.reset()
                    it.hideBottomSpace()
                    it.setReadOnly(true)
                    // subsidyList is handed over only here, so setting it later does not reach an
                    // existing travel-allowance row.
                    it.setSubsidyList(subsidyList)
                }
            }
            11, 13 -> {
                view = inflater.inflate(
                    R.layout.dt_create_normal_layout,
                    parent,
                    false
                )
                viewHolder = DtNormalViewHolder(view).also {
                    it.setCallback(dateSelector)
                }
            }
            15 -> {
                if (hasCostAllocation) {
                    view = inflater.inflate(
                        R.layout.dt_create_secure_layout,
                        parent,
                        false
                    )
                    viewHolder = SecureFeeViewHolder(view).also {
                        it.setCallback(dateSelector)
                        it.setListener(sceneListener)
                    }
                } else {
                    view = inflater.inflate(R.layout.item_empty_layout3, parent, false)
                    viewHolder = EmptyViewHolder(view)
                }
            }
            else -> {
                view = inflater.inflate(
                    R.layout.item_empty_layout,
                    parent,
                    false
                )
                viewHolder = EmptyViewHolder(view)
            }
        }
        return viewHolder
    }

    fun getMaxLength(): Int {
        return findPicComponent()?.maxlen ?: 0
    }

    /**
     * Shows the current cost centre (set through setTimeRange) on the held allocation row.
     */
    fun refreshAllocation() {
        allocationHolder?.updateCurrent(startTime, endTime)
    }

    /**
     * Acts only when the row's root view is an InterceptLinearLayout: it sets intercepting and
     * tags the view with a message. Any other root view is left editable.
     */
    private fun disableLayoutEdit(holder: RecyclerView.ViewHolder) {
        holder.itemView.let {
            if (it is InterceptLinearLayout) {
                it.intercepting = true
                it.tag = "该控件暂不能编辑"
            }
        }
    }

    /**
     * Does nothing outside edit mode. A row of type 4, 5 or 10 stays open only if typeCode
     * contains that type's digit: 1 for type 4, 3 for type 5 and 2 for type 10. For example,
     * typeCode "13" leaves types 4 and 5 editable and locks type 10. Types 8, 9 and 100 have their
     * own branches, and every other type is always locked.
     */
    private fun applyItemRule(holder: RecyclerView.ViewHolder, viewType: Int) {
        if (!editMode) {
            return
        }
        when (viewType) {
            100 -> {
                (holder as CardReplacementHolder).apply {
                    // The date is always locked. The input is locked unless typeCode contains "4",
                    // and editing is disabled unless it contains "5"; for example, "45" leaves
                    // both open, while "4" disables editing.
                    setDateLocked(true)
                    if (!typeCode.contains("4")) {
                        lockInput()
                    }
                    if (!typeCode.contains("5")) {
                        setEditDisabled(true)
                    }
                }
            }
            4 -> {
                if (!typeCode.contains("1")) {
                    disableLayoutEdit(holder)
                }
            }
            5 -> {
                if (!typeCode.contains("3")) {
                    disableLayoutEdit(holder)
                }
            }
            // In edit mode the self-payment row can never add entries, whatever typeCode holds.
            9 -> {
                (holder as SelfPaymentAddViewHolder).disableAdd()
            }
            10 -> {
                if (!typeCode.contains("2")) {
                    disableLayoutEdit(holder)
                }
            }
            8 -> {
                holder as AdvancePaymentViewHolder
            }
            else -> disableLayoutEdit(holder)
        }
    }

    companion object

}
