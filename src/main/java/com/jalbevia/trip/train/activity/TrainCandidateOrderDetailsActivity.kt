/*
 * Shows one standby ticket order and lets the user act on it. initData asks the presenter for the
 * order details using the number from the launching intent, and every reply comes back through
 * onSuccess2 keyed by request code. The details handler records the status, application code and
 * service phone, then picks one show method that fills the shared views and hides or reveals
 * sections for that status. trainBundles and passengerList always hold the full lists, while the
 * adapters show either the first entry or all of them depending on the toggles. Cancelling and
 * changing the deadline go back through the presenter, and a successful cancel reloads the
 * details.
 */
package com.jalbevia.trip.train.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalbevia.trip.train.R
import com.jalbevia.trip.train.adapter.TrainCandidateListAdapter
import com.jalbevia.trip.train.adapter.TrainCandidatePassengerAdapter
import com.jalbevia.trip.train.bean.PassengerBean
import com.jalbevia.trip.train.bean.TrainCandidateOrderDetailsBean
import com.jalbevia.trip.train.bean.TrainCandidateOrderDetailsDataBean
import com.jalbevia.trip.train.bean.TrainStationBean
import com.jalbevia.trip.train.bean.TrainStopStationItemBean
import com.jalbevia.trip.train.bean.TrainTimeBreakOffBean
import com.jalbevia.trip.train.model.TrainCandidateOrderPresenter
import com.jalbevia.trip.train.view.TrainMomentPopupView
import com.jalbevia.trip.train.window.TrainSelectTimeBreakOffWindow
import com.lxj.xpopup.XPopup
import com.evtevia.ui.dialog.IOSDialog

import app.callback.ResultListener
import app.dialog.CallDialogHelper
import app.dialog.LoadingDialogHelper
import app.train.FilterUtils
import app.train.TrainNavigator
import app.util.Logger
import permission.PermissionCallback
import permission.PermissionRequester
import train.TrainDataManager
import toast.ToastUtils2
import app.json.JsonObjects
import app.ext.copyToClipboard
import app.ext.gone
import app.ext.getScreenHeight
import app.ext.visible

/**
 * 候补订单详情页：按订单状态（待兑现、兑现成功、兑现失败、已退单、已取消）展示列车信息列表、乘车人信息、操作按钮等
 */
class TrainCandidateOrderDetailsActivity : BaseTrainActivity(), ResultListener {

    // 视图组件
    private val backView: ImageView by lazy { findViewById(R.id.pb_train_cod_back_view) }
    /**
     * Each view is looked up on first access, so none of these may be touched before the layout
     * from getLayoutId is in place.
     */
    private val orderStatusIconView: ImageView by lazy { findViewById(R.id.item_pb_train_candidate_order_status_icon_view) }
    private val orderStatusTextView: TextView by lazy { findViewById(R.id.item_pb_train_candidate_order_status_text_view) }
    private val trainListView: RecyclerView by lazy { findViewById(R.id.pb_train_cod_train_list_recycler_view) }
    private val trainListActionView: TextView by lazy { findViewById(R.id.item_train_order_voc_count_view) }
    private val passengerListLayout: View by lazy { findViewById(R.id.item_train_passenger_list_layout) }
    private val passengerActionView: ImageView by lazy { findViewById(R.id.item_train_pl_arrow_view) }
    private val passengerListView: RecyclerView by lazy { findViewById(R.id.item_train_pl_recycler_view) }
    private val passengerLayout: View by lazy { findViewById(R.id.item_train_passenger_list_2_layout) }
    private val passengerNameView: TextView by lazy { findViewById(R.id.item_train_pl2_name_text_view) }
    private val operatorLayout: View by lazy { findViewById(R.id.item_train_set_operator_layout) }
    private val operatorNameView: TextView by lazy { findViewById(R.id.item_train_order_so2_operator_name_view) }
    private val tickerCountView: TextView by lazy { findViewById(R.id.item_train_coa_ticket_count_view) }
    private val estimatedAmountView: TextView by lazy { findViewById(R.id.item_train_estimated_amount_view) }
    private val refundableAmountView: TextView by lazy { findViewById(R.id.item_train_coa_refundable_amount_view) }
    private val timeBreakOffLayout: View by lazy { findViewById(R.id.item_train_mcct_layout) }
    private val timeBreakOffView: TextView by lazy { findViewById(R.id.item_train_mcct_time_break_off_view) }
    private val modifyView: TextView by lazy { findViewById(R.id.item_train_mcct_modify_view) }
    private val seatStatusLayout: View by lazy { findViewById(R.id.item_train_order_ians_disable_layout) }
    private val seatStatusView: TextView by lazy { findViewById(R.id.item_train_order_ians_disable_status_view) }
    private val showTimeBreakOffLayout: View by lazy { findViewById(R.id.item_train_tbo_layout) }
    private val timeBreakOffContentView: TextView by lazy { findViewById(R.id.item_train_tbo_content_view) }
    private val applicationFormCodeView: TextView by lazy { findViewById(R.id.item_train_obi_application_form_code_content_view) }
    private val orderNumberView: TextView by lazy { findViewById(R.id.item_train_obi_order_num_content_view) }
    private val contactServiceLayout: FrameLayout by lazy { findViewById(R.id.pb_train_cod_contact_service_layout) }
    private val cancelOrderView: TextView by lazy { findViewById(R.id.item_pb_train_cod_cancel_order_view) }
    private val otherActionView: TextView by lazy { findViewById(R.id.item_pb_train_cod_bottom_action_view) }

