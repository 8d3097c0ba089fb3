/*
 * Drives a calendar screen where the user picks a day, sees that day's clock-in records, and
 * applies for a trip, clocks in, files a supplementary clock-in or withdraws one from a two-button
 * bar at the bottom. Calendar and day data come from ClockInApi and ClockInReimbRequest, which
 * report back through onSuccess2 and onFailure2 keyed by request code; the view model's dates and
 * recall result, and EventBus messages from other screens, trigger the reloads. Location is
 * fetched in coroutines, and the main-thread handler then reverse-geocodes it before showing a
 * confirm dialog or submitting a follow-up clock-in. Shared fields such as selectedDate,
 * needReloadDetail and dayClockInDetail decide what each response refreshes, and updateButtons
 * lays out the bottom bar from the current day detail.
 */
package com.evtevia.trip.business.patrol.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import approval.control.ApprovalReaderControl
import app.analytics.event.DateSelectionState
import calendar.CalendarClockInAdapter
import app.callback.ResultListener
import app.callback.SuccessResult
import app.clockin.ClockInApi
import app.clockin.ClockInReimbRequest
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.evtevia.jalbevia.calendar.helper.DateStatusHelper
import com.evtevia.trip.utils.SgccLocationUtil
import com.evtevia.trip.window.LaunchClockInWindow
import com.evtevia.ui.dialog.IOSDialog
import com.daltaza.fkb.saas.android.bean.ClockInBean
import com.daltaza.fkb.saas.android.bean.ClockInDayWrapperBean
import com.daltaza.fkb.saas.android.bean.DayClockInDetailBean
import com.daltaza.fkb.saas.android.view.ConfirmDialog
import com.daltaza.fkb.saas.android.window.CalendarMorePopupView
import app.json.JsonObjects
import app.json.printStackTraceIfDebug
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.dialog.LoadingDialogHelper
import navigation.ActivityJump
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util2.StatusBarHelper
import toast.ToastUtils2
import app.config2.UserManager
import app.util.DateUtils
import app.util.Logger
import app.util.PermissionHelper
import patrol.approval.vm.ZallaRoViewModel
import java.util.Date

/**
 * 巡检日历打卡页面
 */
class CalendarClockInActivity : BaseActivity(), ResultListener {
    /**
     * TAG tags every log line from this screen; UPDATE_SUCCESS is the toast shown when an
     * update-clock-in response comes back with bizCode 0.
     */
    companion object {
        private const val TAG = "CalendarClockInActivity"
        private const val UPDATE_SUCCESS = "更新成功！"
    }

    /**
     * These views are looked up lazily on first use, so they must not be touched before the
     * activity's content view has been set.
     */
    private val backView: ImageView by lazy { findViewById(R.id.patrol_cci_back_view) }
    private val summarySubmitView: ImageView by lazy { findViewById(R.id.iv_summary_submit_view) }
    private val bottomLayout: ConstraintLayout by lazy { findViewById(R.id.patrol_clock_in_bottom_layout) }
    private val leftView: TextView by lazy { findViewById(R.id.tv_patrol_clock_in_left_view) }
    private val rightView: TextView by lazy { findViewById(R.id.tv_patrol_clock_in_right_view) }
    /**
     * One adapter instance is bound to the list in initView and then fed status, counts, dates and
     * day detail by every calendar response.
     */
    private val adapter: CalendarClockInAdapter by lazy { CalendarClockInAdapter() }
    /**
     * Both request helpers get this activity as their ResultListener, so every result lands in
     * onSuccess2 or onFailure2 with a request code that selects the branch.
     */
    internal val clockInApi: ClockInApi by lazy { ClockInApi(this) }
    internal val clockInReimb: ClockInReimbRequest by lazy { ClockInReimbRequest(this) }
    private val viewModel: ZallaRoViewModel by viewModels()

    /**
     * Registered as a lifecycle observer in initData; it supplies one-shot location fixes and
     * reverse geocoding for the handler.
     */
    internal val locationUtil: SgccLocationUtil by lazy {
        SgccLocationUtil(this, true, false, false)
    }

    /**
     * 经纬度
     */
    internal var latitude: Double = 0.0
    /**
     * Stay at 0.0 until a location fix is stored; the initial, follow-up and update paths store
     * them only when errorCode is 0.
     */
    internal var longitude: Double = 0.0

