/*
 * Collects the details for a candidate (waitlist) train order and submits it. The candidate trains
 * arrive as a list of Bundles in the launching intent. Passengers come back from a picker screen
 * through onActivityResult, and the operator is chosen among those passengers. The redeem deadline
 * and the stop-station list are fetched through the presenter. When the invoice config is 1, an
 * invoice header is picked for each passenger. Every request starts a loading indicator, and the
 * result returns to onSuccess2 keyed by an action code, where the loading is dismissed.
 * passengerList is one shared list used by both grids, the invoice rows and the submit payload.
 */
package com.jalbevia.trip.train.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalbevia.trip.train.R
import com.jalbevia.trip.train.adapter.PassengerGridAdapter
import com.jalbevia.trip.train.adapter.TrainCandidateListAdapter
import com.jalbevia.trip.train.adapter.TrainSelectOperatorAdapter
import com.jalbevia.trip.train.bean.InvoiceBean
import com.jalbevia.trip.train.bean.PassengerBean
import com.jalbevia.trip.train.bean.TrainStopStationBean
import com.jalbevia.trip.train.bean.TrainTimeBreakOffBean
import com.jalbevia.trip.train.model.TrainCandidateOrderPresenter
import com.jalbevia.trip.train.view.TrainMomentPopupView
import com.jalbevia.trip.train.window.SelectInvoiceHeaderWindow
import com.jalbevia.trip.train.window.TrainSelectTimeBreakOffWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.evtevia.ui.dialog.IOSDialog

import app.json.addToArray
import app.json.actionBarSize
import app.json.getColorFromRes
import app.json.getObjectOrDefault
import app.ext.getScreenHeight
import app.ext.getStringOrDefault
import app.ext.gone
import app.json.parseObjectOrDefault
import app.ext.putInt
import app.ext.putLong
import app.ext.putObject
import app.ext.visible

import app.callback.ResultListener
import app.loading.LoadingDialogHelper
import app.util.Logger
import app.util.ScreenUtils

import app.util2.StatusBarHelper
import app.decoration.DrawableDividerDecoration
import app.widget.GridSpacingDecoration
import toast.ToastUtils2
import config.H5UrlConfig
import train.TrainDataManager
import app.train.FilterUtils
import app.train.TrainNavigator

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements ResultListener so presenter results land in onSuccess2 and onFailure2; both start
 * with LoadingDialogHelper.dismissAfter to close the loading shown before each request.
 */
class TrainSubmitCandidateOrderActivity:BaseTrainActivity(),ResultListener {

    companion object {
        private const val TAG = "TrainSubmitCandidateOrderActivity"
    }

    /**
     * These lazy lookups run findViewById on first access, so none may be touched before the
     * layout from getLayoutId has been set.
     */
    private val backView by lazy { findViewById<ImageView>(R.id.train_sco_back_view)}
    private val bookingNoticeView by lazy { findViewById<TextView>(R.id.train_sco_booking_notice_view) }
    private val trainListInfoLayout by lazy { findViewById<LinearLayout>(R.id.train_order_train_info_list_layout) }
    private val trainListView by lazy { findViewById<RecyclerView>(R.id.train_order_train_info_list_recycler_view) }
    private val trainListActionView by lazy { findViewById<TextView>(R.id.item_train_order_voc_count_view) }
    private val candidateCountView by lazy { findViewById<TextView>(R.id.item_train_order_amc_count_view) }
    private val addCandidateTextView by lazy { findViewById<TextView>(R.id.item_train_order_amc_add_text_view) }
    private val addCandidateIconView by lazy { findViewById<ImageView>(R.id.item_train_order_amc_add_icon_view) }
    private val addPassengerView by lazy { findViewById<ImageView>(R.id.item_train_order_sp_add_icon_view) }
    private val passengerGridView by lazy { findViewById<RecyclerView>(R.id.item_train_order_sp_passenger_list_recycler_view) }
    private val operatorPersonGridView by lazy { findViewById<RecyclerView>(R.id.item_train_set_operator_recycler_view) }
    private val invalidHintView by lazy { findViewById<TextView>(R.id.item_train_set_operator_invalid_hint_view) }
    private val selectTimeBreakOffView by lazy { findViewById<TextView>(R.id.item_train_order_cct_time_break_off_view) }
    private val acceptNoSeatSwitchView by lazy { findViewById<ImageView>(R.id.item_train_order_ians_switch_accept_no_seat_view) }
    private val selectInvoiceHeaderLayout by lazy { findViewById<LinearLayout>(R.id.item_pb_train_invoice_header_for_passenger_layout) }
    private val invoiceInfoListLayout by lazy { findViewById<LinearLayout>(R.id.train_booking_order_invoice_info_list_layout) }
    private val hintView by lazy { findViewById<TextView>(R.id.item_train_order_candidate_details_hint_view) }
    private val currentCandidateCountView by lazy { findViewById<TextView>(R.id.train_sco_current_candidate_count_view) }
    private val residueCandidateCountView by lazy { findViewById<TextView>(R.id.train_sco_residue_candidate_count_view) }
    private val submitView by lazy { findViewById<TextView>(R.id.train_sco_submit_view) }