    // 业务组件
    private val presenter: TrainCandidateOrderPresenter by lazy { TrainCandidateOrderPresenter(this, this) }
    /**
     * The adapter starts backed by trainBundles itself; setTrainList and the toggle later give it
     * either that list or a one-item copy made by take(1).
     */
    private val trainListAdapter: TrainCandidateListAdapter by lazy { TrainCandidateListAdapter(trainBundles) }
    private val passengerAdapter: TrainCandidatePassengerAdapter by lazy { TrainCandidatePassengerAdapter(passengerList) }
    /** 列车列表展开状态 */
    private var trainListExpanded = false
    /** 乘车人列表展开状态 */
    private var passengerListExpanded = false

    // 数据相关
    private val orderDetailsNum: String by lazy { intent.getStringExtra("candidateOrderDetailsNum") ?: "" }
    /**
     * Read from the launching intent and false when the extra is absent; it only chooses which
     * flag onActionClick passes to navigateToCandidateOrder.
     */
    private val orderListMode: Boolean by lazy { intent.getBooleanExtra("isOrderList", false) }
    /**
     * Holds one Bundle per trainInfoList entry and is rebuilt by setTrainList on every details
     * load, even when the adapter shows only the first element.
     */
    private val trainBundles: ArrayList<Bundle> = ArrayList()
    /**
     * Holds every passenger from the last load; setupPassengerList refills it, and the toggle
     * slices it.
     */
    private val passengerList: ArrayList<PassengerBean> = ArrayList()
    /**
     * Set only in showFulfillSuccess, so it stays empty unless status "3" was rendered;
     * onActionClick reads it only for that status.
     */
    private var orderNum: String = ""
    private var applicationCode: String = ""
    /**
     * Raw status from the latest details reply and empty until the first one arrives; it drives
     * onActionClick and the amount label.
     */
    private var orderStatus: String = ""
    /**
     * Kept as the decimal string of an int so it can preselect an entry in the deadline picker;
     * both updateRedeemDeadline and showWaitingFulfill overwrite it.
     */
    private var redeemDeadlineCode: String = ""
    private var redeemDeadlineDesc: String = ""
    /**
     * When this is empty, onContactServiceClick does nothing beyond logging.
     */
    private var serviceTel: String = ""

    override fun getLayoutId(): Int = R.layout.activity_train_candidate_order_details

    /**
     * Only the train list gets its adapter here; the passenger list is wired in
     * setupPassengerList, which runs only for the statuses that show it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        trainListView.layoutManager = LinearLayoutManager(this)
        trainListView.adapter = trainListAdapter
    }

    /**
     * Shows the loading dialog and starts the details query, then registers a callback that passes
     * any Bundle it receives to updateRedeemDeadline.
     */
    override fun initData() {
        LoadingDialogHelper.showInternal(this)
        presenter.loadCandidateDetails(orderDetailsNum)
        presenter.setRedeemListener { updateRedeemDeadline(it) }
    }

    /**
     * Applies a deadline delivered as a Bundle. A missing int key reads as 0 and is stored as "0",
     * and a missing description becomes empty text.
     */
    private fun updateRedeemDeadline(bundle: Bundle) {
        redeemDeadlineCode = bundle.getInt("redeemDeadLineCode").toString()
        redeemDeadlineDesc = bundle.getString("redeemDeadLineDesc") ?: ""
        timeBreakOffView.text = redeemDeadlineDesc
    }

