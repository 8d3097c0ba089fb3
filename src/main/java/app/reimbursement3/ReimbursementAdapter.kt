package app.reimbursement3

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.EmptyViewHolder
import app.callback3.TextIndexCallback
import app.expense.holder.FormDetailViewHolder
import app.invoice.ItemBinder
import app.request.gson
import app.trip.TripDetailViewHolder
import app.trip.TripGroupViewHolder
import reimbursement.FeeInfo
import app.viewholder2.AmountCnyHolder
import app.viewholder2.ComponentInputViewHolder
import app.viewholder2.CostTypeViewHolder
import app.viewholder2.DtEditViewHolder
import app.viewholder2.DtNormalViewHolder
import app.viewholder2.SecureFeeViewHolder
import app.viewholder2.SimpleFieldViewHolder
import app.viewholder2.SuiteViewHolder
import app.viewholder2.TravelAllowanceViewHolder
import com.google.gson.reflect.TypeToken
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import com.daltaza.fkb.saas.android.bean.SubsidyRelationBean
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean

/**
 * Position 0 is always the trip header, and component i sits at position i + 1. layoutMode picks
 * between editable and read-only holders for most component types.
 */
class ReimbursementAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only when a 13010 holder is created, so changing it later affects only new holders.
     */
    private var hasRefundDesc = false
    private var travelBean: TripReimbursementBean.DataBean.ReimTravel4AppListBean? = null
    private val componentBeanList = ArrayList<ApplyDetailBean.DataBean.DtComponentListBean>()
    private var headerHolder: TripGroupViewHolder? = null
    private var suiteHolder: SuiteViewHolder? = null
    private var callback: TextIndexCallback? = null
    private var picker: ItemBinder? = null
    /**
     * Read by both onCreateViewHolder and onBindViewHolder; both must see the same value, since
     * bind casts to the holder class that create chose.
     */
    private var layoutMode: Int = LAYOUT_MODE_CREATE
    private var clickListener: (() -> Unit)? = null

    companion object {
        /**
         * Must not equal any componentId, since component ids are used directly as view types.
         */
        private const val TYPE_TRIP_HEADER = 100
        const val LAYOUT_MODE_CREATE = 1
    }

    /**
     * Updates only the first component with a matching id; a null componentId matches nothing and
     * leaves the list unchanged.
     */
    fun updateComponentValue(componentId: Int?, data: String?, value: String?) {
        val size = componentBeanList.size
        for (index in 0 until size) {
            val currentItem = componentBeanList[index]
            val id = currentItem.componentId
            if (componentId != null && id == componentId) {
                currentItem.data = data
                currentItem.value = value
                // Offset by one for the header row.
                notifyItemChanged(index + 1)
                break
            }
        }
    }

    fun setTravelBean(bean: TripReimbursementBean.DataBean.ReimTravel4AppListBean?) {
        travelBean = bean
        // Position 0 is the header, so only it is rebound.
        notifyItemChanged(0)
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return TYPE_TRIP_HEADER
        // The component id is the view type, so one id maps to one holder class per layout mode.
        return componentBeanList[position - 1].componentId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        when (type) {
            TYPE_TRIP_HEADER -> {
                headerHolder = holder as TripGroupViewHolder
                headerHolder?.bindData(travelBean = travelBean)
            }
            13004 -> {
                val bean = componentBeanList[position - 1]
                if (layoutMode == LAYOUT_MODE_CREATE) {
                    (holder as ComponentInputViewHolder).bindData(bean)
                } else {
                    (holder as FormDetailViewHolder).bindComponent(bean)
                }
            }
            13006 -> {
                val data = componentBeanList[position - 1]
                val value = data.value
                val tripDetailViewHolder = holder as TripDetailViewHolder
                val otherpropJsonObjectBean = data.otherpropJsonObject[0]
                otherpropJsonObjectBean?.let {
                    tripDetailViewHolder.setRefundDesc(it.isHasRefundAndChangeDesc)
                }
                // A null or empty value, or JSON that parses to null or an empty list, shows an
                // empty list.
                if (TextUtils.isEmpty(value)) {
                    tripDetailViewHolder.setItems(ArrayList())
                } else {
                    // The TypeToken keeps the element type that erasure would drop, so Gson builds
                    // TripReimbursementOrderBean items.
                    val list = gson.fromJson(value, ComponentListType().type) as List<TripReimbursementOrderBean>?
                    if (list.isNullOrEmpty()) {
                        tripDetailViewHolder.setItems(ArrayList())
                    } else {
                        tripDetailViewHolder.setItems(list)
                    }
                }
            }
            13005 -> {
                val bean = componentBeanList[position - 1]
                if (layoutMode == LAYOUT_MODE_CREATE) {
                    // Only the most recently bound suite holder is kept; refreshSuite acts on that
                    // one alone.
                    suiteHolder = holder as SuiteViewHolder
                    suiteHolder?.setListener(callback)
                    suiteHolder?.bindData(bean)
                } else {
                    val costTypeHolder = holder as CostTypeViewHolder
                    costTypeHolder.setDisplayMode(1)
                    costTypeHolder.bindData(bean)
                }
            }
            13007 -> {
                val bean = componentBeanList[position - 1]
                if (layoutMode == LAYOUT_MODE_CREATE) {
                    (holder as AmountCnyHolder).bindData(bean)
                } else {
                    (holder as FormDetailViewHolder).bindComponent(bean)
                }
            }
            13009 -> {
                val bean = componentBeanList[position - 1]
                if (layoutMode == LAYOUT_MODE_CREATE) {
                    (holder as DtEditViewHolder).bindData(bean)
                } else {
                    (holder as FormDetailViewHolder).bindComponent(bean)
                }
            }
            13014 -> {
                val bean = componentBeanList[position - 1]
                (holder as SimpleFieldViewHolder).bindData(bean)
            }
            13015 -> {
                val bean = componentBeanList[position - 1]
                if (layoutMode == LAYOUT_MODE_CREATE) {
                    val managerHolder = holder as SecureFeeViewHolder
                    managerHolder.bindData(bean)
                    managerHolder.setListener(callback)
                    managerHolder.setCallback(picker)
                } else {
                    (holder as FormDetailViewHolder).bindComponent(bean)
                }
            }
            13010 -> {
                val bean = componentBeanList[position - 1]
                val trAllowanceHolder = holder as TravelAllowanceViewHolder
                trAllowanceHolder.setCallback(picker)
                // Receives the whole component list, not just this component, before binding its
                // own bean.
                trAllowanceHolder.syncComponentValue(componentBeanList)
                trAllowanceHolder.bindData(bean)
            }
            13011, 13012, 13013 -> {
                val data = componentBeanList[position - 1]
                if (layoutMode == LAYOUT_MODE_CREATE) {
                    val dtHolder = holder as DtNormalViewHolder
                    dtHolder.bindData(data)
                } else {
                    (holder as FormDetailViewHolder).bindComponent(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            // Same holder in both modes.
            13014 -> {
                val contentView = inflater.inflate(R.layout.dt_create_no_select_layout, parent, false)
                SimpleFieldViewHolder(contentView)
            }
            13011, 13012, 13013 -> {
                if (layoutMode == LAYOUT_MODE_CREATE) {
                    val contentView = inflater.inflate(R.layout.dt_create_normal_layout, parent, false)
                    val holder = DtNormalViewHolder(contentView)
                    // The picker is captured at creation here, unlike 13010 and 13015, which
                    // receive it on each bind. Call setPicker before the list is first laid out.
                    holder.setCallback(picker)
                    holder
                } else {
                    val contentView = inflater.inflate(R.layout.dt_detail_item, parent, false)
                    FormDetailViewHolder(contentView)
                }
            }
            13010 -> {
                val contentView = inflater.inflate(R.layout.reimburse_travel_allowance, parent, false)
                // 新建模式且 hasRefundDesc 为 false 时使用样式 1，否则使用样式 3
                val expanded = !(hasRefundDesc || layoutMode != LAYOUT_MODE_CREATE)
                val holder = TravelAllowanceViewHolder(contentView, if (expanded) 1 else 3)
                holder.apply {
                    hideTopSpace()
                    applyPadding()
                    setTravelVisibility(layoutMode, hasRefundDesc)
                    if (layoutMode == LAYOUT_MODE_CREATE) {
                        // clickListener is read at click time, so it may be set after the holder
                        // is created.
                        travelAllowanceView.setOnClickListener {
                            clickListener?.invoke()
                        }
                    }
                }
                holder
            }
            13004 -> {
                if (layoutMode == LAYOUT_MODE_CREATE) {
                    val contentView = inflater.inflate(R.layout.dt_create_input_layout, parent, false)
                    ComponentInputViewHolder(contentView)
                } else {
                    val contentView = inflater.inflate(R.layout.dt_detail_item, parent, false)
                    FormDetailViewHolder(contentView)
                }
            }
            13007 -> {
                if (layoutMode == LAYOUT_MODE_CREATE) {
                    val contentView = inflater.inflate(R.layout.sign_deduction_item, parent, false)
                    AmountCnyHolder(contentView)
                } else {
                    val contentView = inflater.inflate(R.layout.dt_advance_dude_detail_item, parent, false)
                    FormDetailViewHolder(contentView)
                }
            }
            13009 -> {
                if (layoutMode == LAYOUT_MODE_CREATE) {
                    val contentView = inflater.inflate(R.layout.dt_create_reason_layout, parent, false)
                    val holder = DtEditViewHolder(contentView)

                    val db = holder.getTopView()
                    db.setBackgroundResource(R.color.color_f3f4f5)
                    db.visibility = View.VISIBLE

                    holder
                } else {
                    val contentView = inflater.inflate(R.layout.dt_detail_item, parent, false)
                    FormDetailViewHolder(contentView)
                }
            }
            13005 -> {
                if (layoutMode == LAYOUT_MODE_CREATE) {
                    val contentView = inflater.inflate(R.layout.dt_create_suite_layout, parent, false)
                    SuiteViewHolder(contentView, 3).apply {
                        // The applicant id is read once, when the holder is created.
                        this.setOrderId(FeeInfo.getInstance().applicantId)
                        this.setEnabled(true)
                    }
                } else {
                    val contentView = inflater.inflate(R.layout.dt_suite_detail_layout, parent, false)
                    CostTypeViewHolder(contentView)
                }
            }
            TYPE_TRIP_HEADER -> {
                val contentView = inflater.inflate(R.layout.item_trip_list_group_layout, parent, false)
                TripGroupViewHolder(contentView)
            }
            13015 -> {
                if (layoutMode == LAYOUT_MODE_CREATE) {
                    val contentView = inflater.inflate(R.layout.dt_create_secure_layout, parent, false)
                    SecureFeeViewHolder(contentView)
                } else {
                    val contentView = inflater.inflate(R.layout.dt_detail_item, parent, false)
                    FormDetailViewHolder(contentView)
                }
            }
            13006 -> {
                val contentView = inflater.inflate(R.layout.item_trip_order_list_layout, parent, false)
                TripDetailViewHolder(contentView)
            }
            else -> {
                val contentView = inflater.inflate(R.layout.item_empty_layout3, parent, false)
                EmptyViewHolder(contentView)
            }
        }
    }

    /**
     * Empty when no travel bean is set; otherwise one entry with that bean's user.
     */
    fun buildSubsidyList(): List<SubsidyRelationBean> {
        val list = ArrayList<SubsidyRelationBean>()
        val bean = travelBean
        if (bean != null) {
            list.add(SubsidyRelationBean().apply {
                reimUserId = bean.userId
                reimUserName = bean.userName
            })
        }
        return list
    }

    override fun getItemCount(): Int {
        // Plus one for the header, so the count is never below 1, even with no components.
        return componentBeanList.size + 1
    }

    fun setListener(callback: TextIndexCallback?) {
        this.callback = callback
    }

    /**
     * Copies the references into the adapter's own list, so later changes to the caller's list do
     * not show here.
     */
    fun setComponents(components: List<ApplyDetailBean.DataBean.DtComponentListBean>) {
        componentBeanList.clear()
        componentBeanList.addAll(components)
        notifyDataSetChanged()
    }

    /**
     * Does not notify; set before the first layout.
     */
    fun setLayoutMode(mode: Int) {
        this.layoutMode = mode
    }

    /**
     * Returns the live backing list; changes made through it do not notify the adapter.
     */
    fun getComponentList(): ArrayList<ApplyDetailBean.DataBean.DtComponentListBean> {
        return componentBeanList
    }

    /**
     * Does not notify; it only takes effect for 13010 holders created afterwards.
     */
    fun setHasRefundDesc(hasRefundDesc: Boolean) {
        this.hasRefundDesc = hasRefundDesc
    }

    fun refreshSuite() {
        suiteHolder?.unregisterBus()
    }

    fun getFirstComponentValue(): String? {
        // Null when no 13004 component exists or its value is null.
        return componentBeanList.firstOrNull { it.componentId == 13004 }?.value
    }

    fun setClickListener(clickListener: (() -> Unit)?) {
        this.clickListener = clickListener
    }

    /**
     * Subclassing TypeToken captures the full generic type at runtime.
     */
    private class ComponentListType : TypeToken<List<TripReimbursementOrderBean>>()

    fun setPicker(picker: ItemBinder?) {
        this.picker = picker
    }
}
