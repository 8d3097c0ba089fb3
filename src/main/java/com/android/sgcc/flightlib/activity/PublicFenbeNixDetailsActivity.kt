/*
 * Shows one flight order's details and runs its pay, cancel, refund and change actions. initData
 * reads the main order number from FlightBookingManager and asks PublicFenbeNixDetailsModel for
 * the details. Presenter results come back through onData, keyed by a task id, and each branch
 * updates the views, opens a dialog or popup, or starts the next request. Refund and change share
 * one selection mode: the button sets fromClick and puts RefundChangeSelection into its changing
 * state, the pay button checks the selection with getHint and then the check-in status, and
 * showCheckIn uses fromClick to pick the audit request. TipsViewModel passes flags between dialogs
 * and observers, and the EventBus registration made in initView and dropped in onDestroy brings in
 * voyage taps and close-all messages.
 */
package com.android.sgcc.flightlib.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import order.details.ui.PublicFenbeNixAdapter
import app.config4.BookingType
import app.request.defaultMoShi
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.CheckInBean
import com.android.sgcc.flightlib.bean.KChangeTicketExamineBean
import com.android.sgcc.flightlib.bean.KChangeTicketExamineDataBean
import com.android.sgcc.flightlib.bean.KRefundExamineBean
import com.android.sgcc.flightlib.bean.KRefundExamineDataBean
import com.evtevia.tmc.flight.bean.KTipsBean
import com.android.sgcc.flightlib.bean.OrderDetailsBean
import com.android.sgcc.flightlib.bean.PublicPayInfoBean
import com.android.sgcc.flightlib.bean.TicketDetailsBean
import com.android.sgcc.flightlib.dialog.MessageDialogFragment
import com.android.sgcc.flightlib.window.TicketDetailsWindow
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.trip.net.bean.KBaseBean
import com.evtevia.ui.dialog.IOSDialog
import com.evtevia.ui.window.CountDownWindow
import com.evtevia.ui.window.VerticalTimeSelectorView
import com.evdara.sop.sopPay
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import voyage.VoyageInfo
import org.greenrobot.eventbus.Subscribe
import app.util.DateUtils
import ext.getBooleanValue
import app.ext.getColorResource
import ext.getIntValue
import app.ext.getJsonObject
import app.json.getStringOrDefault
import ext.getStringWithFallback
import app.ext.gone
import app.json.parseObject
import app.ext.printStackIfDebug
import app.util2.JsonUtils
import app.loading.LoadingDialogHelper
import app.flight.api.ActivityStack
import app.flight.api.FlightBookingManager
import app.callbacks.FlightBookingStore
import app.callbacks.CallbackRegistry
import app.flight.api.RefundChangeSelection
import navigation.FlightNavigator
import callback.DataCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import app.pay.SopPayUtils
import app.picker.DateType
import app.flight3.FlightStatusPresenter
import app.flight3.PublicFenbeNixDetailsModel
import app.flight3.TicketDetailsPresenter
import skeleton.SkeletonHelper
import toast.ToastUtils2
import tracking.TrackEvent
import tracking.EventTracker
import app.util.LogUtils2
import booking.TipsViewModel
import java.util.Date

class PublicFenbeNixDetailsActivity : FlightBaseActivity(), DataCallback, sopPay.IPaymentCallBack {

    // Whether the page was opened from the order list
    private var isFromOrderList: Boolean = false

    // Whether the trip-cross reminder should be queried after loading the details
    private var needApplicationNum: Boolean = false

    // 1 = refund, 2 = change
    private var fromClick: Int = 0

    /**
     * The last VoyageInfo received from EventBus. Its voyageList is handed to the ticket details
     * window when task 555 returns, and the window gets an empty list if no event has arrived yet.
     */
    private var orderEvent: VoyageInfo? = null

    /**
     * Data of the last loaded order, or null before the first load or when the response had no
     * data. It supplies transferOrder, and the applicationNum used for the intersect reminder and
     * the change audit.
     */
    private var orderData: OrderDetailsBean.DataBean? = null

