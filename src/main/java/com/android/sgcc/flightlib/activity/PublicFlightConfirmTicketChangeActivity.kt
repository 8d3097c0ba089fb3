/*
 * Drives the final confirmation screen of a flight ticket change: it shows fee rows, lets the user
 * pick a change reason (with free text for "其他"), checks that choice, then hands the outbound
 * flight's date, query key and flight number to validateFlightStatus. Network results come back
 * through onSuccess2 keyed by request id: 200001 for the fee rows, 200005 for the reason list,
 * 6000 for the flight's status (its countdown window, then the change is sent), 5 for trip
 * overlap shown in a confirm dialog, and 200002 for the change result. That result's selfPayCode picks a
 * dialog, an order-detail jump or a payment, whose outcome arrives in the sopPay callbacks at the
 * bottom. Fields such as reasonValue, otherReason and mainOrderNum are written by one handler and
 * read by later ones, so the order of these callbacks matters.
 */
package com.android.sgcc.flightlib.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.view.isGone

import com.chad.library.adapter.base.BaseQuickAdapter
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.TicketChangeFeeBean
import com.android.sgcc.flightlib.bean.TripIntersectionBean
import com.android.sgcc.flightlib.dialog.ConfirmDialog
import com.android.sgcc.flightlib.dialog.MessageDialogFragment
import com.android.sgcc.flightlib.window.SelectRefundOrChangeReasonWindow
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evdara.sop.sopPay

import listener.UiMessenger
import app.callback.ResultListener
import app.json.SimpleTextWatcher
import app.json.getIntOrDefault
import app.json.getObject
import app.json.getStringOrDefault
import app.dialog.LoadingDialogHelper
import app.callbacks.FlightBookingStore
import app.flight.api.FlightBookingManager
import app.callbacks.TicketChangesManager
import app.pay.SopPayUtils
import flight.order.ChangeTicketModel
import flight.order.FlightStatusPresenter
import flight.order.OrderPresenter
import router.FileOpener
import toast.ToastUtils2
import app.util.DateUtils
import app.util.Logger

import org.json.JSONException
import org.json.JSONObject

import java.util.Date

/**
 * 行程变更->确认变更页
 */
