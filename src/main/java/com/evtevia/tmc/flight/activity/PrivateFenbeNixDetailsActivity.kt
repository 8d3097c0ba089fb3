/*
 * Shows one flight order by its main order number and drives the actions the server allows on it:
 * cancel, pay, refund, rebooking and contacting the supplier. The presenter reports each request
 * through onSuccess2 or onFailure2 with an integer code, and each response updates the RecyclerView,
 * its header and footers, and the bottom buttons. The first bizCode "11" detail response builds
 * the page fully, adding the header info and footers. Once needRefresh is set, later responses
 * only rebind the list and the buttons. Refund and rebooking first switch the adapter into
 * selection mode, then read the checked flights and passengers straight from orderDetails.
 * EventBus messages, Handler messages and the payment SDK callbacks all lead back to querying the
 * details again.
 */
package com.evtevia.tmc.flight.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.model2.Pair2
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import com.lxj.xpopup.XPopup
import com.evtevia.tmc.flight.R
import com.evtevia.tmc.flight.adapter.PrivateOrderDetailsOneAdapter
import com.evtevia.tmc.flight.bean.ExamineWrapperBean
import com.evtevia.tmc.flight.bean.GuardianDataBean
import com.evtevia.tmc.flight.bean.KPrivateFlightErrorRefundFileBean
import com.evtevia.tmc.flight.bean.KPrivateRefundCauseItemBean
import com.evtevia.tmc.flight.bean.KTipsBean
import com.evtevia.tmc.flight.bean.KTipsData
import com.evtevia.tmc.flight.bean.OrderDetailsItemBean
import com.evtevia.tmc.flight.bean.PrivateFlightCancelOrderBean
import com.evtevia.tmc.flight.bean.PrivateFlightNormalBean
import com.evtevia.tmc.flight.bean.PrivateOrderDetailsBean
import com.evtevia.tmc.flight.bean.PrivateOrderDetailsPayInfoBean
import com.evtevia.tmc.flight.bean.PrivatePassengerInfoBean
import app.wakelock.WakeLockObserver
import com.evtevia.tmc.flight.window.OrderDetailsItemWindow
import com.evtevia.ui.dialog.IOSDialog
import com.evtevia.ui.window.FriendlyTipsBottomView
import com.evtevia.ui.window.VerticalTimeSelectorView
import com.evdara.sop.sopPay
import app.util2.JsonUtils
import app.util2.IdCardUtils
import app.util2.StatusBarHelper
import app.util.DateUtils
import app.json.JsonArrays
import app.json.JsonObjects
import app.ext.getScreenWidth
import app.ext.gone
import ext.dpToPxInt
import app.picker.DateType
import config.PassengerAgeType
import app.dialog.LoadingDialogHelper
import image.ImageLoader
import orderfiles.getOrderFiles
import app.passenger2.GuardianHelper
import orderdetails.OrderActions
import app.flight.helper.OrderCountdownHelper
import app.flight.helper.OrderSelectionCache
import app.callback.ResultListener
import flight.manager.CityRouteStore
import privateflight.PrivateFlightCallbackHolder
import picture.upload.FlightReserveModel
import presenter.OrderDetailsPresenter
import flight.files.FlightFileSpans
import app.util.Logger
import app.util.ScreenUtils
import app.pay.SopPayUtils
import flight.PrivateFlightNavigator
import flight.viewmodel.GuardianDataViewModel
import toast.ToastUtils2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

/**
 * 机票订单详情页
 */
class PrivateFenbeNixDetailsActivity : BaseActivity(), ResultListener, sopPay.IPaymentCallBack {
    /** 订单主单号 */
    private var mainOrderNumber: String? = null

    /**
     * Current bottom-button mode. It holds the server buttonType after updateButtonsByStatus, or
     * the local buttonCancelRefund/buttonCancelChange while a selection is in progress. Both click
     * listeners switch on it.
     */
    private var actionType = 0
    /**
     * Measured height of the top background, filled in after layout. It is the scroll distance
     * over which the header fades.
     */
    private var backgroundHeight = 0
    /**
     * Running total of vertical scroll deltas, used instead of querying the RecyclerView's scroll
     * position.
     */
    private var scrollOffset = 0

    /** 是否需要刷新订单详情页 */
    private var needRefresh = false

    /** 订单详情bean */
    private var orderDetails: PrivateOrderDetailsBean? = null

    /**
     * Views are resolved lazily on first use, so the first access must happen after the activity's
     * layout has been set.
     */
    private val backgroundImageView: ImageView by lazy { findViewById(R.id.private_flight_order_details_top_bg_view) }

    private val titleLayout: FrameLayout by lazy { findViewById(R.id.private_flight_order_details_title_layout) }

    private val backView: ImageView by lazy { findViewById(R.id.private_flight_order_details_back_view) }

    private val bottomActionLayout: ConstraintLayout by lazy { findViewById(R.id.private_flight_order_details_bottom_action_layout) }
    private val leftActionView: TextView by lazy { findViewById(R.id.private_flight_order_details_left_action_view) }
    private val rightActionView: TextView by lazy { findViewById(R.id.private_flight_order_details_right_action_view) }

    private val contactServiceView: TextView by lazy { findViewById(R.id.private_flight_order_details_contact_service_view) }

    private val orderListView: RecyclerView by lazy { findViewById(R.id.private_flight_order_details_order_list_view) }
    /**
     * Starts empty. The list is supplied by setNewData once a detail response arrives.
     */
    private val orderAdapter: PrivateOrderDetailsOneAdapter by lazy { PrivateOrderDetailsOneAdapter(emptyList()) }
    /**
     * The helper is given the main-thread uiHandler, which is the only place in this class where
     * that handler is handed out.
     */
    private val orderItemsHelper: OrderCountdownHelper by lazy { OrderCountdownHelper(uiHandler) }

    // 顶部订单信息，附着在RecyclerView上
    private val orderInfoView: View by lazy {
        // Inflated against orderListView without attaching, so it gets RecyclerView layout params
        // and is added later through addHeaderView.
        LayoutInflater.from(this)
            .inflate(R.layout.item_order_details_top_layout, orderListView, false)
    }

    // 请仔细阅读提示，附着于orderInfoView上
    private val requiredReadingHintView: TextView by lazy {
        orderInfoView.findViewById(R.id.item_private_flight_order_details_header_required_reading_hint_view)
    }

