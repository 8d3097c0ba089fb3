/*
 * Shows one candidate order, found by the "candidateOrderDetailsNum" intent extra, and lets the
 * user cancel it, confirm it, copy its number, change its deadline and view a train's stop
 * schedule. Each action shows the loading dialog and then calls the OrderModel presenter. Results
 * come back through onData, which branches on the `who` code and always hides the loading dialog
 * first. The trainBundles and passengers lists are shared with the two adapters, which start
 * collapsed to one row. redeemDeadlineCode is filled by the details response and by the redeem
 * listener, and is later used to preselect an option in the time window.
 */
package com.jalbevia.trip.train.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.DrawableDividerDecoration
import app.ext.getJsonObject
import app.ext.getScreenHeight
import ext.getStringValue
import app.ext.gone
import app.ext.parseJsonObjectOrEmpty
import app.ext.visible
import app.loading.LoadingDialogHelper
import app.train.FilterUtils
import app.train.TrainNavigator
import app.util.LogUtils2
import callback.DataCallback
import com.jalbevia.trip.train.R
import com.jalbevia.trip.train.adapter.TrainCandidateListAdapter
import com.jalbevia.trip.train.adapter.TrainCandidatePassengerAdapter
import com.jalbevia.trip.train.bean.PassengerBean
import com.jalbevia.trip.train.bean.TrainCandidateOrderDetailsBean
import com.jalbevia.trip.train.bean.TrainCandidateOrderDetailsDataBean
import com.jalbevia.trip.train.bean.TrainStationBean
import com.jalbevia.trip.train.bean.TrainStopStationItemBean
import com.jalbevia.trip.train.bean.TrainTimeBreakOffBean
import com.jalbevia.trip.train.model.OrderModel
import com.jalbevia.trip.train.view.TrainMomentPopupView
import com.jalbevia.trip.train.window.TrainSelectTimeBreakOffWindow
import com.lxj.xpopup.XPopup
import com.evtevia.ui.dialog.IOSDialog
import toast.ToastUtils2

/**
 * Serves as both the screen and the DataCallback for its own presenter, so every request started
 * here reports back to onData or onError3 on this instance.
 */
class TrainConfirmCandidateOrderActivity : BaseTrainActivity(), DataCallback {

    companion object {
        private const val TAG = "TrainConfirmCandidateOrderActivity"
    }

    private val backView by lazy {
        findViewById<ImageView>(R.id.pb_train_cco_back_view)
    }
    private val countdownValueView by lazy {
        findViewById<TextView>(R.id.item_train_countdown_value_view)
    }
    private val trainListInfoLayout by lazy {
        findViewById<LinearLayout>(R.id.train_cco_train_list_info_layout)
    }
    private val trainListView by lazy {
        findViewById<RecyclerView>(R.id.train_cco_train_list_recycler_view)
    }
    private val trainListActionView by lazy {
        findViewById<TextView>(R.id.item_train_order_voc_count_view)
    }
    private val passengerActionView by lazy {
        findViewById<ImageView>(R.id.item_train_pl_arrow_view)
    }
    private val passengerListView by lazy {
        findViewById<RecyclerView>(R.id.item_train_pl_recycler_view)
    }
    private val operatorNameView by lazy {
        findViewById<TextView>(R.id.item_train_order_so2_operator_name_view)
    }
    private val timeBreakOffView by lazy {
        findViewById<TextView>(R.id.item_train_mcct_time_break_off_view)
    }
    private val modifyView by lazy {
        findViewById<TextView>(R.id.item_train_mcct_modify_view)
    }
    private val seatStatusView by lazy {
        findViewById<TextView>(R.id.item_train_order_ians_disable_status_view)
    }
    private val applicationFormCodeView by lazy {
        findViewById<TextView>(R.id.item_train_obi_application_form_code_content_view)
    }
    private val orderNumberView by lazy {
        findViewById<TextView>(R.id.item_train_obi_order_num_content_view)
    }
    private val totalPriceView by lazy {
        findViewById<TextView>(R.id.pb_train_cco_order_total_price_view)
    }
    private val cancelOrderView by lazy {
        findViewById<TextView>(R.id.pb_train_cco_cancel_order_view)
    }
    private val confirmCandidateView by lazy {
        findViewById<TextView>(R.id.pb_train_cco_confirm_candidate_view)
    }