    /**
     * Every day and month query, the clock-in window and the supplementary clock-in screen read
     * this date; successful clock-in, update and EventBus refreshes move it to the current time.
     */
    internal var selectedDate: Date = Date()
    /**
     * When true, a month response (code 100) also replaces the day detail and buttons; a month
     * switch sets it to false so only the calendar selection moves.
     */
    private var needReloadDetail = true
    /**
     * Set by EventBus messages while another screen is in front and consumed once in onResume, so
     * the reload happens when this screen is visible again.
     */
    private var needRefreshRemarks: Boolean = false
    private var needRefreshOnResume: Boolean = false
    /**
     * Taken from the month response and handed to the more-options popup.
     */
    private var accountant = false
    private var clockInDaysCount = 0
    /**
     * Both go to the supplementary clock-in screen; the type falls back to 1 when the month
     * response has no day detail.
     */
    private var postClockInDaysCount = 0
    private var postClockInType = 1
    /**
     * Updated from both day and month responses and passed to the adapter and the clock-in window;
     * it becomes empty when the response carries no detail.
     */
    private var profitCenterCode: String = ""
    /**
     * Clock-in status of the current day detail, 0 when the detail is absent; it is passed to the
     * adapter, the clock-in window and the supplementary screen.
     */
    private var clockInStatus: Int = 0

    /**
     * Set only when the intent's type extra is 11 and sent with every day query; otherwise it
     * stays empty.
     */
    private var recordId = ""

    /**
     * Filled only when a reverse-geocode callback finishes, so opening the clock-in window before
     * that passes empty strings.
     */
    internal var cityName: String = ""
    internal var cityCode: String = ""
    internal var address: String = ""
    /**
     * Remarks carried by the follow-up clock-in message and sent with submitNextClockIn once the
     * location has been geocoded.
     */
    internal var remarksText: String = ""

    /**
     * 打卡记录ID
     */
    private var clockInDetailId: Int = 0

    /**
     * 日历日期数据
     */
    private var dayClockInDetail: DayClockInDetailBean? = null

    /**
     * Hold the coroutines that fetch a location for an update or a follow-up clock-in, so a new
     * request can cancel the one before it.
     */
    private var updateClockInJob: Job? = null
    private var followUpJob: Job? = null

    /**
     * Assigned in initView; the day response reads it when it binds the approval reader buttons in
     * type-11 mode.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Filled from the intent's approvalFormDateList extra in initData.
     */
    private val approvalFormDateList = arrayListOf<String>()

    /**
     * 定位完成后，在主线程中解析地址并继续打卡流程
     */
    internal val handler: Handler by lazy {
        // Every message reverse-geocodes the stored coordinates on the main thread: 201 only
        // stores the address, 202 then shows the update confirm dialog (or warns when no address
        // was found), and 203 submits the follow-up clock-in with remarksText. Codes 100 to 102 do
        // the same three things through the callback form of reverseGeocode, and unknown codes
        // are ignored.
        Handler(Looper.getMainLooper()) {
            when (it.what) {
                100 -> locationUtil.reverseGeocode(latitude, longitude, FirstLocateCallback(this))

                101 -> locationUtil.reverseGeocode(latitude, longitude, UpdateClockInCallback(this))

                102 -> locationUtil.reverseGeocode(latitude, longitude, FollowUpClockInCallback(this))

                // The suspend form reverseGeocodeAwait runs in the activity's scope, which cancels
                // this work when the screen is destroyed.
                201 -> lifecycleScope.launch { updateAddressCoroutine(this@CalendarClockInActivity) }

                202 -> lifecycleScope.launch { updateClockInCoroutine(this@CalendarClockInActivity) }

                203 -> lifecycleScope.launch { followUpClockInCoroutine(this@CalendarClockInActivity) }

                else -> {
                }
            }
            // Returning false from the callback lets the Handler fall through to its own
            // handleMessage, which here does nothing more.
            false
        }
    }

