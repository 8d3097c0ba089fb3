/*
 * Builds the rows of a RecyclerView screen that shows one patrol clock-in approval: a summary
 * header, a calendar, the clock-in records, an optional block of fee rows, system checks, and the
 * approval and reimbursement progress. The caller sets the public fields and calls
 * setClockInDetail. getItemCount then rebuilds the ordered list of row types from that state, and
 * getItemViewType reads back from the same list. onCreateViewHolder picks a layout and holder for
 * each type, and onBindViewHolder fills the holder from the current fields. Eight yes/no and text
 * rows share one text-row holder layout.
 */
package app.patrol.ui

import ac.CalendarConfig
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.apply.holder.ApproveRecordViewHolder
import app.apply.holder.CostInfoViewHolder
import app.apply.holder.EmptyViewHolder
import app.apply.holder.PaymentParentViewHolder
import app.apply.holder.PicturesViewHolder
import navigation.ActivityJump
import app.json.visible
import approval.control.ApprovalReaderControl
import com.approvalflow.viewholder.bean.NodeHisListBean
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.DayClockInDetailBean
import com.daltaza.fkb.saas.android.bean.PatrolHistorySummaryDetailsBean
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean
import patrol.view.ApproveFailViewHolder
import patrol.view.CalendarClockInViewHolder
import patrol.view.ClockInDetailViewHolder
import patrol.view.ClockInDetailViewHolder2
import patrol.view.FeeTitleViewHolder
import patrol.view.PatrolSdViewHolder
import patrol.view.PatrolSummaryHolder
import patrol.view.SuiteDetailViewHolder
import patrol.view.SystemCheckViewHolder
import patrol.view.TextItemViewHolder
import yb.CalendarSelectType
import java.text.MessageFormat
import java.util.Date

/**
 * Has no data list of its own. Every row comes from the fields below, which are read again on each
 * getItemCount and each bind.
 */
