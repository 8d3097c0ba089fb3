/*
 * Turns a set of public properties into the rows of a patrol clock-in detail screen inside a
 * RecyclerView. The caller assigns fields such as clockInDetail, orderDetail, systemChecks and the
 * two flow histories, then refreshes the adapter. getItemCount rebuilds the ordered itemTypes list
 * from those fields, and getItemViewType reads that list by position. onCreateViewHolder inflates
 * one layout and holder per row type, and onBindViewHolder fills the holder from the same fields.
 * Row positions exist only after getItemCount has run, so every data change must be followed by a
 * count before types are read.
 */
package app.approve

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.DatePickMode
import model.CalendarConfig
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
import app.ext.visible
import navigation.ActivityJump
import com.approvalflow.viewholder.bean.NodeHisListBean
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.DayClockInDetailBean
import com.daltaza.fkb.saas.android.bean.PatrolHistorySummaryDetailsBean
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean
import java.text.MessageFormat
import java.util.Date
import subsidy.ApprovalReaderControl

/**
 * Keeps no copies of the row data: each bind reads the current public properties, so changing them
 * without a refresh leaves the row list and the bound content out of step.
 */
class PatrolDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the row types in display order, where the index is the adapter position. It is filled
     * only by getItemCount, so it stays empty until the first count.
     */
    private val itemTypes = ArrayList<Int>()

    /**
     * Passed to the calendar row with setClockInDates on each bind of that row.
     */
    var selectedDate: Date? = null
    /**
     * The three info strings feed the fee title row in the fixed order company, staff, dept.
     */
    var staffInfo = ""
    var companyInfo = ""
    var deptInfo = ""
    /**
     * Shown through setOrderNo on the fee title row, not as a cost type label.
     */
    var costTypeInfo = ""
    /**
     * Passed as the first argument when the fee title row is bound.
     */
    var expanded = false
    var workHours = 0.0
    /**
     * Formatted with MessageFormat, which groups digits by locale, so 1234 shows as "1,234天" in a
     * locale that uses commas.
     */
    var headerDays = 0
    var headerTitle = ""
    /**
     * Inserted with a string template, so there is no grouping: 1234 shows as "1234天".
     */
    var approvalDays = 0

    /**
     * When non-empty, adds the reimbursement flow as the last row.
     */
    var reimHistory: List<NodeHisListBean>? = null
    /**
     * Passed as the second argument of showFlowHistory for the reimbursement row.
     */
    var reimFlag = false

    /**
     * Decides between the FLOW row (non-empty) and the NO_FLOW row (null or empty), so exactly one
     * of the two always appears.
     */
    var approvalHistory: List<NodeHisListBean>? = null
    var approvalEnabled = false

    /**
     * Drives the clock-in and fee rows. When it is null, only the header, calendar, optional AI
     * check, flow or no-flow, and optional reimbursement rows appear.
     */
    var clockInDetail: DayClockInDetailBean? = null
    var systemChecks: List<SystemCheckListBean>? = null

    /**
     * Read at bind time, and also inside the click listeners when a click happens, so a later
     * replacement is picked up without recreating holders.
     */
    var orderDetail: PatrolHistorySummaryDetailsBean.DataBean? = null

    // Rebuilds the list of row types from the current data each time the count is requested.
    override fun getItemCount(): Int {
        // Clearing first matters because RecyclerView calls this method many times; without it,
        // rows would pile up with every call.
        itemTypes.clear()
        // The header and the calendar are always positions 0 and 1.
        itemTypes.add(HEADER)
        itemTypes.add(UN_SUBMIT)
        
        // Status 1 gives the list layout, 2 or 3 give the company layout, and any other value or a
        // null detail adds neither.
        when (clockInDetail?.clockInStatus) {
            1 -> itemTypes.add(CLOCK_IN_LIST)
            2, 3 -> itemTypes.add(CLOCK_IN_COMPANY)
        }

        // Every row up to PLATFORM_INFO sits inside this block, so a false or null flag hides the
        // whole fee section.
        if (clockInDetail?.isShowFeeInfo == true) {
            itemTypes.add(FEE_TITLE)
            if (clockInDetail?.isShowCostType == true) {
                itemTypes.add(COST_TYPE)
            }
            if (clockInDetail?.hasFeeType == true) {
                itemTypes.add(CUSTOM_DETAIL_0)
            }
            if (clockInDetail?.hasWhetherSecureFee == true) {
                itemTypes.add(CUSTOM_DETAIL_8)
            }
            // The safety fee type row needs both the availability flag and the exact,
            // case-sensitive value "Y". It can only follow CUSTOM_DETAIL_8.
            if (clockInDetail?.hasWhetherSecureFee == true && "Y" == clockInDetail?.whetherSecureFeeExpenses) {
                itemTypes.add(CUSTOM_DETAIL_9)
            }
            if (clockInDetail?.hasLivePlace == true) {
                itemTypes.add(CUSTOM_DETAIL_5)
            }
            // The negation makes a null detail or a null image list count as empty, so no row is
            // added.
            if (!clockInDetail?.images.isNullOrEmpty()) {
                itemTypes.add(IMAGES)
            }
            if (clockInDetail?.isFoodFeeConfig == true) {
                itemTypes.add(CUSTOM_DETAIL_1)
            }
            if (clockInDetail?.isHasUnifiedAccommodation == true) {
                itemTypes.add(CUSTOM_DETAIL_7)
            }
            if (clockInDetail?.isPublicFeeConfig == true) {
                itemTypes.add(CUSTOM_DETAIL_2)
            }
            if (clockInDetail?.hasTransformerName == true) {
                itemTypes.add(CUSTOM_DETAIL_6)
            }
            // The footer is always present once the fee section is shown, even if no optional
            // detail rows were added.
            itemTypes.add(FEE_FOOTER)
            // Example: status 2, fee info shown, only hasFeeType set, no costs, no checks, empty
            // approval history gives [HEADER, UN_SUBMIT, CLOCK_IN_COMPANY, FEE_TITLE,
            // CUSTOM_DETAIL_0, FEE_FOOTER, NO_FLOW], which is 7 rows.
            if (clockInDetail?.costInfos.isNullOrEmpty().not()) {
                itemTypes.add(COST_DETAIL)
            }
            if (clockInDetail?.platformInfos.isNullOrEmpty().not()) {
                itemTypes.add(PLATFORM_INFO)
            }
        }
        if (systemChecks.isNullOrEmpty().not()) {
            itemTypes.add(AI_CHECK)
        }
        if (approvalHistory.isNullOrEmpty().not()) {
            itemTypes.add(FLOW)
        } else {
            itemTypes.add(NO_FLOW)
        }
        if (reimHistory.isNullOrEmpty().not()) {
            itemTypes.add(REIMBURSE_FLOW)
        }
        // The size of the rebuilt list is the count, so positions always match what
        // getItemViewType will return.
        return itemTypes.size
    }

    /**
     * Each branch casts to the holder class that onCreateViewHolder built for the same type.
     * Changing one side without the other throws ClassCastException.
     */
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, pos: Int) {
        val ctx = h.itemView.context
        when (getItemViewType(pos)) {
            HEADER -> {
                val holder = h as PatrolSummaryViewHolder
                holder.submitterView.text = headerTitle
                // Turns headerDays into a day label, for example 3 becomes "3天".
                holder.allDayView.text = MessageFormat.format("{0}天", headerDays)
                holder.bindHistorySummary(orderDetail)
            }

            UN_SUBMIT -> {
                val holder = h as CalendarClockInViewHolder
                holder.hideClockInInfo()
                holder.hideStatusInstruction()
                holder.setClockInDates(selectedDate, true)
                // A new CalendarConfig is built on every bind, fixing the pick mode and the
                // selected-day colour.
                val config = CalendarConfig()
                config.setPickMode(DatePickMode.APPROVAL_CLICK)
                config.setSelectedBackgroundColor(ContextCompat.getColor(ctx, R.color.color_dff9f9))
                holder.setConfig(config)
                holder.setDayCountText("${approvalDays}天")
                holder.showNewMessage()
            }

            CLOCK_IN_LIST -> {
                val holder = h as ClockInListViewHolder
                // A null detail or a null list falls back to an empty list, so the branch below
                // only has to check emptiness.
                val records = clockInDetail?.clockInDetailList ?: emptyList()
                // Select mode is on only when displayDevice is exactly "Y".
                holder.setSelectMode("Y" == clockInDetail?.displayDevice)
                // With no records, the one-argument overload gets a fresh empty list. Otherwise
                // the times and hours default to 0 and 0.0 when they are missing.
                if (records.isEmpty()) {
                    holder.bindClockIn(ArrayList())
                } else {
                    holder.bindClockIn(records, clockInDetail?.clockInTimes ?: 0, clockInDetail?.workHours ?: 0.0)
                }
            }

            COST_TYPE -> {
                val holder = h as ClockInCostViewHolder
                holder.setPosition(5)
                holder.bind(clockInDetail)
            }

            // The CUSTOM_DETAIL rows share one holder type. Each bind sets title, title colour and
            // content, because a recycled holder may have shown a different detail type.
            CUSTOM_DETAIL_0 -> {
                val holder = h as DetailViewHolder
                holder.title.text = "费用类型"
                val color = ContextCompat.getColor(ctx, R.color.color_313333)
                holder.title.setTextColor(color)
                holder.content.text = clockInDetail?.feeTypeName ?: ""
            }

            CUSTOM_DETAIL_1 -> {
                val holder = h as DetailViewHolder
                holder.title.text = "是否统一用餐"
                val color = ContextCompat.getColor(ctx, R.color.color_313333)
                holder.title.setTextColor(color)
                // Any value other than exactly "Y", including null, shows "否".
                val selected = "Y" == clockInDetail?.foodFeeFlag
                holder.content.text = if (selected) "是" else "否"
            }

            CUSTOM_DETAIL_2 -> {
                val holder = h as DetailViewHolder
                holder.title.text = "是否公车出行"
                val color = ContextCompat.getColor(ctx, R.color.color_313333)
                holder.title.setTextColor(color)
                val selected = "Y" == clockInDetail?.publicFeeFlag
                holder.content.text = if (selected) "是" else "否"
            }


            CUSTOM_DETAIL_5 -> {
                val holder = h as DetailViewHolder
                holder.title.text = "是否常驻地出差"
                val color = ContextCompat.getColor(ctx, R.color.color_313333)
                holder.title.setTextColor(color)
                val selected = "Y" == clockInDetail?.livePlace
                holder.content.text = if (selected) "是" else "否"
            }

            CUSTOM_DETAIL_6 -> {
                val holder = h as DetailViewHolder
                holder.title.text = "变电站名称"
                val color = ContextCompat.getColor(ctx, R.color.color_313333)
                holder.title.setTextColor(color)
                holder.content.text = clockInDetail?.transformerName ?: ""
            }

            CUSTOM_DETAIL_7 -> {
                val holder = h as DetailViewHolder
                holder.title.text = "是否统一提供住宿"
                val color = ContextCompat.getColor(ctx, R.color.color_313333)
                holder.title.setTextColor(color)
                val selected = "Y" == clockInDetail?.unifiedAccommodation
                holder.content.text = if (selected) "是" else "否"
            }

            CUSTOM_DETAIL_8 -> {
                val holder = h as DetailViewHolder
                holder.title.text = "是否安全费用支出"
                val color = ContextCompat.getColor(ctx, R.color.color_313333)
                holder.title.setTextColor(color)
                val selected = "Y" == clockInDetail?.whetherSecureFeeExpenses
                holder.content.text = if (selected) "是" else "否"
            }

            CUSTOM_DETAIL_9 -> {
                val holder = h as DetailViewHolder
                holder.title.text = "安全费用类型"
                val color = ContextCompat.getColor(ctx, R.color.color_313333)
                holder.title.setTextColor(color)
                // Assigned without an empty-string fallback, unlike the other text details.
                holder.content.text = clockInDetail?.whetherSecureFeeCodeAndName
            }

            CLOCK_IN_COMPANY -> {
                val holder = h as DayClockInViewHolder
                holder.bind(clockInDetail?.clockInDetailList ?: emptyList())
            }

            FEE_TITLE -> {
                val holder = h as ClockInRecordViewHolder
                // The same expanded flag and info strings are applied on every bind, so a refresh
                // shows updated values.
                holder.bind(expanded, true, companyInfo, staffInfo, deptInfo)
                holder.setOrderNo(costTypeInfo)
                holder.setType(4)
            }

            IMAGES -> {
                val holder = h as PictureViewHolder
                val images = clockInDetail?.images ?: emptyList()
                // The row is only added when images exist, but visibility is still set both ways,
                // because a recycled holder keeps whatever visibility it had last.
                if (images.isEmpty()) {
                    holder.itemView.visibility = View.GONE
                } else {
                    holder.itemView.visibility = View.VISIBLE
                    // Collects each image's url in list order for the picture holder.
                    val urls = ArrayList<String>()
                    for (img in images) {
                        urls.add(img.url)
                    }
                    holder.setPictures(urls)
                }
            }

            FEE_FOOTER -> {
                val holder = h as PatrolFeeViewHolder
                holder.bind(clockInDetail)
            }

            COST_DETAIL -> {
                val holder = h as SelfPaymentAddViewHolder
                // The background is set on every bind rather than at creation.
                holder.itemView.setBackgroundResource(android.R.color.white)
                holder.titleView.text = "员工垫付"
                holder.titleView.paint.isFakeBoldText = true
                holder.loadCostList(clockInDetail?.costInfos ?: emptyList())
            }

            PLATFORM_INFO -> {
                val holder = h as AdvancePaymentViewHolder
                holder.titleView.text = "公司垫付"
                holder.titleView.paint.isFakeBoldText = true
                holder.showLookFormButton()
                holder.itemView.setBackgroundResource(android.R.color.white)
                holder.bindPaymentList(clockInDetail?.platformInfos ?: emptyList())
            }

            AI_CHECK -> {
                val holder = h as SystemCheckListViewHolder
                holder.bindList(systemChecks ?: emptyList())
            }

            FLOW -> {
                val holder = h as ApprovalFlowHolder
                val flow = approvalHistory ?: emptyList()
                // Only the first history node receives read information from
                // ApprovalReaderControl, before the whole history is shown.
                if (flow.isNotEmpty()) {
                    ApprovalReaderControl.getInstance().fillReadInfo(flow[0], orderDetail)
                }
                // A missing order number is passed as an empty string.
                holder.showFlowHistory(flow, approvalEnabled, orderDetail?.orderNo ?: "")
            }

            NO_FLOW -> {
                val holder = h as NoContentHolder
                // The risk level comes from the hosting Activity's intent. A missing extra
                // defaults to -1, so only an explicit 2 switches to the system-check-fail text.
                if (ctx is Activity) {
                    val riskLevel = ctx.intent.getIntExtra("riskLevel", -1)
                    if (riskLevel == 2) {
                        val content = ctx.resources.getString(R.string.str_system_check_fail)
                        holder.setContent(content)
                    } else {
                        val content = ctx.resources.getString(R.string.no_approval_flow_content)
                        holder.setContent(content)
                    }
                } else {
                    val content = ctx.resources.getString(R.string.no_approval_flow_content)
                    holder.setContent(content)
                }
            }

            // Reuses ApprovalFlowHolder with a different title, a visible order number line and
            // the reimbursement history.
            REIMBURSE_FLOW -> {
                val flow = reimHistory ?: emptyList()
                val reimOrderNo = orderDetail?.reimOrderNo ?: ""
                val holder = h as ApprovalFlowHolder
                holder.titleView.text = "报销进度"
                holder.orderNumberView.visible()
                holder.orderNumberView.text = "报销单号：$reimOrderNo"
                holder.showFlowHistory(flow, reimFlag, reimOrderNo)
            }
        }
    }

    /**
     * Views are inflated with attachToRoot set to false, since RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(p: ViewGroup, t: Int): RecyclerView.ViewHolder {
        val ctx = p.context
        val inflater = LayoutInflater.from(ctx)
        return when (t) {
            CLOCK_IN_COMPANY -> {
                val v = inflater.inflate(R.layout.item_patrol_layout_show_s_click_in_info, p, false)
                DayClockInViewHolder(v)
            }

            CLOCK_IN_LIST -> {
                val v = inflater.inflate(R.layout.item_layout_recycler_view, p, false)
                ClockInListViewHolder(v)
            }

            // All detail types share one layout. The compact layout is applied once here instead
            // of on every bind.
            CUSTOM_DETAIL_0, CUSTOM_DETAIL_1,
            CUSTOM_DETAIL_2,
            CUSTOM_DETAIL_5,
            CUSTOM_DETAIL_6, CUSTOM_DETAIL_7,
            CUSTOM_DETAIL_8, CUSTOM_DETAIL_9 -> {
                val v = inflater.inflate(R.layout.item_dt_normal_text_layout, p, false)
                val holder = DetailViewHolder(v)
                holder.applyCompactLayout()
                holder
            }

            FEE_TITLE -> {
                val v = inflater.inflate(R.layout.item_layout_patrol_fee_info_title, p, false)
                ClockInRecordViewHolder(v)
            }

            COST_TYPE -> {
                val v = inflater.inflate(R.layout.dt_suite_detail_layout, p, false)
                ClockInCostViewHolder(v)
            }

            COST_DETAIL -> {
                val v = inflater.inflate(R.layout.patrol_payment_parent_layout, p, false)
                // Uses the same parent layout as PLATFORM_INFO but a different holder class.
                SelfPaymentAddViewHolder(v, false, 3)
            }

            PLATFORM_INFO -> {
                val v = inflater.inflate(R.layout.patrol_payment_parent_layout, p, false)
                // A context that is not an AppCompatActivity, or a missing "data" extra, leaves
                // the apply number empty.
                val activity = ctx as? AppCompatActivity
                val bundle = activity?.intent
                val orderNo = bundle?.getStringExtra("data") ?: ""
                val holder = AdvancePaymentViewHolder(v)
                holder.setApplyNo(orderNo)
                holder
            }

            FEE_FOOTER -> {
                val v = inflater.inflate(R.layout.item_patrol_layout_subsidy_details, p, false)
                val holder = PatrolFeeViewHolder(v)
                // The footer always hides its top view, and this is done once when it is created.
                holder.topHolderView.visibility = View.GONE
                holder
            }

            IMAGES -> {
                val v = inflater.inflate(R.layout.pic_create_layout, p, false)
                PictureViewHolder(v)
            }

            HEADER -> {
                val v =
                    inflater.inflate(R.layout.item_patrol_layout_approval_header, p, false)
                PatrolSummaryViewHolder(v)
            }

            UN_SUBMIT -> {
                val v = inflater.inflate(R.layout.item_layout_clock_status_layout, p, false)
                val holder = CalendarClockInViewHolder(v)
                // Month switching is enabled once, at creation.
                holder.setAllowMonthSwitch(true)
                holder
            }

            NO_FLOW -> {
                val v = inflater.inflate(R.layout.approve_flow_fail_layout, p, false)
                NoContentHolder(v)
            }

            AI_CHECK -> {
                val v = inflater.inflate(R.layout.system_item_layout, p, false)
                SystemCheckListViewHolder(v)
            }

            FLOW -> {
                val v = inflater.inflate(R.layout.new_flow_layout, p, false)
                // The listener reads orderDetail when it is clicked, not when it is created, so a
                // reused holder opens the current order.
                v.findViewById<android.view.View>(R.id.approve_record).setOnClickListener { view: android.view.View ->
                    val orderNo = orderDetail?.orderNo ?: ""
                    ActivityJump.openApproveRecord(ctx,
                        orderNo, 2
                    )
                }
                val holder = ApprovalFlowHolder(v)
                holder.topView.setBackgroundColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.color_f3f4f5
                    )
                )
                holder
            }

            REIMBURSE_FLOW -> {
                val v = inflater.inflate(R.layout.new_flow_layout, p, false)
                // The reimbursement flow reuses the flow layout but relabels its record button.
                val view = v.findViewById<TextView>(R.id.approve_record)
                view.setText("历史审批")
                view.setOnClickListener { viewShow: android.view.View? ->
                    val reimOrderNo = orderDetail?.reimOrderNo ?: ""
                    ActivityJump.openApproveRecord(ctx,
                        reimOrderNo, 7
                    )
                }
                ApprovalFlowHolder(v)
            }

            else -> {
                // Any type without a case here gets an empty component holder instead of throwing.
                val v = inflater.inflate(R.layout.item_empty_layout, p, false)
                EmptyComponentHolder(v)
            }
        }
    }

    /**
     * Reads positions from the list built by the most recent getItemCount. A position past its end
     * throws IndexOutOfBoundsException.
     */
    override fun getItemViewType(pos: Int): Int {
        return itemTypes[pos]
    }

    /**
     * These are view type ids and only need to be unique. Their numeric order does not set row
     * order, which comes from the add order in getItemCount.
     */
    companion object {
        private const val AI_CHECK = 12
        private const val HEADER = 100
        private const val UN_SUBMIT = 1000
        private const val CLOCK_IN_LIST = 2001
        private const val CLOCK_IN_COMPANY = 2003
        private const val FEE_TITLE = 3000
        private const val COST_TYPE = 4000
        private const val IMAGES = 5000
        private const val FEE_FOOTER = 6000
        private const val COST_DETAIL = 7000
        private const val PLATFORM_INFO = 7100
        private const val FLOW = 9000
        private const val NO_FLOW = 9001
        private const val CUSTOM_DETAIL_1 = 10000
        private const val CUSTOM_DETAIL_2 = 10001
        private const val REIMBURSE_FLOW = 10002
        private const val CUSTOM_DETAIL_0 = 10004
        private const val CUSTOM_DETAIL_5 = 10005
        private const val CUSTOM_DETAIL_6 = 10006
        private const val CUSTOM_DETAIL_7 = 10007
        private const val CUSTOM_DETAIL_8 = 10008
        private const val CUSTOM_DETAIL_9 = 10009
    }
}
