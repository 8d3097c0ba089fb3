/*
 * Drives a RecyclerView of fee-form controls, one row per component, with each row's view type
 * taken straight from that component's componentId. onCreateViewHolder picks and configures a
 * holder for each id, using callbacks and flags stored beforehand. onBindViewHolder feeds the
 * component bean plus adapter state to that holder, and applyEditability then restricts rows
 * according to the remark string when editable is on. Most setters only store state without
 * notifying, so they must be called before rows are created or bound; setComponents, setPhotos and
 * setDateRange rebind everything. The last bound cost-allocation holder is kept so that
 * refreshAllocation can unregister its bus subscription.
 */
package app.patrol.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder3
import app.callback.PicCallback
import listener.SelectListener
import listener.OnItemClickListener
import app.common.EmptyViewHolder
import app.holder2.DtNormalViewHolder
import app.holder2.SecureViewHolder
import listener.OnItemClickListener
import app.ui.widget.ItemBinder
import app.util.Logger
import com.jalbevia.trip.R
import com.jalbevia.trip.reimbursement.view.InterceptLinearLayout
import com.luck.picture.lib.entity.LocalMedia
import com.evtevia.trip.business.patrol.data.PostMarkDetailVo
import com.evtevia.trip.business.patrol.vh.AddSupplementClockInInfoViewHolder
import patrol.view.CreateNormalViewHolder
import app.expense.holder.AdvancePaymentViewHolder
import app.apply.holder.CostAllocationViewHolder
import app.apply.holder.PhotoPickerHelper
import app.expense.holder.SelfPaymentAddViewHolder
import app.apply.holder.TravelAllowanceViewHolder
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean

/**
 * 费用信息控件列表的适配器
 */
class FillFeeInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TAG = "FillFeeInfoAdapter"

        /**
         * These values are compared with componentId, so each must equal the id that the matching
         * component carries.
         */
        private const val TYPE_COST_ALLOCATION = 4
        private const val TYPE_PIC = 5
        private const val TYPE_PAYMENT = 8
        private const val TYPE_PAYMENT_INFO = 9
        private const val TYPE_ALLOWANCE_TRAVEL = 10
        private const val TYPE_SECURE_SECTION = 15
        private const val TYPE_EXPECT_SUPPLEMENT_CLOCK_IN = 100
    }

    /**
     * When false, applyEditability returns at once and no row is restricted.
     */
    private var editable = false

    private var postMarkDetail: PostMarkDetailVo? = null

    /**
     * 费用分配的操作界面
     */
    private lateinit var allocationHolder: CostAllocationViewHolder

    private var layoutMode = 0

    private var orgId: String? = null
    private var deptId: String? = null
    private var startDate: String? = null
    private var endDate: String? = null
    private var autoFill = false

    private var clockInLimit: Int = 0
    private var amount: Int = 0
    private var dateLabel: String = ""

    /**
     * 成本中心点击事件
     */
    private var onClickTwoParams: OnItemClickListener? = null

    /**
     * 差旅补助控件使用的补助配置
     */
    private var subsidyList: List<ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean>? = null

    private var editMode = false

    private var showOptional = false
    private var isRequired: Boolean = false

    private var allocationEnabled = false

    private var showLimit = false

    /**
     * Read only in onCreateViewHolder. With the default 102 and editMode false, the
     * travel-allowance holder gets editType 3; any other combination gets 1.
     */
    private var cardType = 102
    /**
     * Checked by substring in applyEditability. Each digit from "1" to "5" unlocks one control
     * type, so an empty remark restricts every gated type.
     */
    private var remark: String = ""

    private var picCallback: PicCallback? = null

    private var createCallback: OnItemClickListener? = null
    private var componentCallback: ItemBinder<ApplyDetailBean.DataBean.DtComponentListBean>? = null

    private var selectListener: SelectListener? = null

    /**
     * 已选的图片集合
     */
    private val photos = ArrayList<LocalMedia>()

    /**
     * Index-aligned with adapter positions, so both the item count and every row's view type come
     * from this list.
     */
    private val components = ArrayList<ApplyDetailBean.DataBean.DtComponentListBean>()
    private var dateStr: String = ""
    private var selectDateStr: String = ""

    /**
     * 用于设置当前控件是否可编辑
     */
    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    fun setDateRange(start: String?, end: String?) {
        this.startDate = start
        this.endDate = end
        notifyDataSetChanged()
    }

    /**
     * 用于对分配层级进行默认值设置
     */
    fun setOrgParams(orgId: String?, deptId: String?, autoFill: Boolean) {
        this.orgId = orgId
        this.deptId = deptId
        this.autoFill = autoFill
    }

    fun setComponents(list: List<ApplyDetailBean.DataBean.DtComponentListBean>) {
        components.clear()
        components.addAll(list)
        notifyDataSetChanged()
    }

    fun setPhotos(localMediaList: List<LocalMedia>) {
        photos.clear()
        photos.addAll(localMediaList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Logger.logInfo(TAG, """
            position = $position
            itemViewType = ${getItemViewType(position)}
            viewHolder = ${holder::class.java.canonicalName}
            -----------------------------------------------------------------------------
        """.trimIndent())
        // Fetched before dispatch, so every branch, including the fallback, receives the component
        // at this position.
        val bean = components[position]
        when (getItemViewType(position)) {
            TYPE_PIC -> {
                val viewHolder = holder as PhotoPickerHelper
                viewHolder.bind(bean, photos)
            }

            // Ids 11 and 13 are created as DtNormalViewHolder in onCreateViewHolder, so the cast
            // holds.
            11, 13 -> {
                (holder as DtNormalViewHolder).bindData(bean)
            }

            // allocationEnabled must hold the same value here as when the holder was created. Only
            // then is the holder the CostAllocationViewHolder built in onCreateViewHolder rather
            // than an EmptyViewHolder.
            TYPE_COST_ALLOCATION -> {
                if (allocationEnabled) {
                    val viewHolder = holder as CostAllocationViewHolder
                    viewHolder.itemView.visibility = View.VISIBLE
                    viewHolder.setMode(clockInLimit)
                    viewHolder.setWbsCode(selectDateStr)
                    viewHolder.setProfitCenterIndex(amount)
                    viewHolder.setCompanyCode(dateLabel)
                    viewHolder.setCostCenterPicker(onClickTwoParams)
                    viewHolder.setCostCenter(this.startDate, this.endDate)
                    viewHolder.setClickable(autoFill)

                    // Linkage is the inverse of editable: setHasLinkage(false) when editable, and
                    // setHasLinkage(true) otherwise.
                    if (editable) {
                        viewHolder.setHasLinkage(false)
                    } else {
                        viewHolder.setHasLinkage(true)
                    }

                    viewHolder.setLinkageLocked(showLimit)
                    viewHolder.bindComponent(bean)
                    // Only the most recently bound allocation holder is kept. refreshAllocation
                    // acts on this one.
                    this.allocationHolder = viewHolder
                } else Logger.logInfo(TAG, "无需处理成本分配")
            }

            TYPE_PAYMENT -> {
                (holder as AdvancePaymentViewHolder).bind(bean)
            }

            TYPE_PAYMENT_INFO -> {
                (holder as SelfPaymentAddViewHolder).apply {
                    setEditable(editable)
                }.bind(bean)
            }

            TYPE_EXPECT_SUPPLEMENT_CLOCK_IN -> {
                (holder as AddSupplementClockInInfoViewHolder).apply {
                    setRequired(isRequired)
                    setLayoutMode(layoutMode)
                    setDateStr(dateStr)
                }
                        .bind(bean)
            }

            // With allocation disabled, the row was created as an EmptyViewHolder and is left
            // unbound.
            TYPE_SECURE_SECTION -> {
                if (allocationEnabled) {
                    val viewHolder = (holder as SecureViewHolder)
                    viewHolder.bind(bean)
                }
            }

            else -> if (holder is BaseViewHolder3) holder.bind(bean) else Logger.logError(TAG, "未知类型的ViewHolder,暂不处理")


        }
        // Runs after binding, so the restrictions override whatever state the bind just set.
        applyEditability(holder, getItemViewType(position))

    }

    /**
     * 根据 remark 设置控件是否可编辑
     * @param holder itemView持有类型
     * @param viewType 控件的类型
     */
    private fun applyEditability(holder: RecyclerView.ViewHolder, viewType: Int) {
        if (!editable)
            return
        // Example with remark "13": cost allocation ("1") and pictures ("3") stay editable, but
        // travel allowance lacks "2" and is marked. The supplement row hides its add button
        // because "4" is missing, and calls setShowDelete(false) because "5" is missing.
        when (viewType) {
            TYPE_COST_ALLOCATION -> {
                if (!remark.contains("1"))
                    markNotEditable(holder)

            }
            // The cast alone throws ClassCastException if the holder is of another type. Nothing
            // else is changed for this row.
            TYPE_PAYMENT -> {
                // 仅校验类型，无需处理
                holder as AdvancePaymentViewHolder
            }
            TYPE_PAYMENT_INFO -> {
                val costHolder = holder as SelfPaymentAddViewHolder
                costHolder.refreshView()
            }
            TYPE_PIC -> {
                // 图片控件
                if (!remark.contains("3"))
                    markNotEditable(holder)
            }
            TYPE_ALLOWANCE_TRAVEL -> {
                if (!remark.contains("2"))
                    markNotEditable(holder)
            }
            TYPE_EXPECT_SUPPLEMENT_CLOCK_IN -> {
                val supplementHolder = holder as AddSupplementClockInInfoViewHolder
                supplementHolder.apply {
                    // The add button is first turned on, so a rebound row does not keep the hidden
                    // state from a remark read earlier.
                    setShowAddButton(true)

                    if (!remark.contains("4"))
                        hideAddButton()

                    if (!remark.contains("5"))
                        setShowDelete(false)
                }
            }
            else -> markNotEditable(holder)
        }
    }

    /**
     * 将控件标记为不可编辑
     */
    private fun markNotEditable(holder: RecyclerView.ViewHolder) {
        // Only rows whose root view is an InterceptLinearLayout are changed. Other holders pass
        // through untouched.
        val view = holder.itemView
        if (view is InterceptLinearLayout) {
            view.apply {
                enabled = true
                tip = "该控件暂不能编辑"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Reads callbacks and flags at creation time only. For example, picCallback,
        // componentCallback, orgId, deptId, autoFill, selectListener, cardType, editMode,
        // subsidyList and createCallback must be set before the first layout to reach these
        // holders.
        val viewHolder = when (viewType) {
            TYPE_PIC -> {
                val view = inflater.inflate(R.layout.dt_pic_create_layout, parent, false)
                PhotoPickerHelper(view)
                        .apply {
                            setPicCallback(picCallback)
                            setPicEnabled(true)
                        }
                        .also {
                            // The picture layout's top view is made visible right after the holder
                            // is built.
                            view.findViewById<View>(R.id.item_dt_pic_create_top_view).visibility = View.VISIBLE
                        }
            }

            6, 7, 12, 14 -> {
                val view = inflater.inflate(R.layout.dt_create_normal_layout, parent, false)
                CreateNormalViewHolder(view)
                        .apply { setComponentCallback(componentCallback) }
            }

            TYPE_COST_ALLOCATION -> {
                // When allocation is disabled, an empty layout takes the slot so the position
                // still has a holder.
                if (allocationEnabled) {
                    val view = inflater.inflate(R.layout.dt_allocation_layout, parent, false)

                    CostAllocationViewHolder(view)
                            .apply {
                                setPageMode(false)
                                setDefaults(orgId, deptId, autoFill)
                                setCallback(selectListener)
                            }
                } else {
                    val view = inflater.inflate(R.layout.item_empty_layout3, parent, false)
                    EmptyViewHolder(view)
                }

            }

            TYPE_PAYMENT -> {
                val view = inflater.inflate(R.layout.patrol_payment_parent_layout, parent, false)
                AdvancePaymentViewHolder(view)
                        .apply {
                            titleView().let {
                                it.text = "公司垫付"
                                it.paint.isFakeBoldText = true
                            }
                            setShowHeader(true)
                            setShowFooter(true)
                        }
            }

            TYPE_PAYMENT_INFO -> {
                val view = inflater.inflate(R.layout.reimburse_payment_parent_layout, parent, false) // 费用信息
                SelfPaymentAddViewHolder(view, true, 2)
                        .apply {
                            setShowSummary(false)
                            setShowDetail(true)
                            initLayout()
                        }
            }

            TYPE_ALLOWANCE_TRAVEL -> {
                val view = inflater.inflate(R.layout.reimburse_travel_allowance, parent, false)

                // Example: cardType 102 with editMode false gives 3; cardType 102 with editMode
                // true, or any other cardType, gives 1.
                val editType = if (102 == cardType && !editMode)
                    3
                else 1

                Logger.logDebug(TAG, "cardType = $cardType,editType = $editType")
                TravelAllowanceViewHolder(view, editType, true).apply {
                    clearTitleAction()
                    hideBottomSpace()
                    setDirty(true)
                    setSubsidyList(subsidyList)
                }
            }

            TYPE_EXPECT_SUPPLEMENT_CLOCK_IN -> {
                val view: View = inflater.inflate(R.layout.item_add_s_clock_in_time_layout, parent, false)
                AddSupplementClockInInfoViewHolder(view)
            }

            11, 13 -> {
                val view = inflater.inflate(R.layout.dt_create_normal_layout, parent, false)
                DtNormalViewHolder(view).apply {
                    // The adapter's createCallback is copied into the holder now. Calling
                    // setCreateCallback later does not update existing holders.
                    createCallback = this@FillFeeInfoAdapter.createCallback
                }
            }

            TYPE_SECURE_SECTION -> {
                // This uses the same allocationEnabled gating as the cost-allocation row. The bind
                // branch for TYPE_SECURE_SECTION relies on it.
                if (allocationEnabled) {
                    val view = inflater.inflate(R.layout.dt_create_secure_layout, parent, false)
                    SecureViewHolder(view).apply {
                        createCallback = this@FillFeeInfoAdapter.createCallback
                        setSelectListener(selectListener)
                    }
                } else {
                    val view = inflater.inflate(R.layout.item_empty_layout3, parent, false)
                    EmptyViewHolder(view)
                }
            }

            else -> {
                val view: View = inflater.inflate(R.layout.item_empty_layout, parent, false)
                EmptyViewHolder(view)
            }
        }
        return viewHolder
    }


    /**
     * Returns the first component whose view type is TYPE_PIC, or null when there is none or the
     * list is empty.
     */
    fun getPicComponent(): ApplyDetailBean.DataBean.DtComponentListBean? {
        if (components.size > 0) {
            for (i in components.indices) {
                if (getItemViewType(i) == TYPE_PIC) {
                    return components[i]
                }
            }
        }
        return null
    }

    fun getMaxLength(): Int {
        val component = getPicComponent()
        // Returns 0 when there is no picture component.
        return component?.maxlen ?: 0
    }

    override fun getItemCount(): Int {
        return components.size
    }

    override fun getItemViewType(position: Int): Int {
        // Throws for a position outside components, so callers must stay within getItemCount.
        return components[position].componentId
    }

    /**
     * 获取控件集合
     */
    fun getComponents() = components

    fun setSelectDateStr(selectDateStr: String) {
        this.selectDateStr = selectDateStr
    }

    fun setPicCallback(picCallback: PicCallback?) {
        this.picCallback = picCallback
    }

    /**
     * This and the setters below only store values. They take effect at the next create or bind,
     * because none of them notify.
     */
    fun setAmount(amount: Int) {
        this.amount = amount
    }

    fun setCardType(cardType: Int) {
        this.cardType = cardType
    }

    fun setRemark(remark: String) {
        this.remark = remark
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    fun setOnClickTwoParams(onClickTwoParams: OnItemClickListener) {
        this.onClickTwoParams = onClickTwoParams
    }

    fun setShowOptional(showOptional: Boolean) {
        this.showOptional = showOptional
    }

    fun setShowLimit(showLimit: Boolean) {
        this.showLimit = showLimit
    }

    fun setDateLabel(dateLabel: String) {
        this.dateLabel = dateLabel
    }

    fun setCreateCallback(callback: OnItemClickListener?) {
        createCallback = callback
    }

    fun setComponentCallback(callback: ItemBinder<ApplyDetailBean.DataBean.DtComponentListBean>?) {
        componentCallback = callback
    }

    fun setSubsidyList(list: List<ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean>?) {
        subsidyList = list
    }

    fun setClockInLimit(limit: Int) {
        clockInLimit = limit
    }

    fun setPostMarkDetail(detail: PostMarkDetailVo?) {
        postMarkDetail = detail
    }

    fun setSelectListener(callback: SelectListener?) {
        selectListener = callback
    }

    fun setAllocationEnabled(enabled: Boolean) {
        allocationEnabled = enabled
    }

    fun setRequired(required: Boolean) {
        isRequired = required
    }

    /**
     * 注销费用分配控件的事件订阅
     */
    fun refreshAllocation() {
        // The isInitialized check avoids touching the lateinit field when no cost-allocation row
        // has been bound yet.
        if (::allocationHolder.isInitialized) allocationHolder.unregisterBus()
    }

    fun setDateStr(dateStr: String) {
        this.dateStr = dateStr
    }

    fun setLayoutMode(layoutMode: Int) {
        this.layoutMode = layoutMode
    }
}