    /**
     * Receives this activity as its view, so its results come back through onSuccess2 and onFailure2.
     */
    private val orderDetailsPresenter: OrderDetailsPresenter by lazy { OrderDetailsPresenter(this) }

    /**
     * Takes the guardian hint data computed in refreshPassengerHints.
     */
    private val guardianViewModel by viewModels<GuardianDataViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_private_flight_order_details

    /**
     * Runs on the main looper so it can touch the adapter and views. The position in
     * orderDetailList and in the adapter is msg.arg1 for 512 and msg.arg2 for 256, as
     * OrderCountdownHelper sends them.
     */
    private val uiHandler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            // 订单状态为待支付时刷新订单详情
            512 -> {
                // Index into the current detail list. Nothing happens unless that order is still
                // awaiting payment, status "1".
                val orderDetailListBean = orderDetails?.data?.orderDetailInfo?.orderDetailList?.get(msg.arg1)
                val bizStatus = orderDetailListBean?.orderStatus
                if ("1" == bizStatus) { // 待支付
                    // Redraws the item before the details are fetched again, so the row updates
                    // even while the request is pending.
                    orderAdapter.refreshNotifyItemChanged(msg.arg1, 0)
                    LoadingDialogHelper.showInternal(this)
                    orderDetailsPresenter.refreshOrderDetails(mainOrderNumber)
                }
            }

            // 刷新对应位置的条目
            256 -> {
                orderAdapter.refreshNotifyItemChanged(msg.arg2, msg.obj)
            }

            else -> {
                Logger.log("未知类型 what = ${msg.what}")
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback, per the
        // Android Handler.Callback contract.
        false
    }