    private val dividerDrawable by lazy { ContextCompat.getDrawable(this, R.drawable.divider_transparent_6) }
    /**
     * One shared decoration instance: the expand branch adds it and the collapse branch removes
     * this same object, so the spacing is never stacked twice.
     */
    private val candidateItemDecoration by lazy { DrawableDividerDecoration(dividerDrawable, false, false) }
    /**
     * Built with this activity for both arguments; every call on it is preceded by showInternal,
     * and the answer is read back in onSuccess2 by action code.
     */
    private val candidatePresenter by lazy { TrainCandidateOrderPresenter(this,this) }

    /**
     * Starts empty; initData and the expand/collapse listener swap in either the first candidate
     * or the whole list.
     */
    private val candidateAdapter by lazy { TrainCandidateListAdapter(mutableListOf()) }
    /**
     * Both grid adapters are built on the same passengerList instance, so a change to its contents
     * or to a passenger's isChecked flag shows up in either grid after a notify or setNewData.
     */
    private val passengerAdapter by lazy { PassengerGridAdapter(passengerList) }
    private val operatorAdapter by lazy { TrainSelectOperatorAdapter(passengerList) }
    /**
     * Reads the candidate Bundles with the typed overload on API 33 and above and the older one
     * below it; a missing extra yields an empty list. Each Bundle must carry the keys read later:
     * departTime, trainDate, trainCode, seatCode, isExceedStandard, excessiveNum, ticketPrice,
     * trainName and the station names.
     */
    private val candidateList by lazy {
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("candidateTrainList", Bundle::class.java)
        } else {
            intent.getParcelableArrayListExtra<Bundle>("candidateTrainList")
        }
        list?: emptyList()
    }

    /**
     * When this equals 1, the invoice header layout is shown, a header is required for every
     * passenger and it is sent in personnelList; refreshInvoiceInfoList returns early when it is
     * 0.
     */
    private val intConfig by lazy { TrainDataManager.getInstance().getInvoiceHeaderType() }
    private val invoiceList by lazy { TrainDataManager.getInstance().getInvoiceHeaderList() }
    /**
     * Maps a passenger's personnelNum to the chosen header; submit blocks while it holds fewer
     * entries than passengerList has passengers.
     */
    private val invoiceByPassenger = HashMap<String, InvoiceBean>()

    /**
     * Tracks whether all candidates or only the first are listed; flipped only by
     * trainListActionView.
     */
    private var isCandidateExpanded = false
    /**
     * Set together with timeBreakOffDesc by the deadline popup callback; the code is sent as
     * redeemDeadline and the description is what the view shows. Submit requires both to be
     * non-empty.
     */
    private var redeemDeadline = ""
    private var timeBreakOffDesc = ""
    /**
     * personnelNum of the chosen operator, with empty meaning none; it picks one of the three
     * branches in the operator click handler.
     */
    private var operatorPersonnelNum = ""
    /**
     * Saved from the tapped candidate before the stop-station query, so the result branch can mark
     * the depart and arrival stops.
     */
    private var departStation = ""
    private var arrivalStation = ""
    // 是否接受无座
    private var acceptNoSeat = false
    /**
     * Taken from the passenger picker result; it decides whether invalidHintView is shown while
     * passengers exist.
     */
    private var haveAvailableOperator = false

    private val passengerList = ArrayList<PassengerBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_train_submit_candidate_order
    }

    override fun setStatusBar() {
        StatusBarHelper.setTranslucentStatus(this)
        StatusBarHelper.setStatusBarDarkFont(this, true)
    }

    /**
     * With more than one candidate only the first is listed and the label counts the rest, e.g. 3
     * candidates show 1 row and "(2条)". The remaining-count text is capped at a limit of 10: 4
     * candidates give 6, while 10 or more give 0.
     */
    override fun initData() {
        if (candidateList.isNotEmpty()) {
            if (candidateList.size>1) {
                candidateAdapter.setNewData(candidateList.take(1))
                trainListActionView.visible()
                trainListActionView.text="查看其他车次候补信息(${candidateList.size-1}条)"
            }else {
                candidateAdapter.setNewData(candidateList)
                trainListActionView.gone()
            }
        } else {
            candidateAdapter.setNewData(emptyList())
            trainListActionView.gone()
        }

        selectInvoiceHeaderLayout.visibility = if (1==intConfig) {
            View.VISIBLE
        }else {
            View.GONE
        }
        currentCandidateCountView.text="已添加${candidateList.size}个候补需求"

        residueCandidateCountView.text= StringBuilder().apply {
            append("还可添加")
            if (candidateList.size>=10) {
                append("0")
            }else {
                append(10-candidateList.size)
            }
            append("个候补需求")
        }.toString()
    }

    /**
     * The title spacer height is the status bar height, or the action bar size when that reads 0,
     * plus 16dp of padding. For example, a 72px status bar plus 48px (16dp at 3x) gives 120px.
     */
    override fun initView(bundle: Bundle?) {
        val statusBarHeight = ScreenUtils.getStatusBarHeightReflect(this)
        val marginTop = ScreenUtils.dpToPx(this,6.0f)
        val paddingBottom = ScreenUtils.dpToPx(this,16.0f)

        var height = if (statusBarHeight==0) {
            actionBarSize.toInt()
        }else {
            statusBarHeight
        }
        height += paddingBottom

        val titleSpace = findViewById<Space>(R.id.train_sco_title_top_space)
        // A fresh LayoutParams replaces the inflated one, so the parent constraints have to be set
        // again on it before it is assigned.
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height)
        // 顶部、左右约束到父布局
        layoutParams.topToTop = 0
        layoutParams.leftToLeft = 0
        layoutParams.rightToRight = 0
        titleSpace.layoutParams = layoutParams

        trainListView.layoutManager = LinearLayoutManager(this)
        trainListView.adapter = candidateAdapter

        // 乘车人列表
        passengerGridView.layoutManager = GridLayoutManager(this,4)
        passengerGridView.addItemDecoration(GridSpacingDecoration(4, marginTop))
        passengerGridView.adapter = passengerAdapter

        // 操作人列表
        operatorPersonGridView.layoutManager = GridLayoutManager(this, 4)
        operatorPersonGridView.addItemDecoration(GridSpacingDecoration(4, marginTop))
        // The operator grid shows this placeholder text while passengerList is empty.
        operatorAdapter.setEmptyView(
            TextView(this).apply {
                text = "请先选择乘车人"
                setTextColor(R.color.color_949999.getColorFromRes(this@TrainSubmitCandidateOrderActivity))
                textSize = 12f
            }
        )
        operatorPersonGridView.adapter = operatorAdapter

        // LinkMovementMethod is what routes taps to the ClickableSpan, and the transparent
        // highlight keeps the tapped text from flashing a color.
        hintView.movementMethod = LinkMovementMethod.getInstance()
        hintView.highlightColor = Color.TRANSPARENT
        val color = ContextCompat.getColor(this, R.color.color_949999)
        hintView.text = SpannedString(SpannableStringBuilder().apply {
            // 1. 普通文本
            val plainSpan = ForegroundColorSpan(color)
            // start is captured before rule 1, so the gray span below covers rules 1 to 6 and the
            // "7." prefix in one range.
            var start = length
            append("1.订单截止兑现时间以您选的的截止兑现时间为准，请您根据个人出行安排合理选择，若订单中某一需求车次的最晚截止时间早于您选择截止兑现时间，以该需求车次的最晚截止兑现时间为准。\n")

            append("2.兑现时，将根据您所候补列车的席位实际情况予以分配（坐席分配包含卧代座），多人出行时，可能分配到不同车厢。\n")
            append("3.兑现成功车票为已购车票，退改签按既有规则办理。\n")
            append("4.请使用候补订单查询功能及时确认订单状态，订单是否兑现以候补订单查询页面显示结果为准。\n")
            append("5.显示的卧铺票价均为上铺票价，供您参考。预付款按本单各候补需求中票款最高的额度计算（卧铺按下铺票价计算），兑现失败原额退款；兑现成功自动退差价。\n")
            append("6.候补需求车次与已购其他车次时间冲突时，系统仍将按您需求兑现候补车票，由此造成车票退改签时，需按照既有退改签规则办理。\n")
            // 静态文本

            append("7.更多规则详见")
            plainSpan.let { setSpan(plainSpan,start,length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }

            // 可点击的文本
            start = length
            val specialText = "候补购票规则。"
            append(specialText)
            // 给特殊文本添加点击事件
            val clickableSpan = object:ClickableSpan(){
                override fun onClick(widget: View) {
                    val url = H5UrlConfig.baseUrl + "candidateRule"
                    TrainNavigator.openWebView(
                        this@TrainSubmitCandidateOrderActivity,
                        "候补购票规则",
                        url
                    )
                }

                // Leaving out super keeps the link without an underline or link color; the gray
                // span does not reach this range, so it keeps the view's own text color.
                override fun updateDrawState(ds: TextPaint) {
                    // 不调用 super，保持文字不带下划线和链接颜色
                }
            }

            setSpan(clickableSpan,start,length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        })

        // Shows how many candidates were passed in, against the same limit of 10 used in initData.
        candidateCountView.text= "(${candidateList.size}/10)"
    }

    override fun initListener() {
        // 点击左上角返回按钮
        backView.setOnClickListener {
            finish()
        }

        //购票告知
        bookingNoticeView.setOnClickListener {
            TrainNavigator.openWebView(
                this,
                resources.getString(R.string.reserve_explain),
                H5UrlConfig.buildUrl("withdrawalRule/index?type=0")
            )
        }

        // Collapsed state lists the first candidate on the rounded background. Expanded state
        // lists them all on a transparent background with the spacing decoration. The label and
        // arrow icon switch to match. An empty list ignores the tap.
        trainListActionView.setOnClickListener {
            if (candidateList.isEmpty()) return@setOnClickListener
            if (isCandidateExpanded) {
                isCandidateExpanded = false
                trainListInfoLayout.setBackgroundResource(R.drawable.ui_bg_all_corners_14)
                trainListView.removeItemDecoration(candidateItemDecoration)
                candidateAdapter.setNewData(candidateList.take(1))
                trainListActionView.text="查看其他车次候补信息(${candidateList.size-1}条)"
                trainListActionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.train_icon_green_triangle_downward,0)
            }else {
                isCandidateExpanded = true
                trainListInfoLayout.setBackgroundResource(android.R.color.transparent)
                trainListView.addItemDecoration(candidateItemDecoration)
                candidateAdapter.setNewData(candidateList)
                trainListActionView.text="收起"
                trainListActionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.train_icon_green_triangle_upward,0)
            }
        }
        // Both "add candidate" controls only close this screen; the candidate list here is never
        // edited.
        addCandidateTextView.setOnClickListener {
            // 关闭页面
            finish()
        }
        addCandidateIconView.setOnClickListener {
            // 关闭页面
            finish()
        }
        addPassengerView.setOnClickListener {
            // Passes a new ArrayList holding the current passengers, so the picker gets the
            // present selection; the picked list comes back in onActivityResult.
            TrainNavigator.openSelectPassengerCandidate(this, true,ArrayList(passengerList))
        }
        selectTimeBreakOffView.setOnClickListener {
            // 获取车次发车时间最小值
            val departTimeMin = candidateList.sortedWith(DepartTimeComparator())
            if (departTimeMin.isEmpty()) return@setOnClickListener
            LoadingDialogHelper.showInternal(this)
            candidatePresenter.loadTimeBreakOff(departTimeMin.first().getLong("departTime"))
        }

        // 是否接受无座
        acceptNoSeatSwitchView.setOnClickListener {
            // The flag only changes the switch icon here; submit sends it as 1 or 0.
            acceptNoSeat = !acceptNoSeat
            if (acceptNoSeat) {
                acceptNoSeatSwitchView.setImageResource(R.drawable.ui_icon_switch_on)
            } else {
                acceptNoSeatSwitchView.setImageResource(R.drawable.ui_icon_switch_off)
            }
        }

        // Checks run in a fixed order (passengers, a checked operator, a deadline, then invoice
        // headers), and the first failure shows a message and stops the submit.
        submitView.setOnClickListener {
            // 乘车人不能为空
            if (passengerList.isEmpty()) {
                ToastUtils2.show("请至少选择一名乘车人")
                return@setOnClickListener
            }
            // 操作人
            val operator = passengerList.firstOrNull { it.isChecked }
            if (operator==null) {
                ToastUtils2.show("请选择一名操作人")
                return@setOnClickListener
            }

            if (redeemDeadline.isEmpty()||timeBreakOffDesc.isEmpty()){
                ToastUtils2.show("请选择截止兑现时间")
                return@setOnClickListener
            }
            // 开票抬头
            if (1==intConfig&&invoiceByPassenger.size<passengerList.size) {
                val toast = Toast.makeText(applicationContext, "请选择开票抬头信息", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0 , 0)
                toast.show()
                val childCount = invoiceInfoListLayout.childCount
                (0 until childCount).forEach {
                    val textView = invoiceInfoListLayout.getChildAt(it).findViewById<TextView>(R.id.item_train_invoice_info_header_view)
                    if (TextUtils.isEmpty(textView.text)) {
                        textView.setHint(R.string.train_str_invoice_select_hint)
                        textView.setHintTextColor(ContextCompat.getColor(this, R.color.color_ff4f4f))
                    }
                }
                return@setOnClickListener
            }
            // 请求提交候补订单接口
            JSONObject().apply {
                val trainInfoList = JSONArray()
                candidateList.forEach{ candidate ->
                    // trainDate	车次发车日期
                    // trainCode	车次编号
                    // seatCode	车次席别编码
                    // isExceedStandard	是否含超标
                    // excessiveNum	超标数量编码
                    // ticketPrice 车票价格
                    // departStationName/arriveStationName 所查区段的出发、到达车站
                    val item = JSONObject().apply {
                        putLong("trainDate",candidate.getLong("trainDate"))
                        putObject("trainCode",candidate.getString("trainCode"))
                        putObject("departStationName",candidate.getString("departStation"))
                        putObject("arriveStationName",candidate.getString("arrivalStation"))
                        putObject("seatCode",candidate.getString("seatCode"))
                        putInt("isExceedStandard",candidate.getInt("isExceedStandard"))
                        putObject("excessiveNum",candidate.getString("excessiveNum"))
                        putObject("ticketPrice",candidate.getString("ticketPrice"))
                    }
                    trainInfoList.addToArray(item)
                }
                putObject("trainInfoList",trainInfoList)

                putObject("applicationCode",TrainDataManager.getInstance().getApplicationCode())

                // 乘车人列表
                val personnelList = JSONArray()
                passengerList.forEach {
                    // personnelNum	乘车人编号
                    // cardCode	证件号
                    val person = JSONObject().apply {
                        putObject("personnelNum",it.personnelNum)
                        putObject("cardCode",it.cardCode)
                        if (1==intConfig) {
                            // Header fields are added only for passengers that have an entry in
                            // invoiceByPassenger.
                            invoiceByPassenger[it.personnelNum]?.apply {
                                putObject("supCompanyNo",supCompanyNo)
                                putObject("companyName",companyName)
                            }
                        }
                    }
                    personnelList.addToArray(person)
                }
                putObject("personnelList",personnelList)

                operator?.let {
                    // operatorPersonnelNum	操作人编号
                    // operatorCardCode	操作人证件号
                    putObject("operatorPersonnelNum",it.personnelNum)
                    putObject("operatorCardCode",it.cardCode)
                }
                //redeemDeadline  截止兑现时间编码
                putObject("redeemDeadline",redeemDeadline)

                // 是否接受无座
                if (acceptNoSeat) {
                    putInt("acceptNoSeat",1)
                }else {
                    putInt("acceptNoSeat",0)
                }
                // 订单来源
                putInt("orderSource",2)
            }.let {
                // The JSON goes to the presenter as a string; the reply is handled in the submit
                // branch of onSuccess2.
                LoadingDialogHelper.showInternal(this)
                candidatePresenter.submitOrder(it.toString())
            }
        }

        // 切换操作人
        operatorAdapter.setOnItemClickListener { _, _, position ->
            if (passengerList[position].isCanCommitHBOrder) {
                if (operatorPersonnelNum.isEmpty()) {
                    Logger.logInfo(TAG,"首次选择操作人，无提示")
                    passengerList.forEachIndexed{
                        i,p -> p.isChecked = i==position
                    }
                    operatorPersonnelNum = passengerList[position].personnelNum
                }else if (operatorPersonnelNum==passengerList[position].personnelNum) {
                    Logger.logInfo(TAG,"清除已选操作人")
                    passengerList.forEach {
                        it.isChecked = false
                    }
                    operatorPersonnelNum = ""
                }else {
                    Logger.logInfo(TAG,"选择新操作人")
                    passengerList.forEachIndexed{
                            i,p -> p.isChecked = i==position
                    }
                    val select = passengerList[position]
                    operatorPersonnelNum = select.personnelNum
                    ToastUtils2.show("操作人已变更为" + select.personnelName)
                }
                // The whole range is refreshed because a tap can uncheck a passenger other than
                // the one tapped.
                operatorAdapter.notifyItemRangeChanged(0,passengerList.size)
            }else {
                Logger.logError(TAG,"无效人员")
            }
        }

        // 点击时刻表
        candidateAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id) {
                R.id.train_order_schedule_view -> {
                    // The tapped row is read from the adapter's current data, which matches
                    // candidateList positions whether the list is collapsed or expanded. The query
                    // uses trainName and trainDate.
                    val candidate = candidateAdapter.data[position] as Bundle
                    departStation = candidate.getString("departStation","")
                    arrivalStation = candidate.getString("arrivalStation","")
                    LoadingDialogHelper.showInternal(this@TrainSubmitCandidateOrderActivity)
                    candidatePresenter.queryStopStations(candidate.getString("trainName"),candidate.getLong("trainDate"))
                }
            }
        }

        // 移除乘车人
        passengerAdapter.setOnItemClickListener { _, _, position ->
            passengerAdapter.remove(position)
            operatorAdapter.setNewData(passengerList)
            if (passengerList.isEmpty()) {
                // 隐藏提示
                invalidHintView.gone()
            }else {
                if (!haveAvailableOperator) {
                    // 显示提示
                    invalidHintView.visible()
                }else {
                    invalidHintView.gone()
                }
            }
            refreshInvoiceInfoList();
        }
    }

    /**
     * Only resultCode 514 is handled and requestCode is ignored. The returned list replaces
     * passengerList entirely; with no data it becomes empty and the flag reads false, so the hint
     * is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(resultCode) {
            514 -> {
                // 添加乘车人数据回调 将乘车人数据更新
                haveAvailableOperator = data?.getBooleanExtra("haveAvailableOperator",false) ?: false
                val passengers = data?.getParcelableArrayListExtra<PassengerBean>("passenger_list_2") ?: emptyList()
                invalidHintView.visibility = if (haveAvailableOperator) View.GONE else View.VISIBLE
                passengerList.clear()
                passengerList.addAll(passengers)
                passengerAdapter.setNewData(passengerList)
                operatorAdapter.setNewData(passengerList)

                refreshInvoiceInfoList()
            }
        }
    }

    override fun onSuccess2(o: Any?, action: Int) {
        LoadingDialogHelper.dismissAfter()
        when(action) {
            // 列车时刻表查询
            73007 -> {
                // A result of an unexpected type returns quietly, and an empty station list shows
                // a toast instead of the popup.
                o as? TrainStopStationBean ?: return
                val data = o.data?.list
                if (data.isNullOrEmpty()) {
                    ToastUtils2.show("暂无时刻表信息")
                    return
                }
                // Marking runs on the returned list before it is handed to the popup, using the
                // stations saved when the schedule was tapped.
                FilterUtils.markStationRange(
                    data,
                    departStation,
                    arrivalStation
                )
                val stationView = TrainMomentPopupView(this)
                stationView.setStations(data)
                // The popup builder receives 90% of the screen height as an int, e.g. 2400px gives
                // 2160.
                XPopup.Builder(this)
                    .maxHeight((getScreenHeight()*0.9).toInt())
                    .asCustom(stationView)
                    .show()
            }
            // 查询时间截止 选择
            73001 -> {
                // Unlike the other branches, this one uses a hard cast, and an empty result
                // returns without a popup.
                o as TrainTimeBreakOffBean
                val dataList = o.data
                if (dataList.isNullOrEmpty()) return
                XPopup.Builder(this)
                    .asCustom(TrainSelectTimeBreakOffWindow(this).apply {
                        // The popup opens with the current code preselected, and its callback
                        // fills both deadline fields and clears the view's hint.
                        selectedTimeCode = redeemDeadline
                        setTimeItems(dataList)
                        timeSelectAction = { code,desc ->
                            redeemDeadline = code
                            timeBreakOffDesc = desc
                            selectTimeBreakOffView.text = timeBreakOffDesc
                            selectTimeBreakOffView.hint = ""
                        }
                    }).show()
            }
            // 提交候补订单
            73002 -> {
                // A bizCode of "1" opens the order detail with hbOrderNum. Any other value shows
                // the server message in a dialog that has only a confirm button.
                val json = (o as String).parseObjectOrDefault()
                val dataJson = json.getObjectOrDefault("data")
                if (dataJson.getString("bizCode") == "1") {
                    TrainNavigator.openCandidateDetails(this, dataJson.getStringOrDefault("hbOrderNum", ""))
                }else {
                    val message = dataJson.getStringOrDefault("message", "")
                    val dialog = IOSDialog(this)
                    dialog.setTitle("提示")
                    dialog.setMessageCentered(message)
                    dialog.negativeButton.gone()
                    dialog.setPositiveButtonAndDismiss("确定",null)
                    dialog.show()
                }
            }
        }
    }

    /**
     * Failure only closes the loading indicator; no message is shown here.
     */
    override fun onFailure2(action: Int) {
        LoadingDialogHelper.dismissAfter()
    }

    /**
     * 开票抬头
     */
    private fun refreshInvoiceInfoList() {

        if (intConfig==0) {
            Logger.logError(TAG,"无需选择发票抬头")
            return
        }
        // 移除
        invoiceInfoListLayout.removeAllViews()
        invoiceByPassenger.keys.retainAll(passengerList.map { it.personnelNum }.toSet())

        // 空数据
        if (passengerList.isEmpty()) {
            Logger.logError(TAG,"乘车人列表为空，无需添加开票信息条目")
            return
        }
        passengerList.forEach {
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_train_invoice_info_layout,invoiceInfoListLayout,false)
            invoiceInfoListLayout.addView(itemView)

            val nameView = itemView.findViewById<TextView>(R.id.item_train_invoice_info_user_name_view)
            // 乘车人姓名
            val passengerName = it.personnelName
            // 乘车人编号
            val personnelNum = it.personnelNum
            nameView.text = passengerName

            val headerView = itemView.findViewById<TextView>(R.id.item_train_invoice_info_header_view)
            headerView.setOnClickListener {
                val invoice = invoiceByPassenger[personnelNum]
                invoiceList.forEach {
                    // Checks only the header equal to this passenger's current choice, so none is
                    // checked when nothing has been chosen yet. The flags live on the shared
                    // invoiceList, so they are reset before each popup.
                    it.isChecked = invoice != null && invoice == it
                }
                XPopup.Builder(this)
                    .asCustom(SelectInvoiceHeaderWindow(this).apply {
                        updateInvoiceList(invoiceList)
                        // Choosing a header records it for this passenger and shows its company
                        // name in the row.
                        onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                            dismiss()
                            val item = invoiceList[position]
                            invoiceByPassenger[personnelNum] = item
                            headerView.text = item.companyName
                            headerView.hint = ""
                        }
                    }).show()
            }
            // When exactly one header exists, it is assigned to every passenger at once, so the
            // header check in submit passes without any taps.
            if (invoiceList.size==1) {
                val first = invoiceList[0]
                headerView.text = first.companyName
                headerView.hint = ""
                invoiceByPassenger[personnelNum] = first
            }
        }
    }

    /**
     * Orders Bundles by departTime ascending; Bundle.getLong returns 0 for a missing key, so such
     * a Bundle sorts first.
     */
    private class DepartTimeComparator:Comparator<Bundle> {
        override fun compare(o1: Bundle, o2: Bundle): Int {
            return compareValues(o1.getLong("departTime"), o2.getLong("departTime"))
        }
    }
}
