/*
 * Shows one calendar clock-in summary for review and offers approve, refuse, void, edit or reject
 * actions, while optionally collecting per-order tagging results and drag-reordered sequences.
 * initData reads the intent, starts a flow-detail load and labels the action buttons by pageType.
 * Results come back through onData by integer tag: tag 100 fills the calendar helpers, the adapter
 * and clockId, and tag 200 rebinds the adapter to a new day. Tagging choices and drag orders
 * arrive from TaggingViewModel LiveData and are merged into lists tied to the current clockId. On
 * leaving, the back button returns the merged sequence list as the activity result, and finish
 * posts the tagging results as a bundle through EventSender.
 */
package com.evtevia.trip.business.patrol.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.helper.widget.Layer
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.approval.ApprovalActionModel
import app.approval.FlowDetailModel
import app.attendance.ClockInRequests
import callback.DataCallback
import com.jalbevia.trip.R
import com.evtevia.jalbevia.calendar.bean.ClockInFeeInfoListBean
import com.evtevia.jalbevia.calendar.helper.DateStatusHelper
import com.evtevia.trip.business.approval.data.KOrderInfoDTOItemBean
import com.evtevia.trip.business.approval.vm.TaggingViewModel
import com.evtevia.trip.business.patrol.adapter.ApprovalClockInAdapter
import com.evtevia.ui.dialog.IOSDialog
import com.daltaza.fkb.saas.android.bean.ApprovalCalendarBean
import com.daltaza.fkb.saas.android.bean.ApproveBean
import com.daltaza.fkb.saas.android.bean.ApproveResultBean
import com.daltaza.fkb.saas.android.bean.ClockInDayWrapperBean
import com.daltaza.fkb.saas.android.bean.CostListBean
import com.daltaza.fkb.saas.android.bean.PaymentItemBean
import com.daltaza.fkb.saas.android.bean.RejectBean
import com.daltaza.fkb.saas.android.bean.SaveFlowtaskOrderSequenceBean
import com.daltaza.fkb.saas.android.bean.SignatureSimpleBean
import com.jalbevia.trip.reimbursement.view.ApprovalReasonDialog
import app.config.FlowType
import ext.safeAdd
import ext.safePut
import ext.safePutInt
import app.util2.JsonUtils
import app.util2.StatusBarHelper
import app.loading.LoadingDialogHelper
import navigation.ActivityJump
import app.navigation.EventSender
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import app.analytics.event.DateSelectionState
import subsidy.ApprovalReaderControl
import toast.ToastUtils2
import app.user.UserManager
import app.util.DateUtils
import app.util.LogUtils2
import patrol.clockin.ZallaRoViewModel
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * Implements DataCallback, whose onData and onError3 receive request results here by integer tag;
 * every successful result first dismisses the loading indicator shown before the request.
 */
class ApprovalClockInActivity : BaseActivity(), DataCallback {