    override fun setListeners() {
        // Height is read in post() because it is still 0 before the first layout pass.
        backgroundImageView.post {
            backgroundHeight = backgroundImageView.height
        }

        backView.setOnClickListener {
            closePage()
        }

        orderListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Sums deltas, so the value goes back to 0 only when scrolling returns exactly to
                // the top.
                scrollOffset += dy
                if (scrollOffset == 0) {
                    backgroundImageView.alpha = 1f
                    titleLayout.setBackgroundColor(Color.argb(0, 255, 255, 255))
                } else if (scrollOffset in 1..backgroundHeight) {
                    // Example: with backgroundHeight 400 and scrollOffset 100, alphaVal is 0.25,
                    // the image alpha becomes 0.75 and the title alpha is 63. If backgroundHeight
                    // is still 0, the range 1..0 is empty, the else branch runs, and no division
                    // happens.
                    val alphaVal = scrollOffset.toFloat() / backgroundHeight
                    backgroundImageView.alpha = 1 - alphaVal
                    titleLayout.setBackgroundColor(Color.argb((255 * alphaVal).toInt(), 255, 255, 255))
                } else {
                    backgroundImageView.alpha = 0f
                    titleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255))
                }
            }
        })

        // In selection modes (100/200) the left button is labelled 取消 and exits selection. For
        // cancel-order and pay modes it starts order cancellation.
        leftActionView.setOnClickListener {
            // 左侧按钮：退票、取消订单、取消选择
            when (actionType) {
                buttonChange -> enterCancelMode()
                buttonCancelOrder, buttonPay -> OrderActions.startCancel(this@PrivateFenbeNixDetailsActivity, orderDetailsPresenter)
                buttonCancelRefund, buttonCancelChange -> enterRefundedState()
            }
        }
        // For refund and rebooking confirmation, validateSelection must succeed first. It also
        // writes the selection JSON into CityRouteStore before the presenter request is sent.
        rightActionView.setOnClickListener {
            // 右侧按钮：改签、联系客服、支付、确认退票、确认改签
            when (actionType) {
                buttonChange -> enterChangeMode()

                buttonCancelOrder -> {
                    // 打电话
                    val phone = orderDetails?.data?.orderDetailInfo?.supplierPhone
                    OrderActions.callPhone(this@PrivateFenbeNixDetailsActivity, phone ?: "")
                }

                buttonPay -> OrderActions.startPayOrder(this@PrivateFenbeNixDetailsActivity, orderDetailsPresenter, orderDetails, "DIANEBAO_APP")

                buttonCancelRefund -> {
                    // validateSelection returns true when a flight or passenger is missing. It has
                    // already shown a toast, so the click ends here.
                    if (validateSelection()) return@setOnClickListener
                    LoadingDialogHelper.showInternal(this@PrivateFenbeNixDetailsActivity)
                    orderDetailsPresenter.requestRefund()
                }

                buttonCancelChange -> {
                    if (validateSelection()) return@setOnClickListener
                    LoadingDialogHelper.showInternal(this@PrivateFenbeNixDetailsActivity)
                    orderDetailsPresenter.requestChange()
                }
            }
        }

        contactServiceView.setOnClickListener {
            // 联系客服
            val phone = orderDetails?.data?.orderDetailInfo?.supplierPhone
            OrderActions.callPhone(this@PrivateFenbeNixDetailsActivity, phone ?: "")
        }
    }

    /**
     * Runs before the view is set up. The EventBus registration made here is matched by the
     * unregister in onDestroy.
     */
    override fun initBeforeView() {
        StatusBarHelper.setTransparent(this)
        EventBus.getDefault().register(this)
        // 绑定生命周期，WakeLock常亮
        val observer = WakeLockObserver(this, -1L)
        // The observer is bound to the activity lifecycle, so it follows the activity's start and
        // stop without manual calls.
        lifecycle.addObserver(observer)
    }

    /**
     * The first detail query goes out with needRefresh false, so its bizCode "11" response runs
     * the full bind path.
     */
    override fun initData() {
        val intent = intent
        mainOrderNumber = intent.getStringExtra("mainOrderNumber")
        LoadingDialogHelper.showInternal(this)
        orderDetailsPresenter.queryOrderDetails(mainOrderNumber)

        // The reminder tips are requested separately from the order details.
        FlightReserveModel(this).queryTips()
    }

    /**
     * The header view must be added before the adapter is attached. The divider uses a transparent
     * drawable, so it only adds spacing between items.
     */
    override fun initView(bundle: Bundle?) {
        // 设置屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val titleView = findViewById<TextView>(R.id.private_flight_order_details_title_view)
        titleView.paint.isFakeBoldText = true

        orderListView.layoutManager = LinearLayoutManager(this)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(
            this,
            R.drawable.divider_transparent_10
        )
        if (dividerDrawable != null) {
            divider.setDrawable(dividerDrawable)
        }
        orderListView.addItemDecoration(divider)
        orderAdapter.addHeaderView(orderInfoView)
        orderListView.adapter = orderAdapter
    }

    /**
     * The result type depends on the code. Each branch casts result to the bean that request
     * produces, so a mismatched code and type would throw ClassCastException.
     */
    override fun onSuccess2(result: Any?, code: Int) {
        when (code) {
            // 订单详情
            100 -> {
                LoadingDialogHelper.dismissWithDelay(0)
                // The response is stored before any checks, so later steps such as buttons,
                // footers and selection always read the latest response, even an incomplete one.
                val orderDetails = result as PrivateOrderDetailsBean
                this.orderDetails = orderDetails
                val dataBean = orderDetails.data
                if (dataBean == null) {
                    Logger.logError(TAG, "订单详情 dataBean为空！")
                    return
                }
                val bizCode = dataBean.bizCode
                if (TextUtils.isEmpty(bizCode)) {
                    Logger.logError(TAG, "订单详情 bizCode为空！")
                    return
                }
                // "11" means usable details. "21" carries a message shown in a dialog that closes
                // the page.
                when (bizCode) {
                    "11" -> {
                        // The first flight of the first order is published to CityRouteStore. When any
                        // level is missing or empty, the city and airport names are cleared
                        // instead. Example: if orderDetailList is empty, all four names become "".
                        val detailList = dataBean.orderDetailInfo.orderDetailList
                        if (detailList == null || detailList.size == 0) {
                            CityRouteStore.getInstance().setArriveCityName("")
                            CityRouteStore.getInstance().setArriveAirportName("")
                            CityRouteStore.getInstance().setDepartCityName("")
                            CityRouteStore.getInstance().setDepartAirportName("")
                        } else {
                            val detailsListBeans = detailList[0].detailList
                            if (detailsListBeans == null || detailsListBeans.size == 0) {
                                CityRouteStore.getInstance().setArriveCityName("")
                                CityRouteStore.getInstance().setArriveAirportName("")
                                CityRouteStore.getInstance().setDepartCityName("")
                                CityRouteStore.getInstance().setDepartAirportName("")

                            } else {
                                // Only the first detail entry's flight is used, even when the
                                // order holds several segments.
                                val flightInfo = detailsListBeans[0].flightInfo
                                if (flightInfo == null) {
                                    CityRouteStore.getInstance().setArriveCityName("")
                                    CityRouteStore.getInstance().setArriveAirportName("")
                                    CityRouteStore.getInstance().setDepartCityName("")
                                    CityRouteStore.getInstance().setDepartAirportName("")
                                } else {
                                    CityRouteStore.getInstance().setArriveCityName(flightInfo.arriveCityName)
                                    CityRouteStore.getInstance().setArriveAirportCode(flightInfo.arriveAirportCode)
                                    CityRouteStore.getInstance().setDepartCityName(flightInfo.departCityName)
                                    CityRouteStore.getInstance().setDepartAirportCode(flightInfo.departAirportCode)
                                }
                            }
                        }
                        // The refresh path skips bindOrderInfo and the footer additions, because
                        // the footers from the first bind are still attached and adding them again
                        // would duplicate them. needRefresh is never set back to false in this
                        // class.
                        if (needRefresh) {
                            // 刷新，不走正常流程
                            updateButtonsByStatus()
                            orderAdapter.setNewData(detailList)
                            return
                        }
                        // 正常流程
                        bindOrderInfo()
                        // The same list is handed to both the adapter and orderItemsHelper, so
                        // they work on the same item objects.
                        orderAdapter.setNewData(detailList)
                        orderItemsHelper.setOrderList(detailList)
                        orderItemsHelper.startCountdown()
                        // Footer order is: pay type, spacer, pay channel, spacer, agreement, then
                        // the banner. The banner adds its own leading spacer only when a banner
                        // URL exists.
                        addPayTypeFooter()
                        addSpaceFooter()
                        addPayChannelFooter()
                        addSpaceFooter()
                        addAgreementFooter()
                        addBannerFooter()
                        // 处理下底部的按钮
                        updateButtonsByStatus()
                    }

                    "21" -> {
                        // The dialog's OK button calls closePage, so an order that cannot be shown
                        // leaves the page.
                        val message = dataBean.message
                        showAlertDialog(message)
                    }

                    else -> {
                        Logger.logError(TAG, "订单详情 未知的bizCode = $bizCode")
                    }
                }
            }

            // 广告详情弹窗
            101 -> {
                LoadingDialogHelper.dismissWithDelay(0)
                // Shows the item detail popup built from the response bean.
                val bean = result as OrderDetailsItemBean
                val windowView = OrderDetailsItemWindow(this)
                windowView.setOrderDetailsItemBean(bean)
                XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(windowView)
                    .show()
            }

            // 改签
            102 -> {
                LoadingDialogHelper.dismissWithDelay(0)
                val refundOrderResponse = result as PrivateFlightNormalBean
                // bizCode "1" allows rebooking. Any other code only shows the server message as a
                // toast.
                val bizCode = refundOrderResponse.data.bizCode
                if (bizCode == "1") {
                    // 机票改签，选择改签日期
                    val datePickerDialogView = VerticalTimeSelectorView(this)
                    // The selectable range runs from today to DateUtils.getNextYearDayBefore(today),
                    // shown across a 13-month calendar.
                    datePickerDialogView.title = resources.getString(R.string.select_rebook_date)
                    datePickerDialogView.mode = DateType.DATE
                    datePickerDialogView.calendarCountMonth = 13
                    datePickerDialogView.controlRange = true
                    // controlRange with these start and end dates keeps earlier and later days
                    // from being picked.
                    datePickerDialogView.startRangeDate = Date()
                    datePickerDialogView.endRangeDate = DateUtils.getNextYearDayBefore(Date())
                    // The chosen date is stored in CityRouteStore as epoch milliseconds for the flight
                    // list screen. This page then finishes. A null date only logs.
                    datePickerDialogView.onDateSelectCallback = { selectedDate, _ ->
                        if (selectedDate == null) {
                            Logger.logError("PrivateFenbeNixDetailsActivity", "所选日期无效")
                        } else {
                            CityRouteStore.getInstance().setDepartDateMillis(selectedDate.time)
                            startActivity(Intent(this@PrivateFenbeNixDetailsActivity, PrivateFlightListActivity::class.java))
                            finish()
                        }
                    }
                    XPopup.Builder(this@PrivateFenbeNixDetailsActivity)
                        .asCustom(datePickerDialogView)
                        .show()
                    // Selection mode is left as soon as the picker is shown, before a date is
                    // chosen, so dismissing the picker still leaves the normal buttons.
                    updateButtonsByStatus()
                    orderAdapter.setSelectable(false)
                    OrderSelectionCache.getInstance().clear()
                } else {
                    val message = refundOrderResponse.data.message
                    ToastUtils2.showToast(message)
                }
            }

            // 退票
            105 -> {
                LoadingDialogHelper.dismissWithDelay(0)
                val jResult = result as String
                // Parsed with default-returning helpers. The loops below use each array's
                // length(), so missing arrays contribute no items.
                val responseObj = JsonObjects.parseObjectWithDefault(jResult)
                val dataObj = JsonObjects.getObjectWithDefault(responseObj, "data")
                // 退票原因列表
                val jsonArrayRefundCause = JsonObjects.getArrayWithDefault(dataObj, "refundCause")
                val refundCauseBeanArrayList = ArrayList<KPrivateRefundCauseItemBean>()
                var jsonObject: JSONObject
                var causeItem: KPrivateRefundCauseItemBean
                // Each refund cause becomes a parcelable bean of code, message and the
                // hasInvoluntary flag, in server order.
                for (i in 0 until jsonArrayRefundCause.length()) {
                    jsonObject = JsonArrays.getObjectAtWithDefault(jsonArrayRefundCause, i)
                    causeItem = KPrivateRefundCauseItemBean(
                        JsonObjects.getIntWithDefault(jsonObject, "causeCode"),
                        JsonObjects.getStringWithDefault(jsonObject, "causeMessage"),
                        JsonObjects.getBooleanWithDefault(jsonObject, "hasInvoluntary")
                    )
                    refundCauseBeanArrayList.add(causeItem)
                }

                val jsonArrayErrorRefundFile = JsonObjects.getArrayWithDefault(dataObj, "errorRefundFile")
                val errorRefundFileBeanArrayList = ArrayList<KPrivateFlightErrorRefundFileBean>()
                var errorRefundFileBean: KPrivateFlightErrorRefundFileBean
                for (i in 0 until jsonArrayErrorRefundFile.length()) {
                    jsonObject = JsonArrays.getObjectAtWithDefault(jsonArrayErrorRefundFile, i)
                    errorRefundFileBean = KPrivateFlightErrorRefundFileBean(
                        JsonObjects.getStringWithDefault(jsonObject, "fileName"),
                        JsonObjects.getStringWithDefault(jsonObject, "fileLink")
                    )
                    errorRefundFileBeanArrayList.add(errorRefundFileBean)
                }

                // Both lists travel in a Bundle under the keys "refundCause" and
                // "errorRefundFile", which the refund page must read with the same keys.
                val bundle = Bundle()
                bundle.putParcelableArrayList("refundCause", refundCauseBeanArrayList)
                bundle.putParcelableArrayList("errorRefundFile", errorRefundFileBeanArrayList)
                PrivateFlightNavigator.startRefundTicket(this, bundle)
                // Restores the normal buttons and clears the passenger selection once the refund
                // page has been opened.
                updateButtonsByStatus()
                orderAdapter.setSelectable(false)
                OrderSelectionCache.getInstance().clear()

            }

            // 退票状态
            106 -> {
                LoadingDialogHelper.dismissWithDelay(0)
                val jResult = result as String
                val responseObj = JsonObjects.parseObjectWithDefault(jResult)
                // Status 200 carries a URL in "data", which is opened in a web page. Code 11003025
                // shows a non-cancelable dialog. Any other code shows "msg" as a toast.
                val statusCode = JsonObjects.getIntWithDefault(responseObj, "statusCode")
                when (statusCode) {
                    200 -> {
                        val data = JsonObjects.getStringWithDefault(responseObj, "data")
                        Logger.debug("PrivateFenbeNixDetailsActivity", "adWebUrl = $data")
                        PrivateFlightNavigator.startWebWithUrl(this, data, "")
                    }

                    11003025 -> {
                        // Both setCancelable(false) and setCanceledOnTouchOutside(false) are set,
                        // and the negative button is hidden, so the only way out is the single 确定
                        // button.
                        val dialog = IOSDialog(this)
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setTitle("提示")
                        val message = JsonObjects.getStringWithDefault(responseObj, "msg")
                        dialog.setMessageCentered(message)
                        val negativeButton: Button = dialog.negativeButton
                        negativeButton.gone()
                        dialog.setPositiveButtonAndDismiss("确定", null)
                        dialog.show()
                    }

                    else -> {
                        val message = JsonObjects.getStringWithDefault(responseObj, "msg")
                        ToastUtils2.showToast(message)
                    }
                }
            }

            // 支付
            103 -> {
                LoadingDialogHelper.dismissWithDelay(0)
                val queryPayInfoBean = result as PrivateOrderDetailsPayInfoBean
                // bizCode "21" means payment cannot go ahead, so only the message is shown and no
                // payment is started.
                if ("21" == queryPayInfoBean.data.bizCode) {
                    ToastUtils2.showToast(queryPayInfoBean.data.message)
                    return
                }

                // These four payment-info fields are passed unchanged to SopPayUtils.payOrder.
                // They are logged first to help debugging.
                val paymentInfoBean = queryPayInfoBean.data.paymentInfo
                val payId = paymentInfoBean.payOrderId
                Logger.debug("PrivateFenbeNixDetailsActivity", "payOrderId = $payId")
                val payAmount = paymentInfoBean.totalPrice
                Logger.debug("PrivateFenbeNixDetailsActivity", "totalPrice = $payAmount")

                val goodsTitle = paymentInfoBean.subject
                Logger.debug("PrivateFenbeNixDetailsActivity", "subject = $goodsTitle")

                val nonceStr = paymentInfoBean.noncestr
                Logger.debug("PrivateFenbeNixDetailsActivity", "nonceStr = $nonceStr")

                // This activity implements sopPay.IPaymentCallBack. The payment outcome is handled
                // in onSuccess, onCancel and onError below.
                SopPayUtils.payOrder(
                    this,
                    payId,
                    payAmount,
                    goodsTitle,
                    nonceStr
                )
            }

            // 取消订单
            104 -> {
                LoadingDialogHelper.dismissWithDelay(0)

                val queryCancelOrderBean = result as PrivateFlightCancelOrderBean
                // An empty bizCode is logged and dropped, leaving the page as it was.
                val bizCode = queryCancelOrderBean.data.bizCode
                if (TextUtils.isEmpty(bizCode)) {
                    Logger.logError(TAG, "取消订单 bizCode为空")
                    return
                }
                when (bizCode) {
                    "11" -> {
                        // The order number from the cancel response is used for the refresh
                        // instead of mainOrderNumber.
                        val mainOrderNum = queryCancelOrderBean.data.mainOrderNum
                        Logger.logInfo(TAG, "取消订单，订单号 = $mainOrderNum")
                        // 再拉一次订单详情页接口，刷新订单状态
                        needRefresh = true
                        LoadingDialogHelper.showInternal(this)
                        orderDetailsPresenter.queryOrderDetails(mainOrderNum)
                    }

                    "21" -> {
                        val message = queryCancelOrderBean.data.message
                        showAlertDialog(message)
                    }

                    else -> {
                        Logger.logError(TAG, "取消订单 未知的bizCode = $bizCode")
                    }
                }
            }

            // 温馨提醒
            11 -> {
                // component1 is the tip list. Only the first tip is shown inline, and tapping it
                // opens every tip.
                val tTips = (result as KTipsBean).component1()
                if (tTips.isNullOrEmpty()) return
                showRequiredReadingHint(tTips[0].title.orEmpty(), tTips[0].message.orEmpty())
                requiredReadingHintView.setOnClickListener {
                    showTipsPopup(tTips, it)
                }
            }

            else -> {
                return
            }
        }
    }

    /**
     * Code 11 only hides the reminder hint and leaves the loading dialog alone. All other codes
     * dismiss it first.
     */
    override fun onFailure2(code: Int) {
        if (code == 11) {
            requiredReadingHintView.isVisible = false
            return
        }
        LoadingDialogHelper.dismissWithDelay()
        when (code) {
            // A failed detail load leaves the page. A failed rebooking or refund request returns
            // to the normal button state.
            100 -> closePage()
            102, 105 -> enterRefundedState()
        }
    }

    /**
     * Clearing the shared OrderSelectionCache keeps selections from carrying over into the
     * next screen that uses it.
     */
    override fun onDestroy() {
        super.onDestroy()

        orderItemsHelper.stopCountdown()

        OrderSelectionCache.getInstance().clear()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives android.os.Message objects posted on EventBus and handles them on the main thread.
     * It is active only between register in initBeforeView and unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onAcceptMessageEvent(messageEvent: Message) {
        when (messageEvent.what) {
            // 查询退票状态
            100 -> {
                LoadingDialogHelper.showInternal(this)
                // obj must be the detail entry. Its orderNum and refundOrderNum identify the
                // refund whose status is queried. The response comes back under code 106.
                val detail = messageEvent.obj as PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean.DetailListBean
                orderDetailsPresenter.queryRefundStatus(detail.orderNum, detail.refundOrderNum)
            }

            // 刷新订单详情界面
            518 -> {
                needRefresh = true
                LoadingDialogHelper.showInternal(this)
                val mainOrderNum = messageEvent.obj as String
                // Reloads using the order number in obj, which may differ from mainOrderNumber.
                orderDetailsPresenter.queryOrderDetails(mainOrderNum)
            }

            // 选择航班后来的消息
            12345 -> {
                Logger.debug(TAG, "选择航班")
                // A full rebind, since a flight selection can change how several rows look.
                orderAdapter.notifyDataSetChanged()
            }

            // 选择乘机人后来的消息
            54321 -> {
                Logger.debug(TAG, "选择乘机人")
                // The guardian hint is recalculated before the list redraws.
                refreshPassengerHints()
                orderAdapter.notifyDataSetChanged()
            }

            else -> {}
        }
    }

    /**
     * The new order number replaces the old one for this and later refreshes. The existing header
     * and footers are kept.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // needRefresh is set before the query so the existing footers are not added again.
        needRefresh = true
        mainOrderNumber = intent.getStringExtra("mainOrderNumber")
        Logger.debug(TAG, "onNewIntent() mainOrderNum = $mainOrderNumber")
        // 再拉一次订单详情页接口，刷新订单状态
        LoadingDialogHelper.showInternal(this)
        orderDetailsPresenter.queryOrderDetails(mainOrderNumber)
    }

    /**
     * Payment SDK success callback. Code 1 only notes that the cashier opened. Code 2 is a
     * completed payment.
     */
    override fun onSuccess(code: Int) {
        Logger.debug(TAG, "onSuccess() code = $code")
        when (code) {
            1 -> Logger.debug(TAG, "收银台开启成功")
            2 -> {
                // 支付成功
                sopPay.dismiss()
                // The order is re-fetched in refresh mode so the status and buttons reflect the
                // payment.
                needRefresh = true
                // 再拉一次订单详情页接口，刷新订单状态
                LoadingDialogHelper.showInternal(this)
                orderDetailsPresenter.queryOrderDetails(mainOrderNumber)
            }

            else -> {
                Logger.log("成功回调，未知code = $code")
            }
        }
    }

    /**
     * Cancelling payment with code 2 also re-fetches the order, because the order state may have
     * changed. Unlike success and error, the SDK dialog is not dismissed here.
     */
    override fun onCancel(code: Int) {
        Logger.debug(TAG, "onCancel() code = $code")
        when (code) {
            1 -> Logger.debug(TAG, "收银台已关闭")
            2 -> {
                // 支付取消
                needRefresh = true
                // 再拉一次订单详情页接口，刷新订单状态
                LoadingDialogHelper.showInternal(this)
                orderDetailsPresenter.queryOrderDetails(mainOrderNumber)
            }

            else -> {
                Logger.debug(TAG, "取消回调 未知code = $code")
            }
        }
    }

    /**
     * Codes 2 and 3 are treated as payment failures: the SDK dialog is dismissed and the order is
     * reloaded. 40004 is only logged.
     */
    override fun onError(code: Int, msg: String) {
        Logger.debug(TAG, "onError() code = $code,msg = $msg")
        when (code) {
            2, 3 -> {
                // 支付失败
                sopPay.dismiss()
                needRefresh = true
                // 再拉一次订单详情页接口，刷新订单状态
                LoadingDialogHelper.showInternal(this)
                orderDetailsPresenter.queryOrderDetails(mainOrderNumber)
            }

            40004 -> Logger.logError(TAG, "支付接口错误")
            else -> {
                Logger.debug(TAG, "失败回调，未知code = $code")
            }
        }
    }

    override fun onDealing() {
        Logger.debug(TAG, "onDealing()")
    }

    /**
     * buttonDefault through buttonPay are matched against the server's buttonType.
     * buttonCancelRefund and buttonCancelChange are local selection states, set in this class only
     * by enterCancelMode and enterChangeMode.
     */
    companion object {
        private const val TAG = "PrivateFenbeNixDetailsActivity"

        // 不显示底部按钮
        private const val buttonDefault = 0

        // 退票、改签
        private const val buttonChange = 1

        // 取消订单、联系客服
        private const val buttonCancelOrder = 2

        // 联系客服
        private const val buttonContactService = 3

        // 取消订单、支付
        private const val buttonPay = 4

        // 选择要退票的机票
        private const val buttonCancelRefund = 100

        // 选择要改签的机票
        private const val buttonCancelChange = 200
    }

    /**
     * Footer text comes from the order's files. LinkMovementMethod lets clickable spans in that
     * text respond to taps, and the transparent highlight removes the tap highlight.
     */
    private fun addAgreementFooter() {
        val inflate = LayoutInflater.from(this).inflate(
            R.layout.layout_private_flight_order_details_agreement,
            orderListView, false
        )
        orderAdapter.addFooterView(inflate)
        val agreementContentView =
            inflate.findViewById<TextView>(R.id.item_private_flight_order_details_agreement_agreement_content_view)

        agreementContentView.movementMethod = LinkMovementMethod.getInstance()
        agreementContentView.highlightColor = Color.TRANSPARENT
        // With no orderDetails, orEmpty passes an empty file list to the span builder.
        val orderFiles = orderDetails?.getOrderFiles().orEmpty()
        val fileListText = FlightFileSpans.buildFileListText(this, orderFiles)
        agreementContentView.text = fileListText
    }

    /**
     * Nothing is added when the banner URL is null or empty, including the banner's leading
     * spacer. Tapping the banner queries banner details, whose response is shown as a popup under
     * code 101.
     */
    private fun addBannerFooter() {
        val bannerUrl = orderDetails?.data?.orderDetailInfo?.bannerUrl
        if (bannerUrl.isNullOrEmpty()) {
            Logger.logError(TAG, "广告链接为空")
            return
        }

        addSpaceFooter()
        val imageView = ImageView(this)
        val standardMargin = dpToPxInt(10)
        val width = getScreenWidth() - dpToPxInt(20)
        // Height is the width divided by 5.07. Example: on a 1080px screen with 20dp at 60px, the
        // width is 1020 and the height is 201.
        val height = (width / 5.07f).toInt()
        val layoutParams = LinearLayout.LayoutParams(-1, height)
        layoutParams.marginStart = standardMargin
        layoutParams.marginEnd = standardMargin
        imageView.layoutParams = layoutParams
        imageView.setOnClickListener {
            orderDetailsPresenter.queryBanner()
        }
        ImageLoader.loadImage(this@PrivateFenbeNixDetailsActivity, bannerUrl, imageView)
        orderAdapter.addFooterView(imageView)
    }

    private fun closePage() {
        // The intent extra defaults to 2. With 2 this page just finishes. Any other value goes to
        // the index page through the home callback, or finishes when none is registered.
        val jumpOrderDetailsType = intent.getIntExtra("jumpOrderDetailsType", 2)
        if (jumpOrderDetailsType != 2) {
            val action = PrivateFlightCallbackHolder.getInstance().homeCallback
            if (action == null) {
                Logger.logError(TAG, "JumpIndexPageActionCallback未配置！")
                finish()
            } else {
                action.open(this)
            }
        } else {
            finish()
        }
    }

    /**
     * Uses !! on orderDetails. It is only called on the full bind path, after the bizCode "11"
     * response has set orderDetails.
     */
    private fun addPayChannelFooter() {
        val inflate = LayoutInflater.from(this).inflate(R.layout.item_order_bottom_layout, orderListView, false)
        inflate.findViewById<TextView>(R.id.tv_item_ob_left_view).setText(R.string.str_pf_pay_channel)
        val rightView = inflate.findViewById<TextView>(R.id.tv_item_ob_right_view)
        rightView.text = orderDetails!!.data.orderDetailInfo.paymentChannelDesc
        orderAdapter.addFooterView(inflate)
    }

    /**
     * Same layout and !! precondition as the pay-channel footer, showing the payment type
     * description instead.
     */
    private fun addPayTypeFooter() {
        val inflate = LayoutInflater.from(this).inflate(R.layout.item_order_bottom_layout, orderListView, false)
        inflate.findViewById<TextView>(R.id.tv_item_ob_left_view).setText(R.string.str_pf_pay_type)
        val rightView = inflate.findViewById<TextView>(R.id.tv_item_ob_right_view)
        rightView.text = orderDetails!!.data.orderDetailInfo.paymentTypeDesc
        orderAdapter.addFooterView(inflate)
    }

    /**
     * Adds a 10dp full-width spacer between footers.
     */
    private fun addSpaceFooter() {
        val space = Space(this)
        val paddingInPx = ScreenUtils.dpToPx(this, 10f)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, paddingInPx)
        space.layoutParams = params
        orderAdapter.addFooterView(space)
    }

    /**
     * 校验是否已选择航班和乘机人，并保存所选内容；未选择时返回true
     */
    private fun validateSelection(): Boolean {
        // Example of the saved JSON:
        // {"orderNum":"A1","passengers":[{"name":"N","ticketNum":"T"}]}. buildExamineWrapper has
        // already written the city names to CityRouteStore, even when validation then fails.
        val examineWrapperBean = buildExamineWrapper()
        val depArrOrderNum = examineWrapperBean.orderNum
        val passengerList = examineWrapperBean.list
        if (TextUtils.isEmpty(depArrOrderNum)) {
            ToastUtils2.showToast("请选择航班")
            return true
        }
        if (passengerList.size == 0) {
            ToastUtils2.showToast("请选择乘机人")
            return true
        }

        // The selection is serialized only after both checks pass, so CityRouteStore never receives an
        // empty selection from here.
        val jsonObject = JSONObject()
        JsonObjects.putObject(jsonObject, "orderNum", depArrOrderNum)
        val jsonArray = JSONArray()
        for (pair in passengerList) {
            val passengerObj = JSONObject()
            JsonObjects.putObject(passengerObj, "name", pair.first)
            JsonObjects.putObject(passengerObj, "ticketNum", pair.second)
            JsonArrays.addToArray(jsonArray, passengerObj)
        }
        JsonObjects.putObject(jsonObject, "passengers", jsonArray)
        // 保存所选内容
        CityRouteStore.getInstance().setTicketParameter(jsonObject.toString())
        return false
    }

    /**
     * Fills the header with the order number and creation time. Both setText calls take null.
     */
    private fun bindOrderInfo() {
        val dataBean = orderDetails?.data
        val orderDetailInfo = dataBean?.orderDetailInfo
        val orderNumberView: TextView = orderInfoView.findViewById(R.id.tv_item_odt_order_number_view)
        val orderTimeView: TextView = orderInfoView.findViewById(R.id.tv_item_odt_time_view)

        // The number comes from the launch intent, not from mainOrderNumber. onNewIntent updates
        // only the field.
        orderNumberView.text = intent.getStringExtra("mainOrderNumber")
        orderTimeView.text = orderDetailInfo?.createTime
    }

    /**
     * Back is routed through closePage, so it follows the same jumpOrderDetailsType rule as the
     * back icon.
     */
    override fun onBackPressed() {
        closePage()
    }

    // 根据按钮类型改变按钮状态
    private fun updateButtonsByStatus() {
        // 订单详情
        val dataBean = orderDetails?.data
        val orderDetailInfo = dataBean?.orderDetailInfo
        // A missing buttonType counts as 0, which hides the whole bottom bar. Unknown values only
        // log and leave the views as they were.
        actionType = orderDetailInfo?.buttonType ?: 0
        when (actionType) {
            buttonDefault -> {
                bottomActionLayout.isVisible = false
            }

            buttonChange -> {
                // 底部按钮“退票”“改签”
                bottomActionLayout.isVisible = true
                leftActionView.isVisible = true
                rightActionView.isVisible = true
                contactServiceView.isVisible = false
                leftActionView.text = "退票"
                leftActionView.setTextColor(resources.getColor(R.color.color_white, theme))
                leftActionView.setBackgroundResource(R.drawable.bg_left_action_red)
                rightActionView.text = "改签"
                rightActionView.setBackgroundResource(R.drawable.bg_right_action)
            }

            buttonCancelOrder -> {
                // 底部按钮“取消订单”“联系客服”
                bottomActionLayout.isVisible = true
                leftActionView.isVisible = true
                rightActionView.isVisible = true
                contactServiceView.isVisible = false
                leftActionView.text = "取消订单"
                leftActionView.setTextColor(resources.getColor(R.color.color_949999, theme))
                leftActionView.setBackgroundResource(R.drawable.bg_left_action_white)
                rightActionView.text = "联系客服"
                rightActionView.setBackgroundResource(R.drawable.bg_right_action)
            }

            // Mode 3 hides both action buttons and shows only the contact-service view.
            buttonContactService -> {
                // 只显示底部按钮"联系客服"
                bottomActionLayout.isVisible = true
                leftActionView.isVisible = false
                rightActionView.isVisible = false
                contactServiceView.isVisible = true
            }

            buttonPay -> {
                bottomActionLayout.isVisible = true
                leftActionView.isVisible = true
                rightActionView.isVisible = true
                contactServiceView.isVisible = false
                leftActionView.text = "取消订单"
                leftActionView.setTextColor(resources.getColor(R.color.color_949999, theme))
                leftActionView.setBackgroundResource(R.drawable.bg_left_action_white)
                rightActionView.text = "支付"
                rightActionView.setBackgroundResource(R.drawable.bg_right_action)
            }

            else -> {
                Logger.log("未知类型，无法处理")
            }
        }
    }

    /**
     * Builds the guardian hint from the passengers currently selected. An empty selection posts
     * flight "-1" with no tip.
     */
    private fun refreshPassengerHints() {
        val selectedPassengerManager = OrderSelectionCache.getInstance()
        val flightInfoBeans = selectedPassengerManager.getFlights()
        val passengers = selectedPassengerManager.getPassengers()
        // 顶部的提示
        if (passengers.isEmpty()) {
            guardianViewModel.setGuardianData(GuardianDataBean("-1", ""))
            return
        }

        // The flight is matched from the first selected passenger only.
        val passenger = passengers[0]
        val currentFlight = findFlightByPassenger(passenger)
        if (currentFlight == null) {
            Logger.logError(TAG, "未找到对应航班")
            return
        }

        // A selected flight, if any, decides the flight number. Otherwise the number of the
        // passenger's own flight is used.
        val flightNumber = if (flightInfoBeans.isEmpty()) currentFlight.airlineFlightCode else flightInfoBeans[0].airlineFlightCode
        var babyCount = 0
        var inJuvenileCount = 0
        var adultCount = 0
        for (p in passengers) {
            // Passengers are classed by ID number. Invalid numbers are logged and left out of all
            // three counts. Example: one adult, one child and one baby give 1, 1 and 1.
            when (IdCardUtils.getPassengerType(p.completeCardNum)) {
                PassengerAgeType.BABY -> babyCount++
                PassengerAgeType.CHILD -> inJuvenileCount++
                PassengerAgeType.ADULT -> adultCount++
                PassengerAgeType.INVALID -> Logger.logError(TAG, "${p.name}的身份证号有误")
                else -> Logger.logError(TAG, "未知异常，$p")
            }
        }

        // 根据婴儿、儿童、成人数量给出对应的陪同提示
        var tip = ""
        // GuardianHelper chooses which of the five blocks runs from the three counts. Every block
        // posts the same flight number and differs only in its tip text.
        GuardianHelper.dispatchBlock(babyCount, inJuvenileCount, adultCount,
            {
                tip = ""
                guardianViewModel.setGuardianData(GuardianDataBean(flightNumber, tip))
            },
            { tip = "1个成人最多只能陪同2位儿童乘机"; guardianViewModel.setGuardianData(GuardianDataBean(flightNumber, tip)) },
            { tip = "1位成人最多只能陪同1位婴儿乘机"; guardianViewModel.setGuardianData(GuardianDataBean(flightNumber, tip)) },
            { tip = "1位成人最多只能陪同1位儿童和1位婴儿乘机"; guardianViewModel.setGuardianData(GuardianDataBean(flightNumber, tip)) },
            { tip = "儿童/婴儿须由成人陪同乘机"; guardianViewModel.setGuardianData(GuardianDataBean(flightNumber, tip)) })

    }

    /**
     * Searches the adapter's current data in order and returns the flight of the first detail
     * entry whose passengers include the same complete card number. The result is null if none
     * matches, and may also be null when that entry has no flightInfo.
     */
    private fun findFlightByPassenger(passenger: PrivatePassengerInfoBean): PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean.DetailListBean.FlightInfoBean? {
        val completeCardNum = passenger.completeCardNum
        for (oneOrder in orderAdapter.data) {
            for (detail in oneOrder.detailList) {
                for (p in detail.passengerList) {
                    if (completeCardNum == p.completeCardNum) {
                        return detail.flightInfo
                    }
                }
            }
        }
        return null
    }

    /**
     * Reads the checked state straight from the detail beans. If several flights are checked, the
     * last one in list order provides orderNum. Checked passengers are collected from every entry,
     * not only from that flight. Null names and ticket numbers become "".
     */
    private fun buildExamineWrapper(): ExamineWrapperBean {
        var orderNum = ""
        val passengerList: MutableList<Pair2<String, String>> = ArrayList()
        for (orderDetailListBean in orderDetails?.data?.orderDetailInfo?.orderDetailList ?: emptyList()) {
            for (detailListBean in orderDetailListBean.detailList ?: emptyList()) {
                val flightInfo = detailListBean?.flightInfo
                if (flightInfo != null && flightInfo.isChecked) {
                    // City names are saved here for the following refund or rebooking screens,
                    // with null replaced by "".
                    orderNum = detailListBean.orderNum
                    // 需要在AppConfig进行保存
                    CityRouteStore.getInstance().setDepartCityName(flightInfo.departCityName ?: "")
                    CityRouteStore.getInstance().setArriveCityName(flightInfo.arriveCityName ?: "")
                }
                for (passengerInfoBean in detailListBean?.passengerList ?: emptyList()) {
                    if (!passengerInfoBean.isChecked) continue
                    val name = passengerInfoBean.name ?: ""
                    val ticketNum = passengerInfoBean.ticketNum ?: ""
                    passengerList.add(Pair2(name, ticketNum))
                }
            }
        }
        val examineWrapperBean = ExamineWrapperBean()
        examineWrapperBean.orderNum = orderNum
        examineWrapperBean.list = passengerList
        return examineWrapperBean
    }

    /**
     * Turns on item selection and repurposes the two buttons as cancel and confirm for a refund.
     * The CityRouteStore cancel-mode flag stays set until enterRefundedState clears it.
     */
    private fun enterCancelMode() {
        orderAdapter.setSelectable(true)
        actionType = buttonCancelRefund
        CityRouteStore.getInstance().setCancelMode(true) // 当前页面用于退票
        leftActionView.text = "取消"
        leftActionView.setTextColor(resources.getColor(R.color.color_949999, theme))
        leftActionView.setBackgroundResource(R.drawable.bg_left_action_white)
        rightActionView.text = "确认"
        rightActionView.setBackgroundResource(R.drawable.bg_right_action)
    }

    /**
     * Calls updateButtonsByStatus first to restore actionType and visibility from the server
     * buttonType, then sets the refund and rebooking labels and styles.
     */
    private fun enterRefundedState() {
        // 退出选择状态，恢复底部按钮
        updateButtonsByStatus()
        // The shared selection is cleared before selection is turned off, so nothing stale remains
        // for the next mode.
        OrderSelectionCache.getInstance().clear()
        leftActionView.text = "退票"
        leftActionView.setTextColor(resources.getColor(R.color.color_white, theme))
        leftActionView.setBackgroundResource(R.drawable.bg_left_action_red)
        rightActionView.text = "改签"
        rightActionView.setBackgroundResource(R.drawable.bg_right_action)

        orderAdapter.setSelectable(false)
        CityRouteStore.getInstance().setCancelMode(false) // 非取消状态
    }

    /**
     * Same as enterCancelMode but for rebooking. It sets actionType to buttonCancelChange and
     * raises the CityRouteStore change-mode flag.
     */
    private fun enterChangeMode() {
        orderAdapter.setSelectable(true)
        actionType = buttonCancelChange
        CityRouteStore.getInstance().setRescheduling(true) // 当前页面用于改签
        leftActionView.text = "取消"
        leftActionView.setTextColor(resources.getColor(R.color.color_949999, theme))
        leftActionView.setBackgroundResource(R.drawable.bg_left_action_white)
        rightActionView.text = "确认"
        rightActionView.setBackgroundResource(R.drawable.bg_right_action)
    }

    /**
     * Shows a styled "温馨提醒" prefix followed by "title:message", then makes the hint visible.
     */
    private fun showRequiredReadingHint(title: String, message: String) {
        val spanBuilder = SpannableStringBuilder()
        val headerSpannableString = SpannableString("温馨提醒")
        // The span range 0..4 covers the four characters of the prefix. With the second argument
        // true, the size is 14dp.
        headerSpannableString.setSpan(AbsoluteSizeSpan(14, true), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        headerSpannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_f86e21)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        headerSpannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanBuilder.append(headerSpannableString).append("  ")

        val content = "$title:$message"
        val bodySpannableString = SpannableString(content)
        spanBuilder.append(bodySpannableString)
        requiredReadingHintView.text = spanBuilder
        requiredReadingHintView.isVisible = true
    }

    /**
     * The only way out is the OK button, which dismisses the dialog and then calls closePage.
     */
    private fun showAlertDialog(message: String) {
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage(message)
            .setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
                closePage()
            }
            .create()
            .show()
    }

    private fun showTipsPopup(tTips: List<KTipsData>, view: View) {
        val windowView = FriendlyTipsBottomView(this)
        // The whole tip list is passed to the popup view as a JSON string.
        windowView.resultJsonStr = JsonUtils.toJson3(tTips)
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(windowView)
            .show()
    }
}
