/*
 * Shows one day's clock-in detail as a RecyclerView list whose rows are chosen by integer
 * view-type codes. Callers set the date, mode, status and other values first, then pass a
 * DayClockInDetailBean to setClockInDetail, which rebuilds the ordered type list in buildItems.
 * Each code maps to one holder class in onCreateViewHolder and is filled from the shared adapter
 * fields in onBindViewHolder, so the two `when`/if chains must stay in step for every code.
 * setLocation and setHeaderDate refresh only the rows that show those values.
 */
package app.approve

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CalendarClockInViewHolder
import app.dialog.ClockInCostViewHolder
import app.dialog.ClockInListViewHolder
import app.dialog.ClockInRecordViewHolder
import app.dialog.DayClockInViewHolder
import app.dialog.DetailViewHolder
import app.dialog.PatrolAddressViewHolder
import app.dialog.PatrolFeeViewHolder
import app.expense.holder.AdvancePaymentViewHolder
import app.expense.holder.ApprovalFlowHolder
import app.expense.holder.PictureViewHolder
import app.expense.holder.SelfPaymentAddViewHolder
import navigation.ActivityJump
import app.util.DateUtils
import app.util.LogUtils2
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.DayClockInDetailBean
import subsidy.ApprovalReaderControl
import app.adapter2.EmptyViewHolder
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class ClockInDetailAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ordered view-type codes, one per row. getItemCount and getItemViewType read only this list,
     * and only buildItems fills it.
     */
    private val itemTypes = mutableListOf<Int>()

    /**
     * Address text for 2000 rows. It is only read at bind time, so it can be set before or after
     * the rows exist.
     */
    private var location: String? = null
    /**
     * Selected day formatted with DateUtils.dateFormat. It is shown in the 3000 row, and null
     * shows as an empty string.
     */
    private var selectedDate: String? = null
    /**
     * Date passed to the calendar header. When null, the header keeps its own date and is only
     * redrawn.
     */
    private var headerDate: Date? = null
    /**
     * The three selected-date parts use GMT+8 calendar fields, and the month is zero-based as in
     * Calendar.MONTH. They stay 0 until setSelectDate succeeds, so before that no real date
     * matches today.
     */
    private var selectedYear = 0
    private var selectedMonth = 0
    private var selectedDay = 0
    /**
     * Day count shown in the calendar header with the "天" suffix.
     */
    private var days = 0
    /**
     * Selects the clock-in row type when records exist: 1 gives 2001, 2 or 3 give 2003, 0 defers
     * to status, and any other value gives no row. It is also passed to the 3000 row.
     */
    private var mode = 0
    /**
     * Only used when mode is 0 and records exist. Values 1 to 4 give a 2003 row, and any other
     * value gives no clock-in row.
     */
    private var status = 0
    /**
     * Current day detail. Null yields only the calendar and address rows. Nearly every bind branch
     * reads it with null fallbacks.
     */
    private var clockInDetail: DayClockInDetailBean? = null
    /**
     * Remark text shown in the 3000 row, defaulting to empty.
     */
    private var remark = ""
    
    override fun getItemCount(): Int = itemTypes.size

    override fun getItemViewType(position: Int): Int = itemTypes[position]

    /**
     * A null date is logged and ignored, leaving all previous state as it was.
     */
    fun setSelectDate(date: Date?) {
        if (date == null) {
            LogUtils2.logLongError(
                ClockInDetailAdapter2::class.java.simpleName,
                "selectDate is null"
            )
            return
        }
        // Drops the previous day's detail, because it belongs to another date. The list is not
        // rebuilt here, so rows change only when setClockInDetail is called next.
        clockInDetail = null
        selectedDate = DateUtils.dateFormat.format(date)
        // Uses the same fixed GMT+8 zone as getTodayDate, so the "is today" comparison in
        // resolveClockInType matches parts from one zone.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        calendar.setTime(date)
        selectedYear = calendar.get(Calendar.YEAR)
        selectedMonth = calendar.get(Calendar.MONTH)
        selectedDay = calendar.get(Calendar.DATE)
    }

    /**
     * Rebuilds the row list from the new detail. mode and status must already be set, because
     * buildItems reads them through resolveClockInType.
     */
    fun setClockInDetail(detail: DayClockInDetailBean?) {
        clockInDetail = detail
        notifyDataSetChanged()
        buildItems()
    }

    /**
     * Stores the address and rebinds every 2000 row. A 2000 row can come either from a null detail
     * or from an empty record list on today's date.
     */
    fun setLocation(location: String?) {
        this.location = location
        // Scans all positions rather than assuming an index, since the 2000 row's position depends
        // on which branch of buildItems produced it.
        val count = getItemCount()
        for (i in 0 until count) {
            if (2000 == getItemViewType(i)) {
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Row order is fixed: calendar first (1000), so position 0 is always the header once built.
     * Then comes the clock-in row, then fee rows only when isShowFeeInfo is true, and the approval
     * flow last. Example: a detail with records, mode 1, isShowFeeInfo false and a non-empty flow
     * list gives [1000, 2001, 9000].
     */
    private fun buildItems() {
        itemTypes.clear()
        itemTypes.add(1000)
        // With no detail, only the calendar and the address row are shown.
        if (clockInDetail == null) {
            itemTypes.add(2000)
        } else {
            val clockInType = resolveClockInType()
            // -1 from resolveClockInType means no clock-in row at all.
            if (-1 != clockInType) {
                itemTypes.add(clockInType)
            }
            // Every row below, through 7100, is gated by isShowFeeInfo. 3000 and 6000 are always
            // added inside this block, while the others depend on their own flags or lists.
            if (clockInDetail != null && clockInDetail!!.isShowFeeInfo) {
                itemTypes.add(3000)
                if (clockInDetail != null && clockInDetail!!.isShowCostType) {
                    itemTypes.add(4000)
                }
                if (clockInDetail?.hasFeeType == true) {
                    itemTypes.add(10004)
                }
                if (clockInDetail?.hasWhetherSecureFee == true) {
                    itemTypes.add(10008)
                }
                // 10009 needs both the secure-fee flag and the expenses value "Y". So it can only
                // follow a 10008 row that shows the "Y" answer.
                if (clockInDetail?.hasWhetherSecureFee == true && "Y" == clockInDetail?.whetherSecureFeeExpenses) {
                    itemTypes.add(10009)
                }
                if (clockInDetail?.hasLivePlace == true) {
                    itemTypes.add(10005)
                }
                // Null image lists are treated as empty, so no picture row is added.
                if (!(clockInDetail?.images ?: listOf()).isEmpty()) {
                    itemTypes.add(5000)
                }
                if (clockInDetail != null && clockInDetail!!.isFoodFeeConfig) {
                    itemTypes.add(10000)
                }
                if (clockInDetail != null && clockInDetail!!.isHasUnifiedAccommodation) {
                    itemTypes.add(10007)
                }
                if (clockInDetail != null && clockInDetail!!.isPublicFeeConfig) {
                    itemTypes.add(10001)
                }
                if (clockInDetail?.hasTransformerName == true) {
                    itemTypes.add(10006)
                }
                // The fee row is always added within the fee section, whatever the flags above
                // are.
                itemTypes.add(6000)
                if (!(clockInDetail?.costInfos ?: listOf()).isEmpty()) {
                    itemTypes.add(7000)
                }
                if (!(clockInDetail?.platformInfos ?: listOf()).isEmpty()) {
                    itemTypes.add(7100)
                }
            }
            // The approval flow row sits outside the fee block, so it can appear even when fee
            // info is hidden.
            if (!(clockInDetail?.flowNodeHisVoList ?: listOf()).isEmpty()) {
                itemTypes.add(9000)
            }
        }
    }

    /**
     * Returns [year, month, day] for now in GMT+8. Fields 1, 2 and 5 are Calendar.YEAR,
     * Calendar.MONTH (zero-based) and Calendar.DATE, matching the parts stored by setSelectDate.
     */
    private fun getTodayDate(): IntArray {
        val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        val date = Date(System.currentTimeMillis())
        calendar.setTime(date)
        val year = calendar.get(1)
        val month = calendar.get(2)
        val day = calendar.get(5)
        return intArrayOf(year, month, day)
    }

    /**
     * Chooses the clock-in row code. With records present, mode decides, or status when mode is 0.
     * With no records, the result is 2000 (address) for today and 2002 (empty view) for any other
     * day, whatever the mode and status. Example: mode 0 and status 5 with records gives -1, so no
     * clock-in row.
     */
    private fun resolveClockInType(): Int {
        // A null detail or a null record list counts as no records.
        val clockInRecords = clockInDetail?.clockInDetailList ?: listOf()
        val today = getTodayDate()
        val isSelectToday =
            selectedYear == today[0] && selectedMonth == today[1] && selectedDay == today[2]
        if (!clockInRecords.isEmpty()) {
            if (mode != 0) {
                if (mode == 1) {
                    return 2001
                }
                if (mode == 2 || mode == 3) {
                    return 2003
                }
                return -1
            }
            if (status != 1 && status != 2 && status != 3 && status != 4) {
                return -1
            }
            return 2003
        }
        return if (isSelectToday) 2000 else 2002
    }

    /**
     * Each branch casts the holder to the class onCreateViewHolder built for the same code. A code
     * added to one chain but not the other fails here with a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (getItemViewType(position)) {
            // The header always gets a refreshCalendar call, even when headerDate is null and the
            // current date is left alone.
            1000 -> {
                val holder1 = holder as CalendarClockInViewHolder
                holder1.setDayCountText(days.toString() + "天")
                val date = headerDate
                if (date != null) {
                    holder1.setCurrentDate(date)
                }
                holder1.refreshCalendar()
            }

            // location may be null here. The holder receives it as is.
            2000 -> (holder as PatrolAddressViewHolder).setAddress(location)
            // The list holder was created expanded. Missing counts default to 0 and missing work
            // hours to 0.0.
            2001 -> {
                val listHolder = holder as ClockInListViewHolder
                listHolder
                    .setSelectMode(clockInDetail?.displayDevice.equals("Y"))
                listHolder
                    .bindClockIn(
                        clockInDetail?.clockInDetailList ?: listOf(),
                        clockInDetail?.clockInTimes ?: 0,
                        clockInDetail?.workHours ?: 0.0
                    )
            }

            // The 2002 empty view has nothing to bind.
            2002 -> {}
            2003 -> {
                (holder as DayClockInViewHolder).bind((clockInDetail?.clockInDetailList
                    ?: listOf()))
            }

            // Fee info title row. City name and code come only from the first clock-in record, and
            // both are blank when there are none.
            3000 -> {
                val labelHolder = holder as ClockInRecordViewHolder
                labelHolder.setDetailB(selectedDate ?: "")
                labelHolder.setType(mode)
                labelHolder.setDetailC(remark)
                // The same record list also decides setFlag below: true only when at least one
                // record exists.
                val clockedRecords = clockInDetail?.clockInDetailList ?: listOf()
                if (clockedRecords.isEmpty()) {
                    labelHolder.setDetailA("")
                    labelHolder.setAddress("")
                } else {
                    labelHolder.setDetailA(clockedRecords[0].cityName ?: "")
                    labelHolder.setAddress(clockedRecords[0].cityCode ?: "")
                }
                // The edit permission comes from isCanEditFeeInfo and defaults to false. The other
                // bind arguments are always the fixed false and empty strings.
                if (clockInDetail == null) {
                    labelHolder.bind(false, false, "", "", "")
                    labelHolder.setFlag(false)
                } else {
                    labelHolder.bind(clockInDetail?.isCanEditFeeInfo ?: false, false, "", "", "")
                    labelHolder.setFlag(!clockedRecords.isEmpty())
                }
                // setType is called twice on this holder: first with mode, and last with the
                // constant 7.
                labelHolder.setType(7)
            }

            4000 -> {
                val costs = holder as ClockInCostViewHolder
                costs.bind(clockInDetail)
            }

            // Title style is set on each bind. Image URLs are copied in list order into a new
            // list.
            5000 -> {
                val pictures = holder as PictureViewHolder
                pictures.getTitle().setTextSize(16f)
                pictures
                    .getTitle()
                    .setTextColor(
                        ContextCompat.getColor(pictures.itemView.context, R.color.color_313333)
                    )
                val list = ArrayList<String>()
                for (bean in clockInDetail?.images ?: listOf()) {
                    list.add(bean.url)
                }
                pictures.setPictures(list)
            }

            6000 -> (holder as PatrolFeeViewHolder).bind(clockInDetail)
            // 7000 and 7100 share one inflated layout and differ only in the holder class, the
            // title text and the list passed: costInfos or platformInfos.
            7000 -> {
                val viewHolder = holder as SelfPaymentAddViewHolder
                viewHolder.getTitleView().setText("员工垫付")
                viewHolder.getTitleView().getPaint().setFakeBoldText(true)
                viewHolder.loadCostList((clockInDetail?.costInfos ?: listOf()))
            }

            7100 -> {
                val viewHolder = holder as AdvancePaymentViewHolder
                viewHolder.getTitleView().setText("公司垫付")
                viewHolder.getTitleView().getPaint().setFakeBoldText(true)
                viewHolder.bindPaymentList((clockInDetail?.platformInfos ?: listOf()))
            }

            // Before showing history, the first node gets the flow user info and the read info
            // from ApprovalReaderControl. Later nodes are passed through unchanged.
            9000 -> {
                val nodeList = clockInDetail?.flowNodeHisVoList ?: listOf()
                val viewHolder = holder as ApprovalFlowHolder
                val showHistory = clockInDetail != null && clockInDetail!!.isShowHistory
                if (!nodeList.isEmpty()) {
                    nodeList[0].setFlowUserInfo(clockInDetail?.getFlowUserInfo())
                    ApprovalReaderControl.getInstance().fillReadInfo(nodeList[0], clockInDetail)
                }
                viewHolder
                    .showFlowHistory(nodeList, showHistory, clockInDetail?.postClockInNo ?: "")
            }

            // The yes/no rows (10000, 10001, 10005, 10007, 10008) all show the first answer only
            // for an exact "Y". Null or any other value shows the second answer.
            10000 -> {
                val detailViewHolder = holder as DetailViewHolder
                detailViewHolder.title.setText("是否统一用餐")
                detailViewHolder
                    .title
                    .setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                if ("Y" == clockInDetail?.foodFeeFlag) {
                    detailViewHolder.content.setText("是")
                } else {
                    detailViewHolder.content.setText("否")
                }
            }

            10001 -> {
                val viewHolder = holder as DetailViewHolder
                viewHolder.title.setText("是否公车出行")
                viewHolder
                    .title
                    .setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                if ("Y" == clockInDetail?.publicFeeFlag) {
                    viewHolder.content.setText("是")
                } else {
                    viewHolder.content.setText("否")
                }
            }

            // Name rows (10004, 10006) show an empty string when the detail or the name is null.
            10004 -> {
                val viewHolder = holder as DetailViewHolder
                viewHolder.title.setText("费用类型")
                viewHolder
                    .title
                    .setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                viewHolder.content.setText(clockInDetail?.feeTypeName ?: "")
            }

            10005 -> {
                val viewHolder = holder as DetailViewHolder
                viewHolder.title.setText("是否常驻地出差")
                viewHolder
                    .title
                    .setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                if ("Y" == clockInDetail?.livePlace) {
                    viewHolder.content.setText("是")
                } else {
                    viewHolder.content.setText("否")
                }
            }

            10006 -> {
                val viewHolder = holder as DetailViewHolder
                viewHolder.title.setText("变电站名称")
                viewHolder
                    .title
                    .setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                viewHolder.content.setText(clockInDetail?.transformerName ?: "")
            }

            10007 -> {
                val viewHolder = holder as DetailViewHolder
                viewHolder.title.setText("是否统一提供住宿")
                viewHolder
                    .title
                    .setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                if ("Y" == clockInDetail?.unifiedAccommodation) {
                    viewHolder.content.setText("是")
                } else {
                    viewHolder.content.setText("否")
                }
            }

            10008 -> {
                val viewHolder = holder as DetailViewHolder
                viewHolder.title.setText("是否安全费用支出")
                viewHolder
                    .title
                    .setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                if ("Y" == clockInDetail?.whetherSecureFeeExpenses) {
                    viewHolder.content.setText("是")
                } else {
                    viewHolder.content.setText("否")
                }
            }

            // This row only exists when the expenses flag is "Y" (see buildItems). The content
            // text is passed without a null fallback.
            10009 -> {
                val viewHolder = holder as DetailViewHolder
                viewHolder.title.setText("安全费用类型")
                viewHolder
                    .title
                    .setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                viewHolder.content.setText(clockInDetail?.whetherSecureFeeCodeAndName)
            }

            else -> {}
        }
    }

    /**
     * Checks each code in turn and builds the holder for the first match. Branches that assign
     * `holder` fall through to the final return, and the others return directly. Any code not
     * listed gets the generic empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        if (viewType != 1000) {
            if (viewType != 3000) {
                if (viewType != 4000) {
                    if (viewType != 5000) {
                        if (viewType != 6000) {
                            if (viewType != 7000) {
                                if (viewType != 7100) {
                                    if (viewType != 9000) {
                                        if (viewType != 2000) {
                                            if (viewType != 2001) {
                                                // 10000 and 10001 skip the `when` and go straight to
                                                // DetailViewHolder. 10004 to 10009 reach the same
                                                // construction through the empty inner branch.
                                                if (viewType != 10000 && viewType != 10001) {
                                                    when (viewType) {
                                                        2002 -> {
                                                            return inflater
                                                                .inflate(
                                                                    R.layout.item_layout_patrol_clock_in_empty,
                                                                    parent,
                                                                    false
                                                                )
                                                                .let { EmptyViewHolder(it) }
                                                        }

                                                        2003 -> {
                                                            return inflater
                                                                .inflate(
                                                                    R.layout.item_patrol_layout_show_s_click_in_info,
                                                                    parent,
                                                                    false
                                                                )
                                                                .let { DayClockInViewHolder(it) }
                                                        }

                                                        else -> when (viewType) {
                                                            // An empty branch lets these six codes leave the
                                                            // `when` without returning, so they fall through to
                                                            // the shared DetailViewHolder construction below.
                                                            10004, 10005, 10006, 10007, 10008, 10009 -> {}
                                                            else -> {
                                                                return inflater
                                                                    .inflate(
                                                                        R.layout.item_empty_layout,
                                                                        parent,
                                                                        false
                                                                    )
                                                                    .let { EmptyViewHolder(it) }
                                                            }
                                                        }
                                                    }
                                                }
                                                // All detail codes share one compact text-row
                                                // layout, and the title and content are set per code
                                                // in onBindViewHolder.
                                                holder = DetailViewHolder(
                                                        inflater.inflate(
                                                                R.layout.item_dt_normal_text_layout,
                                                                parent,
                                                                false
                                                        )
                                                ).apply {
                                                    applyCompactLayout()
                                                }
                                            } else {
                                                val holder1 = ClockInListViewHolder(
                                                        inflater.inflate(
                                                                R.layout.item_layout_recycler_view,
                                                                parent,
                                                                false
                                                        )
                                                )
                                                // The clock-in list is always created expanded.
                                                holder1.setExpanded(true)
                                                holder = holder1
                                            }
                                        } else {
                                            return inflater
                                                .inflate(
                                                    R.layout.item_layout_patrol_my_location,
                                                    parent,
                                                    false
                                                )
                                                .let { PatrolAddressViewHolder(it) }
                                        }
                                    } else {
                                        val itemView =
                                                inflater.inflate(
                                                        R.layout.new_flow_layout,
                                                        parent,
                                                        false
                                                )
                                        // The listener reads clockInDetail when clicked, not when
                                        // created, so it opens the record for whatever detail is
                                        // current at that moment (9 is passed as a fixed
                                        // argument).
                                        itemView
                                                .findViewById<View>(R.id.approve_record)
                                                .setOnClickListener(
                                                        View.OnClickListener { v: View? ->
                                                            ActivityJump.openApproveRecord(
                                                                v!!.context,
                                                                clockInDetail?.postClockInNo,
                                                                9
                                                            )
                                                        }
                                                )
                                        // The top view gets a fixed background color once here,
                                        // since bind does not touch it.
                                        holder = ApprovalFlowHolder(itemView)
                                        holder.getTopView()
                                                .setBackgroundColor(
                                                        ContextCompat.getColor(
                                                                itemView.context,
                                                                R.color.color_f3f4f5
                                                        )
                                                )
                                    }
                                } else {
                                    // Uses the same payment layout as the 7000 row.
                                    val holder2 = AdvancePaymentViewHolder(
                                            inflater.inflate(
                                                    R.layout.patrol_payment_parent_layout,
                                                    parent,
                                                    false
                                            )
                                    )
                                    holder = holder2
                                }
                            } else {
                                // The extra arguments false and 3 are fixed for every 7000 row.
                                val holder3 = SelfPaymentAddViewHolder(
                                        inflater.inflate(
                                                R.layout.patrol_payment_parent_layout,
                                                parent,
                                                false
                                        ),
                                        false,
                                        3
                                )
                                holder = holder3
                            }
                        } else {
                            return inflater
                                .inflate(
                                    R.layout.item_patrol_layout_subsidy_details,
                                    parent,
                                    false
                                )
                                .let { PatrolFeeViewHolder(it) }
                        }
                    } else {
                        return inflater
                                .inflate(R.layout.pic_create_layout, parent, false)
                                .let { PictureViewHolder(it) }
                    }
                } else {
                    return inflater
                        .inflate(
                            R.layout.dt_suite_detail_layout,
                            parent,
                            false
                        )
                        .let { ClockInCostViewHolder(it) }
                }
            } else {
                return inflater
                    .inflate(
                        R.layout.item_layout_patrol_fee_info_title,
                        parent,
                        false
                    )
                    .let { ClockInRecordViewHolder(it) }
            }
        } else {
            val view =
                inflater.inflate(
                    R.layout.item_layout_clock_status_layout,
                    parent,
                    false
                )
            // The calendar header allows month switching. The day count and date are set later at
            // bind time.
            val holder4 =
                CalendarClockInViewHolder(view)
            holder4.setAllowMonthSwitch(true)
            holder = holder4
        }
        return holder
    }

    /**
     * Stores the mode only. It affects the rows after the next setClockInDetail, and the 3000 row
     * on its next bind.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    /**
     * Stores the status only. It is read by resolveClockInType on the next rebuild.
     */
    fun setStatus(status: Int) {
        this.status = status
    }

    /**
     * Stores the day count. It appears on the next bind of the calendar row, and no refresh is
     * requested here.
     */
    fun setDays(days: Int) {
        this.days = days
    }

    /**
     * Rebinds position 0, which buildItems always fills with the calendar row once items exist.
     */
    fun setHeaderDate(date: Date?) {
        headerDate = date
        notifyItemChanged(0)
    }

    /**
     * Stores the remark for the next bind of the 3000 row. No refresh is requested here.
     */
    fun setRemark(remark: String) {
        this.remark = remark
    }

    companion object {
    }
}