class PublicFlightConfirmTicketChangeActivity : FlightBaseActivity(), ResultListener, UiMessenger,
    sopPay.IPaymentCallBack {
    /**
     * Views are looked up lazily on first access, so none of them may be touched before the layout
     * from getLayoutResId is set as content view.
     */
    private val rootView: View by lazy { findViewById<View>(R.id.root_view) }
    private val titleText: TextView by lazy { findViewById<TextView>(R.id.go_flight_airports) }
    private val scrollView: ScrollView by lazy { findViewById<ScrollView>(R.id.scroll_view) }
    private val reasonContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.reason_container) }
    private val subtitleText: TextView by lazy { findViewById<TextView>(R.id.change_ticket_subtitle) }
    private val submitText: TextView by lazy { findViewById<TextView>(R.id.submit_text) }
    private val reasonRootView: View by lazy { findViewById<View>(R.id.reason_root_view) }
    private val feeContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.fee_container) }
    private val dividerView: View by lazy { findViewById<View>(R.id.divider_view) }
    private val confirmText: TextView by lazy { findViewById<TextView>(R.id.confirm_text) }
    private val cancelText: TextView by lazy { findViewById<TextView>(R.id.cancel_text) }
    private val tipText: TextView by lazy { findViewById<TextView>(R.id.other_reason_tip_text) }
    private val reasonText: TextView by lazy { findViewById<TextView>(R.id.reason_text) }
    private val remarkEdit: EditText by lazy { findViewById<EditText>(R.id.remark_edit_text) }
    private val hintText: TextView by lazy { findViewById<TextView>(R.id.hint_text) }
    private val payPresenter: ChangeTicketModel by lazy {
        ChangeTicketModel(this@PublicFlightConfirmTicketChangeActivity).also { it.view = this }
    }
    private val queryPresenter: OrderPresenter by lazy {
        OrderPresenter(this@PublicFlightConfirmTicketChangeActivity)
    }
    private val masterManager: FlightBookingStore by lazy {
        FlightBookingStore.getInstance()
    }
    private val paymentHelper: FlightStatusPresenter by lazy {
        FlightStatusPresenter(this).also { it.view = this }
    }
    /**
     * Both flags come from intent extras and default to an empty string; only the exact value "1"
     * turns on the reason checks in onConfirmClick.
     */
    private val payNoText: String by lazy {
        intent?.getStringExtra("FLIGHT_PAY_TEXT").orEmpty()
    }
    private val nonceText: String by lazy {
        intent?.getStringExtra("FLIGHT_NONCE_TEXT").orEmpty()
    }
    /**
     * Cached reason list from request 200005; once filled, onReasonClick shows the picker from it
     * without another query. Each Bundle is read by its "key" and "value" strings.
     */
    private val reasonBundles: MutableList<Bundle> = mutableListOf()
    private var feeData: TicketChangeFeeBean.DataBean? = null
    /**
     * Only written when selfPayCode is 0.
     */
    private var payNo: String = ""
    /**
     * Overwritten by every change result; it is the order opened on code 3, code 8 and payment
     * success.
     */
    private var mainOrderNum: String = ""
    private var reasonKey: String = ""
    private var reasonValue: String = ""
    private var otherReason: String = ""
    /**
     * Guards onSuccess so a second success callback does not toast again or open the order a
     * second time.
     */
    private var isChangeConfirmed: Boolean = false
    /**
     * Main-looper handler whose message 100 reveals the reason section; onConfirmClick posts it
     * after scrolling to the bottom.
     */
    private val handler = Handler(Looper.getMainLooper(), ::handleMessage)

    /**
     * Tapping the root view or the divider closes the screen just like the cancel text does.
     */
    override fun initView(savedInstanceState: Bundle?) {
        rootView.setOnClickListener { onBackClick(it) }
        cancelText.setOnClickListener { onCloseClick(it) }
        dividerView.setOnClickListener { onExitClick(it) }
        reasonContainer.setOnClickListener { onReasonClick(it) }
        confirmText.setOnClickListener { onConfirmClick(it) }
        // The watcher keeps otherReason and the character count in hintText in step with the
        // remark field.
        remarkEdit.addTextChangedListener(RemarkTextWatcher(this))
    }

    /** The fee rows of the chosen flight and passengers. */
    override fun initData() {
        LoadingDialogHelper.showLoading(this)
        payPresenter.queryChangeFee()
    }

    override fun refreshData() = Unit

    override fun initPresenter() = Unit

    override fun getLayoutId(): Int = R.layout.flight_activity_item_change_ticket_info

    /**
     * Falls back to a generic failure toast when the server message is null or empty.
     */
    override fun onRequestError(requestId: Int, message: String?) {
        LoadingDialogHelper.dismissWithDelay(0)
        ToastUtils2.show(if (message.isNullOrEmpty()) "请求失败" else message)
    }

    /**
     * Every call first hides the loading dialog; request ids not listed below are otherwise
     * ignored.
     */
    override fun onSuccess2(result: Any?, requestId: Int) {
        LoadingDialogHelper.dismissWithDelay(0)
        when (requestId) {
            200001 -> {
                // A result of another type leaves feeData null and adds no fee rows.
                feeData = result as? TicketChangeFeeBean.DataBean
                feeData?.let {
                    addFeeItems(it.costList)
                }
            }

            // Uses a hard cast, so the result for 200002 must be a JSONObject.
            200002 -> handleChangeResult(result as JSONObject)

            5 -> (result as? TripIntersectionBean.DataBean)?.let { showTripDialog(it) }

            // The flight may still be changed to: after its countdown window, if it asks for one,
            // the change is sent with the user's reason (confirm tells whether the window was confirmed).
            6000 -> paymentHelper.showCountDownDialog(this, result, { confirmed ->
                LoadingDialogHelper.showLoading(this)
                payPresenter.submitRefundAndChange(confirmed, reasonKey, otherReason)
            })

            // Replaces the cached reasons and, if any came back, opens the picker right away, so
            // the first tap on the reason row both loads and shows the list.
            200005 -> {
                reasonBundles.clear()
                @Suppress("UNCHECKED_CAST")
                reasonBundles.addAll(result as List<Bundle>)
                if (reasonBundles.isNotEmpty()) {
                    val popupWindow = SelectRefundOrChangeReasonWindow(this@PublicFlightConfirmTicketChangeActivity)
                    popupWindow.updateReasons(reasonBundles)
                    // Stores both key and display value of the picked row; "其他" shows the remark
                    // field and its counter, any other choice hides them.
                    popupWindow.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                        reasonKey = reasonBundles[position].getString("key").orEmpty()
                        reasonValue = reasonBundles[position].getString("value").orEmpty()
                        reasonText.text = reasonValue
                        val isOther = "其他" == reasonValue
                        remarkEdit.isGone = !isOther
                        hintText.isGone = !isOther
                        // Clearing the text runs RemarkTextWatcher, which resets otherReason to
                        // empty and the counter to 0, so an earlier remark no longer counts in
                        // onConfirmClick.
                        if (!isOther) {
                            remarkEdit.text = Editable.Factory.getInstance().newEditable("")
                        }
                        popupWindow.dismiss()
                    }
                    XPopup.Builder(this).asCustom(popupWindow).show()
                }
            }
        }
    }

    override fun onFailure2(requestId: Int) {
        LoadingDialogHelper.dismissWithDelay(0)
    }

    /**
     * Returns true so every message counts as handled, but only what == 100 changes the UI.
     */
    private fun handleMessage(msg: Message): Boolean {
        if (msg.what == 100) {
            reasonRootView.visibility = View.VISIBLE
        }
        return true
    }

    /**
     * Inflates one layout_fee_item per cost entry and appends it to feeContainer, keeping the list
     * order.
     */
    private fun addFeeItems(costList: List<TicketChangeFeeBean.DataBean.CostListBean>) {
        val inflater = LayoutInflater.from(this@PublicFlightConfirmTicketChangeActivity)
        costList.forEach { fee ->
            val itemView = inflater.inflate(R.layout.layout_fee_item, feeContainer, false)
            // The inflate call above passes false, so the row is attached only by this addView.
            feeContainer.addView(itemView)
            val titleView: TextView = itemView.findViewById(R.id.fee_title)
            val costView: TextView = itemView.findViewById(R.id.fee_detail)
            costView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            titleView.text = fee.title
            val cost = fee.cost
            // Costs starting with '¥' get the sign drawn smaller: "¥1200" becomes
            // "<small>¥</small>1200" through Html.fromHtml, with every '¥' removed from the number
            // part; any other non-empty cost is shown as is, and null or empty shows nothing.
            if (TextUtils.isEmpty(cost)) {
                costView.text = ""
            } else if ('¥' == cost[0]) {
                costView.text = Html.fromHtml("<small>" + "¥" + "</small>" + Regex(cost[0].toString()).replace(cost, ""))
            } else {
                costView.text = cost
            }
        }
    }

    /**
     * All four close handlers just finish the screen and report the click for tracking.
     */
    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onExitClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onDismissClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /** 确认变更 */
    @SensorsDataInstrumented
    private fun onConfirmClick(view: View) {
        // Checks run only when the pay flag is "1". With the nonce flag also "1" a reason is
        // required and "其他" additionally needs remark text; otherwise only "其他" without a remark
        // is blocked. Each block scrolls to the end, reveals the reason section 100 ms later and
        // returns before any loading dialog appears.
        if ("1" == payNoText) {
            if ("1" == nonceText) {
                if (reasonValue.isEmpty()) {
                    scrollView.fullScroll(View.FOCUS_DOWN)
                    // The reveal is posted 100 ms later rather than done inline, so it runs after
                    // the scroll request.
                    handler.sendEmptyMessageDelayed(100, 100)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                if ("其他" == reasonValue && otherReason.isEmpty()) {
                    scrollView.fullScroll(View.FOCUS_DOWN)
                    handler.sendEmptyMessageDelayed(100, 100)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
            } else if ("其他" == reasonValue && otherReason.isEmpty()) {
                scrollView.fullScroll(View.FOCUS_DOWN)
                handler.sendEmptyMessageDelayed(100, 100)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
        }
        // Once the checks pass, shows loading, formats the outbound departTime (read by Date as
        // epoch milliseconds) with DateUtils.DATE_FORMAT and passes it with the query key and
        // flight number to validateFlightStatus.
        LoadingDialogHelper.showLoading(this)
        val format = DateUtils.DATE_FORMAT.format(Date(FlightBookingManager.getInstance().departFlight.departTime))
        paymentHelper.validateFlightStatus(
            format,
            FlightBookingManager.getInstance().queryFlightKey,
            FlightBookingManager.getInstance().departFlight.flightNum
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onReasonClick(view: View) {
        // The first tap fetches reasons under id 200005 and the picker opens from onSuccess2;
        // later taps reuse reasonBundles without a request.
        if (reasonBundles.isEmpty()) {
            LoadingDialogHelper.showLoading(this)
            payPresenter.queryRefundChangeReasons(200005)
        } else {
            val popupWindow = SelectRefundOrChangeReasonWindow(this)
            popupWindow.updateReasons(reasonBundles)
            // Like the 200005 branch, this listener toggles the remark field and clears its text
            // (and so otherReason) for any choice other than "其他".
            popupWindow.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                reasonKey = reasonBundles.get(position).getString("key").orEmpty()
                reasonValue = reasonBundles.get(position).getString("value").orEmpty()
                reasonText.text = reasonValue
                remarkEdit.isGone = reasonValue != "其他"
                hintText.isGone = reasonValue != "其他"
                if (reasonValue != "其他") {
                    remarkEdit.text = Editable.Factory.getInstance().newEditable("")
                }
                popupWindow.dismiss()
            }
            XPopup.Builder(
                this@PublicFlightConfirmTicketChangeActivity
            ).asCustom(popupWindow).show()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Builds the JSON body for checkTripIntersection from the booking store's request model and
     * current passenger ticket number; a JSONException yields an empty string, which
     * showTripDialog treats as bad data.
     */
    private fun buildRequestParams(): String {
        return try {
            JSONObject().apply {
                put("processInstanceId", masterManager.reqModelBean.processInstanceId)
                put("otaOrderNo", masterManager.reqModelBean.otaOrderNo)
                put("ticketNo", masterManager.currentPassengerTicketNo)
            }.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Shows the trip overlap dialog for result 200002, passing the remark only when non-empty
     * (otherwise null) with the important tip and trip list. Confirming dismisses it, shows
     * loading and sends the body to checkTripIntersection, or hides loading and toasts an error if
     * the body is empty.
     */
    private fun showTripDialog(dataBean: TripIntersectionBean.DataBean) {
        val tipMsg = dataBean.importantTip
        val reasonMsg = otherReason
        val confirmDialog = ConfirmDialog.newInstance(reasonMsg.takeIf { it.isNotEmpty() }, tipMsg, dataBean.tripInfo)
        confirmDialog.show(supportFragmentManager, "dialog")
        confirmDialog.setOnConfirmListener { view ->
            confirmDialog.dismiss()
            LoadingDialogHelper.showLoading(this@PublicFlightConfirmTicketChangeActivity)
            val requestJson = buildRequestParams()
            Logger.logInfo("PublicFlightConfirmTicketChangeActivity", "请求参数 = $requestJson")
            if (TextUtils.isEmpty(requestJson)) {
                LoadingDialogHelper.dismissWithDelay(0)
                ToastUtils2.show("数据异常，请稍后再试！")
            } else {
                queryPresenter.checkTripIntersection(requestJson)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Reads selfPayCode, message and mainOrderNum from the change response; mainOrderNum is stored
     * before branching so dialogs and payment callbacks that run later open the right order.
     */
    private fun handleChangeResult(respJson: JSONObject) {
        // selfPayCode：0 去支付，1/2/3 弹提示，8 跳转订单详情
        val payCode = respJson.getIntOrDefault("selfPayCode")
        val message = respJson.getStringOrDefault("message")
        mainOrderNum = respJson.getStringOrDefault("mainOrderNum")
        // 3 closes the screen and opens the order, 1 dismisses and calls the store's callback
        // onOrderPage (the order list) if one is set, 2 just closes; all three wait for the user to tap "我知道了".
        when (payCode) {
            3 -> {
                val dialog = MessageDialogFragment.newInstance(message)
                dialog.setConfirmText("我知道了")
                dialog.setConfirmListener { view ->
                    onFinishAndPay(view)
                }
                dialog.show(supportFragmentManager, "messageDialog")
            }
            1 -> {
                val dialog = MessageDialogFragment.newInstance(message)
                dialog.setConfirmText("我知道了")
                dialog.setConfirmListener { view ->
                    onSecondaryConfirm(dialog, view)
                }
                dialog.show(supportFragmentManager, "messageDialog")
            }
            2 -> {
                val dialog = MessageDialogFragment.newInstance(message)
                dialog.setConfirmText("我知道了")
                dialog.setConfirmListener { view ->
                    onDismissClick(view)
                }
                dialog.show(supportFragmentManager, "messageDialog")
            }
            // Both singleton caches are cleared before jumping to the order detail, but this
            // screen is not finished here, unlike code 3.
            8 -> {
                TicketChangesManager.getInstance().clear()
                FlightBookingManager.getInstance().reset()
                FileOpener.openOrder(this@PublicFlightConfirmTicketChangeActivity, mainOrderNum, true)
            }
            // Starts payment with the nonce from jalbeviaPaymentInfo; the outcome arrives later in
            // onSuccess, onCancel, onDealing or onError.
            0 -> {
                val paymentInfo = respJson.getObject("jalbeviaPaymentInfo")
                payNo = paymentInfo.getStringOrDefault("payNo")
                val nonce = paymentInfo.getStringOrDefault("nonce")
                SopPayUtils.payWithNonce(this, nonce)
            }
            else -> Logger.error("改签自付 selfPayCode=$payCode")
        }
    }

    /**
     * Finishes first, then clears the ticket change and flight caches and opens order
     * mainOrderNum.
     */
    @SensorsDataInstrumented
    private fun onFinishAndPay(view: View) {
        finish()
        TicketChangesManager.getInstance().clear()
        FlightBookingManager.getInstance().reset()
        FileOpener.openOrder(this, mainOrderNum, true)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * masterManager.callback is optional; with none set, tapping only closes the dialog.
     */
    @SensorsDataInstrumented
    private fun onSecondaryConfirm(dialog: MessageDialogFragment, view: View) {
        dialog.dismiss()
        masterManager.callback?.onOrderPage()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * On payment success, clears both caches and opens the order detail for mainOrderNum at most
     * once per screen instance.
     */
    override fun onSuccess(code: Int) {
        if (!isChangeConfirmed) {
            isChangeConfirmed = true
            LoadingDialogHelper.dismissWithDelay(0)
            ToastUtils2.show("支付成功")
            TicketChangesManager.getInstance().clear()
            FlightBookingManager.getInstance().reset()
            FileOpener.openOrder(this, mainOrderNum, true)
        }
    }

    /**
     * Cancel, pending and error only hide loading and show a toast; the screen stays open and no
     * field changes.
     */
    override fun onCancel(code: Int) {
        LoadingDialogHelper.dismissWithDelay(0)
        ToastUtils2.show("支付取消")
    }

    override fun onDealing() {
        LoadingDialogHelper.dismissWithDelay(0)
        ToastUtils2.show("正在支付中")
    }

    override fun onError(code: Int, message: String?) {
        LoadingDialogHelper.dismissWithDelay(0)
        ToastUtils2.show("支付失败")
    }

    /**
     * Holds the activity so it can write the private otherReason and hintText fields; initView
     * adds exactly one instance.
     */
    class RemarkTextWatcher(private val activity: PublicFlightConfirmTicketChangeActivity) : SimpleTextWatcher() {
        override fun afterTextChanged(charSequence: Editable?) {
            // Each edit stores the full text as otherReason and formats submit_format with its
            // length, e.g. typing "航班取消" gives a count of 4.
            val reason = charSequence.toString()
            activity.otherReason = reason
            activity.hintText.text = activity.resources.getString(R.string.submit_format, reason.length)
        }
    }

    companion object
}