    /**
     * Wires every click handler once; the refresh paths replace data but never re-register these
     * listeners.
     */
    override fun initListener() {
        backView.setOnClickListener { onBackClick(it) }
        trainListActionView.setOnClickListener { onTrainListToggleClick(it) }
        passengerActionView.setOnClickListener { onPassengerListToggleClick(it) }
        modifyView.setOnClickListener { onTimeBreakOffClick(it) }
        cancelOrderView.setOnClickListener { onCancelOrderClick(it) }
        otherActionView.setOnClickListener { onActionClick(it) }
        // Fires for child views inside train rows; onScheduleItemClick ignores everything except
        // the schedule view.
        trainListAdapter.setOnItemChildClickListener { adapter, view, position -> onScheduleItemClick(adapter, view, position) }
        orderNumberView.setOnClickListener { onCopyOrderNumber(it) }
        contactServiceLayout.setOnClickListener { onContactServiceClick(it) }
    }

    /**
     * Every reply first dismisses the loading dialog, then it is routed by request code; codes not
     * listed here do nothing beyond that dismissal.
     */
    override fun onSuccess2(data: Any?, requestCode: Int) {
        LoadingDialogHelper.dismissWithDelay()
        when (requestCode) {
            73003 -> handleOrderDetailsResult(data)
            73001 -> handleTimeBreakOffResult(data)
            73004 -> handleCancelOrderResult(data)
            73008 -> ToastUtils2.show("修改成功")
        }
    }

    /**
     * A failure only dismisses the loading dialog, so no message is shown and the current display
     * stays as it was.
     */
    override fun onFailure2(requestCode: Int) {
        LoadingDialogHelper.dismissWithDelay()
    }

    /** 后退按钮点击事件 */
    private fun onBackClick(view: View) {
        finish()
    }