class ApprovalDetailAdapter :

    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Row types in display order, filled by getItemCount. The index into this list is the adapter
     * position, so it is valid only for the state it was last built from.
     */
    private val itemTypes = ArrayList<Int>()

    /**
     * Shown as the submitter text in the header row.
     */
    var title = ""

    /**
     *  审批人名称
     */
    var approverName = ""


    /**
     *  审批人职位
     */
    var approverTitle = ""

    /**
     *  审批人部门
     */
    var approverDept = ""

    /**
     * Passed to the fee-title row through bindRemark.
     */
    var remark: String = ""

    /**
     * Forwarded as the first argument of FeeTitleViewHolder.bindTitle and not read anywhere else
     * here.
     */
    var isCompact = false

    /**
     * Shown in the calendar row as "<dayCount>天" through a string template, so large values have
     * no digit grouping.
     */
    var dayCount: Int = 0

    /**
     * Drives most of the layout: the clock-in status, the fee flags and the lists inside it decide
     * which rows exist. A null value leaves only the header, calendar, system-check and approval
     * rows.
     */
    private var clockInDetail: DayClockInDetailBean? = null

    /**
     * Shown in the header through MessageFormat, which groups digits, so 1234 is shown as
     * "1,234天".
     */
    var workDays: Int = 0

    //补贴的总时长
    var workHours: Double = 0.0

    /**
     * Feeds the header history and supplies orderNo and reimOrderNo for the two progress rows and
     * their click handlers.
     */
    var summaryDetail: PatrolHistorySummaryDetailsBean.DataBean? = null

    /**
     * When non-empty, adds one system-check row right after the fee block.
     */
    var systemCheckList: List<SystemCheckListBean>? = null

    /**
     * Non-empty gives the approval record row. Null or empty gives the no-approval-flow row
     * instead, so exactly one of the two is always present.
     */
    var nodeHisList: List<NodeHisListBean>? = null

    /**
     * When non-empty, adds the reimbursement progress row as the last row.
     */
    var reimNodeList: List<NodeHisListBean>? = null

    /**
     * Passed to bindRecords for the main approval record row only. The reimbursement row uses
     * approveFlag.
     */
    var flowFinished: Boolean = false

    /**
     * Passed to the calendar row through showClockInDates.
     */
    var date: Date? = null

    /**
     * Passed to bindRecords for the reimbursement progress row.
     */
    var approveFlag: Boolean = false

    /**
     * Rebuilds itemTypes as a side effect every time it is called, so getItemViewType and
     * onBindViewHolder see the current field values only after a fresh count. Example:
     * clockInStatus 2, fee info shown with only costInfos non-empty, no system checks, empty
     * nodeHisList and null reimNodeList give [100, 1000, 2003, 3000, 6000, 7000, 9001], which is a
     * count of 7.
     */
    override fun getItemCount(): Int {
        itemTypes.clear()
        // The header and the calendar rows are always first, whatever the data.
        itemTypes.add(ApprovalDetailType.TYPE_HEADER)
        itemTypes.add(ApprovalDetailType.TYPE_SHOW_CALENDAR_CLOCK_IN_INFO)
        // Status 1 adds the single-record row, and 2 or 3 add the multi-record row. Any other
        // status, or a null detail, adds no clock-in row.
        when (clockInDetail?.clockInStatus) {
            1 -> itemTypes.add(ApprovalDetailType.TYPE_SHOW_CLOCK_IN_INFO)

            2, 3 -> itemTypes.add(ApprovalDetailType.TYPE_SHOW_CLOCK_IN_INFOS)
        }
        // Every fee-related row, including the subsidy details, exists only inside this branch. A
        // false or null isShowFeeInfo drops the whole block.
        if (clockInDetail?.isShowFeeInfo == true) {
            itemTypes.add(ApprovalDetailType.TYPE_FEE_INFO)
            if (clockInDetail?.isShowCostType == true) {
                itemTypes.add(ApprovalDetailType.TYPE_SUITE_DETAIL)
            }
            if (clockInDetail?.hasFeeType == true) {
                itemTypes.add(ApprovalDetailType.TYPE_SHOW_FEE_TYPE)
            }

            // The expenses row comes before the category row, so when both are present the yes/no
            // answer is listed above the category it unlocks.
            if (clockInDetail?.hasWhetherSecureFee == true) {
                itemTypes.add(ApprovalDetailType.TYPE_EXPAND_SECURE_FEE_EXPENSES)
            }
            // Also needs the expenses flag to be exactly "Y". A present flag with any other value
            // shows the expenses row alone.
            if (clockInDetail?.hasWhetherSecureFee == true
                && clockInDetail?.whetherSecureFeeExpenses == "Y"
            ) {
                itemTypes.add(ApprovalDetailType.TYPE_EXPAND_SECURE_FEE_CATEGORY)
            }
            if (clockInDetail?.hasLivePlace == true) {
                itemTypes.add(ApprovalDetailType.TYPE_SHOW_IS_LIVE_PLACE)
            }
            if (clockInDetail?.images?.isNotEmpty() == true) {
                itemTypes.add(ApprovalDetailType.TYPE_SHOW_PICTURES)
            }
            if (clockInDetail?.isFoodFeeConfig == true) {
                itemTypes.add(ApprovalDetailType.TYPE_SHOW_FOOD_FEE_TYPE)
            }

            if (clockInDetail?.isHasUnifiedAccommodation == true) {
                itemTypes.add(ApprovalDetailType.TYPE_UNIFIED_ACCOMMODATION)
            }

            if (clockInDetail?.isPublicFeeConfig == true) {
                itemTypes.add(ApprovalDetailType.TYPE_SHOW_PUBLIC_FEE_TYPE)
            }


            if (clockInDetail?.hasTransformerName == true) {
                itemTypes.add(ApprovalDetailType.TYPE_SHOW_TRANSFORMER_NAME)
            }
            // Added whenever the fee block is shown, even if no optional fee row was added before
            // it.
            itemTypes.add(ApprovalDetailType.TYPE_SHOW_SUBSIDY_DETAILS)
            if (clockInDetail?.costInfos?.isNotEmpty() == true) {
                itemTypes.add(ApprovalDetailType.TYPE_FEE_COST_INFO)
            }

            if (clockInDetail?.platformInfos?.isNotEmpty() == true) {
                itemTypes.add(ApprovalDetailType.TYPE_FEE_COST_INFO_PLATFORM)
            }
        }
        // Placed after the fee block and before the approval rows, so it is not affected by
        // isShowFeeInfo.
        if (systemCheckList?.isNotEmpty() == true) {
            itemTypes.add(ApprovalDetailType.TYPE_SHOW_SYSTEM_CHECK_INFO)
        }
        if (nodeHisList?.isNotEmpty() == true) {
            itemTypes.add(ApprovalDetailType.TYPE_SHOW_APPROVAL_RECORD)
        } else {
            itemTypes.add(ApprovalDetailType.TYPE_NO_APPROVAL_FLOW)
        }
        if (reimNodeList?.isNotEmpty() == true) {
            itemTypes.add(ApprovalDetailType.TYPE_SHOW_REIM_APPROVAL_RECORD)
        }
        return itemTypes.size
    }

    /**
     * Dispatches on the type stored for this position. Each branch casts the holder to the class
     * that onCreateViewHolder makes for that same type, so the two methods must keep their
     * type-to-holder pairs in step.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (getItemViewType(position)) {
            ApprovalDetailType.TYPE_HEADER -> {
                (holder as PatrolSummaryHolder).apply {
                    submitterView.text = title
                    // MessageFormat inserts workDays into the "{0}天" pattern, so 3 gives "3天".
                    daysView.text = MessageFormat.format("{0}天", workDays)
                    bindHistory(summaryDetail)
                }
            }

            ApprovalDetailType.TYPE_SHOW_CALENDAR_CLOCK_IN_INFO -> {
                (holder as CalendarClockInViewHolder).apply {
                    // Hints and the status instruction are hidden on every bind, which leaves the
                    // calendar read-only for this approval view.
                    hideClockInHints()
                    hideStatusInstruction()
                    showClockInDates(date, true)
                    // A new calendar config is built on each bind with the approval click select
                    // type and a fixed selected color.
                    setCalendarConfig(CalendarConfig().apply {
                        setSelectType(CalendarSelectType.APPROVAL_CLICK)
                        setSelectedColor(ContextCompat.getColor(context, R.color.color_dff9f9))
                    })
                    setDayCountText("${dayCount}天")
                    showNewMessage()
                }
            }

            ApprovalDetailType.TYPE_SHOW_CLOCK_IN_INFO -> {
                (holder as ClockInDetailViewHolder2).apply {
                    val clockInDetails =
                        clockInDetail?.clockInDetailList ?: listOf()
                    // Uses Kotlin's nullable equals, so a null detail or a null displayDevice
                    // gives false and hides the divider. Only the exact string "Y" shows it.
                    setTopDividerVisible(clockInDetail?.displayDevice.equals("Y"))
                    // An empty list goes to the one-argument overload. Otherwise clockInTimes
                    // falls back to 0 and workHours to 0.0 when missing.
                    if (clockInDetails.isEmpty()) {
                        bindClockInDetails(mutableListOf())
                    } else {
                        bindClockInDetails(
                            clockInDetails,
                            clockInDetail?.clockInTimes ?: 0,
                            clockInDetail?.workHours ?: 0.0
                        )
                    }

                }
            }

            ApprovalDetailType.TYPE_NO_APPROVAL_FLOW -> {
                (holder as ApproveFailViewHolder).apply {
                    // Picks the system-check-fail message only when the host is an Activity whose
                    // intent has riskLevel equal to 2. A missing extra (default -1) or a
                    // non-Activity context gives the no-flow message.
                    if (context is Activity && context.intent.getIntExtra("riskLevel", -1) == 2) {
                        val strMessage = context.resources.getString(R.string.str_system_check_fail)
                        bindMessage(strMessage)
                    } else {
                        val strMessage =
                            context.resources.getString(R.string.no_approval_flow_content)
                        bindMessage(strMessage)
                    }
                }

            }

            ApprovalDetailType.TYPE_SHOW_CLOCK_IN_INFOS -> {
                // A null detail or null list binds an empty list rather than skipping the call.
                val clockInDetails = clockInDetail?.clockInDetailList ?: listOf()
                (holder as ClockInDetailViewHolder).bindDetails(clockInDetails)

            }

            ApprovalDetailType.TYPE_SHOW_APPROVAL_RECORD -> {
                val nodeList = nodeHisList ?: listOf()
                // Calls fillReadInfo with the first history node and the summary on every bind of
                // this row, not only once.
                if (nodeList.isNotEmpty()) {
                    ApprovalReaderControl.getInstance().fillReadInfo(nodeList[0], summaryDetail)
                }
                // An empty order number is passed when the summary or its orderNo is null.
                val flowNumber = summaryDetail?.orderNo ?: ""
                (holder as ApproveRecordViewHolder).bindRecords(
                    nodeList,
                    flowFinished,
                    flowNumber
                )
            }

            ApprovalDetailType.TYPE_FEE_INFO -> {
                // A smart-cast statement: after it the compiler treats holder as
                // FeeTitleViewHolder for the rest of the branch, and a wrong holder throws
                // ClassCastException here.
                holder as FeeTitleViewHolder
                holder.bindTitle(isCompact, true, approverTitle, approverName, approverDept)
                holder.bindRemark(remark)
                // Passes the adapter's dayCount to bindDayCount.
                holder.bindDayCount(dayCount)
            }

            ApprovalDetailType.TYPE_SUITE_DETAIL -> {
                holder as SuiteDetailViewHolder
                // Sets the type before bindDetail, so the detail is bound under that type. The
                // whole clock-in detail, possibly null, is handed over.
                holder.setType(5)
                holder.bindDetail(clockInDetail)
            }

            ApprovalDetailType.TYPE_EXPAND_SECURE_FEE_CATEGORY -> {
                holder as TextItemViewHolder
                holder.labelView.text = "安全费用类型"
                // The label color is set again on each bind because this holder class is shared by
                // eight row types and may be reused between them.
                holder.labelView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                // Assigns the nullable value directly, so a missing category leaves the value text
                // empty.
                holder.valueView.text = clockInDetail?.whetherSecureFeeCodeAndName
            }

            ApprovalDetailType.TYPE_EXPAND_SECURE_FEE_EXPENSES -> {
                holder as TextItemViewHolder
                holder.labelView.text = "是否安全费用支出"
                holder.labelView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                // Only "Y" reads as yes. Null, an empty string or any other code shows no. The
                // same rule is used by the four yes/no rows that follow.
                if (clockInDetail?.whetherSecureFeeExpenses == "Y") {
                    holder.valueView.text = "是"
                } else {
                    holder.valueView.text = "否"
                }
            }

            ApprovalDetailType.TYPE_SHOW_FOOD_FEE_TYPE -> {
                holder as TextItemViewHolder
                holder.labelView.text = "是否统一用餐"
                holder.labelView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                if (clockInDetail?.foodFeeFlag == "Y") {
                    holder.valueView.text = "是"
                } else {
                    holder.valueView.text = "否"
                }
            }

            ApprovalDetailType.TYPE_UNIFIED_ACCOMMODATION -> {
                holder as TextItemViewHolder
                holder.labelView.text = "是否统一提供住宿"
                holder.labelView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                if (clockInDetail?.unifiedAccommodation == "Y") {
                    holder.valueView.text = "是"
                } else {
                    holder.valueView.text = "否"
                }
            }

            ApprovalDetailType.TYPE_SHOW_PUBLIC_FEE_TYPE -> {
                holder as TextItemViewHolder
                holder.labelView.text = "是否公车出行"
                holder.labelView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                if (clockInDetail?.publicFeeFlag == "Y") {
                    holder.valueView.text = "是"
                } else {
                    holder.valueView.text = "否"
                }
            }

            ApprovalDetailType.TYPE_SHOW_IS_LIVE_PLACE -> {
                holder as TextItemViewHolder
                holder.labelView.text = "是否常驻地出差"
                holder.labelView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                if (clockInDetail?.livePlace == "Y") {
                    holder.valueView.text = "是"
                } else {
                    holder.valueView.text = "否"
                }
            }

            ApprovalDetailType.TYPE_SHOW_FEE_TYPE -> {
                holder as TextItemViewHolder
                holder.labelView.text = "费用类型"
                holder.labelView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                // Shows an empty string when the detail or feeTypeName is null.
                holder.valueView.text = clockInDetail?.feeTypeName ?: ""
            }

            ApprovalDetailType.TYPE_SHOW_TRANSFORMER_NAME -> {
                holder as TextItemViewHolder
                holder.labelView.text = "变电站名称"
                holder.labelView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                // Shows an empty string when the detail or transformerName is null.
                holder.valueView.text = clockInDetail?.transformerName ?: ""
            }

            ApprovalDetailType.TYPE_SHOW_PICTURES -> {
                (holder as PicturesViewHolder).apply {
                    val images = clockInDetail?.images ?: listOf()
                    // getItemCount adds this row only for a non-empty list. If the data changed
                    // since then, the row is hidden and the return ends onBindViewHolder entirely.
                    if (images.isEmpty()) {
                        (holder as PicturesViewHolder).itemView.setVisibility(View.GONE)
                        return
                    }
                    // Visibility is set back to VISIBLE because a recycled holder may have been
                    // hidden by an earlier bind.
                    holder.itemView.setVisibility(View.VISIBLE)
                    val urlValues = ArrayList<String>()
                    // Keeps only each image's url, in the original order, for the picture list.
                    images.forEach { urlValues.add(it.url) }
                    setPictureList(urlValues)
                }
            }

            ApprovalDetailType.TYPE_SHOW_SYSTEM_CHECK_INFO -> {
                (holder as SystemCheckViewHolder).apply {
                    // Binds an empty list when the check list was cleared after counting.
                    bindSystemChecks(systemCheckList ?: listOf())
                }
            }

            ApprovalDetailType.TYPE_SHOW_SUBSIDY_DETAILS -> {
                (holder as PatrolSdViewHolder).apply {
                    // Hands over the whole clock-in detail, possibly null. The subsidy figures
                    // come from the bean, not from the adapter's workHours field.
                    bindBean(clockInDetail)
                }
            }

            ApprovalDetailType.TYPE_FEE_COST_INFO -> {
                (holder as CostInfoViewHolder).apply {
                    // Background and bold title are applied on each bind rather than at creation.
                    itemView.setBackgroundResource(android.R.color.white)
                    titleView.text = "员工垫付"
                    titleView.paint.isFakeBoldText = true
                    val data = clockInDetail?.costInfos ?: listOf()
                    bindCostInfos(data)
                }

            }

            ApprovalDetailType.TYPE_FEE_COST_INFO_PLATFORM -> {
                (holder as PaymentParentViewHolder).apply {
                    titleView.text = "公司垫付"
                    titleView.paint.isFakeBoldText = true
                    // initViews runs on every bind before the platform list is bound.
                    initViews()
                    itemView.setBackgroundResource(android.R.color.white)
                    val data = clockInDetail?.platformInfos ?: emptyList()
                    bindPlatformInfos(data)
                }
            }

            ApprovalDetailType.TYPE_SHOW_REIM_APPROVAL_RECORD -> {

            // Uses the reimbursement order number and falls back to an empty string, which gives a
            // label with the prefix and nothing after it.
            val flowNumber = summaryDetail?.reimOrderNo ?: ""
                (holder as ApproveRecordViewHolder).apply {
                    // Title and order number are set on bind. This row has its own view type, so
                    // these changes never reach holders of the main approval record.
                    titleView.text = "报销进度"
                    orderNumberView.visible()
                    orderNumberView.text = "报销单号：" + flowNumber
                    // Falls back to an empty list when reimNodeList is null and uses approveFlag,
                    // not flowFinished, as the second argument.
                    bindRecords(reimNodeList?: listOf(), approveFlag, flowNumber)
                }

            }
        }
    }

    /**
     * Runs once per new holder, not per bind. Anything set here, such as click listeners or fixed
     * visibility, stays for the holder's whole life.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val viewHolder: ViewHolder = when (viewType) {
            ApprovalDetailType.TYPE_HEADER -> {
                layoutInflater.inflate(R.layout.item_patrol_layout_approval_header, parent, false)
                    .let {
                        PatrolSummaryHolder(it)
                    }
            }

            ApprovalDetailType.TYPE_SHOW_CALENDAR_CLOCK_IN_INFO -> {
                // setBackAllowed(true) is applied once at creation, not on bind.
                layoutInflater.inflate(R.layout.item_layout_clock_status_layout, parent, false)
                    .let { CalendarClockInViewHolder(it) }
                    .apply { setBackAllowed(true) }

            }

            ApprovalDetailType.TYPE_SHOW_CLOCK_IN_INFOS -> {
                layoutInflater.inflate(R.layout.item_patrol_layout_show_s_click_in_info, parent, false)
                    .let {
                        ClockInDetailViewHolder(it)
                    }
            }

            ApprovalDetailType.TYPE_SHOW_CLOCK_IN_INFO -> {
                layoutInflater.inflate(R.layout.item_layout_recycler_view, parent, false).let {
                    ClockInDetailViewHolder2(it)
                }
            }

            ApprovalDetailType.TYPE_NO_APPROVAL_FLOW -> {
                layoutInflater.inflate(R.layout.approve_flow_fail_layout, parent, false).let {
                    ApproveFailViewHolder(it)
                }
            }

            ApprovalDetailType.TYPE_SHOW_APPROVAL_RECORD -> {
                layoutInflater.inflate(R.layout.new_flow_layout, parent, false).apply {
                    // The listener reads summaryDetail when it is clicked, so it uses the order
                    // number current at click time even if the field changed after the holder was
                    // made.
                    findViewById<View>(R.id.approve_record).setOnClickListener {
                        val orderNo = summaryDetail?.orderNo ?: ""
                        ActivityJump.openApproveRecord(context, orderNo, 2)
                    }
                }.let {
                    ApproveRecordViewHolder(it).apply {
                        // Applied once here, so this background persists across rebinds of the
                        // main record row.
                        backgroundView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f3f4f5))
                    }
                }

            }

            ApprovalDetailType.TYPE_FEE_INFO -> {
                layoutInflater.inflate(R.layout.item_layout_patrol_fee_info_title, parent, false)
                    .let { FeeTitleViewHolder(it) }
            }

            ApprovalDetailType.TYPE_SUITE_DETAIL -> {
                layoutInflater.inflate(R.layout.dt_suite_detail_layout, parent, false).let {
                    SuiteDetailViewHolder(it)
                }
            }

            // All eight simple label/value row types share one layout and holder. Their labels and
            // values are written only in onBindViewHolder.
            ApprovalDetailType.TYPE_SHOW_TRANSFORMER_NAME,
            ApprovalDetailType.TYPE_SHOW_IS_LIVE_PLACE,
            ApprovalDetailType.TYPE_EXPAND_SECURE_FEE_CATEGORY,
            ApprovalDetailType.TYPE_EXPAND_SECURE_FEE_EXPENSES,
            ApprovalDetailType.TYPE_SHOW_PUBLIC_FEE_TYPE,
            ApprovalDetailType.TYPE_UNIFIED_ACCOMMODATION,
            ApprovalDetailType.TYPE_SHOW_FOOD_FEE_TYPE,
            ApprovalDetailType.TYPE_SHOW_FEE_TYPE -> {
                layoutInflater.inflate(R.layout.item_dt_normal_text_layout, parent, false).let {
                    TextItemViewHolder(it).apply {
                        setupViews()
                    }
                }

            }

            ApprovalDetailType.TYPE_SHOW_PICTURES -> {
                layoutInflater.inflate(R.layout.pic_create_layout, parent, false).let {
                    PicturesViewHolder(it)
                }
            }

            ApprovalDetailType.TYPE_SHOW_SYSTEM_CHECK_INFO -> {
                layoutInflater.inflate(R.layout.system_item_layout, parent, false).let {
                    SystemCheckViewHolder(it)
                }
            }

            ApprovalDetailType.TYPE_SHOW_SUBSIDY_DETAILS -> {
                layoutInflater.inflate(R.layout.item_patrol_layout_subsidy_details, parent, false)
                    .let {
                        PatrolSdViewHolder(it).apply {
                            // The top part is hidden once at creation and never shown again by
                            // this adapter.
                            this.topHolderView.visibility = View.GONE
                        }
                    }

            }

            ApprovalDetailType.TYPE_FEE_COST_INFO -> {
                layoutInflater.inflate(R.layout.patrol_payment_parent_layout, parent, false).let {

                    // Inflates the same layout as the platform row but with a different holder
                    // class and fixed constructor arguments.
                    CostInfoViewHolder(it, false, 3)
                }
            }

            ApprovalDetailType.TYPE_FEE_COST_INFO_PLATFORM -> {
                layoutInflater.inflate(R.layout.patrol_payment_parent_layout, parent, false).let {
                    val activity = context as? AppCompatActivity
                    // Reads the "data" extra once, when the holder is made. It is an empty string
                    // when the context is not an AppCompatActivity or the extra is missing.
                    val data = activity?.intent?.getStringExtra("data") ?: ""
                    PaymentParentViewHolder(it).apply {
                        bindData(data)
                    }
                }
            }

            ApprovalDetailType.TYPE_SHOW_REIM_APPROVAL_RECORD -> {
                layoutInflater.inflate(R.layout.new_flow_layout, parent, false).apply {
                    // Relabels the shared approve_record view. The click handler reads reimOrderNo
                    // at click time and passes its own fixed mode number to the history screen.
                    findViewById<TextView>(R.id.approve_record).let {
                        it.text = "历史审批"
                        it.setOnClickListener {
                            val orderNo = summaryDetail?.reimOrderNo ?: ""
                            ActivityJump.openApproveRecord(context, orderNo, 7)
                        }
                    }
                }.let {
                    ApproveRecordViewHolder(it)
                }
            }


            else -> {
                layoutInflater.inflate(R.layout.item_empty_layout, parent, false).let {
                    EmptyViewHolder(it)
                }
            }
        }
        return viewHolder
    }

    /**
     * Reads the list built by the last getItemCount. A position outside that list throws
     * IndexOutOfBoundsException.
     */
    override fun getItemViewType(position: Int): Int {
        return itemTypes[position]
    }

    /**
     * Only stores the reference. Nothing here calls notifyDataSetChanged, so the rows change only
     * when the adapter is asked for its count again.
     */
    fun setClockInDetail(detail: DayClockInDetailBean?) {
        clockInDetail = detail
    }

    /**
     * The constants only need to be distinct. Display order comes from getItemCount, not from
     * their numeric values.
     */
    companion object ApprovalDetailType {
        const val TYPE_SHOW_SYSTEM_CHECK_INFO = 12
        const val TYPE_HEADER = 100
        const val TYPE_SHOW_CALENDAR_CLOCK_IN_INFO = 1000
        const val TYPE_SHOW_CLOCK_IN_INFO = 2001
        const val TYPE_SHOW_CLOCK_IN_INFOS = 2003
        const val TYPE_FEE_INFO = 3000
        const val TYPE_SUITE_DETAIL = 4000
        const val TYPE_SHOW_PICTURES = 5000
        const val TYPE_SHOW_SUBSIDY_DETAILS = 6000
        const val TYPE_FEE_COST_INFO = 7000
        const val TYPE_FEE_COST_INFO_PLATFORM = 7100
        const val TYPE_SHOW_APPROVAL_RECORD = 9000
        const val TYPE_NO_APPROVAL_FLOW = 9001
        const val TYPE_SHOW_FOOD_FEE_TYPE = 10000
        const val TYPE_SHOW_PUBLIC_FEE_TYPE = 10001
        const val TYPE_SHOW_REIM_APPROVAL_RECORD = 10002
        const val TYPE_SHOW_FEE_TYPE = 10004
        const val TYPE_SHOW_IS_LIVE_PLACE = 10005
        const val TYPE_SHOW_TRANSFORMER_NAME = 10006
        const val TYPE_UNIFIED_ACCOMMODATION = 10007
        const val TYPE_EXPAND_SECURE_FEE_EXPENSES = 10008
        const val TYPE_EXPAND_SECURE_FEE_CATEGORY = 10009
    }
}