    /**
     * Each view is found on its first read and the result is cached, so none of them may be
     * touched before the layout from getLayoutId is in place.
     */
    private val backView by lazy { findViewById<View>(R.id.backView) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.rvOrderList) }
    private val normalPanelView by lazy { findViewById<View>(R.id.llOrderStatus) }
    private val editPanelView by lazy { findViewById<View>(R.id.llEditStatus) }
    private val cancelSelectView by lazy { findViewById<TextView>(R.id.tvCancelSelect) }
    private val returnTicketView by lazy { findViewById<View>(R.id.tvReturnTicket) }
    private val changeView by lazy { findViewById<View>(R.id.tvChannal) }
    private val footerView by lazy { findViewById<View>(R.id.llCancelOrRefund) }
    private val payTextView by lazy { findViewById<TextView>(R.id.tvPayTicket) }
    private val refreshTextView by lazy { findViewById<TextView>(R.id.tvRefresh) }
    private val cancelTextView by lazy { findViewById<TextView>(R.id.tvCancelTicket) }
    private val rootView by lazy { findViewById<View>(R.id.rlRootView) }
    private val frameLayout by lazy { findViewById<FrameLayout>(R.id.stateLayout) }
    private val orderCancelTextView by lazy { findViewById<TextView>(R.id.tvOrderCancel) }

    /**
     * Shown when the check-in query reports the passenger as checked in. Its only button calls
     * resetToNormalState, so closing it always leaves refund/change select mode.
     */
    private val checkInDialog: IOSDialog by lazy {
        IOSDialog(this).apply {
            setPositiveButtonAndDismiss("我知道了") { dialog, which ->
                resetToNormalState()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
        }
    }

    /**
     * Confirming only sets the view model's visible flag; the observer in setListeners turns that
     * into the cancel request. The negative button has no listener and just closes the dialog.
     */
    private val cancelDialog: IOSDialog by lazy {
        IOSDialog(this).apply {
            setMessageResId(R.string.public_flight_str_cancel_order2)
            setNegativeButtonResId(R.string.public_flight_str_cancel, null)
            setPositiveButtonAndDismiss("确定") { dialog, which ->
                viewModel.setVisibleFlag(true)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
        }
    }

    /**
     * Hidden when the first order details result arrives in onData.
     */
    private val skeletonHelper: SkeletonHelper by lazy { SkeletonHelper() }

    private val orderListAdapter: PublicFenbeNixAdapter by lazy { PublicFenbeNixAdapter() }

    /**
     * Obtained through getInstance. This activity switches its changing state and clears its
     * selections, and it reads getHint, isChanging and the voyage list from it.
     */
    private val selectionHelper: RefundChangeSelection by lazy { RefundChangeSelection.getInstance() }

    /**
     * Built with this activity as its callback, so its results arrive in onData or onError3.
     */
    private val orderPresenter: PublicFenbeNixDetailsModel by lazy { PublicFenbeNixDetailsModel(this) }

    private val flightStatusPresenter: FlightStatusPresenter by lazy { FlightStatusPresenter(this) }

    private val viewModel: TipsViewModel by viewModels()

    /**
     * Used only by onOrderDetailsEvent; its result is handled as task 555.
     */
    private val ticketDetailsPresenter: TicketDetailsPresenter by lazy { TicketDetailsPresenter(this) }

    /**
     * Both lazy extras are read from the intent on first use, and the cached value is kept. A
     * later intent set in onNewIntent does not change them once they have been read.
     */
    private val isFromNotification: Boolean by lazy { intent.getBooleanExtra("isFromNotification", false) }

    private val orderType: Int by lazy { intent.getIntExtra("orderType", 0) }

    /**
     * Moshi needs the full generic type because KBaseBean's type argument is erased at runtime, so
     * the adapter is built from a parameterized type. It is used to serialize the change audit
     * response before it is saved.
     */
    private val changeExamineJsonAdapter: JsonAdapter<KBaseBean<KChangeTicketExamineDataBean>> by lazy {
        val type = Types.newParameterizedType(
            KBaseBean::class.java,
            KChangeTicketExamineDataBean::class.java
        )
        defaultMoShi.adapter(type)
    }

    /**
     * Same as the change adapter, but for the refund audit response that task 10 saves.
     */
    private val refundExamineJsonAdapter: JsonAdapter<KBaseBean<KRefundExamineDataBean>> by lazy {
        val type = Types.newParameterizedType(
            KBaseBean::class.java,
            KRefundExamineDataBean::class.java
        )
        defaultMoShi.adapter(type)
    }

    /**
     * Read from FlightBookingManager in initData and onRefreshClick. It is the key for every
     * details reload and for the pay and cancel requests.
     */
    private var orderMainNumber: String = ""
    /**
     * Taken from the loaded details, with null stored as "". It stays empty until the first
     * details result, so a pay or cancel request made before that sends "".
     */
    private var orderSubNumber: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_public_flight_order_details
    }

    override fun initStatusBar() {
        super.initStatusBar()
    }

    /**
     * The EventBus registration made here is dropped in onDestroy. The two flags are read only
     * here, so onNewIntent does not read them again.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        isFromOrderList = intent.getBooleanExtra("isFromOrderList", false)
        needApplicationNum = intent.getBooleanExtra("needApplicationNum", false)
        recyclerView.adapter = orderListAdapter
    }

    /**
     * Also called from onNewIntent. Each new intent reloads the order with whatever main number
     * FlightBookingManager holds at that moment.
     */
    override fun initData() {
        showLoading()
        orderMainNumber = FlightBookingManager.getInstance().getOrderMainNumber()
        orderPresenter.queryOrderDetails(orderMainNumber)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setListeners() {
        backView.setOnClickListener {
            onReturnClick(it)
        }

        returnTicketView.setOnClickListener {
            onReturnTicketClick(it)
        }

        changeView.setOnClickListener {
            onChangeTicketClick(it)
        }

        // The cancel-select view leaves select mode without sending any request.
        cancelSelectView.setOnClickListener(this@PublicFenbeNixDetailsActivity::onRefreshAction)

        payTextView.setOnClickListener(this@PublicFenbeNixDetailsActivity::onPayClick)

        cancelTextView.setOnClickListener(this@PublicFenbeNixDetailsActivity::onCancelClick)

        orderCancelTextView.setOnClickListener {
            onSubmitClick(it)
        }

        refreshTextView.setOnClickListener(this@PublicFenbeNixDetailsActivity::onRefreshClick)

        // The pay button's enabled state follows the view model flag. Task 6, the non-"0" codes of
        // task 7, and onCancel set the flag back to true.
        viewModel.getEnabledFlagLive().observe(this) {
            payTextView.isEnabled = it
        }

        // The cancel dialog's confirm (and the end of the payment countdown) cancels the order.
        viewModel.getVisibleFlagLive().observe(this) {
            if (it) onSubmitClick(orderCancelTextView)
        }

        // Each emission (a passenger's cancel check-in tap) shows loading and starts the cancel
        // check-in request. A null part of the pair is sent as "".
        viewModel.tipsPairLive.observe(this) {
            val firstNumber = it.first ?: ""
            val secondNumber = it.second ?: ""
            LoadingDialogHelper.show(this)
            orderPresenter.cancelOnlineCheck(firstNumber, secondNumber)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onData(result: Any?, taskId: Int) {
        when (taskId) {
            // The list is shown, the state layout hidden and the skeleton stopped before the null
            // check, so even a null result leaves the list view visible.
            1 -> {
                LoadingDialogHelper.dismissAfter(0L)
                recyclerView.visibility = View.VISIBLE
                frameLayout.visibility = View.GONE
                skeletonHelper.hide()
                val bean = result as OrderDetailsBean? ?: return

                val data = bean.data
                orderData = data
                if (data != null) {
                    showOrderDetails(data)
                }

                // Only the string "1" counts as a transfer order. A missing order or a missing
                // field gives false.
                FlightBookingManager.getInstance().setTransferOrder(orderData?.transferOrder == "1")

                // The reminder is queried only when the caller asked for it and the order has an
                // item whose type is "2" or "4". A null applicationNum is sent as "". The answer
                // is handled as task 12.
                if (needApplicationNum) {
                    val item = bean.data?.list?.firstOrNull {
                        it.type == "2" || it.type == "4"
                    }

                    if (item != null) {
                        val applicationNum = orderData?.applicationNum ?: ""
                        orderPresenter.queryIntersectRemind(applicationNum, orderMainNumber)
                    }
                }
            }

            2 -> {
                LoadingDialogHelper.dismissAfter(0L)
                // A String result is an error payload: checkResponseError shows its msg and stops
                // here. Any other result is cast to the change audit bean.
                if (checkResponseError(result, 2)) return

                val bean = result as KChangeTicketExamineBean
                // If serializing or saving fails, the error is only printed in debug builds and
                // the flow goes on to the date choice.
                try {
                    val data = KBaseBean<KChangeTicketExamineDataBean>(
                        bean.statusCode,
                        bean.msg,
                        bean.data
                    )

                    val json = changeExamineJsonAdapter.toJson(data)

                    LogUtils2.logInfoWithTag("PublicFenbeNixDetailsActivity", "改签审核数据 = $json")
                    orderPresenter.saveChangeAuditResult(json)
                } catch (e: Exception) {
                    e.printStackIfDebug()
                }

                // Both flags fall back to "0" when the audit has no data. They are passed on to
                // the change flight list.
                val refundAndChangeDescFlag = bean.data?.refundAndChangeDescFlag ?: "0"
                val refundAndChangeDescRequiredFlag = bean.data?.refundAndChangeDescRequiredFlag ?: "0"

                val instance = FlightBookingManager.getInstance()
                instance.setQueryMode(BookingType.TICKET_CHANGE)
                // In change mode the voyages are read from the change list: the chosen ones go on.
                selectionHelper.resetChangeVoyages()

                // When exactly one voyage is selected, the date is picked in a popup here.
                // Otherwise mode 200 is set and the full calendar screen opens.
                if (selectionHelper.getVoyageList().size == 1) {
                    instance.setMode(100)

                    val view = VerticalTimeSelectorView(this).apply {
                        title = "选择日期"
                        mode = DateType.DATE
                        controlRange = true
                        // In query-only mode the picker always spans now to the next day and
                        // shows 13 months, whatever the trip times are.
                        if (FlightBookingManager.getInstance().isQueryOnly) {
                            startRangeDate = Date()
                            endRangeDate = DateUtils.getNextDay(Date())
                            calendarCountMonth = 13
                        } else if (instance.isReturnTrip) {
                            var startTime = Date(instance.startTime)
                            if (!startTime.after(Date())) {
                                startTime = Date()
                            }

                            var endTime = DateUtils.getNextDay(Date())
                            val lastTime = Date(instance.endTime)
                            if (!endTime.before(lastTime)) {
                                endTime = lastTime
                            }

                            benchmarkDate = startTime
                            calendarCountMonth = DateUtils.getInclusiveMonthCount(startTime, endTime)
                            startRangeDate = startTime
                            endRangeDate = endTime
                        } else {
                            calendarCountMonth = 13
                            benchmarkDate = Date()
                            startRangeDate = Date()
                            endRangeDate = DateUtils.getNextDay(Date())
                        }

                        // The picked start date, when present, is stored as the deadline. The
                        // change flight list opens even if no date came back.
                        onDateSelectCallback = { startDate, _ ->
                            if (startDate != null) instance.setDeadline(startDate.time)
                            FlightNavigator.openChangeFlightList(
                                this@PublicFenbeNixDetailsActivity,
                                refundAndChangeDescFlag,
                                refundAndChangeDescRequiredFlag
                            )
                        }
                    }
                    XPopup.Builder(this)
                        .asCustom(view)
                        .show()
                } else {
                    FlightBookingManager.getInstance().setMode(200)
                    FlightNavigator.openCalendar(this, "选择日期", false)
                }
            }

            4 -> {
                // A null result returns here without dismissing the loading dialog.
                val bean = result as CheckInBean? ?: return

                // A checked-in passenger gets the notice dialog, whose button leaves select mode.
                // Otherwise loading stays up while the refund or change audit runs.
                if (bean.data.isCheckInStats) {
                    LoadingDialogHelper.dismissAfter(0L)
                    checkInDialog.show()
                } else {
                    showCheckIn()
                }
            }

            // Loading is dismissed first, so a null result or null data just ends the request
            // without any popup. The window can be closed by tapping outside it or by pressing
            // back.
            555 -> {
                LoadingDialogHelper.dismissAfter(0L)
                val bean = result as TicketDetailsBean? ?: return
                if (bean.data == null) return
                val window = TicketDetailsWindow(this)
                window.setTicketDetailsBean(bean)
                window.setVoyagesList(orderEvent?.voyageList ?: emptyList())
                XPopup.Builder(this)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .moveUpToKeyboard(false)
                    .asCustom(window)
                    .show()
            }

            // Any result that is not a KTipsBean is ignored. The tips are stored as a JSON string
            // in the view model, and no loading dialog is touched.
            6001 -> {
                val tips = result as? KTipsBean ?: return
                val tipsAllJsonStr = JsonUtils.toJson3(tips)
                viewModel.setTipsAllStr(tipsAllJsonStr)
            }

            // The pay button is enabled again before the null check, so it is re-enabled even when
            // no bean arrives.
            6 -> {
                LoadingDialogHelper.dismissAfter(0L)
                viewModel.setEnabledFlag(true)
                val bean = result as PublicPayInfoBean? ?: return

                // A status of 200 is handled by selfPayCode: "0" reloads the details, "3" shows
                // the message and reloads on confirm, and any other code is shown as a toast.
                // 10204 (login expired) is handed to the host callback's onLoginRequired. Every
                // other status shows bean.msg and reloads the details once that dialog is dismissed.
                when (bean.statusCode) {
                    200 -> {
                        val selfPayCode = bean.data.selfPayCode
                        if (selfPayCode == "0") {
                            refreshData()
                        } else if (selfPayCode == "3") {
                            val dialog = MessageDialogFragment.newInstance(bean.data.message)
                            dialog.setConfirmText("我知道了")
                            dialog.setConfirmListener { onNotifyDialogConfirm(dialog, it) }
                            dialog.show(supportFragmentManager, "messageDialog")
                        } else {
                            ToastUtils2.showToast("取消订单接口返回的selfPayCode为${bean.data.selfPayCode}")
                        }
                    }

                    10204 -> {
                        FlightBookingStore.getInstance().callback?.onLoginRequired()
                    }

                    else -> {
                        val dialog = MessageDialogFragment.newInstance(bean.msg)
                        dialog.setConfirmText("我知道了")
                        dialog.setConfirmListener { onSelfPayCancelClick(dialog, it) }
                        dialog.show(supportFragmentManager, "messageDialog")
                    }
                }
            }

            // Only code "0" leaves the pay button disabled. It starts SOP payment with the nonce,
            // and the outcome returns through onSuccess, onError, onCancel or onDealing. If the
            // payment info is missing, nothing happens.
            7 -> {
                LoadingDialogHelper.dismissAfter(0L)
                val bean = result as PublicPayInfoBean? ?: return
                val data = bean.data

                when (data.selfPayCode) {
                    "0" -> {
                        if (data.jalbeviaPaymentInfo != null) {
                            val jalbeviaPaymentInfo = data.jalbeviaPaymentInfo
                            SopPayUtils.payWithNonce(this, jalbeviaPaymentInfo.nonce)
                        }
                    }

                    "1" -> {
                        viewModel.setEnabledFlag(true)
                        val dialog = MessageDialogFragment.newInstance(data.message)
                        dialog.setConfirmText("我知道了")
                        dialog.setConfirmListener { onPayFailedConfirm(dialog, it) }
                        dialog.show(supportFragmentManager, "messageDialog")
                    }

                    "2" -> {
                        viewModel.setEnabledFlag(true)
                        val dialog = MessageDialogFragment.newInstance(data.message)
                        dialog.setConfirmText("我知道了")
                        dialog.setConfirmListener { onPayDialogDismiss(dialog, it) }
                        dialog.show(supportFragmentManager, "messageDialog")
                    }

                    "3" -> {
                        viewModel.setEnabledFlag(true)
                        val dialog = MessageDialogFragment.newInstance(data.message)
                        dialog.setConfirmText("我知道了")
                        dialog.setConfirmListener { onPayCancelDialogConfirm(dialog, it) }
                        dialog.show(supportFragmentManager, "messageDialog")
                    }

                    else -> {
                        viewModel.setEnabledFlag(true)
                        ToastUtils2.showToast("selfPayCode为${data.selfPayCode ?: ""}")
                    }
                }
            }

            // Reloads the details, whatever the result holds.
            8 -> {
                refreshData()
            }

            // The result is a JSON string whose data object has a bizCode. "0" goes on to the
            // check-in status query (task 4) and keeps the loading dialog up. "1" shows the
            // message and leaves select mode when confirmed. Any other code does nothing.
            9 -> {
                val msg = result as? String ?: return

                val data = msg.parseObject().getJsonObject("data")
                val bizCode = data.getStringOrDefault("bizCode")
                val message = data.getStringOrDefault("message")

                if (bizCode == "0") {
                    orderPresenter.queryCheckInStatus()
                } else if (bizCode == "1") {
                    LoadingDialogHelper.dismissAfter(0L)
                    val dialog = MessageDialogFragment.newInstance(message)
                    dialog.setConfirmText("我知道了")
                    dialog.setConfirmListener { onRefundRetryClick(dialog, it) }
                    dialog.show(supportFragmentManager, "messageDialog")
                }
            }

            // Same pattern as task 2 for refunds. The error payload is shown first, then the audit
            // is saved, and then the refund screen opens with the audit data as "refundCause"
            // together with the two description flags.
            10 -> {
                LoadingDialogHelper.dismissAfter(0L)
                if (checkResponseError(result, 10)) return

                val bean = result as KRefundExamineBean

                try {
                    val data = KBaseBean<KRefundExamineDataBean>(
                        bean.statusCode,
                        bean.msg,
                        bean.data
                    )

                    val json = refundExamineJsonAdapter.toJson(data)
                    LogUtils2.logInfoWithTag("PublicFenbeNixDetailsActivity", "退票审核数据 = $json")
                    orderPresenter.saveRefundFeeParam(json)
                } catch (e: Exception) {
                    e.printStackIfDebug()
                }

                val refundAndChangeDescFlag = bean.data?.refundAndChangeDescFlag ?: "0"
                val refundAndChangeDescRequiredFlag = bean.data?.refundAndChangeDescRequiredFlag ?: "0"

                Intent(this, PublicFlightRefundTicketActivity::class.java).apply {
                    putExtra("refundCause", bean.data)
                    putExtra("refundAndChangeDescFlag", refundAndChangeDescFlag)
                    putExtra("refundAndChangeDescRequiredFlag", refundAndChangeDescRequiredFlag)
                }.also {
                    startActivity(it)
                }
            }

            // Shows the response msg, or a fallback text when msg is missing, in a dialog with no
            // title and no negative button. Confirming reloads the details only when statusCode is
            // 200.
            11 -> {
                LoadingDialogHelper.dismissAfter(0L)
                val msg = result as? String ?: return

                val jsonObject = msg.parseObject()
                val statusCode = jsonObject.getIntValue("statusCode")
                val dialog = IOSDialog(this)
                dialog.titleView.gone()
                dialog.negativeButton.gone()
                dialog.setMessageCentered(jsonObject.getStringWithFallback("msg", "操作失败"))
                dialog.setPositiveButtonTextColor(R.color.color_16c9c5.getColorResource(this))
                dialog.setPositiveButtonAndDismiss("确定") { di, which ->
                    onDialogConfirmClick(statusCode, di, which)
                }
                dialog.show()
            }

            // The popup appears only when intersectRemindFlag is true; otherwise the result is
            // just logged. The popup counts down from 3, and it cannot be closed by pressing back
            // or tapping outside, so one of its two buttons has to be used.
            12 -> {
                val msg = result as? String ?: return
                val data = msg.parseObject().getJsonObject("data")
                if (data.getBooleanValue("intersectRemindFlag", false)) {
                    val message = data.getStringOrDefault("message")

                    val window = CountDownWindow(this)
                    window.time = 3
                    window.title = "出差行程可退改"
                    window.message = message
                    window.countDownType = CountDownWindow.CountDownType.RIGHT
                    window.setClickCancelTimer(true)
                    window.leftButtonText = "无需处理"
                    window.rightButtonText = "立即处理"
                    window.leftTextColor = R.color.color_16c9c5
                    window.rightTextColor = R.color.color_16c9c5
                    window.leftViewOnClickListener = View.OnClickListener {
                        onCountDownCancel(window, it)
                    }
                    window.rightViewOnClickListener = View.OnClickListener {
                        // The whole response string, not only its data object, is passed on to the
                        // trip-cross jump.
                        onCountDownConfirm(window, msg, it)
                    }

                    XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(window).show()
                } else {
                    LogUtils2.logDebugWithTag("PublicFenbeNixDetailsActivity", "无需弹窗提醒")
                }
            }
        }
    }

    // Shows the error returned in place of the expected bean; returns true when handled
    private fun checkResponseError(response: Any?, taskId: Int): Boolean {
        if (response !is String) {
            return false
        }
        val jsonObject = response.parseObject()
        showMessage(jsonObject.getStringOrDefault("msg"), taskId)
        return true
    }

    /**
     * Used for audit errors. The left button closes the window and goes back to normal mode, and
     * for task 10 it also reloads the details.
     */
    private fun showMessage(msg: String, responseCode: Int) {
        val window = CountDownWindow(this)
        window.message = msg
        window.leftViewOnClickListener = View.OnClickListener {
            onCountDownLeftClick(window, responseCode, it)
        }
        XPopup.Builder(this).asCustom(window).show()
    }

    /**
     * A failed request only removes the loading dialog, and the views keep their last state.
     */
    override fun onError3(taskId: Int) {
        LoadingDialogHelper.dismissAfter(0L)
    }

    /**
     * Reuses the stored main number. onRefreshClick reads it again from FlightBookingManager
     * first.
     */
    override fun refreshData() {
        showLoading()
        orderPresenter.queryOrderDetails(orderMainNumber)
    }

    /**
     * onSuccess and onDealing reload the order, onError toasts the message, and onCancel only
     * makes the pay button usable again.
     */
    override fun onSuccess(code: Int) {
        refreshData()
    }

    override fun onError(code: Int, msg: String?) {
        ToastUtils2.showToast(msg)
    }

    override fun onCancel(code: Int) {
        viewModel.setEnabledFlag(true)
    }

    override fun onDealing() {
        refreshData()
    }

    /**
     * Back goes through backView, so it gets the same routing and click tracking as the on-screen
     * back button.
     */
    override fun onBackPressed() {
        backView.performClick()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later intent reads see the new extras. The lazy fields that were already
        // read keep their old values.
        setIntent(intent)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @SensorsDataInstrumented
    private fun onReturnClick(view: View) {
        // orderType 1 replaces this screen with the ticket success screen. If the page was opened
        // from the order list, only this screen closes. Otherwise every activity in ActivityStack
        // is finished.
        if (orderType == 1) {
            Intent(
                this,
                PublicFlightGetTicketSuccessActivity::class.java
            )
                .apply {
                    putExtra("fromOrderDetails", true)
                }.run {
                    startActivity(this)
                    finish()
                }
        } else if (isFromOrderList) {
            finish()
        } else {
            ActivityStack.getInstance().finishAll()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onRefreshClick(view: View) {
        showLoading()
        orderMainNumber = FlightBookingManager.getInstance().getOrderMainNumber()
        orderPresenter.queryOrderDetails(orderMainNumber)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onReturnTicketClick(view: View) {
        TrackEvent().run {
            page = "home"
            module = "airTicket_order"
            eventId = "t_home_airTicket_order_returnTicket_btn"
            elementId = "returnTicket_btn"
            eventName = "首页_机票预订_订单详情页_退票button点击事件"
            EventTracker.track(this)
        }
        // Read by getHint when the pay button is pressed, to tell which flow the selection
        // is for. A selection left from an earlier flow is dropped.
        fromClick = 1
        selectionHelper.clearSelections()

        // The normal panel is set to INVISIBLE, not GONE, so it keeps its space while the edit
        // panel shows. The adapter is redrawn after setChanging so the rows pick up select mode.
        editPanelView.visibility = View.VISIBLE
        normalPanelView.visibility = View.INVISIBLE

        selectionHelper.setChanging(true)

        orderListAdapter.notifyDataSetChanged()

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onChangeTicketClick(view: View) {
        // Same switch into select mode as the refund button, without a tracking event, and with
        // fromClick 2 so showCheckIn later picks the change audit.
        fromClick = 2
        selectionHelper.clearSelections()
        editPanelView.visibility = View.VISIBLE
        normalPanelView.visibility = View.INVISIBLE
        selectionHelper.setChanging(true)

        orderListAdapter.notifyDataSetChanged()

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetToNormalState() {
        editPanelView.visibility = View.INVISIBLE
        normalPanelView.visibility = View.VISIBLE
        selectionHelper.clearSelections()
        selectionHelper.setChanging(false)
        orderListAdapter.notifyDataSetChanged()
    }

    @SensorsDataInstrumented
    private fun onRefreshAction(view: View) {
        resetToNormalState()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onPayClick(view: View) {
        // Outside the refund/change selection the button pays the unpaid order.
        if (!selectionHelper.isChanging) {
            LoadingDialogHelper.show(this)
            orderPresenter.continuePay(orderMainNumber, orderSubNumber)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // In query-only mode a valid selection goes straight to continuePay. Otherwise it first
        // asks for the check-in status, which leads to task 4 and then showCheckIn.
        val result = selectionHelper.getHint(fromClick)
        // A null or empty hint from getHint means the selection is acceptable. Any other string
        // is the message to show, and no request is made.
        if (TextUtils.isEmpty(result)) {
            LoadingDialogHelper.show(this)
            if (FlightBookingManager.getInstance().isQueryOnly) {
                orderPresenter.continuePay(orderMainNumber, orderSubNumber)
            } else {
                orderPresenter.queryCheckInStatus()
            }
        } else {
            ToastUtils2.showToast(result)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCancelClick(view: View) {
        // Confirming sets the view model's confirm flag, whose observer cancels the order.
        cancelDialog.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onSubmitClick(view: View) {
        showLoading()
        orderPresenter.cancelOrder(orderMainNumber, orderSubNumber)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onNotifyDialogConfirm(dialog: MessageDialogFragment, view: View) {
        dialog.dismiss()
        refreshData()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onSelfPayCancelClick(dialog: MessageDialogFragment, view: View) {
        dialog.dismiss()
        refreshData()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onPayFailedConfirm(dialog: MessageDialogFragment, view: View) {
        dialog.dismiss()
        FlightBookingStore.getInstance().callback?.onOrderPage()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onPayDialogDismiss(dialog: MessageDialogFragment, view: View) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onPayCancelDialogConfirm(dialog: MessageDialogFragment, view: View) {
        dialog.dismiss()
        refreshData()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onRefundRetryClick(dialog: MessageDialogFragment, view: View) {
        dialog.dismiss()
        selectionHelper.clearSelections()
        selectionHelper.setChanging(false)
        orderListAdapter.notifyDataSetChanged()
        editPanelView.visibility = View.INVISIBLE
        normalPanelView.visibility = View.VISIBLE
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onDialogConfirmClick(statusCode: Int, dialog: DialogInterface, which: Int) {
        // The dialog already closes through setPositiveButtonAndDismiss. A statusCode other than
        // 200 leaves the page as it is.
        if (statusCode == 200) {
            showLoading()
            orderPresenter.queryOrderDetails(orderMainNumber)
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

    @SensorsDataInstrumented
    private fun onCountDownCancel(window: CountDownWindow, view: View) {
        window.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCountDownConfirm(window: CountDownWindow, jsonStr: String, view: View) {
        window.dismiss()
        // The full intersect response goes to the registered trip-cross callback as "json", and
        // then every activity in ActivityStack is finished.
        val callback = CallbackRegistry.jumpToTripCross
        val bundle = Bundle().apply {
            putString("json", jsonStr)
        }
        callback.jump(this, bundle)
        ActivityStack.getInstance().finishAll()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCountDownLeftClick(window: CountDownWindow, responseCode: Int, view: View) {
        window.dismiss()
        // performClick reuses the cancel-select handler, so the window's left button also leaves
        // select mode and is tracked as a click on that view.
        cancelSelectView.performClick()
        if (responseCode == 10) {
            refreshData()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Message) {
        // Delivered on the main thread. Only what == 3000 is handled; it finishes every activity
        // in ActivityStack.
        if (message.what == 3000) {
            ActivityStack.getInstance().finishAll()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun onOrderDetailsEvent(event: VoyageInfo) {
        // The event is kept so that task 555 can attach its voyage list to the details window.
        // Loading stays up until that result arrives.
        orderEvent = event
        LoadingDialogHelper.show(this)
        ticketDetailsPresenter.queryOrderVoyageAndCost(event.code, event.title, event.count, event.label)
    }

    private fun showOrderDetails(data: OrderDetailsBean.DataBean) {
        // A null subNumber is stored as "", which is then sent with the pay and cancel requests.
        orderSubNumber = data.subNumber ?: ""
        orderListAdapter.setData(data)
        orderListAdapter.notifyDataSetChanged()
        updateBottomButtons(data)
    }

    private fun updateBottomButtons(data: OrderDetailsBean.DataBean) {
        // The normal button panel is hidden entirely when the order has no items, and shown
        // otherwise.
        normalPanelView.visibility = if (data.list.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    // Continues the refund or change flow once the passenger is known not to be checked in
    private fun showCheckIn() {
        // fromClick 1 runs the refund audit. Any other value, including 0 when neither button has
        // been pressed, runs the change audit with the loaded order's applicationNum, which may be
        // null.
        if (fromClick == 1) {
            orderPresenter.queryRefundExamine(orderMainNumber)
        } else {
            orderPresenter.queryChangeExamine(orderMainNumber, orderData?.applicationNum)
        }
    }

    companion object
}