    /**
     * Registration here pairs with the unregister call in onDestroy; onMessageEvent receives
     * posted Message objects on the main thread.
     */
    override fun initStatusBarAndEvents() {
        StatusBarHelper.initStatusBar(this)
        // 注册EventBus
        EventBus.getDefault().register(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_calendar_clock_in

    /**
     * Besides click handlers, this wires the view-model observers and flow collectors and starts
     * the first location fetch, so all of these are active from the first frame.
     */
    override fun initOnClick() {
        backView.setOnClickListener {
            finish()
        }

        summarySubmitView.setOnClickListener {
            val popup = CalendarMorePopupView(this)
            popup.count = clockInDaysCount
            popup.approvalFormDateList = approvalFormDateList
            // The popup is told whether the user is an accountant, using the value from the latest
            // month response.
            popup.showAllItems = accountant
            popup.showAtView(this, it)
        }

        // The left button acts on orderButton from the current day detail; with no detail loaded
        // the click does nothing.
        leftView.setOnClickListener {
            val detail = dayClockInDetail ?: return@setOnClickListener

            when (detail.orderButton) {
                1 -> {
                    // 申请出差
                    val userManager = UserManager.getInstance(this)
                    // The confirm dialog appears only when prompts are enabled and the user has
                    // not saved "no_more_prompts" under the prompt key; otherwise the new trip
                    // form opens directly.
                    if (userManager.hasCheckIscAccountBinding() &&
                        "no_more_prompts" != SPUtils(this).getString(userManager.getIscCheckLabel(), "")
                    ) {
                        val content = resources.getString(R.string.str_apply_isc)
                        ConfirmDialog(this).show(1, content) { _, _ ->
                            ActivityJump.openApplyCreate(this, null, 4, null, "0", 2)
                        }
                    } else {
                        ActivityJump.openApplyCreate(this, null, 4, null, "0", 2)
                    }
                }

                // auditStatus "0" opens the order detail, and any other non-empty status opens the
                // approval view for that order; a null or empty status ignores the click.
                2 -> {
                    val auditStatus = dayClockInDetail?.auditStatus
                    if (auditStatus.isNullOrEmpty()) {
                        return@setOnClickListener
                    }

                    val orderNo = dayClockInDetail?.orderNo
                    if ("0" == auditStatus) {
                        ActivityJump.openApplyCreate(this, orderNo, 1, null, null, 2)
                    } else {
                        ActivityJump.openApprovalApplyDetails(
                            this,
                            orderNo,
                            101,
                            auditStatus
                        )
                    }
                }

                else -> {
                    Logger.logError("TAG", "无效的参数,orderButton = ${detail.orderButton}")
                }
            }
        }

        // The right button acts on clockInButton: 1 opens the clock-in window, 2 the supplementary
        // clock-in screen, and 3 withdraws the supplementary clock-in.
        rightView.setOnClickListener {
            val detail = dayClockInDetail ?: return@setOnClickListener

            when (detail.clockInButton) {
                1 -> {
                    // 打卡
                    val list = dayClockInDetail?.clockInDetailList ?: emptyList()
                    // A day that already has any record counts as a second clock-in; for example,
                    // one existing record makes isSecondClockIn true.
                    val isSecondClockIn = list.isNotEmpty()
                    val dateStr = DateUtils.dayFormat.format(selectedDate)
                    // The window gets the last stored coordinates and geocoded address, not a
                    // fresh fix, plus the day's remarks or an empty string.
                    LaunchClockInWindow(it.context).apply {
                        secondClockIn = isSecondClockIn
                        this.dateStr = dateStr
                        latitude = this@CalendarClockInActivity.latitude
                        longitude = this@CalendarClockInActivity.longitude
                        cityName = this@CalendarClockInActivity.cityName
                        cityCode = this@CalendarClockInActivity.cityCode
                        address = this@CalendarClockInActivity.address
                        clockInStatus = this@CalendarClockInActivity.clockInStatus
                        profitCenterCode = this@CalendarClockInActivity.profitCenterCode
                        remarkStr = dayClockInDetail?.remarks ?: ""
                    }.let { popupView ->
                        XPopup.Builder(it.context)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .asCustom(popupView)
                            .show()
                    }
                }

                2 -> {
                    // 补卡(补充打卡)
                    ActivityJump.openFillFeeInfoCount(
                        this,
                        DateUtils.dayFormat.format(selectedDate),
                        postClockInDaysCount,
                        postClockInType,
                        clockInStatus,
                        profitCenterCode,
                        7
                    )
                }

                // The loading dialog is shown before the request, and the recallResult observer
                // dismisses it; no request is sent when the detail has no postClockInNo.
                3 -> {
                    // 撤卡
                    LoadingDialogHelper.showInternal(this)
                    dayClockInDetail?.postClockInNo?.let { postClockInNo ->
                        viewModel.recallPostClockIn(postClockInNo)
                    }
                }
            }
        }

        // Selecting a day loads only that day's detail, which arrives as request code 200, and
        // leaves the month data alone.
        viewModel.firstDate.observe(this) { date ->
            selectedDate = date
            adapter.setCurrentDate(selectedDate)
            val dayFormat = DateUtils.dayFormat
            Logger.logInfo(TAG, "当前选中的日期 = ${dayFormat.format(date)}")
            runOnUiThread {
                LoadingDialogHelper.showInternal(this)
            }
            val dateStr = dayFormat.format(date)
            clockInApi.loadDayCalendar(dateStr, "", informantId = recordId)
        }

        // A month change sends null-safe dates; needReloadDetail is cleared so the month response
        // keeps the current day detail and only moves the calendar selection.
        viewModel.secondDate.observe(this) { date ->
            date ?: return@observe
            selectedDate = date
            // 标识不再查询日详情
            needReloadDetail = false
            Logger.logInfo(TAG, "切换月份后的日期 = ${DateUtils.dayFormat.format(date)}")
            runOnUiThread {
                LoadingDialogHelper.showInternal(this)
            }
            val month = DateUtils.monthFormat.format(date)
            val dayStr = DateUtils.dayFormat.format(date)
            clockInApi.loadMonthCalendar(month, dayStr)
        }

        // The loader is dismissed first; on success the message is toasted and the month of
        // selectedDate is reloaded, and failures are only logged in debug builds.
        viewModel.recallResult.observe(this) { result ->
            LoadingDialogHelper.dismissWithDelay(0L)
            when (result) {
                is SuccessResult -> {
                    result.result?.data?.msg?.let {
                        ToastUtils2.show(it)
                    }

                    runOnUiThread {
                        LoadingDialogHelper.showInternal(this)
                    }

                    // 执行月日历查询
                    val month = DateUtils.monthFormat.format(selectedDate)
                    val day = DateUtils.dayFormat.format(selectedDate)
                    // needReloadDetail is set here, so the day detail and buttons are refreshed
                    // with the month.
                    needReloadDetail = true
                    clockInApi.loadMonthCalendar(month, day)
                }

                else -> {
                    result?.throwable?.printStackTraceIfDebug()
                }
            }
        }

        // The first fix is requested only when location permissions are already granted, and no
        // permission request is made here; a fix without errors is geocoded through message 201.
        if (PermissionHelper.checkPermissions(this, PermissionHelper.locationPermissions)) {
            lifecycleScope.launch {
                // 获取经纬度
                LocationRefreshCollector(this@CalendarClockInActivity).emit(TAG)
            }
        }

        // Each value from the remarks flow is shown as a toast.
        lifecycleScope.launch {
            viewModel.remarks.collect {
                ToastUtils2.show(it)
            }
        }

        // Each remarksBundle emission sends the edited remarks of one clock-in (reply 217), whose
        // success reloads the detail of the currently selected day.
        lifecycleScope.launch {
            viewModel.remarksBundle.collect(ClockInDetailCollector(this@CalendarClockInActivity))
        }
    }

    /**
     * Reads the starting date and the approval extras, caches the date, and starts the first month
     * load, whose response comes back as request code 100.
     */
    override fun initData() {
        if (intent.hasExtra("approvalFormDateList")) {
            approvalFormDateList.addAll(intent.getStringArrayListExtra("approvalFormDateList").orEmpty())
        }

        val hasSelectDate = intent.hasExtra("selectDate")
        Logger.logDebug(TAG, "hasSelectDate = $hasSelectDate")
        // Without a selectDate extra the screen opens on the current date.
        selectedDate = if (hasSelectDate) {
            intent.getSerializableExtra("selectDate") as Date
        } else {
            Date()
        }

        // Type 11 marks the approval reader mode; it also makes the day response bind the reader's
        // buttons.
        if (11 == intent?.getIntExtra("type", 0)) {
            recordId = intent?.getStringExtra("id").toString()
        }

        // DateSelectionState.today holds the date this screen opened on for the rest of the code;
        // onDestroy resets it to the current time.
        DateSelectionState.today = selectedDate

        // 日历组件，展示时，重新选中该日期，并加载其他日期数据
        val month = DateUtils.monthFormat.format(selectedDate)
        val day = DateUtils.dayFormat.format(selectedDate)
        Logger.logDebug(TAG, "dateStr = $day")
        // The adapter gets both current and selected date before the first request, so the
        // calendar highlights the day while data loads.
        adapter.setCurrentDate(selectedDate)
        adapter.setSelectedDate(selectedDate)
        LoadingDialogHelper.showInternal(this)
        clockInApi.loadMonthCalendar(month, day)

        lifecycle.addObserver(locationUtil)
    }

    /**
     * The title is drawn in fake bold, and the list gets a vertical linear layout bound to the
     * shared adapter.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val titleView = findViewById<TextView>(R.id.patrol_cci_title_view)
        titleView.paint.isFakeBoldText = true

        recyclerView = findViewById<RecyclerView>(R.id.patrol_clock_in_list_view).apply {
            layoutManager = LinearLayoutManager(this@CalendarClockInActivity)
            adapter = this@CalendarClockInActivity.adapter
        }
    }

    /**
     * Resetting the cache and unregistering from EventBus before super.onDestroy stops further
     * messages from reaching a destroyed screen.
     */
    override fun onDestroy() {
        DateSelectionState.today = Date()
        // 注销EventBus
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // --------------------------------------------------------------------------
    // 网络请求
    // --------------------------------------------------------------------------

    override fun onSuccess2(`object`: Any?, requestCode: Int) {
        // Each branch handles one request code; codes 200 and 100 carry parsed beans, and the
        // others carry raw JSON strings read with JsonObjects defaults.
        when (requestCode) {
            // Day detail response: a missing data object or a non-zero bizCode returns early and
            // leaves the previous detail, status and buttons in place.
            200 -> {
                LoadingDialogHelper.dismissWithDelay()
                val resp = `object` as ClockInDayWrapperBean
                val data = resp.data ?: return
                if (data.bizCode != 0) {
                    return
                }
                val detail = data.body
                dayClockInDetail = detail
                profitCenterCode = detail?.profitCenterCode ?: ""
                clockInStatus = dayClockInDetail?.clockInStatus ?: 0
                Logger.logDebug(TAG, "query day, clockInStatus = $clockInStatus")
                adapter.setClockInStatus(clockInStatus)
                val postClockInStatus = dayClockInDetail?.postClockInStatus ?: 0
                Logger.logDebug(TAG, "query day, postClockInStatus = $postClockInStatus")
                adapter.setPostClockInStatus(postClockInStatus)
                adapter.setProfitCenterCode(profitCenterCode)
                adapter.setDayDetail(dayClockInDetail)
                updateButtons()
                // In type-11 mode the approval reader binds its two buttons to the day's
                // readButton value and the intent's postClockInNumber and id extras.
                if (intent?.getIntExtra("type", 0) == 11) {
                    // 绑定审批阅读器左右两个按钮
                    dayClockInDetail?.let {
                        val readButton = it.readButton
                        val approvalControl = ApprovalReaderControl.getInstance()

                        val approvalType = intent.getStringExtra("postClockInNumber")
                        val approvalId = intent.getStringExtra("id")

                        approvalControl.bindButtons(
                            readButton,
                            this,
                            approvalType,
                            approvalId,
                            recyclerView
                        )
                    }
                }
            }

            // Month response: it refreshes counts and calendar day statuses every time, and
            // replaces the day detail only when needReloadDetail is set.
            100 -> {
                LoadingDialogHelper.dismissWithDelay(0L)
                val resp = `object` as ClockInBean
                val data = resp.data
                if (data.bizCode != 0) {
                    return
                }

                val clockInBean = data.body ?: return
                accountant = clockInBean.accountant
                clockInDaysCount = clockInBean.clockInDaysCount
                adapter.setClockInDaysCount(clockInDaysCount)
                postClockInDaysCount = clockInBean.postClockInDaysCount
                val calendarDays = clockInBean.dayClockInList ?: emptyList()

                // DateStatusHelper receives the whole day list, or an empty list when the response
                // has none, so the calendar marks reflect this month only.
                DateStatusHelper.updateDayClockInList(calendarDays)

                if (needReloadDetail) {
                    dayClockInDetail = clockInBean.dayClockInDetail
                    clockInStatus = dayClockInDetail?.clockInStatus ?: 0
                    Logger.logDebug(TAG, "query month, clockInStatus = $clockInStatus")
                    adapter.setClockInStatus(clockInStatus)
                    val postClockInStatus = dayClockInDetail?.postClockInStatus ?: 0
                    adapter.setPostClockInStatus(postClockInStatus)
                    adapter.setDayDetail(dayClockInDetail)
                    updateButtons()
                } else {
                    adapter.setSelectedDate(selectedDate)
                }
                // These two are always taken from the month's detail, even when the detail itself
                // was kept; with no detail they become 1 and an empty string.
                postClockInType = clockInBean.dayClockInDetail?.postClockInType ?: 1
                profitCenterCode = clockInBean.dayClockInDetail?.profitCenterCode ?: ""
                adapter.setProfitCenterCode(profitCenterCode)
            }

            // First clock-in result: the message is always toasted, and on bizCode 0 the screen
            // jumps to today and reloads that month with the detail.
            7 -> {
                LoadingDialogHelper.dismissWithDelay(0L)
                val data = JsonObjects.getObjectOrDefault(
                    JsonObjects.parseObjectOrDefault(`object` as String),
                    "data"
                )
                val message = JsonObjects.getStringOrDefault(data, "message")
                val bizCode = JsonObjects.getIntOrDefault(data, "bizCode")
                ToastUtils2.show(message)
                if (bizCode == 0) {
                    needReloadDetail = true
                    // 更新日历组件，并选中新的日期数据
                    selectedDate = Date(System.currentTimeMillis())
                    val dateStr = DateUtils.dayFormat
                    Logger.logInfo(TAG, "首次打卡后，将日期数据改为 ${dateStr.format(selectedDate)}")
                    val month = DateUtils.monthFormat.format(selectedDate)
                    val day = DateUtils.dayFormat.format(selectedDate)

                    clockInApi.loadMonthCalendar(month, day)
                }
            }

            // Follow-up clock-in result: bizCode 0 reloads today's month with the detail, bizCode
            // 9 shows the message in a ConfirmDialog, and any other code only dismisses the
            // loader.
            8 -> {
                LoadingDialogHelper.dismissWithDelay(0L)
                Logger.logDebug("NextClockIn", "日历打卡页面-打卡请求成功")
                val data = JsonObjects.getObjectOrDefault(
                    JsonObjects.parseObjectOrDefault(`object` as String),
                    "data"
                )
                val message = JsonObjects.getStringOrDefault(data, "message")
                val bizCode = JsonObjects.getIntOrDefault(data, "bizCode")
                if (bizCode == 0) {
                    ToastUtils2.show(message)
                    needReloadDetail = true
                    LoadingDialogHelper.showInternal(this)
                    selectedDate = Date(System.currentTimeMillis())
                    val dateStr = DateUtils.dayFormat
                    Logger.logInfo(TAG, "后续打卡完成后，将日期数据改为 ${dateStr.format(selectedDate)}")
                    val month = DateUtils.monthFormat.format(selectedDate)
                    val day = dateStr.format(selectedDate)

                    clockInApi.loadMonthCalendar(month, day)
                } else if (9 == bizCode) {
                    ConfirmDialog(this).show(bizCode, message)
                }
            }

            // Update clock-in result, reached from the confirm dialog's updateMark call: success
            // toasts UPDATE_SUCCESS and reloads today, and failure toasts the server message.
            212 -> {
                LoadingDialogHelper.dismissWithDelay(0L)

                val tableObject2 = JsonObjects.parseObjectOrDefault(`object` as String)
                val tableBizCodeObject = JsonObjects.getObjectOrDefault(tableObject2, "data")
                val tableBizCode = JsonObjects.getIntOrDefault(tableBizCodeObject, "bizCode")

                if (tableBizCode == 0) {
                    ToastUtils2.show(UPDATE_SUCCESS)
                    needReloadDetail = true
                    // 更新日历组件，并选中新的日期数据
                    LoadingDialogHelper.showInternal(this)
                    selectedDate = Date(System.currentTimeMillis())
                    val dateStr = DateUtils.dayFormat
                    Logger.logInfo(TAG, "更新打卡后，将日期数据改为 ${dateStr.format(selectedDate)}")
                    val month = DateUtils.monthFormat.format(selectedDate)
                    val day = dateStr.format(selectedDate)

                    clockInApi.loadMonthCalendar(month, day)
                } else {
                    ToastUtils2.show(JsonObjects.getStringOrDefault(tableBizCodeObject, "message"))
                }
            }

            // This response is read from top-level msg and statusCode fields rather than a nested
            // data object; status 200 reloads the selected day's detail.
            217 -> {
                val asString = JsonObjects.parseObjectOrDefault(`object` as String)
                ToastUtils2.show(JsonObjects.getStringOrDefault(asString, "msg"))
                if (JsonObjects.getIntOrDefault(asString, "statusCode") == 200) {
                    // 列表数据刷新
                    val dateStr = DateUtils.dayFormat.format(selectedDate)
                    clockInApi.loadDayCalendar(dateStr, "", informantId = recordId)
                } else {
                    Logger.logError(TAG, JsonObjects.getStringOrDefault(asString, "msg"))
                }
            }
        }
    }

    /**
     * Every failure dismisses the loader; a failed month load hides the button bar, and codes
     * 90001 and 90003 close the screen.
     */
    override fun onFailure2(requestCode: Int) {
        LoadingDialogHelper.dismissWithDelay()
        when (requestCode) {
            100 -> {
                bottomLayout.visibility = View.GONE
            }

            90001,
            90003 -> {
                finish()
            }
        }
    }

    // --------------------------------------------------------------------------
    // 消息
    // --------------------------------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Message) {
        //根据Message的What字段，做出判断
        Logger.logDebug(TAG, "Message What = ${message.what}")
        // Messages come from other screens through EventBus; some act at once and others only set
        // flags that onResume consumes.
        when (message.what) {
            // Immediate refresh: the screen jumps to today and reloads that month with its detail.
            1048577 -> {
                needReloadDetail = true
                LoadingDialogHelper.showInternal(this)
                selectedDate = Date(System.currentTimeMillis())
                val dateStr = DateUtils.dayFormat
                Logger.logInfo(TAG, "更新日历组件后，将日期数据改为 ${dateStr.format(selectedDate)}")
                clockInApi.loadMonthCalendar(
                    DateUtils.monthFormat.format(selectedDate),
                    dateStr.format(selectedDate)
                )
            }

            // Update request: a non-matching obj gives a record id of 0. The flow then runs
            // through a location fix, message 202, the confirm dialog, updateMark, and finally
            // response 212.
            1048578 -> {
                val any = message.obj
                val detail = any as? DayClockInDetailBean.ClockInDetailListBean
                clockInDetailId = detail?.detailId ?: 0
                Logger.logInfo(TAG, "打卡记录ID = $clockInDetailId")
                updateClockInJob = lifecycleScope.launch {
                    updateClockInJob?.cancel()
                    Logger.logDebug(TAG, "更新打卡：取消上次操作")

                    LoadingDialogHelper.showInternal(this@CalendarClockInActivity)

                    // 获取经纬度
                    val location = locationUtil.locateOnce()
                    if (location != null && location.errorCode == 0) {
                        longitude = location.longitude
                        latitude = location.latitude
                    }
                    Logger.logInfo(TAG, "更新打卡(协程)->定位->经度 = $longitude")
                    Logger.logInfo(TAG, "更新打卡(协程)->定位->纬度 = $latitude")

                    handler.sendEmptyMessage(202)
                }
            }

            // The supplementary clock-in and trip-application messages only mark the month and
            // detail for reload when the screen resumes.
            1048579 -> {
                Logger.logDebug(TAG, "补卡成功后更新日历")
                needReloadDetail = true
                needRefreshOnResume = true
            }

            // After remarks are saved elsewhere, onResume reloads the day detail once.
            1048580 -> {
                needRefreshRemarks = true
                needRefreshOnResume = true
            }

            // Follow-up clock-in: the message's remarks are stored first, because message 203
            // submits them once the new fix has been geocoded.
            1048581 -> {
                Logger.logDebug("NextClockIn", "日历打卡页面-接受消息")
                // 获取之前保存的打卡备注
                val any = message.obj
                remarksText = if (any == null) {
                    Logger.logInfo(TAG, "日历打卡页面-接受消息-> obj is null")
                    ""
                } else {
                    val remarks = (any as String?) ?: ""
                    Logger.logInfo(TAG, "打卡备注 = $remarks")
                    remarks
                }

                // 获取当前签到的坐标
                followUpJob = lifecycleScope.launch {
                    followUpJob?.cancel()
                    Logger.logInfo(TAG, "后续打卡：取消上次操作")

                    LoadingDialogHelper.showInternal(this@CalendarClockInActivity)

                    // 获取经纬度
                    val location = locationUtil.locateOnce()
                    // A failed fix dismisses the loader and logs the error code, and no clock-in
                    // is sent.
                    if (location != null && location.errorCode == 0) {
                        longitude = location.longitude
                        latitude = location.latitude
                        Logger.logInfo(TAG, "后续打卡(协程)->定位->经度 = $longitude")
                        Logger.logInfo(TAG, "后续打卡(协程)->定位->纬度 = $latitude")
                        handler.sendEmptyMessage(203)
                    } else {
                        LoadingDialogHelper.dismissWithDelay()
                        val code = location?.errorCode
                        val msg = location?.errorInfo
                        Logger.logError(TAG, "定位失败: code = $code, msg = $msg")
                    }
                }
            }

            1048593 -> {
                Logger.logDebug(TAG, "创建出差申请单成功")
                needReloadDetail = true
                needRefreshOnResume = true
            }

            else -> {

            }
        }
    }

    // --------------------------------------------------------------------------
    // Activity生命周期
    // --------------------------------------------------------------------------
    override fun onResume() {
        // Both deferred refreshes may run in the same resume: a month reload for selectedDate and
        // a day reload; each flag is cleared before its request.
        super.onResume()
        if (needRefreshOnResume) {
            Logger.logDebug(TAG, "刷新日历打卡页面")
            needRefreshOnResume = false
            LoadingDialogHelper.showInternal(this)
            clockInApi.loadMonthCalendar(
                DateUtils.monthFormat.format(selectedDate),
                DateUtils.dayFormat.format(selectedDate)
            )
        }

        if (needRefreshRemarks) {
            val dateStr = DateUtils.dayFormat.format(selectedDate)
            Logger.logDebug(TAG, "保存费用信息成功后，获取${dateStr}打卡详情数据")
            needRefreshRemarks = false

            LoadingDialogHelper.showInternal(this)
            clockInApi.loadDayCalendar(dateStr, "", informantId = recordId)
        }
    }

    // --------------------------------------------------------------------------
    // 私有方法
    // --------------------------------------------------------------------------
    /**
     * 设置布局宽度为全宽
     */
    private fun resetToFullWidth(view: TextView) {
        // The button fills the whole bar, pinned to all four parent edges with the same horizontal
        // and vertical margins as the split layout.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            marginStart = resources.getDimensionPixelOffset(R.dimen.distance_10)
            marginEnd = resources.getDimensionPixelOffset(R.dimen.distance_10)
            topMargin = resources.getDimensionPixelOffset(R.dimen.distance_8)
            bottomMargin = resources.getDimensionPixelOffset(R.dimen.distance_8)
        }

        view.layoutParams = params
    }

    /**
     * 弹窗:确认打卡弹窗
     */
    internal fun showConfirmDialog() {
        // Geocoding can finish after the user leaves, so no dialog is shown on a finishing or
        // destroyed activity.
        if (isFinishing || isDestroyed) return
        val dialog = IOSDialog(this)
        dialog.setTitle("打卡确认")
        dialog.setMessageCentered(address)
        dialog.setNegativeButtonWithLayout("取消", null)
        dialog.setNegativeButtonTextColor(resources.getColor(R.color.color_cccccc, theme))
        // Confirming sends the stored record id and the freshly geocoded location; the result
        // arrives as request code 212.
        dialog.setPositiveButtonAndDismiss(
            "确定"
        ) { _, _ ->
            LoadingDialogHelper.showInternal(this)
            clockInApi.updateMark(
                clockInDetailId, cityCode, cityName, address, longitude, latitude
            )
        }
        dialog.setPositiveButtonTextColor(resources.getColor(R.color.color_13b5b1, theme))
        dialog.show()
    }

    /**
     * Width 0 with start at the parent and end at the divider makes the left button fill the left
     * half; it also restores the outlined style that the full-width left layout replaces.
     */
    private fun layoutLeftViewBelowLine() {
        val params = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToStart = R.id.patrol_clock_in_bottom_line_view
            marginStart = resources.getDimensionPixelOffset(R.dimen.distance_10)
            marginEnd = resources.getDimensionPixelOffset(R.dimen.distance_10)
            topMargin = resources.getDimensionPixelOffset(R.dimen.distance_8)
            bottomMargin = resources.getDimensionPixelOffset(R.dimen.distance_8)
        }

        leftView.layoutParams = params
        leftView.setBackgroundResource(R.drawable.frame_def_color)
        leftView.setTextColor(resources.getColor(R.color.color_10d7e0, theme))
    }