    /**
     * A transparent divider drawable used only to space the train cards while the train list is
     * expanded.
     */
    private val dividerDrawable by lazy {
        ContextCompat.getDrawable(this, R.drawable.divider_transparent_6)
    }
    /**
     * The same decoration instance is added on expand and removed on collapse, so RecyclerView
     * holds at most one copy of it.
     */
    private val trainListItemDecoration by lazy {
        DrawableDividerDecoration(dividerDrawable, false, false)
    }
    /**
     * Created lazily with this activity as both the context and the callback.
     */
    private val presenter by lazy {
        OrderModel(this, this)
    }
    /**
     * The adapter is built around trainBundles, but bindTrainList and the toggle replace its data
     * with either a one-item copy or the full list.
     */
    private val trainListAdapter by lazy {
        TrainCandidateListAdapter(trainBundles)
    }
    private val passengerAdapter by lazy {
        TrainCandidatePassengerAdapter(passengers)
    }

    /**
     * Filled by bindTrainList and read by the comparator, the train toggle and the modify action.
     * The adapter's own data may hold only the first item of this list.
     */
    private val trainBundles = ArrayList<Bundle>()
    private val passengers = ArrayList<PassengerBean>()

    /**
     * Kept so that onDestroy and the cancel action can stop the countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Stored as a string even though the listener reads an Int, because the time window's
     * selectedTimeCode is compared in string form.
     */
    private var redeemDeadlineCode = ""
    private var redeemDeadlineDesc = ""

    private var trainListExpanded = false
    private var passengerListExpanded = false;

    override fun getLayoutId(): Int {
        return R.layout.activity_train_confirm_candidate_order
    }

