/*
 * Feeds a RecyclerView with one header row followed by one row per dynamic form component, so list
 * position p shows componentBeans[p - 1]. Each component's componentId doubles as its view type,
 * and the header uses the fixed type 100. onCreateViewHolder and onBindViewHolder both branch on
 * that type and on mode, picking an editable holder when mode is 1 and a read-only detail holder
 * otherwise. Callers set mode, readOnly, listeners and the selector before rows are created, then
 * push data with setComponentBeans, setReimTravel and updateComponentValue. Later they read
 * results back through getComponentBeans, getReasonValue and getSubsidyRelations.
 */
package app.reimburse.detail

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.expense.holder.FormDetailViewHolder
import listener.OnItemClickListener
import app.adapter2.EmptyViewHolder
import app.callback3.TextIndexCallback
import app.trip.TripDetailViewHolder
import app.trip.TripGroupViewHolder
import app.invoice.ItemBinder
import app.holder2.AmountViewHolder
import app.holder2.ComponentEditHolder
import app.holder2.CostTypeViewHolder
import app.holder2.DtNormalViewHolder
import app.viewholder2.DtEditViewHolder
import app.viewholder2.SecureFeeViewHolder
import app.viewholder2.SuiteViewHolder
import app.holder2.TableTextViewHolder
import app.viewholder2.TravelAllowanceViewHolder
import app.request.getGson
import reimbursement.FeeInfo
import listener.SelectListener
import com.google.gson.reflect.TypeToken
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import com.daltaza.fkb.saas.android.bean.SubsidyRelationBean
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean.DataBean.ReimTravel4AppListBean
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean

class ComponentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list owned by the adapter: setComponentBeans copies into it, and getComponentBeans
     * and TravelAllowanceViewHolder.setBeans receive this same instance, not a copy.
     */
    private val componentBeans = ArrayList<ApplyDetailBean.DataBean.DtComponentListBean>()
    /**
     * Handed to SuiteViewHolder and SecureFeeViewHolder each time they are bound, so a new listener
     * reaches those rows on their next bind.
     */
    private var listener: SelectListener? = null
    /**
     * Data for the header row; null is passed through to the group holder as is, and it makes
     * getSubsidyRelations return an empty list.
     */
    private var reimTravel: ReimTravel4AppListBean? = null
    /**
     * Remembers the most recently bound header holder.
     */
    private var groupHolder: TripGroupViewHolder? = null

    /** 1: edit, otherwise: detail */
    private var mode = 1
    /**
     * Last edit-mode suite holder that was bound; refreshSuite acts only on this one holder and
     * does nothing while it is null.
     */
    private var suiteHolder: SuiteViewHolder? = null
    /**
     * Given to DtNormalViewHolder when it is created, and to SecureFeeViewHolder and
     * TravelAllowanceViewHolder each time they are bound.
     */
    private var selector: OnItemClickListener? = null
    /**
     * Invoked from the travel-allowance row's action view, which gets a click handler only in edit
     * mode.
     */
    private var clickListener: (() -> Unit)? = null
    /**
     * Read only when a LINKTRIP row is created, so changing it does not affect holders that
     * already exist.
     */
    private var readOnly: Boolean = false

    /**
     * 刷新组件内容
     * @param componentId 组件id
     * @param data 组件对应的data
     * @param componentValue 组件对应的value
     */
    fun updateComponentValue(componentId: Int?, data: String?, componentValue: String?) {
        // Linear scan that stops at the first component whose ID matches; a null componentId or an
        // ID with no match leaves everything unchanged.
        val size = componentBeans.size
        var index = 0
        while (index < size) {
            val componentBean = componentBeans[index]
            val DtComponentId = componentBean.componentId
            if (componentId != null && DtComponentId == componentId) {
                componentBean.data = data
                componentBean.value = componentValue
                // Adds one for the header row; for example, a match at list index 2 refreshes
                // adapter position 3.
                notifyItemChanged(index + 1)
                break
            }
            index++
        }
    }

    override fun getItemViewType(position: Int): Int {
        // the first row is the group header
        if (position == 0)
            return 100
        // Offsets past the header, so position 1 maps to componentBeans[0]. Any componentId
        // without a case in onCreateViewHolder gets an EmptyViewHolder, and nothing is bound to
        // it.
        val componentBean = componentBeans[position - 1]
        return componentBean.componentId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Each branch casts to the holder class that onCreateViewHolder built for the same type
        // and mode. mode must therefore stay the same between creating a holder and binding it.
        when (getItemViewType(i)) {
            100 -> {
                // Header row: only the current reimTravel is pushed, so setReimTravel refreshes
                // position 0 to rebind it.
                groupHolder = holder as TripGroupViewHolder?
                groupHolder?.bindData(reimTravel)
            }
            ComponentAdapterType.REASON -> {
                val componentBean2 = componentBeans[i - 1]
                if (mode == 1)
                    (holder as DtEditViewHolder).bindData(componentBean2)
                else
                    (holder as FormDetailViewHolder).bindComponent(componentBean2)
            }

            // 13012 and 13013 have no named constant but share the COST layouts and holders in
            // both modes.
            ComponentAdapterType.COST, 13012, 13013 -> {
                val componentBean3 = componentBeans[i - 1]
                if (mode == 1)
                    (holder as DtNormalViewHolder).bindData(componentBean3)
                else
                    (holder as FormDetailViewHolder).bindComponent(componentBean3)
            }

            ComponentAdapterType.ENAME -> {
                val componentBean8 = componentBeans[i - 1]
                if (mode == 1)
                    (holder as ComponentEditHolder).bind(componentBean8)
                else
                    (holder as FormDetailViewHolder).bindComponent(componentBean8)
            }
            ComponentAdapterType.SUITE -> {
                val componentBean7 = componentBeans[i - 1]
                if (mode == 1) {
                    // Stores the holder before binding so refreshSuite can reach the suite row
                    // later.
                    suiteHolder = holder as SuiteViewHolder
                    suiteHolder?.setListener(textIndexCallback())
                    suiteHolder?.bindData(componentBean7)
                } else
                    (holder as CostTypeViewHolder).apply {
                        // Set before bindData so the detail suite holder binds with descMode 1.
                        setDescMode(1)
                        bindData(componentBean7)
                    }
            }
            ComponentAdapterType.ADVANCE -> {
                val componentBean4 = componentBeans[i - 1]
                if (mode == 1)
                    (holder as AmountViewHolder).bind(componentBean4)
                else
                    (holder as FormDetailViewHolder).bindComponent(componentBean4)
            }
            ComponentAdapterType.SECURE -> {
                val componentBean5 = componentBeans[i - 1]
                if (mode == 1) run {
                    (holder as SecureFeeViewHolder).apply {
                        bindData(componentBean5)
                        setListener(textIndexCallback())
                        setCallback(itemBinder())
                    }
                } else
                    (holder as FormDetailViewHolder).bindComponent(componentBean5)
            }
            ComponentAdapterType.LINKTRIP -> {
                val componentBean9 = componentBeans[i - 1]
                (holder as TravelAllowanceViewHolder).apply {
                    setCallback(itemBinder())
                    // The holder receives the whole live component list, not just its own
                    // component.
                    syncComponentValue(componentBeans)
                    bindData(componentBean9)
                }
            }
            ComponentAdapterType.ADVANCE_DEDUCTION -> {
                val componentBean13 = componentBeans[i - 1]
                val textValue = componentBean13.value
                val orderListViewHolder = holder as TripDetailViewHolder
                // Refund-and-change description flag comes from the first entry of the component's
                // otherprop list; a null first entry leaves the holder's flag untouched.
                if (componentBean13.otherpropJsonObject[0] != null) {
                    orderListViewHolder.setRefundDesc(componentBean13.otherpropJsonObject[0].isHasRefundAndChangeDesc)
                }
                // value holds a JSON array of order beans. Null or empty text, or JSON that parses
                // to null or an empty list, all show an empty order list.
                if (TextUtils.isEmpty(textValue)) {
                    orderListViewHolder.setOrderList(ArrayList())
                } else {
                    // An anonymous TypeToken subclass keeps the generic element type at runtime,
                    // so Gson builds TripReimbursementOrderBean items instead of untyped maps.
                    val type = object : TypeToken<List<TripReimbursementOrderBean>>() {}.type
                    val orderBeans: List<TripReimbursementOrderBean>? = getGson().fromJson(textValue, type)
                    if (orderBeans != null && orderBeans.isNotEmpty()) {
                        orderListViewHolder.setOrderList(orderBeans)
                    } else {
                        orderListViewHolder.setOrderList(ArrayList())
                    }
                }
            }
            ComponentAdapterType.TEXT -> {
                val componentBean6 = componentBeans[i - 1]
                (holder as TableTextViewHolder).bind(componentBean6)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(viewGroup.context)
        var simpleItemHolder: RecyclerView.ViewHolder
        // Edit mode is decided once per created holder; the same mode check is used again in
        // onBindViewHolder.
        val isEdit = mode == 1
        when (i) {
            100 -> {
                val view = from.inflate(R.layout.item_trip_list_group_layout, viewGroup, false)
                simpleItemHolder = TripGroupViewHolder(view)
            }
            ComponentAdapterType.REASON -> {
                if (isEdit) {
                    val view2 = from.inflate(R.layout.dt_create_reason_layout, viewGroup, false)
                    // Edit-mode reason rows force their content view visible on an f3f4f5
                    // background.
                    simpleItemHolder = DtEditViewHolder(view2).apply {
                        getTopView().setBackgroundResource(R.color.color_f3f4f5)
                        getTopView().visibility = View.VISIBLE
                    }
                } else {
                    val view2 = from.inflate(R.layout.dt_detail_item, viewGroup, false)
                    simpleItemHolder = FormDetailViewHolder(view2)
                }
            }
            ComponentAdapterType.COST, 13012, 13013 -> {
                if (isEdit) {
                    val view3 = from.inflate(R.layout.dt_create_normal_layout, viewGroup, false)
                    simpleItemHolder = DtNormalViewHolder(view3).apply {
                        setListener(selector)
                    }
                } else {
                    val view3 = from.inflate(R.layout.dt_detail_item, viewGroup, false)
                    simpleItemHolder = FormDetailViewHolder(view3)
                }
            }
            ComponentAdapterType.ENAME -> {
                if (isEdit) {
                    val view4 = from.inflate(R.layout.dt_create_input_layout, viewGroup, false)
                    simpleItemHolder = ComponentEditHolder(view4)
                } else {
                    val view4 = from.inflate(R.layout.dt_detail_item, viewGroup, false)
                    simpleItemHolder = FormDetailViewHolder(view4)
                }
            }
            ComponentAdapterType.SUITE -> {
                if (isEdit) {
                    val view5 = from.inflate(R.layout.dt_create_suite_layout, viewGroup, false)
                    // Editable suite holder built with the constant 3. It gets the applicant id
                    // from FeeInfo at creation time.
                    simpleItemHolder = SuiteViewHolder(view5, 3).apply {
                        setOrderId(FeeInfo.getInstance().applicantId)
                        setEnabled(true)
                    }
                } else {
                    val view5 = from.inflate(R.layout.dt_suite_detail_layout, viewGroup, false)
                    simpleItemHolder = CostTypeViewHolder(view5)
                }
            }
            ComponentAdapterType.ADVANCE -> {
                if (isEdit) {
                    val view6 = from.inflate(R.layout.sign_deduction_item, viewGroup, false)
                    simpleItemHolder = AmountViewHolder(view6)
                } else {
                    val view6 = from.inflate(R.layout.dt_advance_dude_detail_item, viewGroup, false)
                    simpleItemHolder = FormDetailViewHolder(view6)
                }
            }
            ComponentAdapterType.SECURE -> {
                if (isEdit) {
                    val view7 = from.inflate(R.layout.dt_create_secure_layout, viewGroup, false)
                    simpleItemHolder = SecureFeeViewHolder(view7)
                } else {
                    val view7 = from.inflate(R.layout.dt_detail_item, viewGroup, false)
                    simpleItemHolder = FormDetailViewHolder(view7)
                }
            }
            ComponentAdapterType.LINKTRIP -> {
                val view8 = from.inflate(R.layout.reimburse_travel_allowance, viewGroup, false)
                // Yields 1 only when not read-only and mode is 1; read-only or detail mode both
                // give 3. For example, mode 1 with readOnly true gives 3.
                val canBeEdited = if (readOnly) 3 else if (isEdit) 1 else 3
                simpleItemHolder = TravelAllowanceViewHolder(view8, canBeEdited).apply {
                    hideTopSpace()
                    applyPadding()
                    // Passes the raw mode and readOnly on as well, in addition to the derived
                    // canBeEdited value.
                    setTravelVisibility(mode, readOnly)
                }
                // The click handler depends on mode only, not on readOnly, so a read-only row in
                // edit mode still gets it.
                if (isEdit) {
                    simpleItemHolder.travelAllowanceView.setOnClickListener {
                        clickListener?.invoke()
                        // Reports the click to Sensors Data auto-tracking after the callback has
                        // run.
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }
            ComponentAdapterType.ADVANCE_DEDUCTION -> {
                // Order list row uses the same layout in edit and detail mode.
                val view6 = from.inflate(R.layout.item_trip_order_list_layout, viewGroup, false)
                simpleItemHolder = TripDetailViewHolder(view6)
            }
            ComponentAdapterType.TEXT -> {
                val view9 = from.inflate(R.layout.dt_create_no_select_layout, viewGroup, false)
                simpleItemHolder = TableTextViewHolder(view9)
            }
            else -> {
                // Fallback for any component ID without a case above; nothing is bound to it in
                // onBindViewHolder.
                val view9 = from.inflate(R.layout.item_empty_layout3, viewGroup, false)
                simpleItemHolder = EmptyViewHolder(view9)
            }
        }
        return simpleItemHolder
    }

    fun setReimTravel(reimTravelBean: ReimTravel4AppListBean?) {
        // Only the header row is refreshed, because the component rows do not read reimTravel.
        this.reimTravel = reimTravelBean
        this.notifyItemChanged(0)
    }

    fun getSubsidyRelations(): List<SubsidyRelationBean> {
        // Returns at most one relation, built from the header traveller's user ID and name; with
        // no reimTravel the list is empty.
        val arrayList: MutableList<SubsidyRelationBean> = ArrayList()
        if (reimTravel != null) {
            val subsidyRelationBean = SubsidyRelationBean()
            subsidyRelationBean.reimUserId = reimTravel?.userId
            subsidyRelationBean.reimUserName = reimTravel?.userName
            arrayList.add(subsidyRelationBean)
        }
        return arrayList
    }

    fun setComponentBeans(componentBeanList: List<ApplyDetailBean.DataBean.DtComponentListBean>) {
        // Clears the list and copies the new one in, so later changes to the caller's list do not
        // reach the adapter; every row is rebound.
        componentBeans.clear()
        componentBeans.addAll(componentBeanList)
        notifyDataSetChanged()
    }

    fun setListener(listener: SelectListener?) {
        this.listener = listener
    }

    fun setMode(mode: Int) {
        // Does not notify; rows already created keep the holders chosen for the previous mode.
        this.mode = mode
    }

    fun refreshSuite() {
        suiteHolder?.unregisterBus()
    }

    override fun getItemCount(): Int {
        // One extra row for the header, so an empty component list still shows the header.
        return componentBeans.size + 1
    }

    fun getComponentBeans(): ArrayList<ApplyDetailBean.DataBean.DtComponentListBean> {
        // Returns the live backing list; changes made through it skip adapter notifications until
        // the next notify call.
        return componentBeans
    }

    fun getReasonValue(): String? {
       // Searches for ID 13004, the ENAME constant, and returns the first match's value. Returns
       // null when no such component exists or its value is null.
       return componentBeans.find {
           it.componentId == 13004
       }?.value
    }

    fun setClickListener(function: (() -> Unit)?) {
        clickListener = function
    }

    fun setReadOnly(readOnly: Boolean) {
        this.readOnly = readOnly
    }

    fun setSelector(selector: OnItemClickListener?) {
        this.selector = selector
    }

    /** The select listener in the form the suite and secure rows take. */
    private fun textIndexCallback(): TextIndexCallback? {
        val l = listener ?: return null
        return TextIndexCallback { text, position -> l.onSelected(text, position) }
    }

    /** The selector in the form the secure and travel-allowance rows take. */
    private fun itemBinder(): ItemBinder? {
        val s = selector ?: return null
        return ItemBinder { view, position -> s.onItemClick(view, position) }
    }

    companion object {
        /**
         * Component IDs that also serve as view types; they must not equal 100, which is reserved
         * for the header row.
         */
        object ComponentAdapterType {
            const val REASON: Int = 13009
            const val ENAME: Int = 13004
            const val COST: Int = 13011 //普通输入框
            const val SUITE: Int = 13005
            const val ADVANCE: Int = 13007
            const val SECURE: Int = 13015
            const val LINKTRIP: Int = 13010
            const val TEXT: Int = 13014
            const val ADVANCE_DEDUCTION : Int = 13006
        }
    }
}
