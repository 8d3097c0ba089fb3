/*
 * Shows one patrol history summary record and, depending on the "type" extra, offers voiding it,
 * opening the calendar, recalling its approval flow, or rejecting it. initData starts a detail
 * load through ClockInRequests, and results arrive in onData keyed by an integer code. Each branch
 * copies response fields into PatrolDetailAdapter and refreshes the list. Loaded dates are also
 * written into the shared DateSelectionState for the calendar screen, and rangeDates is cleared on
 * destroy. EventBus registration in initCore pairs with unregistration in onDestroy, and a posted
 * Message whose what is 1048580 reruns initData.
 */
package com.evtevia.trip.business.patrol.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.DateSelectionState
import app.approve.PatrolDetailAdapter
import app.attendance.ClockInRequests
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.loading.LoadingDialogHelper
import app.util.DateUtils
import app.util2.ObserverRegistry
import app.util2.StatusBarHelper
import callback.DataCallback
import com.jalbevia.trip.R
import com.evtevia.jalbevia.calendar.bean.CalendarClockInBean
import com.evtevia.jalbevia.calendar.helper.DateStatusHelper
import com.evtevia.ui.dialog.IOSDialog
import com.daltaza.fkb.saas.android.bean.ClockInDayWrapperBean
import com.daltaza.fkb.saas.android.bean.PatrolHistorySummaryDetailsBean
import com.daltaza.fkb.saas.android.bean.RejectBean
import com.daltaza.fkb.saas.android.bean.WithdrawResponseBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import patrol.clockin.ZallaRoViewModel
import subsidy.ApprovalReaderControl
import toast.ToastUtils2

/**
 * Passes itself to ClockInRequests at construction. Request results are handled in onData and
 * onError3, and the loading dialog shown before each request is dismissed there.
 */
class PatrolHistorySummaryDetailsActivity : BaseActivity(), DataCallback {