    /** 操作按钮点击事件 */
    private fun onActionClick(view: View) {
        // Status "3" is the one rendered by showFulfillSuccess. In that state the button opens
        // fulfillment details for orderNum, and orderListMode picks the flag passed along.
        if (orderStatus == "3") {
            if (orderListMode) {
                // 订单列表的兑现详情入口
                TrainNavigator.openOrderDetailsFrom(this, orderNum, "0")
            } else {
                // 其他入口到兑现详情
                TrainNavigator.openOrderDetailsFrom(this, orderNum, "1")
            }
        } else {
            // 其他状态都是查看列车，再次选择购票
            val departStation = TrainDataManager.getInstance().getDepartStation()
            val arriveStation = TrainDataManager.getInstance().getArriveStation()
            // The train data holder is emptied before the query screen opens for another purchase with the
            // stations from the session.
            TrainDataManager.getInstance().clear()
            val intent = Intent(this, TrainQueryActivity::class.java).apply {
                putExtra("isCandidateOrderDetails", true)
                putExtra("applicationCode", applicationCode)
                putExtra("departStation", departStation)
                putExtra("arriveStation", arriveStation)
                // With CLEAR_TOP and SINGLE_TOP, a TrainQueryActivity already in the task has the
                // activities above it removed and receives this intent itself instead of a new
                // instance being created. This page then finishes.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            startActivity(intent)
            finish()
        }
    }

    /** 处理候补订单详情结果 */
    private fun handleOrderDetailsResult(data: Any?) {
        // The reply for request code 73003 is taken as a TrainCandidateOrderDetailsBean; a null
        // data field leads every value below to fall back to empty.
        val response = data as TrainCandidateOrderDetailsBean
        val hbOrderNum = response.data?.hbOrderNum ?: ""
        // Stored before the dispatch below because setEstimatedAmount, which runs inside the show
        // methods, reads orderStatus to choose its label.
        orderStatus = response.data?.orderStatus ?: ""
        applicationCode = response.data?.applicationCode ?: ""
        Logger.logDebug(TAG, "申请单号 = $applicationCode")
        serviceTel = response.data?.serviceTel ?: ""
        Logger.logDebug(TAG, "客服电话 = $serviceTel")
        // The adapter learns the status before setTrainList rebinds the rows.
        trainListAdapter.setOrderStatus(orderStatus)
        // A null data also lands in else, since its status is then null.
        val detail = response.data
        when (detail?.orderStatus) {
            "2" -> {
                showWaitingFulfill(detail)
            }

            "4" -> {
                showFulfillFailed(detail)
            }

            "3" -> {
                showFulfillSuccess(detail)
            }

            "5" -> {
                showRefunded(detail)
            }

            "6" -> {
                showCancelled(detail)
            }

            "1" -> {
                // 跳转到待支付的候补确认页
                TrainNavigator.openCandidateConfirm(this, hbOrderNum)
                // Status "1" (待支付) hands off to the confirm page using hbOrderNum and closes
                // this page, so nothing here is rendered.
                finish()
            }

            else -> {
                // An unknown status hides both bottom buttons and leaves every other section as
                // the layout defines it.
                cancelOrderView.gone()
                otherActionView.gone()
                Logger.logError(TAG, "未知状态:${response.data?.orderStatus}")
            }
        }
    }

    /** 设置候补列车列表 */
    private fun setTrainList(data: TrainCandidateOrderDetailsDataBean) {
        // Clearing first means a reload, for example after a cancel, replaces the list instead of
        // appending to it.
        trainBundles.clear()
        data.trainInfoList?.forEach { item ->
            val bundle = Bundle().apply {
                putLong("departTime", item.departDate)
                putLong("arrivalTime", item.arriveTime)
                putInt("isExceedStandard", item.isExceedStandard)
                putInt("redeemSuccess", item.redeemSuccess)
                putString("id", item.id ?: "")
                putString("trainName", item.trainName ?: "")
                putString("seatName", item.seatName ?: "")
                putString("departStation", item.departStationName ?: "")
                putString("arrivalStation", item.arriveStationName ?: "")
                putString("travelTime", item.travelTimeStr ?: "")
                putString("ticketPrice", item.ticketPrice ?: "")
                putString("orderLevelDesc", item.orderLevelDesc ?: "")
                // Null station lists become an empty ArrayList, since putParcelableArrayList needs
                // an ArrayList of Parcelables; onScheduleItemClick treats empty as no timetable.
                putParcelableArrayList("stationList", ArrayList(item.stationList ?: emptyList()))
            }
            trainBundles.add(bundle)
        }
        // With more than one train, only the first is shown and the label counts the rest; three
        // trains show one row and read "(2条)". take(1) returns a new list, so trainBundles keeps
        // every entry.
        trainListExpanded = false
        if (trainBundles.size > 1) {
            val subTrainList = trainBundles.take(1)
            trainListAdapter.setNewData(subTrainList)
            trainListActionView.visible()
            trainListActionView.text = "查看其他候补车次信息(${trainBundles.size - 1}条)"
            trainListActionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.train_icon_green_triangle_downward, 0)
        } else {
            // A single train, or none, is shown from the shared list directly, and the toggle is
            // hidden.
            trainListAdapter.setNewData(trainBundles)
            trainListActionView.gone()
        }
    }

    /**
     * Renders status "2". It keeps the operator, editable deadline and seat rows from the layout
     * and offers only the cancel button.
     */
    private fun showWaitingFulfill(data: TrainCandidateOrderDetailsDataBean) {
        orderStatusIconView.setImageResource(R.drawable.train_icon_candidate_waiting_fulfill)
        orderStatusTextView.text = "待兑现"
        setTrainList(data)
        setupPassengerList(data)
        operatorNameView.text = data.commitOrderOperator ?: ""
        setTicketCount(data)
        setEstimatedAmount(data)
        // The code is kept as a string so handleTimeBreakOffResult can preselect it when the
        // picker opens.
        redeemDeadlineCode = data.redeemDeadlineCode.toString()
        redeemDeadlineDesc = data.redeemDeadlineDesc ?: ""
        timeBreakOffView.text = data.redeemDeadlineDesc ?: ""
        // Only acceptNoSeat equal to 1 shows "是"; any other value, including 0, shows "否".
        seatStatusView.text = if (data.acceptNoSeat == 1) "是" else "否"
        applicationFormCodeView.text = data.applicationCode ?: ""
        orderNumberView.text = data.hbOrderNum ?: ""
        cancelOrderView.visible()
        otherActionView.gone()
    }