    /**
     * Cancels the timer before the activity goes away, so onTick can no longer write to a
     * destroyed view.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Treats loseTime as the remaining milliseconds. A null value becomes 0, and the timer then
     * finishes at once and shows "00:00".
     */
    private fun bindCountDownTimer(bean: TrainCandidateOrderDetailsDataBean) {
        val loseTime = bean.loseTime
        val time = loseTime?.toLong() ?: 0
        LogUtils2.logDebugWithTag(TAG, "倒计时时间:$time")
        countDownTimer = object : CountDownTimer(time, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Worked example: 125000 ms left gives 125 seconds, which is shown as "02:05".
                // Minutes are not capped at 59, so 3700 seconds shows as "61:40".
                val seconds = millisUntilFinished / 1000
                countdownValueView.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            }

            override fun onFinish() {
                countdownValueView.text = "00:00"
            }
        }.start()
    }

    /**
     * Shows only the first passenger when there are two or more, and reveals the arrow so the rest
     * can be expanded. With zero or one passenger, the arrow stays hidden.
     */
    private fun bindPassengerList(bean: TrainCandidateOrderDetailsDataBean) {
        passengers.clear()
        passengers.addAll(bean.personnelList ?: emptyList())
        if (passengers.size > 1) {
            passengerAdapter.setNewData(passengers.take(1))
            passengerActionView.visible()
        } else {
            passengerAdapter.setNewData(passengers)
            passengerActionView.gone()
        }
    }

    /**
     * Flattens each train into a Bundle whose keys the adapter, the comparator and the schedule
     * popup all read. Null strings become "" so that later getString calls do not see a missing
     * key.
     */
    private fun bindTrainList(bean: TrainCandidateOrderDetailsDataBean) {
        trainBundles.clear()
        bean.trainInfoList?.forEach {
            trainBundles.add(Bundle().apply {
                putLong("departTime", it.departDate)
                putLong("arrivalTime", it.arriveTime)
                putInt("isExceedStandard", it.isExceedStandard)
                putInt("redeemSuccess", it.redeemSuccess)
                putString("id", it.id ?: "")
                putString("trainName", it.trainName ?: "")
                putString("seatName", it.seatName ?: "")
                putString("departStation", it.departStationName ?: "")
                putString("arrivalStation", it.arriveStationName ?: "")
                putString("travelTime", it.travelTimeStr ?: "")
                putString("ticketPrice", it.ticketPrice ?: "")
                putString("orderLevelDesc", it.orderLevelDesc ?: "")

                // The station list is copied into an ArrayList because putParcelableArrayList
                // requires that type. A null list is stored as empty, and the schedule click then
                // shows the "no timetable" toast.
                putParcelableArrayList("stationList", ArrayList(it.stationList ?: emptyList()))
            })
        }
        // Collapses to the first train when there are several. Worked example: with 3 trains, the
        // label reads "…(2条)", meaning the two trains that are hidden.
        if (trainBundles.size > 1) {
            trainListAdapter.setNewData(trainBundles.take(1))
            trainListActionView.visible()
            trainListActionView.text = "查看其他车次候补信息" + "(" + (trainBundles.size - 1) + "条" + ")"
        } else {
            trainListAdapter.setNewData(trainBundles)
            trainListActionView.gone()
        }
    }

    /**
     * Requests the details right away. The redeem listener is registered after that call, and it
     * only overwrites the deadline code, the description and its label whenever the presenter
     * invokes it.
     */
    override fun initData() {
        val hbOrderNum = intent.getStringExtra("candidateOrderDetailsNum") ?: ""
        LogUtils2.logDebugWithTag(TAG, "候补订单号：$hbOrderNum")
        LoadingDialogHelper.showInternal(this)
        presenter.loadCandidateDetails(hbOrderNum)

        presenter.setRedeemListener {
            this.redeemDeadlineCode = it.getInt("redeemDeadLineCode").toString()
            this.redeemDeadlineDesc = it.getString("redeemDeadLineDesc") ?: ""
            timeBreakOffView.text = redeemDeadlineDesc
        }
    }

    /**
     * The toggle label starts hidden and is shown only once bindTrainList finds more than one
     * train.
     */
    override fun initView(savedInstanceState: Bundle?) {
        trainListView.layoutManager = LinearLayoutManager(this)
        trainListView.adapter = trainListAdapter
        trainListActionView.gone()

        passengerListView.layoutManager = LinearLayoutManager(this)
        passengerListView.adapter = passengerAdapter
    }

    override fun bindListeners() {
        backView.setOnClickListener {
            finish()
        }

        // Collapsing restores the rounded card background, removes the spacing decoration and
        // shows only the first train with the count label. Expanding does the reverse and shows
        // every train with a "collapse" label and an upward arrow.
        trainListActionView.setOnClickListener {
            if(trainListExpanded) {
                trainListExpanded = false
                trainListInfoLayout.setBackgroundResource(R.drawable.ui_bg_all_corners_14)
                trainListView.removeItemDecoration(trainListItemDecoration)
                trainListAdapter.setNewData(trainBundles.take(1))
                trainListActionView.text  = "查看其他车次候补信息" + "(" + (trainBundles.size - 1) + "条" + ")"
                trainListActionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.train_icon_green_triangle_downward, 0)
            } else {
                trainListExpanded = true
                trainListInfoLayout.setBackgroundResource(android.R.color.transparent)
                trainListView.addItemDecoration(trainListItemDecoration)
                trainListAdapter.setNewData(trainBundles)
                trainListActionView.text = "收起"
                trainListActionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.train_icon_green_triangle_upward, 0)
            }
        }

        // Swaps between the first passenger and the full list, and rotates the arrow 180 degrees
        // to show which state is active.
        passengerActionView.setOnClickListener {
            if(passengerListExpanded) {
                passengerListExpanded = false
                passengerAdapter.setNewData(passengers.take(1))
                passengerActionView.animate().rotation(0f)
            } else {
                passengerListExpanded = true
                passengerAdapter.setNewData(passengers)
                passengerActionView.animate().rotation(180f)
            }
        }

        // Bundles without a departTime read as 0 and therefore sort first. The sort works on a
        // copy, so the order of trainBundles is unchanged. The selectable times arrive in onData
        // as a TrainTimeBreakOffBean.
        modifyView.setOnClickListener {
            if(trainBundles.isEmpty()) {
                ToastUtils2.showToast("无车次列表数据")
                return@setOnClickListener
            }
            val earliestTrainBundle = trainBundles.sortedWith(DepartTimeComparator()).first()
            // 车次信息按照发车时间从小到大排列，并获取最早的一个车次的发车时间
            LoadingDialogHelper.showInternal(this@TrainConfirmCandidateOrderActivity)
            presenter.loadTimeBreakOff(earliestTrainBundle.getLong("departTime"))
        }

        // Does nothing until the details have set the order number. After that, it puts the
        // visible text on the clipboard as plain text without a label.
        orderNumberView.setOnClickListener {
            if(orderNumberView.text.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val clipData = ClipData.newPlainText(null, orderNumberView.text)
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(clipData)
            ToastUtils2.showToast("订单号复制成功")
        }

        // The confirmation text warns that cancelling is limited to three times a day. Only the
        // positive button starts the request.
        cancelOrderView.setOnClickListener {
            val dialog = IOSDialog(this)
            dialog.setTitle("温馨提示")
            dialog.setMessageCentered("每天只能取消3次，您确定要取消候补订单吗？")
            dialog.setNegativeButtonTextColor(ContextCompat.getColor(this, R.color.color_949999))
            dialog.setNegativeButtonWithLayout("取消", null)
            dialog.setPositiveButtonAndDismiss("确定") { _, _ ->
                countDownTimer?.cancel()
                LoadingDialogHelper.showInternal(this)
                val oderNum = intent.getStringExtra("candidateOrderDetailsNum") ?: ""
                presenter.cancelCandidateOrder(0, oderNum)
            }
            dialog.show()
        }

        confirmCandidateView.setOnClickListener {
            // 候补兑现
            LoadingDialogHelper.showInternal(this)
            val orderNum = intent.getStringExtra("candidateOrderDetailsNum") ?: ""
            presenter.confirmCandidateOrder(orderNum)
        }

        // Reads the tapped Bundle from the adapter's current data, which is correct whether the
        // list is collapsed or expanded, because position always indexes the shown rows.
        trainListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(view.id == R.id.train_order_schedule_view) {
                val bundle = trainListAdapter.data[position]
                val departStation = bundle.getString("departStation")
                val arrivalStation = bundle.getString("arrivalStation")
                val stationList = bundle.getParcelableArrayList<TrainStationBean>("stationList")
                if(stationList.isNullOrEmpty()) {
                    ToastUtils2.showToast("暂无时刻表信息")
                    return@setOnItemChildClickListener
                }
                // Copies each station into the stop-station type that TrainMomentPopupView takes.
                // FilterUtils.markStationRange then receives the depart and arrival names together
                // with the list.
                val stopStationBeans = ArrayList<TrainStopStationItemBean>()
                for(it in stationList) {
                    stopStationBeans.add(TrainStopStationItemBean().apply {
                        stationNo = it.stationNo
                        stationCode = it.stationCode
                        stationName = it.stationName
                        deptTime = it.deptTime
                        arriveTime = it.arriveTime
                        stopoverTime = it.stopoverTime
                    })
                }
                FilterUtils.markStationRange(stopStationBeans, departStation, arrivalStation)
                val view = TrainMomentPopupView(this@TrainConfirmCandidateOrderActivity)
                view.setStations(stopStationBeans)
                // Caps the popup at 90% of the screen. For example, a 2000 px screen gives a
                // maximum of 1800 px.
                val screenHeight = this@TrainConfirmCandidateOrderActivity.getScreenHeight()
                XPopup.Builder(this@TrainConfirmCandidateOrderActivity)
                    .maxHeight((screenHeight * 0.9).toInt())
                    .asCustom(view)
                    .show()
            }
        }
    }

    /**
     * Only hides the loading dialog, so a failed request leaves the screen as it was.
     */
    override fun onError3(errorCode: Int) {
        LoadingDialogHelper.dismissAfter()
    }

    /**
     * Every branch runs after the loading dialog has been dismissed, including any `who` value
     * that is not listed, which is ignored.
     */
    override fun onData(data: Any?, who: Int) {
        LoadingDialogHelper.dismissAfter()
        when (who) {
            73003 -> {
                val body = data as TrainCandidateOrderDetailsBean
                // An orderStatus other than "1" opens the candidate details screen with the
                // returned number and closes this one, so the countdown and the lists are bound
                // only for status "1".
                val orderStatus = body.data?.orderStatus
                val hbOrderNum = body.data?.hbOrderNum ?: ""
                if (orderStatus == "1") {
                    // Status "1" comes only with the details, so data is present here.
                    val detail = body.data!!
                    bindCountDownTimer(detail)
                    bindTrainList(detail)
                    bindPassengerList(detail)
                    modifyView.gone()
                    operatorNameView.text = detail.commitOrderOperator ?: ""
                    redeemDeadlineCode = detail.redeemDeadlineCode.toString()
                    redeemDeadlineDesc = detail.redeemDeadlineDesc ?: ""
                    timeBreakOffView.text = detail.redeemDeadlineDesc ?: ""
                    // Any acceptNoSeat value other than 1, including 0, shows "否". Only exactly 1
                    // shows "是".
                    if(detail.acceptNoSeat != 1) {
                        seatStatusView.text = "否"
                    } else {
                        seatStatusView.text = "是"
                    }
                    applicationFormCodeView.text = detail.applicationCode ?: ""
                    orderNumberView.text = detail.hbOrderNum ?: ""
                    totalPriceView.text = detail.prepayAmount ?: ""
                } else {
                    TrainNavigator.openCandidateDetails(this, hbOrderNum)
                    finish()
                }
            }

            73006 -> {
                // Reads data.bizCode and data.message from the JSON string. On bizCode "0", this
                // screen is replaced by the details screen. On "1", a single-button dialog shows
                // the message. On "2", the same dialog replaces the screen once confirmed. Any
                // other code shows the message as a toast.
                val jsonObject = (data as String).parseJsonObjectOrEmpty()
                val mJsonObj = jsonObject.getJsonObject("data")
                val message = mJsonObj.getStringValue("message")
                when (mJsonObj.getStringValue("bizCode")) {
                    "0" -> {
                        val candidateOrderDetailsNum =
                            intent.getStringExtra("candidateOrderDetailsNum")
                        TrainNavigator.openCandidateDetails(
                            this,
                            candidateOrderDetailsNum ?: ""
                        )
                        finish()
                    }
                    "1" -> {
                        val dialog = IOSDialog(this)
                        dialog.setTitle("提示")
                        dialog.setMessageCentered(message)
                        dialog.negativeButton.gone()
                        dialog.setPositiveButtonAndDismiss("确定", null)
                        dialog.show()
                    }
                    "2" -> {
                        val dialog = IOSDialog(this)
                        dialog.setTitle("提示")
                        dialog.setMessageCentered(message)
                        dialog.negativeButton.gone()
                        dialog.setPositiveButtonAndDismiss("确定") { _, _ ->
                            val orderNum =
                                intent.getStringExtra("candidateOrderDetailsNum") ?: ""
                            TrainNavigator.openCandidateDetails(this, orderNum)
                            finish()
                        }
                        dialog.show()
                    }
                    else -> {
                        ToastUtils2.showToast(message)
                    }
                }
            }
            73008 -> {
                ToastUtils2.showToast("修改成功")
            }

            // Handles the response exactly as the branch above does, with the same bizCode cases
            // and the same screen changes.
            73005 -> {
                val jsonObject = (data as String).parseJsonObjectOrEmpty()
                val mJsonObj = jsonObject.getJsonObject("data")
                val message = mJsonObj.getStringValue("message")
                when (mJsonObj.getStringValue("bizCode")) {
                    "0" -> {
                        val candidateOrderDetailsNum =
                            intent.getStringExtra("candidateOrderDetailsNum")
                        TrainNavigator.openCandidateDetails(
                            this,
                            candidateOrderDetailsNum ?: ""
                        )
                        finish()
                    }
                    "1" -> {
                        val dialog = IOSDialog(this)
                        dialog.setTitle("提示")
                        dialog.setMessageCentered(message)
                        dialog.negativeButton.gone()
                        dialog.setPositiveButtonAndDismiss("确定", null)
                        dialog.show()
                    }
                    "2" -> {
                        val dialog = IOSDialog(this)
                        dialog.setTitle("提示")
                        dialog.setMessageCentered(message)
                        dialog.negativeButton.gone()
                        dialog.setPositiveButtonAndDismiss("确定") { _, _ ->
                            val orderNum =
                                intent.getStringExtra("candidateOrderDetailsNum") ?: ""
                            TrainNavigator.openCandidateDetails(this, orderNum)
                            finish()
                        }
                        dialog.show()
                    }
                    else -> {
                        ToastUtils2.showToast(message)
                    }
                }
            }
            73001 -> {
                // A null or empty list returns without opening the window, and the loading dialog
                // is already gone at that point.
                val list = (data as TrainTimeBreakOffBean).data ?: emptyList()
                if(list.isEmpty()) {
                    return
                }
                val window = TrainSelectTimeBreakOffWindow(this)
                // Preselects the stored deadline code, which comes from the details or from the
                // redeem listener.
                window.selectedTimeCode = redeemDeadlineCode
                window.setTimeItems(list.toMutableList())
                // An empty time string is sent as 0, and "12" is sent as 12. The chosen
                // description is sent together with the order number from the intent.
                window.timeSelectAction = { time, desc ->
                    LoadingDialogHelper.showInternal(this)
                    val orderNum = intent.getStringExtra("candidateOrderDetailsNum") ?: ""
                    val confirmModify = if (time.isEmpty()) 0 else time.toInt()
                    presenter.modifyTicket(orderNum, confirmModify, desc)
                }
                XPopup.Builder(this)
                    .asCustom(window)
                    .show()
            }
        }
    }


    /**
     * Orders Bundles by their "departTime" long, smallest first. A Bundle without that key reads
     * as 0.
     */
    class DepartTimeComparator : Comparator<Bundle> {
        override fun compare(o1: Bundle, o2: Bundle): Int {
            val departTime1 = o1.getLong("departTime")
            val departTime2 = o2.getLong("departTime")
            return departTime1.compareTo(departTime2)
        }

    }

}