    /**
     * Set by the startDate observer and by the first date of a tag 100 response; handed to the
     * adapter as clockInDate on both tag 100 and tag 200.
     */
    private var selectedDate: Date? = null
    /**
     * False when the left button opens the reason dialog to refuse, true when the right one opens
     * it to approve; its negation is passed as the dialog's refuse mode.
     */
    private var approvalFlag: Boolean = false
    /**
     * Read from the intent with default 8. Values 2 and 9 turn the buttons into void and edit, 7
     * into reject and pass, and 11 selects detail type "4" and binds the reader action bar; other
     * values hide the action layer.
     */
    private var pageType = 0
    /**
     * Zero until a tag 100 or 200 response supplies the day detail id. It keys orderSequenceMap
     * and stamps every bean added by the tagging observers, so choices made before it arrives are
     * stored under 0.
     */
    private var clockId = 0
    /**
     * From the siApproval extra; decides whether the per-day request uses the bussId extra or the
     * data extra as its id.
     */
    private var comeFromApproval = false
    /**
     * Assigned in initView and read in initData, so initView has to run first or the lateinit
     * access throws.
     */
    lateinit var ll_patrol_cia_left_view1: LinearLayout
    /**
     * Empty unless the intent has both id and status; then it becomes adapter.approveRecordId and
     * the informantId of every per-day request.
     */
    private var approvalId: String = ""
    private var orgId: String = ""
    /**
     * Shown, with the accountant's reason, only when a tag 100 response has accountantRejected
     * equal to "1".
     */
    private val rejectLayout: FrameLayout by lazy { findViewById(R.id.patrol_cia_reject_layout) }
    private val rejectTextView: TextView by lazy { findViewById(R.id.item_patrol_cia_reject_text_view) }
    private val backView: View by lazy { findViewById(R.id.iv_cia_back_view) }
    private val leftView: TextView by lazy { findViewById(R.id.patrol_cia_left_view) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.patrol_cia_recycler_view) }
    private val rightView: TextView by lazy { findViewById(R.id.patrol_cia_right_view) }
    /**
     * Groups the action buttons; initData hides it for page types other than 2, 7 and 9, and tag
     * 100 applies the same rule again.
     */
    private val actionLayer: Layer by lazy { findViewById(R.id.patrol_cia_action_layer) }
    
    // 添加 adapter 实例
    private val adapter: ApprovalClockInAdapter by lazy { 
        // Configured in initView, then updated by the two sequence observers and by tag 100 and
        // tag 200 responses.
        ApprovalClockInAdapter(this) 
    }

    //驾乘-考勤 申请流程接口
    private val feeHelper by lazy { ClockInRequests(this) }

    /**
     * Its startDate LiveData drives the per-day reload set up in bindListeners.
     */
    private val viewModel: ZallaRoViewModel by viewModels()
    /**
     * Shared tagging store: orderStatusMap maps order id to status, both status lists are pushed
     * to it after each change, and its sequence LiveData carry drag orders back into
     * orderSequenceMap.
     */
    private val taggingViewModel: TaggingViewModel by viewModels()

    // 审批相关
    private val signatureHelper by lazy { ApprovalActionModel(this, this) }
    /**
     * Shared dialog shown when an approve call reports failure; initView sets its confirm button
     * to send signal 1048593 and close the page. The void and reject prompts build their own
     * IOSDialog instead.
     */
    private val iosDialog by lazy {
        IOSDialog(this)
    }

    /**
     * An ApprovalReasonDialog, not a progress indicator: it collects the opinion and refuse types,
     * and it also receives every Message passed to onMessageEvent.
     */
    private val loadingDialog by lazy {
        ApprovalReasonDialog(this)
    }

    // 打标签传递过来的值
    private val taggingModeFlag: Boolean by lazy { intent.getBooleanExtra("isTaggingMode", false) }

    // 是否可以拖拽
    private val canDragFlag: Boolean by lazy { intent.getBooleanExtra("isCanDrag", false) }

    // 是否需要打标签的标志
    private val taggingFlag: Boolean by lazy { intent.getBooleanExtra("taggingMode", false) }

    // 传递过来的订单打标签状态列表
    private val orderInfoList: ArrayList<KOrderInfoDTOItemBean> by lazy {
        // Falls back to an empty list when the extra is absent, so initView can iterate without a
        // null check.
        intent.getParcelableArrayListExtra("orderInfoStatusList") ?: run {
            val emptyList = arrayListOf<KOrderInfoDTOItemBean>()
            LogUtils2.logInfoWithTag("ClockInApprovalActivity", "orderInfoStatusList = $emptyList")
            emptyList
        }
    }

    // 添加日期数据存储
    private val calendarDates = arrayListOf<String>()

    // 存储驾乘平台事项打标签的结果数据
    private val paymentOrderInfoList = arrayListOf<KOrderInfoDTOItemBean>()

    // 存储个人费用事项打标签的结果
    private val selfPaymentOrderInfoList = arrayListOf<KOrderInfoDTOItemBean>()

    /**
     * Filled only by finish in tagging mode; a second finish call overwrites the same keys in this
     * one bundle.
     */
    private val resultBundle by lazy { Bundle() }

    /**
     * Taken from a tag 100 response and returned as calendarSummaryOrderNo; stays empty if the
     * page finishes before that response.
     */
    private var orderNo = ""

    // 存储排序数据 - 使用Map来维护每个clockId的排序数据
    // Key: clockId, Value: 该clockId下的排序数据列表
    val orderSequenceMap: HashMap<Int, List<SaveFlowtaskOrderSequenceBean>> by lazy { HashMap() }

    /**
     * True for page types 2 and 9, where the left button voids the document and the right one
     * opens CalendarClockInActivity instead of refusing or approving.
     */
    private fun pageTypeIsRejectRequired(): Boolean {
        return pageType == 9 || pageType == 2
    }

    companion object {
        private const val TAG = "ClockInApprovalActivity"
    }

    // 构建排序数据
    private fun buildSequenceList(platformInfos: List<PaymentItemBean>?, expenseInfos: List<CostListBean.DataBean.ResultBean>?) {
        // Indices restart at 0 in each group, so a platform item and a cost item can share an
        // index; orderType "1" or "2" tells them apart. Example: two platform items and one cost
        // item give (p0, 0, "1"), (p1, 1, "1"), (c0, 0, "2"). The list stored for the current
        // clockId is replaced, dropping any earlier drag order for that day.
        val sequenceList = ArrayList<SaveFlowtaskOrderSequenceBean>()
        
        // 添加驾乘平台事项排序
        platformInfos?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, item ->
            sequenceList.add(
                SaveFlowtaskOrderSequenceBean(
                    orderId = item.recordId,
                    index = index,
                    clockId = clockId.toString(),
                    orderType = "1"
                )
            )
        }
        
        // 添加个人费用事项排序
        expenseInfos?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, item ->
            sequenceList.add(
                SaveFlowtaskOrderSequenceBean(
                    orderId = item.id,
                    index = index,
                    clockId = clockId.toString(),
                    orderType = "2"
                )
            )
        }
        
        
        // 保存到orderSequenceMap中，使用当前clockId作为key
        orderSequenceMap[clockId] = sequenceList
    }

    /**
     * 显示驳回确认弹窗
     */
    private fun showCancelDialog() {
        // A new dialog on each call, separate from the shared iosDialog field; it is opened from
        // the reject row's click handler set in initView.
        val iosDialog = IOSDialog(this)
        iosDialog.setTitle("提示")
        iosDialog.setMessageCentered("是否确定驳回")
        iosDialog.negativeButton.setVisibility(View.VISIBLE)
        iosDialog.setNegativeButtonWithLayout("取消", null)
        iosDialog.setPositiveButtonAndDismiss("确认") { dialog, _ ->
            LoadingDialogHelper.show(this)
            val id = intent.getStringExtra("bussId")
            // The loading indicator shown above stays up until onData or onError3 dismisses it.
            feeHelper.rejectSubmit(id)
        }
        iosDialog.show()
    }

    /**
     * Wires the buttons, the reason dialog's confirm listener and the LiveData observers; every
     * observer is bound to this activity's lifecycle.
     */
    override fun bindListeners() {
        // 返回按钮监听器
        backView.setOnClickListener {
            // Only drag mode returns a result: the sequence lists of every clockId seen are
            // flattened into one ArrayList under "list". Without drag mode the page finishes with
            // no setResult call.
            if (isCanDrag()) {
                // Reuses the launching intent as the result intent, so its original extras travel
                // back together with the list.
                val intent = intent
                val sortList = ArrayList<SaveFlowtaskOrderSequenceBean>()
                // 添加所有存储的排序数据
                orderSequenceMap.forEach { (_, list) ->
                    sortList.addAll(list)
                }
                intent.putExtra("list", sortList)
                setResult(Activity.RESULT_OK, intent)

            }
            finish()
        }

        // 驳回或作废按钮监听器
        leftView.setOnClickListener {
            // Page types 2 and 9 void the document through cancelSubmit after a confirmation;
            // every other type opens the reason dialog to refuse.
            if (pageTypeIsRejectRequired()) {
                val iosDialog = IOSDialog(this@ApprovalClockInActivity)
                iosDialog.setTitle("作废")
                iosDialog.setMessageCentered("是否作废该条日历汇总单据？")
                iosDialog.negativeButton.setVisibility(View.VISIBLE)
                iosDialog.setNegativeButtonWithLayout("取消", null)
                iosDialog.setPositiveButtonAndDismiss("确认") { _, _ ->
                    LoadingDialogHelper.show(this)
                    val id = intent.getStringExtra("bussId")
                    feeHelper.cancelSubmit(id)
                }
                iosDialog.show()
            } else {
                approvalFlag = false
                loadingDialog.setDialogTitle(R.string.label_refuse)
                // !approvalFlag is true here, which puts the reason dialog in refuse mode.
                loadingDialog.setRefuseMode(!approvalFlag, FlowType.PATROL_REIMBURSE_APPROVAL.code)
                loadingDialog.show()
            }
        }

        // 通过按钮
        rightView.setOnClickListener {
            if (pageTypeIsRejectRequired()) {
                // For page types 2 and 9 this button is labelled edit and opens
                // CalendarClockInActivity with no extras.
                startActivity(Intent(this, CalendarClockInActivity::class.java))
            } else {
                approvalFlag = true
                // 是否可以使用日历快捷审批
                val shortcutApproval = UserManager.getInstance(this).isHandwrittenSignature()
                if (shortcutApproval) {
                    ActivityJump.openSignature(this, FlowType.CALENDAR.code)

                } else {
                    loadingDialog.setDialogTitle(R.string.label_approve)
                    loadingDialog.setRefuseMode(!approvalFlag, FlowType.PATROL_REIMBURSE_APPROVAL.code)
                    loadingDialog.show()
                }
            }
        }

        // Each new start date shows the loading indicator and requests that day's data.
        viewModel.startDate.observe(this, Observer { selectedDate ->
            this@ApprovalClockInActivity.selectedDate = selectedDate
            LoadingDialogHelper.show(this)
            selectedDate?.let {
                val dateTime = DateUtils.dateFormat.format(it)
                // Opened from an approval, the id comes from bussId, otherwise from data; a
                // missing extra becomes an empty string.
                val id: String = if (comeFromApproval) {
                    intent.getStringExtra("bussId").orEmpty()
                } else {
                    intent.getStringExtra("data").orEmpty()
                }
                // approvalId is empty here when the intent lacked id or status.
                feeHelper.loadDayCalendar(dateTime, id, isSubmitPlatform = 1, informantId = approvalId)
            }

        })

        // Both outcomes use the id extra. Refusing adds the selected refuse types; approving
        // passes null and an empty string where the signature path passes a bitmap.
        loadingDialog.setOnConfirmListener { dialog, which ->
            val content = loadingDialog.getOpinion()
            LoadingDialogHelper.show(this)
            val id = intent.getStringExtra("id")
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> signatureHelper.refuse(id, content, loadingDialog.getRefuseTypes())
                DialogInterface.BUTTON_POSITIVE -> signatureHelper.approve(id, content, null, "")
            }

        }

        // 监听相关的方法
        taggingViewModel.paymentOrderInfo.observe(this, Observer {
            // Tagging events are ignored unless the isTaggingMode extra was true.
            if (!isTaggingMode()) return@Observer
            val selectedOrderId = it.getString("paymentOrderId", "")
            val selectedTaggingStatus = it.getInt("taggingStatus", 0)

            // An empty order id leaves the list and the map unchanged.
            if (TextUtils.isEmpty(selectedOrderId)) return@Observer
            // 先移除掉与 selectedOrderId 相同的前一个bean对象
            val iterator = paymentOrderInfoList.iterator()
            // Removes the earlier entry for the same order under the current clockId, so each
            // (clockId, orderId) pair appears once and the newest status wins; entries under other
            // clockIds are kept.
            while (iterator.hasNext()) {
                val existingBean = iterator.next()
                if (existingBean.clockId == clockId.toString() && existingBean.orderId == selectedOrderId) {
                    iterator.remove()
                }
            }

            val paymentBean = KOrderInfoDTOItemBean(clockId.toString(), selectedOrderId, selectedTaggingStatus)
            // 添加到 dataSource 的数据
            paymentOrderInfoList.add(paymentBean)
            // The status is mirrored into orderStatusMap before the whole list is published.
            taggingViewModel.orderStatusMap[selectedOrderId] = selectedTaggingStatus
            taggingViewModel.updatePaymentOrderInfoStatusList(paymentOrderInfoList)
        })

        // Same replace-then-append flow as the payment observer, for personal cost orders read
        // under the selfPaymentOrderId key.
        taggingViewModel.selfPaymentOrderInfo.observe(this, Observer {
            if (!isTaggingMode()) return@Observer
            val selectedOrderId = it.getString("selfPaymentOrderId", "")
            val selectedTaggingStatus = it.getInt("taggingStatus", 0)

            if (TextUtils.isEmpty(selectedOrderId)) return@Observer
            // 先移除掉与 selectedOrderId 相同的前一个bean对象
            val iterator = selfPaymentOrderInfoList.iterator()
            while (iterator.hasNext()) {
                val existingBean = iterator.next()
                if (existingBean.clockId == clockId.toString() && existingBean.orderId == selectedOrderId) {
                    iterator.remove()
                }
            }

            val selfPaymentBean = KOrderInfoDTOItemBean(clockId.toString(), selectedOrderId, selectedTaggingStatus)
            // 添加到 dataSource 的数据
            selfPaymentOrderInfoList.add(selfPaymentBean)
            taggingViewModel.orderStatusMap[selectedOrderId] = selectedTaggingStatus
            taggingViewModel.updateSelfPaymentOrderInfoStatusList(selfPaymentOrderInfoList)
        })

    }

    /**
     * Pairs with the EventSender.postSticky call in onDestroy.
     */
    override fun initInjection() {
        EventSender.removeSticky(this)
        StatusBarHelper.setStatusBar(this)
    }

    override fun initData() {
        val helper = FlowDetailModel(this, this)
        // The indicator stays up until the first onData or onError3 call dismisses it.
        LoadingDialogHelper.show(this)

        // 审批的操作
        pageType = intent.getIntExtra("pageType", 8)
        comeFromApproval = intent.getBooleanExtra("siApproval", false)
        val approvalStatus = 9 == pageType || 2 == pageType
        if (intent.hasExtra("id") && intent.hasExtra("status")) {
            approvalId = intent.getStringExtra("id").toString()
            val status = intent.getIntExtra("status", 2)
            adapter.approveRecordId = approvalId

            // Detail type sent with the id: "3" for page types 2 and 9, else "1" when status is 2
            // (also its default), else "2"; page type 11 overrides with "4". Example: pageType 7
            // with status 5 gives "2".
            var id = if (approvalStatus) {
                "3"
            } else if (status == 2) {
                "1"
            } else {
                "2"
            }
            if (11 == pageType) {
                id = "4"

            }
            val bussId = intent.getStringExtra("bussId")
            helper.loadFlowDetailById(approvalId, id, bussId)
        } else {
            val data = intent.getStringExtra("data")
            // Without both id and status, the detail is loaded by order number from the data
            // extra.
            helper.loadFlowDetailByOrderNo(data)
        }

        // Page types 2 and 9 share labels, and so do the branches for them in the click listeners.
        when (pageType) {
            2 -> {
                leftView.setText(R.string.str_to_void)
                rightView.setText(R.string.str_edit)
            }

            7 -> {
                leftView.setText(R.string.str_reject)
                rightView.setText(R.string.str_pass)
            }

            9 -> {
                leftView.setText(R.string.str_to_void)
                rightView.setText(R.string.str_edit)
            }

            else -> {
                actionLayer.setVisibility(View.GONE)
            }
        }

        // 驳回按钮是否显示
        if (intent.hasExtra("from")) {
            intent.getStringExtra("clockId")
            val bussId = intent.getStringExtra("bussId")
            // A from extra shows the extra reject row and hands bussId to the adapter; the row's
            // click opens showCancelDialog.
            ll_patrol_cia_left_view1.setVisibility(View.VISIBLE)
            adapter.bussId = bussId.orEmpty()
            adapter.fromPage = true
        } else {
            ll_patrol_cia_left_view1.setVisibility(View.GONE)
        }

        // 打标签的封装逻辑
        val taggingRemarks = intent.getStringExtra("taggingRemarks").orEmpty()
        LogUtils2.logInfoWithTag(TAG, "审批备注 = $taggingRemarks")
        // Seeds the shared remarks; finish returns whatever totalRemarks holds at that time.
        taggingViewModel.totalRemarks = taggingRemarks

        // 驾乘平台事项排序集合的
        taggingViewModel.saveFlowtaskOrderSequenceDTOPaymentItemBean.observe(this, Observer { paymentItemBeanList ->
            adapter.updatePlatformInfos(paymentItemBeanList)
            
            // 更新对应clockId下的排序数据
            val currentSequenceList = orderSequenceMap[clockId] ?: return@Observer
            
            // 更新索引 - 直接操作原始数据列表
            paymentItemBeanList.forEachIndexed { index, paymentItemBean ->
                currentSequenceList.forEach { sortItem ->
                    if (paymentItemBean.recordId == sortItem.orderId) {
                        // Mutates the stored bean in place, so the list in orderSequenceMap
                        // reflects the drag without being reassigned.
                        sortItem.index = index
                    }
                }
            }
        })

        // 个人费用事项排序集合的
        taggingViewModel.saveFlowtaskOrderSequenceDTOResultBean.observe(this, Observer { resultBeanList ->
            adapter.updateCostInfos(resultBeanList)
            
            // 更新对应clockId下的排序数据
            val currentSequenceList = orderSequenceMap[clockId] ?: return@Observer
            
            // 更新索引 - 直接操作原始数据列表
            resultBeanList.forEachIndexed { index, resultBean ->
                currentSequenceList.forEach { sortItem ->
                    if (resultBean.id == sortItem.orderId) {
                        // Same in-place renumbering for cost items, matched by id instead of
                        // recordId.
                        sortItem.index = index
                    }
                }
            }
        })

    }

    /**
     * The back, void, approve and message paths all end here, so tagging results are posted
     * whichever way the page closes.
     */
    override fun finish() {
        // 如果是打标签模式，设置返回结果
        if (isTaggingMode()) {
            // Each payment order becomes an object with its id, status, clockId and orderType 1,
            // and the array is stored as a JSON string.
            val paymentOrderInfo = JSONArray().apply {
                paymentOrderInfoList.forEach { bean ->
                    safeAdd(JSONObject().apply {
                        safePut("paymentOrderId", bean.orderId)
                        safePut("paymentOrderStatus", bean.orderIsPass)
                        safePut("clockId", bean.clockId)
                        safePutInt("orderType", 1)
                    })
                }
            }
            resultBundle.putString("paymentOrderInfo", paymentOrderInfo.toString())

            // Personal cost orders use selfPayment-prefixed keys and orderType 2.
            val selfPaymentOrderInfo = JSONArray().apply {
                selfPaymentOrderInfoList.forEach { bean ->
                    safeAdd(JSONObject().apply {
                        safePut("selfPaymentOrderId", bean.orderId)
                        safePut("selfPaymentOrderStatus", bean.orderIsPass)
                        safePut("clockId", bean.clockId)
                        safePutInt("orderType", 2)
                    })
                }
            }
            resultBundle.putString("selfPaymentOrderInfo", selfPaymentOrderInfo.toString())
            val taggingRemarks = taggingViewModel.totalRemarks
            LogUtils2.logInfoWithTag(TAG, "totalRemarks = $taggingRemarks")
            resultBundle.putString("taggingRemarks", taggingRemarks)
            resultBundle.putString("calendarSummaryOrderNo", orderNo)
            // Results go out as an EventSender bundle, not through setResult.
            EventSender.sendBundleA(resultBundle)
        }
        super.finish()
    }

    /**
     * 初始化View
     */
    override fun initView(savedInstanceState: Bundle?) {

        // 驳回确认弹出框
        findViewById<TextView>(R.id.patrol_cia_left_view1).setOnClickListener {
            // This reject row is shown only when initData finds a from extra.
            showCancelDialog()
        }

        ll_patrol_cia_left_view1 = findViewById(R.id.ll_patrol_cia_left_view1)

        // 遍历 orderInfoList，添加到 paymentOrderInfoList 或 selfPaymentOrderInfoList
        orderInfoList.forEach { bean ->
            bean.orderId?.takeIf { it.isNotEmpty() }?.let { orderId ->
                taggingViewModel.orderStatusMap[orderId] = bean.orderIsPass ?: 0
            }
            // Orders whose orderType is neither 1 nor 2 join neither list, but the map entry
            // written just above stays.
            when (bean.orderType) {
                1 -> paymentOrderInfoList.add(bean)
                2 -> selfPaymentOrderInfoList.add(bean)
            }
        }
        // 更新 ViewModel 中的数据
        taggingViewModel.updatePaymentOrderInfoStatusList(paymentOrderInfoList)
        taggingViewModel.updateSelfPaymentOrderInfoStatusList(selfPaymentOrderInfoList)
        // Rewrites the map for stored orders with default 1 when orderIsPass is null, overriding
        // the 0 written in the first loop; unlike that loop it does not skip empty ids. Example: a
        // type 1 bean with null status ends at 1, while a type 3 bean keeps 0.
        paymentOrderInfoList.forEach {
            it.orderId?.let { orderId ->
                taggingViewModel.orderStatusMap[orderId] = it.orderIsPass ?: 1
            }
        }
        selfPaymentOrderInfoList.forEach {
            it.orderId?.let { orderId ->
                taggingViewModel.orderStatusMap[orderId] = it.orderIsPass ?: 1
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(this)

        // taggingEnabled follows the isTaggingMode extra, showTotal follows drag mode and editable
        // follows the separate taggingMode extra.
        adapter.taggingEnabled = isTaggingMode()
        adapter.showTotal = isCanDrag()
        adapter.editable = isTaggingFlag()
        adapter.updateOrderInfoList(orderInfoList)

        recyclerView.adapter = adapter

        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(this@ApprovalClockInActivity, R.drawable.divider_transparent_10)?.let { setDrawable(it) }
        }
        recyclerView.addItemDecoration(dividerItemDecoration)

        iosDialog.setTitle("提示")

        // Confirming the shared failure dialog still sends signal 1048593 and closes the page.
        iosDialog.setPositiveButtonAndDismiss("确认") { _, _ ->
            EventSender.sendSignal1048593()
            finish()
        }
    }

    /**
     * Clears the shared date selection state that tag 100 filled, and resets today to the current
     * time.
     */
    override fun onDestroy() {
        // 重置日期选择相关状态
        DateSelectionState.today = Date()
        DateSelectionState.tempDates.clear()
        DateSelectionState.rangeDates.clear()
        super.onDestroy()
        // Posted after super.onDestroy, undoing the removeSticky done in initInjection.
        EventSender.postSticky(this)
    }

    // 处理消息事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: Message) {
        // Every Message reaches the reason dialog first, whatever its what code.
        loadingDialog.handleMessage(msg)

        if (msg.what == 1048642) {

            // Only calendar-flow messages approve here; obj must be a SignatureSimpleBean or the
            // cast throws.
            if (FlowType.CALENDAR.code == msg.arg1) {
                val obj = msg.obj
                val signatureSimpleBean: SignatureSimpleBean = obj as SignatureSimpleBean
                val id = intent.getStringExtra("id")
                signatureHelper.approve(id, signatureSimpleBean.content, null, signatureSimpleBean.bitmap)
            }
        }

        // Closing goes through finish, so tagging results are still posted.
        if (msg.what == 1048640) {
            finish()
        }
    }

    private fun isCanDrag(): Boolean {
        return canDragFlag
    }

    private fun isTaggingMode(): Boolean {
        return taggingModeFlag
    }


    /**
     * Reads the taggingMode extra, not isTaggingMode; it only decides adapter.editable.
     */
    private fun isTaggingFlag(): Boolean {
        return taggingFlag
    }



    override fun getLayoutId(): Int {
        return R.layout.activity_clock_in_approval
    }


    /**
     * Routes system back through the back view, so drag results are returned the same way as the
     * on-screen button returns them.
     */
    override fun onBackPressed() {
        backView.performClick()
    }

    /**
     * The indicator is dismissed with no delay before any tag is handled, including tags not
     * listed below.
     */
    override fun onData(data: Any?, tag: Int) {
        LoadingDialogHelper.dismissAfter(0L)
        when (tag) {
            100 -> {
                val dataBean = data as ApprovalCalendarBean

                adapter.recordVisible = dataBean.data.isShowHistory

                // Returns early without a dtModel or calendarAuditDTO, leaving clockId, orderNo
                // and the adapter unchanged.
                val dtModel = dataBean.data.dtModel ?: return
                val calendarAuditDTO = dtModel.calendarAuditDTO ?: return

                // 判断显示底部试图的显示和隐藏的逻辑
                if (7 == pageType || 2 == pageType || 9 == pageType) {
                    actionLayer.setVisibility(View.VISIBLE)
                } else {
                    actionLayer.setVisibility(View.GONE)
                }

                // 获取日历数据列表
                val dates = calendarAuditDTO.dates.orEmpty()
                // With no dates, the day clock-in list is cleared and no date is preselected.
                if (dates.isEmpty()) {
                    // 当没有日期处理
                    DateStatusHelper.updateDayClockInList(ArrayList())
                } else {

                    // 存储所有日期
                    calendarDates.addAll(dates)
                    // 设置初始选中日期
                    selectedDate = DateUtils.parseDateOrNow(DateUtils.dateFormat, dates[0])
                    // The first returned date becomes the initial selection in the shared date
                    // state.
                    DateSelectionState.pendingDate[0] = selectedDate

                    // Every submitted date is marked choosable and also added to rangeDates, which
                    // onDestroy clears.
                    val fee = dates.map { dateStr ->
                        val dateFee = ClockInFeeInfoListBean()
                        dateFee.clockInDate = dateStr
                        dateFee.setCanChoose(true)
                        val parsedTempDate = DateUtils.parseDateOrNow(DateUtils.dateFormat, dateStr)
                        DateSelectionState.rangeDates.add(parsedTempDate) // 添加到区间日期集合
                        dateFee
                    }

                    DateStatusHelper.updateClockInFeeInfoList(fee)// 设置提交过的可以选择的日历
                }

                // 汇总每月的打卡数据
                val clockInList = calendarAuditDTO.submitCalendarMonthVo.monthClockInInfos
                    .orEmpty()
                    .flatMap { it.dayClockInList.orEmpty() } // 扁平化列表处理
                // 当日数据发生变化时进行更新
                DateStatusHelper.updateDayClockInList(clockInList)

                // 处理驳回状态
                if ("1" == calendarAuditDTO.accountantRejected) {
                    // The reason text is set only when the row is shown.
                    rejectLayout.setVisibility(View.VISIBLE)
                    rejectTextView.text = calendarAuditDTO.accountantRejectedReason
                } else {
                    rejectLayout.setVisibility(View.GONE)
                }

                // 提取单据编号
                orderNo = calendarAuditDTO.orderNo
                // 提取cliockId
                clockId = calendarAuditDTO.dayClockInDetail?.id ?:0
                // toString on a nullable gives the text "null" when dayClockInDetail or the field
                // is null, and that text reaches the adapter.
                orgId = calendarAuditDTO.dayClockInDetail?.orgId.toString()
                val profitCenterCode = calendarAuditDTO.dayClockInDetail?.profitCenterCode.toString()

                // 得到数据后进行参数的传递
                taggingViewModel.clockId = clockId
                // clockId is 0 when the response has no dayClockInDetail.
                adapter.clockId = clockId.toString()
                adapter.orgId = orgId.toString()
                adapter.orderNo = orderNo
                adapter.profitCenterCode = profitCenterCode
                adapter.clockInDate = selectedDate
                adapter.bindCalendarData(dataBean.data)

                // 初始化排序数据
                val expenseInfos = calendarAuditDTO.dayClockInDetail?.costInfos
                val platformInfos = calendarAuditDTO.dayClockInDetail?.platformInfos ?: null
                
                // 如果支持拖拽，预先构建排序数据
                if (isCanDrag()) {
                    // Sequence data exists only in drag mode, which is why the sequence observers
                    // find nothing otherwise.
                    buildSequenceList(platformInfos, expenseInfos)
                }

                if (11 == pageType) {
                    // Page type 11 gets the reader action bar, built from the response's
                    // readButton and the bussId and id extras.
                    ApprovalReaderControl.getInstance().bindActionBar(
                        dataBean.data.readButton,
                        this@ApprovalClockInActivity,
                        intent.getStringExtra("bussId"),
                        intent.getStringExtra("id"),
                        recyclerView
                    )
                }
            }

            // 作废
            214 -> {
                LogUtils2.logDebugWithTag(TAG, "当前审批单作废成功")
                // A successful void signals listeners and closes the page, posting tagging results
                // on the way.
                EventSender.sendSignal1048593()
                finish()
            }

            // 提交审批流的操作
            3 -> {
                // On success the message is toasted and the page closes; on failure the message
                // shows in the shared dialog, whose confirm also closes.
                val approveBean: ApproveBean = data as ApproveBean
                ToastUtils2.show(approveBean.getData().getMsgX())
                if (approveBean.getData().isStatus()) {
                    EventSender.sendSignal1048593()
                    finish()
                } else {
                    iosDialog.setMessageCentered(approveBean.getData().getMsgX())
                    iosDialog.show()
                }
            }

            101 -> {
                val rejectBean = data as RejectBean
                // The page closes only when isSuccess is true.
                val status = rejectBean.data?.isSuccess
                if (status == true) {
                    finish()
                }
            }

            // After a successful approve, a non-empty actorList or list opens the node approval
            // popup with the result as JSON and the page stays. If both are empty or the result is
            // null, the page closes.
            2 -> {
                val approveResultBean: ApproveResultBean = data as ApproveResultBean
                // The indicator has already been dismissed, so a null payload just leaves the page
                // as it is.
                if (approveResultBean.getData() == null) return
                if (approveResultBean.getData().isStatus()) {
                    val result = approveResultBean.getData().getResult()
                    val hasApprovals = !result?.actorList.isNullOrEmpty() || !result?.list.isNullOrEmpty()
                    if (hasApprovals) {
                        ActivityJump.showNodeApprovePopup(this, JsonUtils.toJson3(result))
                    } else {
                        ToastUtils2.show(approveResultBean.getData().getMsgX())
                        EventSender.sendSignal1048593()
                        finish()
                    }
                } else {
                    iosDialog.setMessageCentered(approveResultBean.getData().getMsgX())
                    iosDialog.show()
                }
            }
            // Switches to the loaded day: later tagging and sequence updates are stored under the
            // new clockId, while earlier days' sequence lists stay in orderSequenceMap and are all
            // returned on back.
            200 -> {
                val bean = data as ClockInDayWrapperBean
                val dayDetail = bean.data.body

                // 更新核心字段
                clockId = dayDetail.id
                orgId = dayDetail.orgId
                taggingViewModel.clockId = clockId

                // 更新适配器状态
                adapter.clockId = clockId.toString()
                adapter.orgId = orgId
                adapter.clockInDate = selectedDate
                adapter.bindDayDetail(dayDetail)
                
                // 如果支持拖拽，预先构建排序数据
                if (isCanDrag()) {
                    val platformInfos = dayDetail.platformInfos
                    val expenseInfos = dayDetail.costInfos
                    buildSequenceList(platformInfos, expenseInfos)
                }
            }


        }
    }

    /**
     * Failures only hide the loading indicator; no message is shown and nothing is retried.
     */
    override fun onError3(tag: Int) {
        LoadingDialogHelper.dismiss()
    }
}