    /** 兑现成功状态 */
    private fun showFulfillSuccess(data: TrainCandidateOrderDetailsDataBean) {
        // Captured only here, because onActionClick needs orderNum only for this status.
        orderNum = data.orderNum ?: ""
        orderStatusIconView.setImageResource(R.drawable.train_icon_candidate_fulfill_success)
        orderStatusTextView.text = "兑现成功"
        setTrainList(data)
        setupPassengerList(data)
        setTicketCount(data)
        setEstimatedAmount(data)
        setRefundableAmount(data)
        // The operator, editable deadline and seat rows are hidden for a fulfilled order.
        operatorLayout.gone()
        timeBreakOffLayout.gone()
        seatStatusLayout.gone()
        cancelOrderView.gone()
        otherActionView.visible()
        otherActionView.text = "兑现详情"
        applicationFormCodeView.text = data.applicationCode ?: ""
        orderNumberView.text = data.hbOrderNum ?: ""
    }

    /** 已退单状态 */
    private fun showRefunded(data: TrainCandidateOrderDetailsDataBean) {
        orderStatusIconView.setImageResource(R.drawable.train_icon_candidate_chargeback)
        orderStatusTextView.text = "已退单"
        // Called before setTrainList so the adapter already has the flag when setNewData rebinds
        // the rows.
        trainListAdapter.markRedeemed()
        setTrainList(data)
        // A single line of passenger names replaces the expandable passenger list.
        passengerListLayout.gone()
        passengerLayout.visible()
        passengerNameView.text = data.passengerNames ?: ""
        operatorLayout.visible()
        operatorNameView.text = data.commitOrderOperator ?: ""
        setTicketCount(data)
        setEstimatedAmount(data)
        setRefundableAmount(data)
        timeBreakOffLayout.gone()
        seatStatusLayout.gone()
        // The read-only deadline row replaces the editable one, filled from redeemDeadline rather
        // than redeemDeadlineDesc.
        showTimeBreakOffLayout.visible()
        timeBreakOffContentView.text = data.redeemDeadline ?: ""
        applicationFormCodeView.text = data.applicationCode ?: ""
        orderNumberView.text = data.hbOrderNum ?: ""
        cancelOrderView.gone()
        otherActionView.visible()
        // Because the status here is "5", a tap on this button takes onActionClick's re-purchase
        // branch.
        otherActionView.text = "再次选购"
    }

    /**
     * Renders status "6" much like showRefunded, but with no refundable amount, with the operator
     * row left as laid out, and with both bottom buttons hidden.
     */
    private fun showCancelled(data: TrainCandidateOrderDetailsDataBean) {
        orderStatusIconView.setImageResource(R.drawable.train_icon_candidate_cancel)
        orderStatusTextView.text = "已取消"
        trainListAdapter.markRedeemed()
        setTrainList(data)
        passengerListLayout.gone()
        passengerLayout.visible()
        passengerNameView.text = data.passengerNames ?: ""
        operatorNameView.text = data.commitOrderOperator ?: ""
        setTicketCount(data)
        setEstimatedAmount(data)
        timeBreakOffLayout.gone()
        seatStatusLayout.gone()
        showTimeBreakOffLayout.visible()
        timeBreakOffContentView.text = data.redeemDeadline ?: ""
        applicationFormCodeView.text = data.applicationCode ?: ""
        orderNumberView.text = data.hbOrderNum ?: ""
        cancelOrderView.gone()
        otherActionView.gone()
    }

    /** 处理兑现失败情况 */
    private fun showFulfillFailed(data: TrainCandidateOrderDetailsDataBean) {
        // Renders status "4" with names in one line, the read-only deadline row and the refundable
        // amount.
        orderStatusIconView.setImageResource(R.drawable.train_icon_candidate_fulfill_fail)
        orderStatusTextView.text = "兑现失败"
        trainListAdapter.markRedeemed()
        setTrainList(data)
        passengerListLayout.gone()
        passengerLayout.visible()
        passengerNameView.text = data.passengerNames ?: ""
        operatorNameView.text = data.commitOrderOperator ?: ""
        setTicketCount(data)
        setEstimatedAmount(data)
        setRefundableAmount(data)
        seatStatusLayout.gone()
        timeBreakOffLayout.gone()
        showTimeBreakOffLayout.visible()
        timeBreakOffContentView.text = data.redeemDeadline ?: ""
        applicationFormCodeView.text = data.applicationCode ?: ""
        orderNumberView.text = data.hbOrderNum ?: ""
        cancelOrderView.gone()
        otherActionView.visible()
        // A tap on this button takes onActionClick's re-purchase branch, because the status is not
        // "3".
        otherActionView.text = "再次选购"
    }

