/*
 * Builds one day's patrol clock-in approval detail as a RecyclerView list whose rows are chosen
 * from the loaded calendar data. bindCalendarData or bindDayDetail stores the data and calls
 * notifyDataSetChanged. getItemCount then rebuilds itemTypes from dtModel, dayDetail and the
 * remarks state, and getItemViewType reads that list by position, so row types are only valid
 * after a count call made since the last data change. onCreateViewHolder maps each type to a
 * layout and holder, and onBindViewHolder fills it from the stored beans, the order info list, the
 * tagging remarks and the public flags set by the hosting screen.
 */
package com.evtevia.trip.business.patrol.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.DatePickMode
import app.dialog.ApprovalRemarksViewHolder
import app.dialog.CalendarClockInViewHolder
import app.dialog.ClockInCostViewHolder
import app.dialog.ClockInListViewHolder
import app.dialog.ClockInRecordViewHolder
import app.dialog.DayClockInViewHolder
import app.dialog.DetailViewHolder
import app.dialog.NoContentHolder
import app.dialog.PatrolFeeViewHolder
import app.dialog.PatrolSummaryViewHolder
import app.dialog.SystemCheckListViewHolder
import app.expense.holder.AdvancePaymentViewHolder
import app.expense.holder.ApprovalFlowHolder
import app.expense.holder.EmptyComponentHolder
import app.expense.holder.PictureViewHolder
import app.expense.holder.SelfPaymentAddViewHolder
import app.ext.gone
import app.ext.visible
import navigation.ActivityJump
import com.approvalflow.viewholder.bean.NodeHisListBean
import com.jalbevia.trip.R
import com.evtevia.trip.business.approval.data.KOrderInfoDTOItemBean
import com.evtevia.trip.business.approval.vm.TaggingViewModel
import com.daltaza.fkb.saas.android.bean.ApprovalCalendarBean
import com.daltaza.fkb.saas.android.bean.CostListBean
import com.daltaza.fkb.saas.android.bean.DayClockInDetailBean
import com.daltaza.fkb.saas.android.bean.PaymentItemBean
import model.CalendarConfig
import subsidy.ApprovalReaderControl
import java.util.Date

/**
 * 审批详情页打卡Adapter
 **/
class ApprovalClockInAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Together with taggingEnabled, decides whether the remarks row is an input or read-only text;
     * it is also passed to both payment holders on bind.
     */
    var editable: Boolean = false
    /**
     * Set only by bindCalendarData; while it is null the list holds just the summary and calendar
     * rows.
     */
    private var dtModel: ApprovalCalendarBean.DataBean.DtModelBean? = null
    private var calendarData: ApprovalCalendarBean.DataBean? = null
    /**
     * Taken from dtModel's calendarAuditDTO by bindCalendarData, or replaced on its own by
     * bindDayDetail; while null the list also stops after the calendar row.
     */
    private var dayDetail: DayClockInDetailBean? = null
    /**
     * Passed as the first argument to the fee record holder's bind.
     */
    var locationFlag: Boolean = false
    var recordVisible: Boolean = false
    /**
     * Handed to the calendar holder on every bind, so a change shows after the next refresh.
     */
    var clockInDate: Date? = null
    /**
     * When true with editable, the remarks row is listed even with no remarks; the remarks holder
     * also receives this value once, when it is created.
     */
    var taggingEnabled: Boolean = false
    var showTotal: Boolean = false
    var detailText: String = ""
    var detailC: String = ""
    /**
     * Row types in display order, where the index equals the adapter position; cleared and
     * refilled on every getItemCount call.
     */
    private val itemTypes: MutableList<Int> = mutableListOf()
    /**
     * The same list object is handed to both payment holders on bind, so in-place updates reach
     * holders that keep the reference.
     */
    private val orderInfoList = ArrayList<KOrderInfoDTOItemBean>()
    /**
     * Activity-scoped ViewModel, shared with anything else in the activity that uses
     * TaggingViewModel; null when the context is not an AppCompatActivity, in which case no
     * read-only remarks row can appear.
     */
    private val taggingModel: TaggingViewModel? by lazy {
        if (context is AppCompatActivity)
            ViewModelProvider(context)[TaggingViewModel::class.java]
        else null
    }

    var recordTitle: String = ""
    /**
     * Read by the flow record click listener at click time, so the value current at the click is
     * used, not the value at holder creation.
     */
    var approveRecordId: String = ""

    /**
     * The record the screen shows: its business id (set when opened from another page, then
     * fromPage is true), clock-in record, organisation, summary order and profit centre.
     */
    var bussId: String = ""
    var fromPage: Boolean = false
    var clockId: String = ""
    var orgId: String = ""
    var orderNo: String = ""
    var profitCenterCode: String = ""

    /**
     * Clears and refills the existing list instead of replacing it, keeping the reference already
     * given to holders; it does not notify, so rows show the change on their next bind.
     */
    fun updateOrderInfoList(newList: List<KOrderInfoDTOItemBean>) {
        orderInfoList.clear()
        orderInfoList.addAll(newList)
    }

    /**
     * Example: dayDetail with clockInStatus 2 and isShowFeeInfo false, editable false, no remarks,
     * no risk messages and no flow history gives summary, calendar, day-has-clock-in and
     * no-history, a count of 4.
     */
    override fun getItemCount(): Int {
        itemTypes.clear()
        itemTypes.add(ITEM_TYPE_PATROL_SUMMARY)
        itemTypes.add(ITEM_TYPE_CALENDAR)

        val model = dtModel
        val dayDetail = this.dayDetail
        // Either bean missing stops the list after the two fixed rows, skipping the remarks, risk
        // and history rows too.
        if (model == null) {
            return itemTypes.size
        }
        if (dayDetail == null) {
            return itemTypes.size
        }
        // Status 1 shows the clock-in list, 2 or 3 the day summary; any other status adds no
        // clock-in row.
        when (dayDetail.clockInStatus) {
            1 -> {
                itemTypes.add(ITEM_TYPE_CLOCK_IN_LIST)
            }
            2, 3 -> {
                itemTypes.add(ITEM_TYPE_DAY_HAS_CLOCK_IN)

            }
        }
        // Fee section order is fixed: record title, optional detail rows, the patrol fee row
        // (always present in this section), then each payment list only when it has entries.
        if (dayDetail.isShowFeeInfo) {
            itemTypes.add(ITEM_TYPE_FEE_RECORD)
            if (dayDetail.isShowCostType) itemTypes.add(ITEM_TYPE_CLOCK_IN_COST)
            if (dayDetail.hasFeeType == true) {
                itemTypes.add(ITEM_TYPE_FEE_TYPE)
            }
            if (dayDetail.hasLivePlace == true) {
                itemTypes.add(ITEM_TYPE_LIVE_PLACE)
            }
            if (!dayDetail.images.isNullOrEmpty())
                itemTypes.add(ITEM_TYPE_FEE_PICTURE)
            if (dayDetail.isFoodFeeConfig) itemTypes.add(ITEM_TYPE_UNIFIED_FOOD_FEE)
            if (dayDetail.isHasUnifiedAccommodation) {
                itemTypes.add(ITEM_TYPE_UNIFIED_ACCOMMODATION)
            }
            if (dayDetail.isPublicFeeConfig) itemTypes.add(ITEM_TYPE_PUBLIC_FEE)
            if (dayDetail.hasWhetherSecureFee == true) itemTypes.add(ITEM_TYPE_WHETHER_SECURE_FEE)
            // The secure fee type row needs both the flag and whetherSecureFeeExpenses equal to
            // exactly "Y".
            if (dayDetail.hasWhetherSecureFee == true) {
                if ("Y" == dayDetail.whetherSecureFeeExpenses)
                    itemTypes.add(ITEM_TYPE_SECURE_FEE_TYPE)
            }
            if (dayDetail.hasTransformerName == true) {
                itemTypes.add(ITEM_TYPE_TRANSFORMER_NAME)
            }
            itemTypes.add(ITEM_TYPE_PATROL_FEE)
            if (!dayDetail.costInfos.isNullOrEmpty()) itemTypes.add(ITEM_TYPE_SELF_PAYMENT_ADD)
            if (!dayDetail.platformInfos.isNullOrEmpty()) itemTypes.add(ITEM_TYPE_PUBLIC_PAYMENT_ADD)
        }
        // Adds the remarks row at most once: as an input when editable with tagging on, otherwise
        // read-only only when remarks text exists.
        if (editable && taggingEnabled) itemTypes.add(ITEM_TYPE_APPROVAL_LABEL)
        else if (!taggingModel?.totalRemarks.isNullOrEmpty()) itemTypes.add(ITEM_TYPE_APPROVAL_LABEL)
        // Raw type 12 is the risk message row, matched to SystemCheckListViewHolder in
        // onCreateViewHolder.
        if (!dtModel?.calendarAuditDTO?.dtClockRiskTaskMsgList.isNullOrEmpty()) itemTypes.add(12)
        // Exactly one of the flow history or no-history rows ends every list that passes the null
        // checks.
        if (!dtModel?.flowNodeHisVoList.isNullOrEmpty()) itemTypes.add(ITEM_TYPE_FLOW_HISTORY)
        else itemTypes.add(ITEM_TYPE_NO_HISTORY)
        return itemTypes.size
    }

    /**
     * Each cast relies on onCreateViewHolder having built the matching holder class for the same
     * type; the holder's own context is used for colours.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (getItemViewType(position)) {
            // The no-history layout is static and needs no data.
            ITEM_TYPE_NO_HISTORY -> {

            }
            12 -> {
                holder as SystemCheckListViewHolder
                val list = dtModel?.calendarAuditDTO?.dtClockRiskTaskMsgList ?: listOf()
                holder.bindList(list)
            }
            ITEM_TYPE_PATROL_SUMMARY -> {
                holder as PatrolSummaryViewHolder
                holder.bindApproval(dtModel?.calendarAuditDTO)
            }
            ITEM_TYPE_CALENDAR -> {
                // A new CalendarConfig is built on every bind with the selection colour and
                // approval click pick mode.
                holder as CalendarClockInViewHolder
                holder.hideClockInInfo()
                holder.hideStatusInstruction()
                holder.showNewMessage()
                holder.setClockInDates(clockInDate)
                val config = CalendarConfig()
                config.setSelectColor(ContextCompat.getColor(context, R.color.color_dff9f9))
                config.setPickMode(DatePickMode.APPROVAL_CLICK)
                holder.setConfig(config)
            }
            ITEM_TYPE_CLOCK_IN_LIST -> {
                holder as ClockInListViewHolder
                val list = dayDetail?.clockInDetailList ?: listOf()
                // Select mode is on only for displayDevice exactly "Y"; a null dayDetail or value
                // gives false.
                holder.setSelectMode(
                    dayDetail?.displayDevice.equals("Y", ignoreCase = false)
                )
                // an empty list is replaced by a fresh mutable one
                if (list.isEmpty()) {
                    // Missing counts fall back to 0 clock-ins and 0.0 work hours.
                    holder.bindClockIn(
                        ArrayList(),
                        dayDetail?.clockInTimes ?: 0,
                        dayDetail?.workHours ?: 0.0
                    )
                } else {
                    holder.bindClockIn(
                        list,
                        dayDetail?.clockInTimes ?: 0,
                        dayDetail?.workHours ?: 0.0
                    )
                }

            }
            ITEM_TYPE_DAY_HAS_CLOCK_IN -> {
                holder as DayClockInViewHolder
                val list = dayDetail?.clockInDetailList ?: listOf()
                holder.bind(list)
            }
            ITEM_TYPE_FEE_RECORD -> {
                holder as ClockInRecordViewHolder
                // titleText and subtitleText are the public properties declared at the end of the
                // class.
                holder
                    .bind(
                        locationFlag,
                        true,
                        titleText,
                        subtitleText,
                        detailText
                    )
                //本地状态设置
                holder.setType(1)
                holder.setDetailC(detailC)
            }
            ITEM_TYPE_CLOCK_IN_COST -> {
                holder as ClockInCostViewHolder
                holder.bind(dayDetail)
            }
            ITEM_TYPE_FEE_PICTURE -> {
                holder as PictureViewHolder
                val list = dayDetail?.images ?: listOf()
                // If the images list is empty at bind time, the row is hidden instead of showing
                // an empty gallery.
                if (list.isEmpty()) {
                    holder.itemView.visibility = View.GONE
                    return
                }
                holder.itemView.visibility = View.VISIBLE
                // Collects each image's url in list order for the picture holder.
                val picList = ArrayList<String>()
                list.forEach {
                    picList.add(it.url)
                }
                holder.setPictures(picList)
            }
            ITEM_TYPE_PATROL_FEE -> {
                holder as PatrolFeeViewHolder
                holder.bind(dayDetail)
            }
            ITEM_TYPE_SELF_PAYMENT_ADD -> {
                holder as SelfPaymentAddViewHolder
                // Employee-paid expenses, built with the shared order list and the current cost
                // list, defaulting to empty.
                holder.itemView.setBackgroundResource(android.R.color.white)
                holder.titleView.text = "员工垫付"
                holder.titleView.paint.setFakeBoldText(true)
                holder.setShowLabel(taggingEnabled)
                holder.setEditable(editable)
                holder.setShowTotal(showTotal)
                holder.setMultiSelect(true)
                holder.setOrderInfoList(orderInfoList)
                holder.loadCostList(dayDetail?.costInfos ?: listOf())

            }
            ITEM_TYPE_PUBLIC_PAYMENT_ADD -> {
                // Company-paid expenses, bound from platformInfos with the shared order list.
                holder as AdvancePaymentViewHolder
                holder.titleView.text = "公司垫付"
                holder.titleView.paint.setFakeBoldText(true)
                holder.showLookFormButton()
                holder.itemView.setBackgroundResource(android.R.color.white)
                holder.setReorderable(taggingEnabled)
                holder.setEditable(showTotal)
                holder.setOrderable(editable)
                holder.setSelectable(true)
                holder.setOrderItems(orderInfoList)
                holder.bindPaymentList(
                    dayDetail?.platformInfos ?: listOf(),
                )
            }
            ITEM_TYPE_FLOW_HISTORY -> {
                // Only the first node gets flowUserInfo and read info filled from calendarData
                // before the whole list is shown; the first element must be a NodeHisListBean for
                // the casts to succeed.
                val list = dtModel?.flowNodeHisVoList ?: listOf()
                holder as ApprovalFlowHolder
                if (list.isNotEmpty()) {
                    val bean: NodeHisListBean = list[0] as NodeHisListBean
                    val lastRead = dtModel?.flowUserInfo
                    bean.setFlowUserInfo(lastRead)
                    ApprovalReaderControl.getInstance().fillReadInfo(list[0] as NodeHisListBean, calendarData)
                }
                holder.showFlowHistory(
                    list,
                    recordVisible,
                    recordTitle
                )

            }
            ITEM_TYPE_APPROVAL_LABEL -> {
                // Remarks come from the shared ViewModel each bind, empty when there is none;
                // editable mode shows the input and counter prefilled with them, otherwise plain
                // text.
                val remarks = taggingModel?.totalRemarks ?: ""
                holder as ApprovalRemarksViewHolder
                if (taggingEnabled && editable) {
                    holder.inputView.visible()
                    holder.counterView.visible()
                    holder.contentView.gone()
                    holder.inputView.setText(remarks)
                } else {
                    holder.inputView.gone()
                    holder.counterView.gone()
                    holder.contentView.visible()
                    holder.contentView.text = remarks
                }
            }
            ITEM_TYPE_FEE_TYPE -> {
                // Detail rows share one holder, a fixed title and title colour; yes/no rows show 是
                // only for exactly "Y", and any other value, including null, shows 否.
                holder as DetailViewHolder
                holder.title.text = "费用类型"
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                holder.content.text = dayDetail?.feeTypeName ?: ""
            }
            ITEM_TYPE_LIVE_PLACE -> {
                holder as DetailViewHolder
                holder.title.text = "是否常驻地出差"
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                if ("Y" == dayDetail?.livePlace) {
                    holder.content.text = "是"
                } else {
                    holder.content.text = "否"
                }
            }
            ITEM_TYPE_TRANSFORMER_NAME -> {
                holder as DetailViewHolder
                holder.title.text = "变电站名称"
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                holder.content.text = dayDetail?.transformerName ?: ""
            }
            ITEM_TYPE_UNIFIED_FOOD_FEE -> {
                holder as DetailViewHolder
                holder.title.text = "是否统一用餐"
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                if ("Y" == dayDetail?.foodFeeFlag) {
                    holder.content.text = "是"
                } else {
                    holder.content.text = "否"
                }
            }
            ITEM_TYPE_UNIFIED_ACCOMMODATION -> {
                holder as DetailViewHolder
                holder.title.text = "是否统一提供住宿"
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                if ("Y" == dayDetail?.unifiedAccommodation) {
                    holder.content.text = "是"
                } else {
                    holder.content.text = "否"
                }
            }
            ITEM_TYPE_PUBLIC_FEE -> {
                holder as DetailViewHolder
                holder.title.text = "是否公车出行"
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                if ("Y" == dayDetail?.publicFeeFlag) {
                    holder.content.text = "是"
                } else {
                    holder.content.text = "否"
                }
            }
            ITEM_TYPE_WHETHER_SECURE_FEE -> {
                holder as DetailViewHolder
                holder.title.text = "是否安全费用支出"
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                if ("Y" == dayDetail?.whetherSecureFeeExpenses) {
                    holder.content.text = "是"
                } else {
                    holder.content.text = "否"
                }
            }
            ITEM_TYPE_SECURE_FEE_TYPE -> {
                holder as DetailViewHolder
                holder.title.text = "安全费用类型"
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                holder.content.text = dayDetail?.whetherSecureFeeCodeAndName
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflates with the parent but without attaching, as RecyclerView requires.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_NO_HISTORY -> {
                val view = inflater.inflate(R.layout.approve_flow_fail_layout, parent, false)
                NoContentHolder(view)
            }
            12 -> {
                val view = inflater.inflate(R.layout.system_item_layout, parent, false)
                SystemCheckListViewHolder(view)
            }
            ITEM_TYPE_PATROL_SUMMARY -> {
                val view = inflater
                    .inflate(
                        R.layout.item_patrol_layout_approval_header,
                        parent,
                        false
                    )
                PatrolSummaryViewHolder(view)
            }
            ITEM_TYPE_CALENDAR -> {
                val view = inflater
                    .inflate(
                        R.layout.item_layout_clock_status_layout,
                        parent,
                        false
                    )
                CalendarClockInViewHolder(view)
                    .apply {
                        // Month switching is enabled once at creation, not on each bind.
                        setAllowMonthSwitch(true)
                    }
            }
            ITEM_TYPE_CLOCK_IN_LIST -> {
                val view = inflater
                    .inflate(
                        R.layout.item_layout_recycler_view,
                        parent,
                        false
                    )
                ClockInListViewHolder(view)
            }
            ITEM_TYPE_DAY_HAS_CLOCK_IN -> {
                val view = inflater
                    .inflate(
                        R.layout.item_patrol_layout_show_s_click_in_info,
                        parent,
                        false
                    )
                DayClockInViewHolder(view)
            }
            ITEM_TYPE_FEE_RECORD -> {
                val view = inflater
                    .inflate(
                        R.layout.item_layout_patrol_fee_info_title,
                        parent,
                        false
                    )
                ClockInRecordViewHolder(view)
            }
            ITEM_TYPE_CLOCK_IN_COST -> {
                val view = inflater
                    .inflate(
                        R.layout.dt_suite_detail_layout,
                        parent,
                        false
                    )
                ClockInCostViewHolder(view)
            }
            ITEM_TYPE_FEE_PICTURE -> {
                val view = inflater
                    .inflate(
                        R.layout.pic_create_layout,
                        parent,
                        false
                    )
                PictureViewHolder(view)
            }
            ITEM_TYPE_PATROL_FEE -> {
                val view = inflater
                    .inflate(
                        R.layout.item_patrol_layout_subsidy_details,
                        parent,
                        false
                    )
                PatrolFeeViewHolder(view)
            }
            ITEM_TYPE_SELF_PAYMENT_ADD -> {
                val view = inflater
                    .inflate(
                        R.layout.patrol_payment_parent_layout,
                        parent,
                        false
                    )

                SelfPaymentAddViewHolder(view, false, 3)
            }
            ITEM_TYPE_PUBLIC_PAYMENT_ADD -> {
                val view = inflater
                    .inflate(
                        R.layout.patrol_payment_parent_layout,
                        parent,
                        false
                    )
                // This local value is the hosting activity's "bussId" intent extra, empty if the
                // context is not an AppCompatActivity or the extra is absent; the adapter's bussId
                // property is not used here.
                val bussId = (parent.context as? AppCompatActivity)?.intent?.getStringExtra("bussId") ?: ""

                AdvancePaymentViewHolder(view)
                    .apply {
                        setApplyNo(bussId)
                    }
            }
            ITEM_TYPE_FLOW_HISTORY -> {
                val view = inflater
                    .inflate(
                        R.layout.new_flow_layout,
                        parent,
                        false
                    )
                // Opens the approval record screen for approveRecordId.
                view.findViewById<View>(R.id.approve_record)
                    .setOnClickListener {
                        ActivityJump.openApproveRecord(it.context, approveRecordId, 2)
                    }
                ApprovalFlowHolder(view)
                    .apply {
                        topView.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_f3f4f5
                            )
                        )
                    }
            }
            ITEM_TYPE_APPROVAL_LABEL -> {
                val view = inflater.inflate(
                    R.layout.item_approval_remaks_layout,
                    parent,
                    false
                )
                // Marked not recyclable, so this holder and its input view are never reused for
                // another position.
                val holder = ApprovalRemarksViewHolder(view, true, taggingEnabled)
                holder.topLineView.gone()
                holder.bottomLineView.gone()
                holder.setIsRecyclable(false)

                holder
            }
            // Eight detail row types share one text layout and a compact DetailViewHolder.
            ITEM_TYPE_FEE_TYPE, ITEM_TYPE_LIVE_PLACE, ITEM_TYPE_UNIFIED_FOOD_FEE, ITEM_TYPE_TRANSFORMER_NAME
            , ITEM_TYPE_UNIFIED_ACCOMMODATION, ITEM_TYPE_SECURE_FEE_TYPE,
            ITEM_TYPE_WHETHER_SECURE_FEE, ITEM_TYPE_PUBLIC_FEE -> {
                val view = inflater.inflate(
                    R.layout.item_dt_normal_text_layout,
                    parent,
                    false
                )
                val holder = DetailViewHolder(view)
                holder.applyCompactLayout()
                holder
            }
            else -> {
                val view = inflater.inflate(
                    R.layout.item_empty_layout,
                    parent,
                    false
                )
                EmptyComponentHolder(view)
            }
        }
    }


    /**
     * Replaces only the day detail and keeps dtModel, so while dtModel is null the day rows still
     * do not appear.
     */
    fun bindDayDetail(dayDetail: DayClockInDetailBean?) {
        this.dayDetail = dayDetail
        notifyDataSetChanged()
    }

    /**
     * All three fields come from the same response; null data clears them all, leaving only the
     * summary and calendar rows.
     */
    fun bindCalendarData(data: ApprovalCalendarBean.DataBean?) {
        calendarData = data
        dtModel = data?.dtModel
        dayDetail = data?.dtModel?.calendarAuditDTO?.dayClockInDetail
        notifyDataSetChanged()
    }

    /**
     * Writes into the currently held day bean (nothing happens when it is null) without notifying;
     * the row's presence is re-evaluated on the next getItemCount.
     */
    fun updatePlatformInfos(list: List<PaymentItemBean>) {
        dayDetail?.platformInfos = list
    }

    /**
     * Same as updatePlatformInfos, for the employee-paid cost list that decides the self-payment
     * row.
     */
    fun updateCostInfos(list: List<CostListBean.DataBean.ResultBean>) {
        dayDetail?.costInfos = list
    }

    /**
     * Valid only for positions inside the list built by the latest getItemCount call.
     */
    override fun getItemViewType(position: Int): Int {
        return itemTypes[position]
    }

    /**
     * View type values are all distinct, and none equals the raw type 12 used for the risk message
     * row.
     */
    companion object {
        private const val ITEM_TYPE_NO_HISTORY = 9001
        private const val ITEM_TYPE_PATROL_SUMMARY = 100
        private const val ITEM_TYPE_CALENDAR = 1000
        private const val ITEM_TYPE_CLOCK_IN_LIST = 2001
        private const val ITEM_TYPE_DAY_HAS_CLOCK_IN = 2003
        private const val ITEM_TYPE_FEE_RECORD = 3000
        private const val ITEM_TYPE_CLOCK_IN_COST = 4000
        private const val ITEM_TYPE_FEE_PICTURE = 5000
        private const val ITEM_TYPE_PATROL_FEE = 6000
        private const val ITEM_TYPE_SELF_PAYMENT_ADD = 7000
        private const val ITEM_TYPE_PUBLIC_PAYMENT_ADD = 7100
        private const val ITEM_TYPE_FLOW_HISTORY = 9000
        private const val ITEM_TYPE_APPROVAL_LABEL = 10003

        private const val ITEM_TYPE_FEE_TYPE = 10004
        private const val ITEM_TYPE_LIVE_PLACE = 10005
        private const val ITEM_TYPE_TRANSFORMER_NAME = 10006
        private const val ITEM_TYPE_UNIFIED_ACCOMMODATION = 10007
        private const val ITEM_TYPE_UNIFIED_FOOD_FEE = 10000
        private const val ITEM_TYPE_PUBLIC_FEE = 10001
        private const val ITEM_TYPE_WHETHER_SECURE_FEE = 10008
        private const val ITEM_TYPE_SECURE_FEE_TYPE = 10009
    }

    /**
     * Title and subtitle passed to the fee record holder on bind.
     */
    var titleText: String = ""
    var subtitleText: String = ""
}