    private val backView: ImageView by lazy { findViewById(R.id.patrol_hsd_back_view) }
    private val rejectLayout: FrameLayout by lazy { findViewById(R.id.patrol_hsd_reject_layout) }
    private val rejectTextView: TextView by lazy { findViewById(R.id.patrol_hsd_reject_text_view) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.patrol_hsd_recycler_view) }
    private val actionLayer: LinearLayout by lazy { findViewById(R.id.patrol_hsd_action_layer) }
    private val leftView: TextView by lazy { findViewById(R.id.patrol_hsd_left_view) }
    private val rightView: TextView by lazy { findViewById(R.id.patrol_hsd_right_view) }
    private val withdrawView: TextView by lazy { findViewById(R.id.patrol_hsd_withdraw_view) }

    private val presenter by lazy { PatrolDetailAdapter() }

    /**
     * Selects the screen mode. Modes 0, 2, 100 and 101 are handled in initData, and any other
     * value hides the action bar. A missing extra gives mode 2, which shows the void and calendar
     * buttons.
     */
    private val requestType: Int by lazy { intent.getIntExtra("type", 2) }
    /**
     * The "data" extra is the record id used for the detail load, void, recall and day-calendar
     * requests. The separate "bussId" extra is read only in modes 100/101, for the back-button
     * dispatch and for reject.
     */
    private val bussId: String by lazy { intent.getStringExtra("data")?:"" }
    /**
     * Held from the last code-213 response so the back button can send its total amount.
     */
    private var detailData: PatrolHistorySummaryDetailsBean.DataBean? = null
    /**
     * Owned by this activity and refilled on each detail load. It is handed to the calendar screen
     * as a string list.
     */
    private val approvalFormDates: ArrayList<String> = ArrayList()

    private val viewModel by lazy { ClockInRequests(this) }

    private val detailViewModel: ZallaRoViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_patrol_history_summary_details

    override fun initCore() {
        StatusBarHelper.setup(this)
        EventBus.getDefault().register(this)
    }

    override fun initView(bundle: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = presenter
        // Set from the record id before any response arrives, so the adapter has it from the first
        // bind.
        presenter.costTypeInfo = bussId
        // 添加分割线
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.divider_transparent_10)
        drawable?.let { divider.setDrawable(it) }
        recyclerView.addItemDecoration(divider)
    }

    override fun initListener() {
        backView.setOnClickListener {
            // Only in modes 100 and 101, and only once a detail response has arrived, does back
            // dispatch the total. Otherwise it just finishes.
            if (requestType == 100 || requestType == 101) {
                // 回传汇总金额
                detailData?.let {
                    val totalAmount = it.totalAmount
                    val message = Message()
                    val bundle = Bundle()
                    // This local shadows the property and reads the "bussId" extra, not the "data"
                    // record id.
                    val bussId = intent.getStringExtra("bussId")
                    bundle.putDouble("result", totalAmount)
                    bundle.putString("bussId", bussId)
                    message.data = bundle
                    ObserverRegistry.getInstance().dispatch("生产性报销单", message)
                }
            }
            finish()
        }
        leftView.setOnClickListener {
            // 作废
            val dialog = IOSDialog(this)
            dialog.negativeButton.visibility = View.VISIBLE
            dialog.setTitle("作废")
            dialog.setMessageCentered("是否作废该条日历汇总单据？")
            dialog.setNegativeButton("取消",null)
            dialog.setPositiveButtonAndDismiss("确认"){ _, _ ->
                LoadingDialogHelper.showInternal(this)
                // Voids the record by its "data" id. The loading dialog shown just before is
                // closed when onData or onError3 runs.
                viewModel.cancelSubmit(bussId)
            }
            dialog.show()
        }
        rightView.setOnClickListener {
            // 跳转日历界面
            val intent = Intent(this, CalendarClockInActivity::class.java)
            // Null until a detail or single-day response sets a selected date.
            intent.putExtra("selectDate",presenter.selectedDate)
            intent.putStringArrayListExtra("approvalFormDateList",approvalFormDates)
            startActivity(intent)
        }

        withdrawView.setOnClickListener {
            // 审批流撤回
            val iosDialog = IOSDialog(this)
            iosDialog.negativeButton.visibility = View.VISIBLE
            iosDialog.titleView.visibility = View.GONE
            iosDialog.setMessageCentered("是否现在撤回？")
            iosDialog.setNegativeButton("取消撤回",null)
            iosDialog.setPositiveButtonAndDismiss("立即撤回"){ _, _ ->
                LoadingDialogHelper.showInternal(this)
                // The second argument is passed as given. The outcome is read from the
                // WithdrawResponseBean handled under code 215.
                viewModel.recallFlow(bussId,8)
            }
            iosDialog.show()
        }

        // Each new start date overwrites slot 0 of the shared pendingDate, then requests that
        // single day for this record. The reply updates the adapter's day detail and selected
        // date.
        detailViewModel.startDate.observe(this) {
            // 缓存起来
            DateSelectionState.pendingDate[0] = it
            LoadingDialogHelper.showInternal(this)
            // 选中了具体日期
            viewModel.loadDayCalendar(DateUtils.dateFormat.format(it),bussId, isSubmitPlatform = 1)
        }
    }

    override fun initData() {
        LoadingDialogHelper.showInternal(this)
        viewModel.loadDayDetail(bussId)
        // Starts the detail request and then sets button visibility for the mode. In mode 0 only
        // recall is shown. In mode 2 void and calendar are shown. In modes 100 and 101 the whole
        // action layer is hidden.
        when (requestType) {
            0 -> {
                actionLayer.visibility = View.VISIBLE
                withdrawView.visibility = View.VISIBLE
                rightView.visibility = View.GONE
                leftView.visibility = View.GONE
            }
            2 -> {
                actionLayer.visibility = View.VISIBLE
                rightView.visibility = View.VISIBLE
                leftView.visibility = View.VISIBLE
                withdrawView.visibility = View.GONE
            }
            100->{
                val scheduleId = intent.getStringExtra("bussId")
                // 来源
                val from = intent?.getStringExtra("from")
                // A null "from" and any value other than "0" both give false, so the reject entry
                // is shown only for "0".
                presenter.expanded = from.equals("0")
                presenter.deptInfo = scheduleId?:""
                val llPatrolCiaLeftView1 =
                    findViewById<LinearLayout>(R.id.ll_patrol_cia_left_view1)
                if(from.equals("0")){
                    llPatrolCiaLeftView1.visibility = View.VISIBLE
                }else{
                    llPatrolCiaLeftView1.visibility = View.GONE
                }
                // The listener is attached even when the view is hidden. It only opens the reject
                // confirmation.
                llPatrolCiaLeftView1.setOnClickListener {
                    showRejectConfirmDialog()
                }
                actionLayer.visibility = View.GONE
                withdrawView.visibility = View.GONE
                rightView.visibility = View.GONE
                leftView.visibility = View.GONE
            }
            101->{
                val llPatrolCiaLeftView1 =
                    findViewById<LinearLayout>(R.id.ll_patrol_cia_left_view1)
                    llPatrolCiaLeftView1.visibility = View.GONE
                val scheduleId = intent.getStringExtra("bussId")
                presenter.deptInfo = scheduleId?:""
                // Unlike mode 100, the adapter is always expanded here and the reject entry is
                // always hidden.
                presenter.expanded = true
                actionLayer.visibility = View.GONE
                withdrawView.visibility = View.GONE
                rightView.visibility = View.GONE
                leftView.visibility = View.GONE
            }
            else -> {
                actionLayer.visibility = View.GONE
            }
        }
    }

    override fun onData(value: Any?, code: Int) {
        when (code) {
            213 -> {
                LoadingDialogHelper.dismissAfter()
                // Full detail response: it replaces detailData and the form dates, then rebuilds
                // every adapter field before one notifyDataSetChanged.
                value as PatrolHistorySummaryDetailsBean
                val data = value.data
                detailData = data
                val dates = data?.dates ?: emptyList()
                // The dates replace any earlier ones and are passed to the calendar screen as
                // the dates already on the form.
                approvalFormDates.clear()
                approvalFormDates.addAll(dates)
                if (dates.isNotEmpty()) {
                    // The first form date becomes the adapter's selected date. With no dates, the
                    // earlier selection is kept.
                    presenter.selectedDate = DateUtils.dateFormat.parse(dates[0])
                }

                // A null id becomes "0", while a null orgId becomes the text "null", because
                // Kotlin's toString on a null reference returns that.
                presenter.companyInfo = (data?.dayClockInDetail?.id ?: 0).toString()
                presenter.staffInfo = data?.dayClockInDetail?.orgId.toString()
                presenter.headerTitle = data?.userName ?: ""
                presenter.headerDays = data?.totalDays ?: 0
                presenter.workHours = data?.totalAmount ?: 0.0
                presenter.clockInDetail = data?.dayClockInDetail
                presenter.systemChecks = data?.dtClockRiskTaskMsgList ?: emptyList()
                val list = data?.flowTaskNodeVos

                if (data != null && list.isNullOrEmpty().not()) {
                    // Only the first approval node receives the user info and the reader avatars,
                    // and the whole list is then shown.
                    list?.get(0)?.flowUserInfo = data?.flowUserInfo

                    // 填充已读人头像列表
                    ApprovalReaderControl.getInstance().fillReadInfo(list?.get(0), data)
                    presenter.approvalHistory = list
                } else {
                    presenter.approvalHistory = emptyList()
                }
                // 报销审批
                val reimList = data?.reimFlowTaskNodeVos
                if (data != null && reimList.isNullOrEmpty().not()) {
                    reimList?.get(0)?.flowUserInfo = data?.flowUserInfo
                    reimList?.get(0)?.readCount = data?.reimReadCount
                    reimList?.get(0)?.informantCount = data?.reimInformantCount
                    // Like the approval list, only the first reimbursement node is given the user
                    // info, the read and informant counts, and the informant history.
                    reimList?.get(0)?.flowInformantHisInfo = data.reimFlowInformantHisList

                    presenter.reimHistory = reimList
                } else {
                    presenter.reimHistory = emptyList()
                }

                presenter.approvalEnabled = data?.showHistory ?: false
                presenter.reimFlag = data?.reimShowHistory ?: false
                presenter.orderDetail = value.data
                presenter.notifyDataSetChanged()


                // 日历
                val submitCalendarMonthVo = data?.submitCalendarMonthVo
                // All months' day lists are flattened into one list for DateStatusHelper, whatever
                // the month count.
                val monthClockInInfos = submitCalendarMonthVo?.monthClockInInfos?: emptyList()
                val detailList = ArrayList<CalendarClockInBean>()
                for (monthClockInInfo in monthClockInInfos) {
                    monthClockInInfo.dayClockInList?.let { detailList.addAll(it) }
                }
                DateStatusHelper.updateDayClockInList(detailList)
                if(monthClockInInfos.isEmpty()){
                    presenter.approvalDays = 0
                }else{
                    // Only the first month is counted. For example, clockInDaysCount 3 and
                    // postClockInDaysCount 2 give approvalDays 5, and later months add nothing.
                    val needDay = monthClockInInfos[0]?.clockInDaysCount ?: 0
                    val postDay = monthClockInInfos[0]?.postClockInDaysCount ?: 0
                    // 共几天
                    val days = needDay + postDay
                    presenter.approvalDays = days
                }
                if(dates.isNotEmpty()){
                    // Writes the same pendingDate slot that the startDate observer writes, seeding
                    // it with the first form date.
                    DateSelectionState.pendingDate[0] = DateUtils.dateFormat.parse(dates[0])
                }
                // rangeDates is shared state. Each load replaces its contents, and it is cleared
                // again when this screen is destroyed.
                DateSelectionState.rangeDates.clear()
                for(item in dates?: mutableListOf()){
                    val parseOptionalDate = DateUtils.parseOptionalDate(item)
                    // Each date string is parsed with parseOptionalDate and appended in the order
                    // the response lists it.
                    DateSelectionState.rangeDates.add(parseOptionalDate)
                }

                // The accountant rejection banner appears only when the flag is "1" and the mode
                // is neither 100 nor 101.
                if ("1" == data?.accountantRejected) {
                    if(requestType !=100 &&requestType!=101){
                        rejectLayout.visibility = View.VISIBLE
                        rejectTextView.text = data?.accountantRejectedReason
                    }else {
                        rejectLayout.visibility = View.GONE
                    }
                } else {
                    rejectLayout.visibility = View.GONE
                }
            }
            216->{
                LoadingDialogHelper.dismissAfter()
                // A null single-day response only closes the loading dialog and leaves the adapter
                // unchanged.
                value?:return
                value as PatrolHistorySummaryDetailsBean
                presenter.clockInDetail = value.data?.dayClockInDetail
                // Set to null when the day has no clock-in date, replacing any earlier selection.
                presenter.selectedDate = value.data?.dayClockInDetail?.clockInDate?.let {
                    DateUtils.dateFormat.parse(
                        it
                    )
                }
                presenter.notifyDataSetChanged()
            }
            214 -> {
                LoadingDialogHelper.dismissAfter(0)
                // Broadcasts a Message with what 1048593, the same value the successful recall
                // sends, and then closes the screen.
                EventBus.getDefault().post(Message.obtain().apply {
                    what = 1048593
                })
                finish()
            }
            // 审批流撤
            215 -> {
                LoadingDialogHelper.dismissAfter(0)
                value as WithdrawResponseBean
                val data = value.data
                // Only a non-null result whose status is true closes the screen. Otherwise the
                // returned message is shown as a toast and the screen stays.
                if(data!=null && data.getStatus()){
                    EventBus.getDefault().post(Message.obtain().apply {
                        what = 1048593
                    })
                    finish()
                    return
                }
                ToastUtils2.show(data?.getMsg())
            }
            // 拒绝
            101 -> {
                LoadingDialogHelper.dismissAfter()
                value as RejectBean
                value.data.let {
                    // When isSuccess is not true, the loading dialog is closed but the screen
                    // stays open with no message.
                    if (it?.isSuccess == true) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }

            200 -> {
                LoadingDialogHelper.dismissAfter()
                value ?: return
                value as ClockInDayWrapperBean
                value.data.let {
                    // Uses the same id and orgId mapping as the detail branch, so a null orgId
                    // again becomes the text "null".
                    presenter.companyInfo = (it.body?.id ?: 0).toString()
                    presenter.staffInfo = it.body?.orgId.toString()
                }
                presenter.clockInDetail = value.data.body
                presenter.selectedDate = value.data.body?.clockInDate?.let {
                    DateUtils.dateFormat.parse(
                        it
                    )
                }
                presenter.notifyDataSetChanged()
            }
        }

    }

    /**
     * Failures only close the loading dialog, and whatever the screen last showed stays in place.
     */
    override fun onError3(code: Int) {
        LoadingDialogHelper.dismissAfter()
    }

    override fun onDestroy() {
        // Clearing the shared range here keeps this record's dates from reaching the next screen
        // that reads DateSelectionState.
        DateSelectionState.rangeDates.clear()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Message) {
        when {
            // Reruns the whole initData flow. This issues a fresh detail request, reapplies
            // visibility, and in mode 100 attaches the reject listener again.
            message.what == 1048580 -> {
                initData()
            }
        }
    }

    private fun showRejectConfirmDialog() {
        val dialog = IOSDialog(this)
        dialog.setTitle("提示")
        dialog.setMessageCentered("是否确定驳回")
        dialog.negativeButton.visibility = View.VISIBLE
        dialog.setNegativeButtonWithLayout("取消", null)
        dialog.setPositiveButtonAndDismiss("确认") { _, _ ->
            LoadingDialogHelper.showInternal(this)
            // Reject is sent with the "bussId" extra rather than the record id used by void and
            // recall.
            val bussId = intent.getStringExtra("bussId")
            viewModel.rejectSubmit(bussId)
        }
        dialog.show()
    }
}