    /** 设置预计金额或订单金额 */
    private fun setEstimatedAmount(data: TrainCandidateOrderDetailsDataBean) {
        // Builds one styled line: a grey label at 14dp, then a red currency sign at 12dp and a red
        // amount at 18dp. Statuses "2" and "6" read "预计金额", and every other status reads "订单金额". A
        // null prepayAmount leaves only the label and the sign.
        estimatedAmountView.text = buildSpannedString {
            inSpans(
                ForegroundColorSpan(ContextCompat.getColor(this@TrainCandidateOrderDetailsActivity, R.color.color_949999)),
                AbsoluteSizeSpan(14, true)
            ) {
                append(if (orderStatus == "2" || orderStatus == "6") "预计金额：" else "订单金额：")
            }
            inSpans(
                ForegroundColorSpan(ContextCompat.getColor(this@TrainCandidateOrderDetailsActivity, R.color.color_ff4f4f)),
                AbsoluteSizeSpan(12, true)
            ) {
                append("￥")
            }
            inSpans(
                ForegroundColorSpan(ContextCompat.getColor(this@TrainCandidateOrderDetailsActivity, R.color.color_ff4f4f)),
                AbsoluteSizeSpan(18, true)
            ) {
                append(data.prepayAmount ?: "")
            }
        }
    }

    /** 设置可退金额 */
    private fun setRefundableAmount(data: TrainCandidateOrderDetailsDataBean) {
        // Forced visible because the layout may hide this row; the label is grey, and the sign and
        // the amount use the darker color.
        refundableAmountView.visible()
        refundableAmountView.text = buildSpannedString {
            inSpans(
                ForegroundColorSpan(ContextCompat.getColor(this@TrainCandidateOrderDetailsActivity, R.color.color_949999)),
                AbsoluteSizeSpan(14, true)
            ) {
                append("应退金额：")
            }
            inSpans(
                ForegroundColorSpan(ContextCompat.getColor(this@TrainCandidateOrderDetailsActivity, R.color.color_313333)),
                AbsoluteSizeSpan(12, true)
            ) {
                append("￥")
            }
            inSpans(
                ForegroundColorSpan(ContextCompat.getColor(this@TrainCandidateOrderDetailsActivity, R.color.color_313333)),
                AbsoluteSizeSpan(18, true)
            ) {
                append(data.returnAmount ?: "")
            }
        }
    }

    private fun setTicketCount(data: TrainCandidateOrderDetailsDataBean) {
        // A null ticketNum prints 0, and a ticketNum of 2 renders as "票数：2张" with the number
        // larger than the words around it.
        tickerCountView.text = buildSpannedString {
            inSpans(
                ForegroundColorSpan(ContextCompat.getColor(this@TrainCandidateOrderDetailsActivity, R.color.color_949999)),
                AbsoluteSizeSpan(14, true)
            ) {
                append("票数：")
            }
            inSpans(
                ForegroundColorSpan(ContextCompat.getColor(this@TrainCandidateOrderDetailsActivity, R.color.color_313333)),
                AbsoluteSizeSpan(18, true)
            ) {
                append("${data.ticketNum ?: 0}")
            }
            inSpans(
                ForegroundColorSpan(ContextCompat.getColor(this@TrainCandidateOrderDetailsActivity, R.color.color_313333)),
                AbsoluteSizeSpan(14, true)
            ) {
                append("张")
            }
        }
    }

    private fun setupPassengerList(data: TrainCandidateOrderDetailsDataBean) {
        // The layout manager and adapter are assigned again on every call, and this method runs
        // only for statuses "2" and "3".
        passengerListView.layoutManager = LinearLayoutManager(this)
        passengerListView.adapter = passengerAdapter
        passengerList.clear()
        passengerList.addAll(data.personnelList ?: emptyList())
        // As with the train list, two or more passengers show only the first and reveal the arrow
        // that expands the rest.
        passengerListExpanded = false
        passengerActionView.animate().rotation(0f)
        if (passengerList.size > 1) {
            passengerAdapter.setNewData(passengerList.take(1))
            passengerActionView.visible()
        } else {
            passengerAdapter.setNewData(passengerList)
            passengerActionView.gone()
        }
    }