    /**
     * Mirrors the left layout: the right button runs from the divider to the parent end with the
     * same margins.
     */
    private fun layoutRightViewBelowLine() {
        val params = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.apply {
            width = 0
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToEnd = R.id.patrol_clock_in_bottom_line_view
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            marginStart = resources.getDimensionPixelOffset(R.dimen.distance_10)
            marginEnd = resources.getDimensionPixelOffset(R.dimen.distance_10)
            topMargin = resources.getDimensionPixelOffset(R.dimen.distance_8)
            bottomMargin = resources.getDimensionPixelOffset(R.dimen.distance_8)
        }

        rightView.layoutParams = params
    }

    /**
     * 生成左右两个按钮
     */
    private fun updateButtons() {
        // orderButton and clockInButton both use 0 for hidden. When both are null, as with no
        // detail, the bar stays visible and no branch changes it.
        val orderButton = dayClockInDetail?.orderButton
        val clockInButton = dayClockInDetail?.clockInButton
        Logger.logDebug(
            TAG,
            "orderButton = $orderButton, clockInButton = $clockInButton"
        )

        // With both buttons 0 the whole bar is hidden and no per-button layout is applied.
        if (orderButton == 0 && clockInButton == 0) {
            bottomLayout.visibility = View.GONE
            return
        }

        bottomLayout.visibility = View.VISIBLE
        // The first pass sets the left button from orderButton, and the clockInButton pass that
        // follows can override it. For example, orderButton 0 with clockInButton 1 ends with the
        // left button hidden and a full-width right button.
        when (orderButton) {
            0 -> {
                // 隐藏左边按钮，右边按钮占全宽
                leftView.visibility = View.GONE
                resetToFullWidth(rightView)
            }

            1 -> {
                leftView.visibility = View.VISIBLE
                leftView.text = "申请出差"
                if (clockInButton != 0) {
                    rightView.visibility = View.VISIBLE
                    layoutLeftViewBelowLine()
                    layoutRightViewBelowLine()
                } else {
                    // When the trip button is the only one, it switches to the filled style with
                    // white text before it is stretched to full width.
                    leftView.setTextColor(resources.getColor(android.R.color.white, theme))
                    leftView.setBackgroundResource(R.drawable.sgcc_icon_fillet_def_color)
                    rightView.visibility = View.GONE
                    resetToFullWidth(leftView)
                }
            }

            2 -> {
                leftView.visibility = View.VISIBLE
                leftView.setText(R.string.str_view_apply_order)
                if (clockInButton != 0) {
                    rightView.visibility = View.VISIBLE
                    layoutLeftViewBelowLine()
                    layoutRightViewBelowLine()
                } else {
                    leftView.setTextColor(resources.getColor(android.R.color.white, theme))
                    leftView.setBackgroundResource(R.drawable.sgcc_icon_fillet_def_color)
                    rightView.visibility = View.GONE
                    resetToFullWidth(leftView)
                }
            }
        }

        // For example, orderButton 2 with clockInButton 3 shows both buttons split at the divider,
        // with the right one labeled as withdraw.
        when (clockInButton) {
            0 -> {
                // 隐藏右边按钮
                rightView.visibility = View.GONE
                resetToFullWidth(leftView)
            }

            1 -> {
                // 打卡
                rightView.text = getString(R.string.str_clock_in)
                rightView.visibility = View.VISIBLE
                if (orderButton != 0) {
                    leftView.visibility = View.VISIBLE
                    layoutLeftViewBelowLine()
                    layoutRightViewBelowLine()
                } else {
                    leftView.visibility = View.GONE
                    resetToFullWidth(rightView)
                }
            }

            2 -> {
                // 补卡(补充打卡)
                rightView.text = getString(R.string.str_supplement_clock_in)
                rightView.visibility = View.VISIBLE
                if (orderButton != 0) {
                    leftView.visibility = View.VISIBLE
                    layoutLeftViewBelowLine()
                    layoutRightViewBelowLine()
                } else {
                    leftView.visibility = View.GONE
                    resetToFullWidth(rightView)
                }
            }

            3 -> {
                // 撤卡
                rightView.text = getString(R.string.str_withdraw_clock_in)
                rightView.visibility = View.VISIBLE
                if (orderButton != 0) {
                    leftView.visibility = View.VISIBLE
                    layoutLeftViewBelowLine()
                    layoutRightViewBelowLine()
                } else {
                    leftView.visibility = View.GONE
                    resetToFullWidth(rightView)
                }
            }
        }
    }
}