    /** 候补列车展开/收起点击事件 */
    private fun onTrainListToggleClick(view: View) {
        // Reachable only when the label is visible, which means at least two trains. Collapsing
        // restores the first row and the remaining count, and expanding shows every bundle under a
        // "收起" label.
        if (trainListExpanded) {
            trainListExpanded = false
            trainListAdapter.setNewData(trainBundles.take(1))
            trainListActionView.text = "查看其他候补车次信息(${trainBundles.size - 1}条)"
            trainListActionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.train_icon_green_triangle_downward, 0)
        } else {
            trainListExpanded = true
            trainListAdapter.setNewData(trainBundles)
            trainListActionView.text = "收起"
            trainListActionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.train_icon_green_triangle_upward, 0)
        }
    }

    /** 乘车人列表展开/收起点击事件 */
    private fun onPassengerListToggleClick(v: View) {
        // The arrow turns 180 degrees while the full list is shown and back to 0 when it collapses
        // to the first passenger.
        if (passengerListExpanded) {
            passengerListExpanded = false
            val subPassengerList = passengerList.take(1)
            passengerAdapter.setNewData(subPassengerList)
            passengerActionView.animate().rotation(0.0f)
        } else {
            passengerListExpanded = true
            passengerAdapter.setNewData(passengerList)
            passengerActionView.animate().rotation(180f)
        }
    }

    /**
     * An empty or null list of time options returns without opening a picker or showing a message.
     * The picker preselects redeemDeadlineCode.
     */
    private fun handleTimeBreakOffResult(data: Any?) {
        val response = data as TrainTimeBreakOffBean
        val timeItems = response.data ?: emptyList()
        if (timeItems.isEmpty()) {
            return
        }
        val timePopupView = TrainSelectTimeBreakOffWindow(this).apply {
            selectedTimeCode = redeemDeadlineCode
            setTimeItems(timeItems.toMutableList())
            timeSelectAction = { code, desc ->
                LoadingDialogHelper.showInternal(this@TrainCandidateOrderDetailsActivity)
                // An empty code is sent as 0, and any other code is parsed as an int; e.g. "3" is
                // sent as 3 along with its description.
                presenter.modifyTicket(orderDetailsNum, if (code.isEmpty()) 0 else code.toInt(), desc)
            }
        }
        XPopup.Builder(this).asCustom(timePopupView).show()
    }

    private fun onTimeBreakOffClick(v: View) {
        // Without trains there is no departure time to query with, so a toast is shown instead.
        if (trainBundles.isEmpty()) {
            ToastUtils2.show("无车次列表数据")
            return
        }
        // sortedWith returns a sorted copy, so trainBundles keeps its display order. The earliest
        // departure goes to queryTrains; for times 1700 and 1500, 1500 is sent.
        val sortedBundles = trainBundles.sortedWith(DepartTimeComparator())
        LoadingDialogHelper.showInternal(this)
        presenter.loadTimeBreakOff(sortedBundles.first().getLong("departTime"))
    }

    /**
     * Orders bundles by ascending departTime; a bundle without that key reads as 0 and sorts
     * first. Long.compareTo avoids the overflow that subtraction could cause.
     */
    private class DepartTimeComparator : Comparator<Bundle> {
        override fun compare(o1: Bundle, o2: Bundle): Int =
            o1.getLong("departTime").compareTo(o2.getLong("departTime"))
    }

    /** 取消订单点击事件 */
    private fun onCancelOrderClick(v: View) {
        // Asks for confirmation first; only the confirming handler shows loading and sends
        // cancelOrder for the number from the intent.
        IOSDialog(this).apply {
            setTitle("温馨提示")
            setMessageCentered("每天只能取消3次，您确定取消候补订单吗？")
            setNegativeButton("取消", null)
            setNegativeButtonTextColor(ContextCompat.getColor(this@TrainCandidateOrderDetailsActivity, R.color.color_949999))
            setPositiveButtonAndDismiss("确定") { _, _ ->
                LoadingDialogHelper.showInternal(this@TrainCandidateOrderDetailsActivity)
                presenter.cancelOrder(orderDetailsNum)
            }
        }.show()
    }

    private fun handleCancelOrderResult(data: Any?) {
        // The cancel reply arrives as a raw JSON string; its data object supplies the message and
        // bizCode that choose the branch below.
        val result = JsonObjects.parseObjectOrDefault(data as String)
        val responseObj = JsonObjects.getObjectOrDefault(result, "data")
        val message = JsonObjects.getStringOrDefault(responseObj, "message")
        val bizCode = JsonObjects.getStringOrDefault(responseObj, "bizCode")
        when (bizCode) {
            "0" -> {
                // Loading is shown again because onSuccess2 has just dismissed it; the reload then
                // re-renders the new status.
                LoadingDialogHelper.showInternal(this)
                presenter.loadCandidateDetails(orderDetailsNum)
            }

            "1" -> {
                // bizCode "1" shows the message with a single confirm button and no follow-up
                // action.
                val dialog = IOSDialog(this)
                dialog.setTitle("提示")
                dialog.setMessageCentered(message)
                dialog.negativeButton.gone()
                dialog.setPositiveButtonAndDismiss("确定", null)
                dialog.show()
            }

            "2" -> {
                // bizCode "2" shows the message and reloads the details only after the user
                // confirms.
                val dialog = IOSDialog(this)
                dialog.setTitle("提示")
                dialog.setMessageCentered(message)
                dialog.negativeButton.gone()
                dialog.setPositiveButtonAndDismiss("确定") { dialogInterface, which -> onBizConfirmed(dialogInterface, which) }
                dialog.show()
            }

            else -> {
                // Any other bizCode, including a missing one, is shown only as a toast.
                ToastUtils2.show(message)
            }
        }
    }

    /**
     * Both parameters are unused; confirming simply reloads the order, just like bizCode "0".
     */
    private fun onBizConfirmed(dialog: DialogInterface, which: Int) {
        LoadingDialogHelper.showInternal(this)
        presenter.loadCandidateDetails(orderDetailsNum)
    }

    /** 列车时刻表查看点击事件 */
    private fun onScheduleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the schedule view inside a row opens the timetable.
        if (view.id != R.id.train_order_schedule_view) {
            return
        }
        // position indexes the adapter's current data, which may be the one-row slice, so it
        // matches the row that was tapped.
        val trainBundle = trainListAdapter.data[position] as Bundle
        val departStation = trainBundle.getString("departStation")
        val arrivalStation = trainBundle.getString("arrivalStation")
        val stationList = trainBundle.getParcelableArrayList<TrainStationBean>("stationList")
        if (stationList.isNullOrEmpty()) {
            ToastUtils2.show("暂无时刻表信息")
            return
        }
        val stopStationList = ArrayList<TrainStopStationItemBean>()
        // Each station is copied field by field into a stop item, with the number, code, name,
        // times and stopover.
        stationList.forEach { item ->
            val stopItem = TrainStopStationItemBean().apply {
                this.stationNo = item.stationNo
                this.stationCode = item.stationCode
                this.stationName = item.stationName
                this.deptTime = item.deptTime
                this.arriveTime = item.arriveTime
                this.stopoverTime = item.stopoverTime
            }
            stopStationList.add(stopItem)
        }
        // Stations matching the row's depart and arrival names are marked before the popup shows
        // the list.
        FilterUtils.markStationRange(stopStationList, departStation, arrivalStation)
        val scheduleView = TrainMomentPopupView(this).apply {
            setStations(stopStationList)
        }
        // The screen height times 0.9 is truncated to an int; a 2000px screen gives 1800.
        XPopup.Builder(this).maxHeight(getScreenHeight().times(0.9).toInt()).asCustom(scheduleView).show()
    }

    /** 复制订单号点击事件 */
    private fun onCopyOrderNumber(v: View) {
        // Copies whatever the view shows, which is hbOrderNum after a load and empty text before
        // one.
        val orderNumber = orderNumberView.text.toString()
        copyToClipboard(orderNumber)
        ToastUtils2.show(R.string.str_ui_copy_success)
    }

    /** 联系客服点击事件 */
    private fun onContactServiceClick(v: View) {
        // An empty phone number gives the user no feedback; it only writes to the log.
        if (serviceTel.isEmpty()) {
            Logger.logError(TAG, "客服电话为空！")
            return
        }
        val callDialogHelper = CallDialogHelper(this, serviceTel, 1, "客服电话")
        // CALL_PHONE is requested first, and the callback below decides whether the call dialog
        // appears.
        PermissionRequester.with(this).permission(Manifest.permission.CALL_PHONE).request(CallPhonePermissionListener(callDialogHelper))
    }

    /** 拨打电话权限回调 */
    class CallPhonePermissionListener(private val dialog: CallDialogHelper) : PermissionCallback {
        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
            if (allGranted) {
                dialog.show()
            } else {
                ToastUtils2.show("未获取到权限，无法拨打客服电话")
            }
        }

        override fun onDenied(permissions: List<String>, neverAsk: Boolean) {
            ToastUtils2.show("未获取到权限，无法拨打客服电话")
        }
    }

    private companion object {
        /**
         * Log tag used by the debug and error lines above.
         */
        private const val TAG = "TrainCandidateOrderDetailsActivity"
    }
}
