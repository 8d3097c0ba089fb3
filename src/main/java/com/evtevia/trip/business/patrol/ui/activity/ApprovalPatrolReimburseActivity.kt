/*
 * Shows one patrol reimbursement approval item in a RecyclerView and lets the user approve or
 * refuse it. In tagging mode, the user instead marks summary orders and their payment orders and
 * saves that marking. initData loads the detail, and modelCallback routes every reply into
 * onSuccess2 by response code: code 100 fills the adapter and queries the order data, while code 5
 * seeds orderJsonMap and the TaggingViewModel maps. Tagging input reaches the screen through
 * TaggingViewModel LiveData, EventBus Messages and request code 100 results, and it accumulates in
 * orderJsonMap and saveFlowtaskList. buildSubmitJson serializes those two collections for
 * saveOrder. EventBus registration in initBeforeView is paired with unregistering in onDestroy.
 */
package com.evtevia.trip.business.patrol.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.helper.widget.Layer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.callback.ResultListener
import app.common.EventBusHelper
import navigation.ActivityJump
import app.config2.UserManager
import app.dialog.LoadingDialogHelper.dismissWithDelay
import app.dialog.LoadingDialogHelper.showInternal
import approval.control.ApprovalReaderControl
import app.config.FlowType
import app.util2.JsonUtils
import app.util2.StatusBarHelper
import app.json.JsonArrays
import app.json.JsonObjects
import app.json.gone
import app.json.visible
import app.approval.ApprovalActionModel
import app.approval.ApprovalDetailModel
import callback.DataCallback
import app.patrol.ui.ApprovalPatrolReimburseAdapter
import toast.ToastUtils2
import app.util.Logger
import com.jalbevia.trip.R
import com.evtevia.trip.business.approval.data.KTaggingInfoBean
import com.evtevia.trip.business.approval.vm.TaggingViewModel
import com.evtevia.ui.dialog.IOSDialog
import com.daltaza.fkb.saas.android.bean.ApproveBean
import com.daltaza.fkb.saas.android.bean.ApproveResultBean
import com.daltaza.fkb.saas.android.bean.PatrolReimburseApprovalBean
import com.daltaza.fkb.saas.android.bean.SaveFlowtaskOrderSequenceBean
import com.daltaza.fkb.saas.android.bean.SaveFlowtaskOrderSequenceListBean
import com.daltaza.fkb.saas.android.bean.SignatureSimpleBean
import com.jalbevia.trip.reimbursement.view.ApprovalReasonDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 待办-巡线报销单详情页
 */
class ApprovalPatrolReimburseActivity : BaseActivity(), ResultListener {
    /**
     * Each view is looked up on first access, so it must not be touched before the activity's
     * content view from getLayoutId has been set.
     */
    private val backView by lazy { findViewById<ImageView>(R.id.pra_back_view) }
    private val taggingView by lazy { findViewById<TextView>(R.id.pra_tagging_view) }
    private val bottomLayer by lazy { findViewById<Layer>(R.id.pra_bottom_layer) }
    private val actionLeftView by lazy { findViewById<TextView>(R.id.pra_left_view) }
    private val actionRightView by lazy { findViewById<TextView>(R.id.pra_right_view) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.pra_recycler_view) }

    // 标签模式控件
    private val taggingLayer by lazy { findViewById<Layer>(R.id.pra_tagging_action_layer) }
    private val cancelTaggingView by lazy { findViewById<TextView>(R.id.pra_cancel_tagging_view) }
    private val saveTaggingView by lazy { findViewById<TextView>(R.id.pra_save_tagging_view) }

    /**
     * Defaults to 8 when the extra is missing. Values 7 and 8 allow tagging, 7 shows the
     * approve/refuse bar, 9 and 11 change the detail flag in initData, and 11 binds the read
     * buttons.
     */
    private val pageType by lazy { intent.getIntExtra("pageType", 8) }
    /**
     * May be null when the extra is absent. It is passed to the detail load, to the adapter, to
     * queryOrderByBussId and as the top-level bussId of the tagging payload.
     */
    private val bussId by lazy { intent.getStringExtra("bussId") }
    /**
     * Defaults to 11 and is only written into the tagging payload built by buildSubmitJson.
     */
    private val bussType by lazy { intent.getIntExtra("bussType", 11) }
    private val adapter by lazy { ApprovalPatrolReimburseAdapter() }
    private val iosDialog by lazy { IOSDialog(this) }
    private val approvalDialog by lazy { ApprovalReasonDialog(this) }
    /** Hands the models' DataCallback replies to this screen's ResultListener methods. */
    private val modelCallback = object : DataCallback {
        override fun onError3(id: Int) = onFailure2(id)
        override fun onData(data: Any?, id: Int) = onSuccess2(data, id)
    }
    /**
     * Shares modelCallback with the detail model, so approval, refusal, order query and save
     * replies all reach onSuccess2 or onFailure2.
     */
    private val orderManager by lazy { ApprovalActionModel(this, modelCallback) }
    /**
     * Activity-scoped through viewModels(), so reimburseInfoMap, orderStatusMap and totalRemarks
     * survive configuration changes. orderJsonMap and saveFlowtaskList are plain fields and do
     * not.
     */
    private val taggingViewModel by viewModels<TaggingViewModel>()

    /**
     * Set by the two action buttons before the dialog opens; its negation is passed as the
     * dialog's refuse mode.
     */
    private var isApprove = false
    /**
     * Taken from the detail reply; 0 when absent. Only the value 1 shows the remark area and,
     * together with pageType 7 or 8, enables the tagging entry.
     */
    private var openTag = 0
    /**
     * Copied from the first flow node of the last detail reply, or 0 if there are no nodes. It is
     * reused for every queryOrderByBussId call and in the save payload.
     */
    private var batchIndex = 0

    /**
     * Set in initData only when the launching intent asks for tagging and pageType is 7 or 8. It
     * locks remarks, swaps the bottom buttons, ignores message 1048657 and is required for message
     * 1048658 to be handled.
     */
    private var isTaggingMode = false
    /**
     * Holds one entry per summary order bussId with that order's sequence list. It is a var
     * because the saveReceivePaymentInfo observer replaces it with a rebuilt list.
     */
    private var saveFlowtaskList = ArrayList<SaveFlowtaskOrderSequenceListBean>()
    /**
     * Mirrors taggingViewModel.currentBussId. It decides which summary order receives the
     * sequences returned with request code 100.
     */
    var currentBussId = ""
    /**
     * Keyed by summary order number. Each value is a JSONObject with bussId, orderIsPass and
     * orderInfoDTOS; the adapter receives the whole map through setExtraFields, and
     * buildSubmitJson sends the values as clockResultOrderDTOS.
     */
    private val orderJsonMap = HashMap<String,JSONObject>()


    override fun getLayoutId(): Int {
        return R.layout.activity_approval_patrol_reimburse
    }

    override fun initListener() {
        backView.setOnClickListener {
            finish()
        }
        // Opens another instance of this screen for the same id, status and bussId with
        // isTaggingMode set, using request code 101. When that instance returns RESULT_OK,
        // onActivityResult reloads this screen through initData.
        taggingView.setOnClickListener {
            val intent = Intent(this, ApprovalPatrolReimburseActivity::class.java)
            intent.putExtra("id", getIntent().getStringExtra("id"))
            intent.putExtra("status", getIntent().getIntExtra("status", 2))
            intent.putExtra("type", pageType)
            intent.putExtra("bussId", getIntent().getStringExtra("bussId"))
            intent.putExtra("isTaggingMode", true)
            startActivityForResult(intent, 101)
        }
        // Refuse path: isApprove is false, so the dialog opens in refuse mode for the patrol
        // reimbursement flow type.
        actionLeftView.setOnClickListener {
            isApprove = false
            approvalDialog.setTitle(R.string.label_refuse)
            approvalDialog.setRefuseMode(!isApprove, FlowType.PATROL_REIMBURSEMENT.code())
            approvalDialog.show()
        }
        actionRightView.setOnClickListener {
            isApprove = true
            // When the user requires a handwritten signature, approval skips the dialog. The
            // signature screen's result comes back as EventBus message 1048642, and onMessageEvent
            // then calls approve with the signature text and bitmap.
            if (UserManager.getInstance(this).isHandwrittenSignature) {
                ActivityJump.openSignature(this, FlowType.PATROL_REIMBURSEMENT.code())
            } else {
                approvalDialog.setTitle(R.string.label_approve)
                approvalDialog.setRefuseMode(!isApprove, FlowType.PATROL_REIMBURSEMENT.code())
                approvalDialog.show()
            }
        }
        // 取消标记模式
        cancelTaggingView.setOnClickListener {
            finish()
        }
        // 保存标记
        saveTaggingView.setOnClickListener {
            // The entire tagging state (sequences, per-order marks, remarks) goes out as one JSON
            // string in a single save request.
            val submitJson = buildSubmitJson()
            orderManager.saveOrder(submitJson)
        }

        // Shows the loading dialog, which dismissWithDelay(0) in onSuccess2 or onFailure2 closes.
        // The dialog button chooses approve or refuse; approve here passes null and an empty
        // string where the signature path passes content and a bitmap.
        approvalDialog.setOnConfirmListener { dialog: DialogInterface?, which: Int ->
            val remark = approvalDialog.opinion
            showInternal(this)
            val id = getIntent().getStringExtra("id")
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> orderManager.approve(
                    id, remark,
                    null, ""
                )
                DialogInterface.BUTTON_NEGATIVE -> orderManager.refuse(
                    id, remark,
                    approvalDialog.refuseTypes
                )
            }
        }
        // Records a summary order's tagging status. A bundle without calendarSummaryOrderNo is
        // ignored. For example, order "A" with status 1 and no map entry yields {bussId:"A",
        // orderIsPass:1, orderInfoDTOS:[]}.
        taggingViewModel.reimburseInfo.observe(this) { bundle ->
            val orderNo = bundle.getString("calendarSummaryOrderNo", "")
            Logger.logInfo("待办-巡线报销单详情页","汇总单号 = $orderNo")

            if (orderNo.length == 0) {
                return@observe
            }
            val status = bundle.getInt("taggingStatus", 0)
            taggingViewModel.reimburseInfoMap[orderNo] = status

            val json = orderJsonMap[orderNo]
            if (json == null) {
                val jsonObject = JSONObject()
                JsonObjects.putObject(jsonObject, "bussId", orderNo)
                JsonObjects.putInt(jsonObject, "orderIsPass", status)
                JsonObjects.putObject(jsonObject, "orderInfoDTOS", JSONArray())
                orderJsonMap[orderNo] = jsonObject
            } else {
                // An existing entry only has orderIsPass updated when its stored bussId equals the
                // key; any orderInfoDTOS already present are kept.
                val targetBussId = JsonObjects.getString(json, "bussId")
                if (targetBussId == orderNo) {
                    JsonObjects.putInt(json, "orderIsPass", status)
                }
                orderJsonMap[orderNo] = json
            }
        }
        taggingViewModel.currentBussId.observe(this){
            currentBussId = it
        }

        /**
         * 初始化标签信息
         */
        taggingViewModel.saveReceivePaymentInfo.observe(this) {
            if(saveFlowtaskList.size > 0){
                val newList = ArrayList<SaveFlowtaskOrderSequenceListBean>()
                it.forEach { bean ->
                    val bussIdValue = bean.value
                    newList.add(SaveFlowtaskOrderSequenceListBean(bussIdValue, ArrayList()))
                }

                newList.forEach{ newBean ->
                    saveFlowtaskList.forEach{ oldBean ->
                        if(newBean.bussId == oldBean.bussId){
                            // If the old list holds the same bussId more than once, the sequences
                            // of every copy are appended here.
                            newBean.saveFlowtaskOrderSequenceDTOS.addAll(oldBean.saveFlowtaskOrderSequenceDTOS)
                        }
                    }
                }
                saveFlowtaskList = newList
            }else{
                it.forEach { bean ->
                    val bussIdValue = bean.value
                    saveFlowtaskList.add(SaveFlowtaskOrderSequenceListBean(bussIdValue, ArrayList()))
                }
            }
        }
    }
    /**
     * 构建提交标签数据
     */
    private fun buildSubmitJson(): String {
        val payloadArray = JSONArray()
        for (bean in saveFlowtaskList) {
            val taggingObj = JSONObject()
            // A null or empty sequence list still yields an empty array, so every summary order
            // appears in the payload. Non-empty lists keep their stored order.
            if (bean.saveFlowtaskOrderSequenceDTOS?.isNotEmpty() == true) {
                val sortedOrders = bean.saveFlowtaskOrderSequenceDTOS
                val orders = JSONArray()
                for (order in sortedOrders) {
                    val orderObj = JSONObject()
                    orderObj.put("orderId", order.orderId)
                    orderObj.put("index", order.index)
                    orderObj.put("clockId", order.clockId)
                    orderObj.put("orderType", order.orderType)
                    orders.put(orderObj)
                }
                JsonObjects.putObject(taggingObj, "saveFlowtaskOrderSequenceDTOS", orders)
            } else {
                JsonObjects.putObject(taggingObj, "saveFlowtaskOrderSequenceDTOS", JSONArray())
            }
            JsonObjects.putObject(taggingObj, "bussId", bean.bussId)
            payloadArray.put(taggingObj)
        }

        val flowtaskScxOrderInfoDTO: JSONObject = JSONObject()
        JsonObjects.putInt(flowtaskScxOrderInfoDTO, "batchIndex", batchIndex)
        JsonObjects.putObject(flowtaskScxOrderInfoDTO, "bussId", bussId)
        JsonObjects.putObject(
            flowtaskScxOrderInfoDTO,
            "saveFlowtaskOrderSequenceDTOS",
            payloadArray
        )
        JsonObjects.putInt(flowtaskScxOrderInfoDTO, "bussType", bussType)
        JsonObjects.putObject(
            flowtaskScxOrderInfoDTO,
            "msg",
            taggingViewModel.totalRemarks
        )
        JsonObjects.putInt(
            flowtaskScxOrderInfoDTO,
            "owner",
            UserManager.getInstance(this).userId2
        )
        JsonObjects.putObject(
            flowtaskScxOrderInfoDTO,
            "ownerName",
            UserManager.getInstance(this).userName2
        )
        JsonObjects.putInt(flowtaskScxOrderInfoDTO, "terminalType", 0)

        val taggingArray = JSONArray()
        // Iteration follows HashMap order, not insertion order. Each stored JSONObject is changed
        // in place, so bussId and orderIsPass in orderJsonMap itself are rewritten too.
        for (mutableEntry in orderJsonMap) {
            Logger.logInfo("待办-巡线报销单详情页","汇总单号 = ${mutableEntry.key}")
            Logger.logInfo("待办-巡线报销单详情页","数据 = ${mutableEntry.value}")
            val orderNo = mutableEntry.key
            // The status comes from reimburseInfoMap rather than from the JSON, so a key missing
            // from that map is sent with orderIsPass 0.
            val status = taggingViewModel.reimburseInfoMap[orderNo] ?:0
            val json = mutableEntry.value
            JsonObjects.putObject(json,"bussId",orderNo)
            JsonObjects.putInt(json,"orderIsPass",status)
            JsonArrays.addToArray(taggingArray, json)
        }
        JsonObjects.putObject(flowtaskScxOrderInfoDTO, "clockResultOrderDTOS", taggingArray)
        val submitRoot = JSONObject()
        JsonObjects.putObject(submitRoot, "flowtaskScxOrderInfoDTO", flowtaskScxOrderInfoDTO)
        return submitRoot.toString()
    }



    override fun initBeforeView() {
        // Registration here is undone only in onDestroy, so onMessageEvent can run whenever the
        // activity is alive, including while it is in the background.
        EventBusHelper.register(this)
        StatusBarHelper.setup(this)
    }

    /**
     * 检查列表中是否包含当前currentBussId的对象
     */
    private fun containsCurrentBussId(allList: ArrayList<SaveFlowtaskOrderSequenceListBean>): Boolean {
        for (t in allList) {
            if (t.bussId == currentBussId) {
                return true
            }
        }
        return false
    }

    override fun initData() {
        // id主表id
        val id = getIntent().getStringExtra("id")
        val status = getIntent().getIntExtra("status", 2)
        val flag = if (9 == pageType) {
            "3"
        } else if (status == 2) {
            "1"
        } else if (11 == pageType) {
            "4"
        } else {
            "2"
        }
        val showTagging = pageType == 7 || pageType == 8
        // Computed before the detail request so onSuccess2 already knows the mode. initData runs
        // again after a request-code-101 result, which recomputes it.
        isTaggingMode = getIntent().getBooleanExtra(
            "isTaggingMode",
            false
        ) && showTagging
        showInternal(this)
        ApprovalDetailModel(modelCallback).loadApprovalDetail(id, flag,bussId)
        adapter.setDetailUrl(bussId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val titleView = findViewById<TextView>(R.id.pra_title_view)
        titleView.paint.isFakeBoldText = true
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        iosDialog.setTitle("提示")
        // The confirm button broadcasts the approval notice and closes the screen. The same dialog
        // shows failure messages for reply codes 3 and 2, so confirming those messages also leaves
        // the screen.
        iosDialog.setPositiveButtonAndDismiss("确认") { dialog, which ->
            EventBusHelper.notifyApproved()
            finish()
        }
    }

    /**
     * Every reply first dismisses the loading dialog. Each code casts the payload to the type it
     * expects, so a payload of another type for that code throws a ClassCastException.
     */
    override fun onSuccess2(o: Any?, responseCode: Int) {
        dismissWithDelay(0)
        when (responseCode) {
            100 -> {
                val bean = o as PatrolReimburseApprovalBean
                val data = bean.data
                // A reply without data or dtModel leaves the screen unchanged.
                if (data == null || data.dtModel == null) {
                    return
                }

                // 底部菜单
                if (7 == pageType) {
                    bottomLayer.visible()
                } else {
                    bottomLayer.gone()
                }
                val dtModel = data.dtModel
                openTag = dtModel.clockInfoReimDeitail?.openTag ?: 0
                val showTagging = pageType == 7 || pageType == 8
                val dragSort = dtModel.clockInfoReimDeitail.dragSort
                // 是否显示明细详情
                if (dragSort == 1) {
                    adapter.setDetailsExpanded(true)
                } else {
                    adapter.setDetailsExpanded(false)
                }

                // 标签模式下锁定备注
                adapter.setRemarkLocked(isTaggingMode)

                // 未开启拖拽排序且不满足标签条件时隐藏标签入口
                if (dragSort != 1 && (1 != openTag || !showTagging)) {
                    taggingView.setVisibility(View.GONE)
                    taggingLayer.visibility = View.GONE
                } else {
                    when {
                        isTaggingMode -> {
                            // 标签模式：只显示标签的「取消 / 保存」自定义按钮
                            taggingView.setVisibility(View.GONE)
                            bottomLayer.visibility = View.GONE
                            taggingLayer.visibility = View.VISIBLE
                        }

                        pageType == 7 -> {
                            // 显示“标签”按钮
                            taggingView.visibility = View.VISIBLE
                            taggingLayer.visibility = View.GONE
                        }
                    }
                    if (openTag == 1) {
                        adapter.showRemarks()
                    } else {
                        adapter.hideRemarks()
                    }
                }

                // 基础信息
                val baseFlowAppDetailDtoList =
                    dtModel.clockInfoReimDeitail.baseFlowAppDetailDtoList
                // Null or empty lists become empty lists, so the adapter always receives a
                // non-null list.
                if (baseFlowAppDetailDtoList == null || baseFlowAppDetailDtoList.isEmpty()) {
                    adapter.setInfoList(ArrayList())
                } else {
                    adapter.setInfoList(baseFlowAppDetailDtoList)
                }
                // 报销信息
                val summaryBaseFlowAppDetailDtoList =
                    dtModel.clockInfoReimDeitail.summaryBaseFlowAppDetailDtoList
                if (summaryBaseFlowAppDetailDtoList == null || summaryBaseFlowAppDetailDtoList.isEmpty()) {
                    adapter.setReceivePaymentList(ArrayList())
                } else {
                    Logger.logInfo("待办-巡线报销单详情页", "报销信息 = ${summaryBaseFlowAppDetailDtoList}")
                    // Each summary row adds an empty sequence holder keyed by its value. Entries
                    // are appended to whatever saveFlowtaskList already holds.
                    summaryBaseFlowAppDetailDtoList.forEach {
                        saveFlowtaskList.add(SaveFlowtaskOrderSequenceListBean(it.value, ArrayList()))
                    }
                    adapter.setReceivePaymentList(summaryBaseFlowAppDetailDtoList)
                }
                // 系统核查
                val dtClockRiskTaskMsgList = dtModel.clockInfoReimDeitail.dtClockRiskTaskMsgList
                if (dtClockRiskTaskMsgList == null || dtClockRiskTaskMsgList.isEmpty()) {
                    adapter.setSystemCheckList(ArrayList())
                } else {
                    adapter.setSystemCheckList(dtClockRiskTaskMsgList)
                }
                // 审批流节点
                val showHistory = data.isShowHistory
                val flowNodeHisVoList = dtModel.flowNodeHisVoList ?: emptyList()
                if (flowNodeHisVoList.isEmpty()) {
                    adapter.setFlowNodes(ArrayList(), showHistory)
                } else {
                    // Only the first node receives the flow user info and read info; the first
                    // node is also the source of batchIndex below.
                    flowNodeHisVoList[0].setFlowUserInfo(dtModel.flowUserInfo)
                    ApprovalReaderControl.getInstance().fillReadInfo(
                        flowNodeHisVoList[0], data
                    )
                    adapter.setFlowNodes(flowNodeHisVoList, showHistory)
                }

                // 填写区数据源刷新
                batchIndex = if (flowNodeHisVoList.isNotEmpty()) {
                    flowNodeHisVoList[0].batchIndex
                } else {
                    0
                }
                // Every successful detail load re-queries the order data with the newly taken
                // batchIndex.
                orderManager.queryOrderByBussId(batchIndex, UserManager.getInstance(this).userId2, bussId)

                // The read buttons are bound only for pageType 11, using the launch intent's
                // bussId and id.
                if (pageType == 11) {
                    ApprovalReaderControl.getInstance().bindButtons(
                        data.readButton, this,
                        getIntent().getStringExtra("bussId"),
                        getIntent().getStringExtra("id"),
                        recyclerView
                    )
                }
            }

            // Loads saved tagging: remarks go to the view model and adapter. Each result with a
            // non-empty bussId overwrites its orderJsonMap entry and records its status,
            // defaulting to 0. Orders with a non-empty orderId get their status in orderStatusMap.
            // Map entries not present in the reply are kept.
            5 -> {
                val data = (o as KTaggingInfoBean).data
                val clockResultOrderDTOS =
                    data?.result?.flowtaskScxOrderInfoDTO?.clockResultOrderDTOS ?: emptyList()
                val msg = data?.result?.flowtaskScxOrderInfoDTO?.msg ?: ""
                taggingViewModel.totalRemarks = msg
                adapter.setRemarks(msg)
                for (clockResult in clockResultOrderDTOS) {
                    val resultBussId = clockResult.bussId
                    if (!resultBussId.isNullOrEmpty()) {
                        val resultObj = JSONObject()
                        JsonObjects.putObject(resultObj, "bussId", clockResult.bussId)
                        JsonObjects.putObject(resultObj, "orderIsPass", clockResult.orderIsPass)
                        val orderArray = JSONArray()
                        clockResult.orderInfoDTOS?.forEach { order ->
                            val orderObj = JSONObject()
                            JsonObjects.putObject(orderObj, "clockId", order.clockId)
                            JsonObjects.putObject(orderObj, "orderId", order.orderId)
                            JsonObjects.putObject(orderObj, "orderIsPass", order.orderIsPass)
                            JsonObjects.putObject(orderObj, "orderType", order.orderType)
                            // feeType is stored only on this path; entries rebuilt from message
                            // 1048658 do not carry it.
                            JsonObjects.putObject(orderObj, "feeType", order.feeType)
                            JsonArrays.addToArray(orderArray, orderObj)
                        }
                        JsonObjects.putObject(resultObj, "orderInfoDTOS", orderArray)
                        orderJsonMap[resultBussId] = resultObj
                        taggingViewModel.reimburseInfoMap[resultBussId] = clockResult.orderIsPass ?: 0
                        // 记录每个单据的标记状态
                        clockResult.orderInfoDTOS?.forEach { order ->
                            val orderId = order.orderId ?: ""
                            val orderStatus = order.orderIsPass ?: 0
                            if (orderId.isNotEmpty()) {
                                taggingViewModel.orderStatusMap[orderId] = orderStatus
                            }
                        }
                    }
                }
                adapter.setExtraFields(orderJsonMap)
            }

            // The payload is a JSON string whose msg is shown. RESULT_OK lets a parent instance
            // that used request code 101 reload its detail.
            4 -> {
                val json = JsonObjects.parseObject(o as String)
                ToastUtils2.show(JsonObjects.getString(json, "msg"))
                EventBusHelper.notifyRefreshed()
                setResult(RESULT_OK)
                finish()
            }

            // If the approval didn't go through, the message appears in iosDialog, whose confirm
            // still notifies and finishes.
            3 -> {
                val bean1 = o as ApproveBean
                ToastUtils2.show(bean1.data.msgX)
                if (bean1.data.isStatus) {
                    EventBusHelper.notifyApproved()
                    finish()
                } else {
                    iosDialog.setMessageCentered(bean1.data.msgX)
                    iosDialog.show()
                }
            }

            // A null data or a false status shows the message dialog. A null result, or a result
            // with empty actorList and empty list, finishes as approved. Any other result opens
            // the node approval popup with the result as JSON.
            2 -> {
                val bean = o as ApproveResultBean
                if (bean.data != null && bean.data!!.isStatus) {
                    val result = bean.data?.result
                    if (result == null) {
                        ToastUtils2.show(bean.data?.msgX)
                        EventBusHelper.notifyApproved()
                        finish()
                    } else {
                        val actorList = result.actorList ?: emptyList()
                        val hasActorList = !actorList.isEmpty()
                        val list = result.list ?: emptyList()
                        val hasList = !list.isEmpty()
                        val noNeedReLoop = !hasActorList && !hasList
                        if (noNeedReLoop) {
                            ToastUtils2.show(bean.data?.msgX)
                            EventBusHelper.notifyApproved()
                            finish()
                        } else {
                            ActivityJump.showNodeApprovePopup(this, JsonUtils.toJson3(result))
                        }
                    }
                } else {
                    iosDialog.setMessageCentered(bean.data?.msgX ?: "")
                    iosDialog.show()
                }
            }
        }
    }

    /**
     * Failures only close the loading dialog; no message is shown and no state changes.
     */
    override fun onFailure2(responseCode: Int) {
        dismissWithDelay(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the detail after a tagging instance started with request code 101 returns
        // RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 101) {
            initData()
        }
        // Stores the returned order sequences under currentBussId. For example, [A:[], B:[]] with
        // currentBussId B and [s1, s2] becomes [A:[], B:[s1, s2]]. An empty returned list leaves
        // everything unchanged.
        if (resultCode == RESULT_OK && requestCode == 100) {
            val orderSequences = data?.getSerializableExtra("list") as ArrayList<SaveFlowtaskOrderSequenceBean>
            if(orderSequences.isNotEmpty()){
                val saveList: ArrayList<SaveFlowtaskOrderSequenceListBean>? = saveFlowtaskList
                if(saveList?.isEmpty() == true){
                    val list = SaveFlowtaskOrderSequenceListBean( currentBussId,orderSequences)
                    saveFlowtaskList.add(list)
                }else{
                    val b = saveList?.let { containsCurrentBussId(it) } ?: false
                    if(b){
                        // Every entry whose bussId matches gets the same returned list object.
                        saveList?.forEach {
                            if(it.bussId == currentBussId){
                                it.saveFlowtaskOrderSequenceDTOS = orderSequences
                            }
                        }
                    } else {
                        val list = SaveFlowtaskOrderSequenceListBean( currentBussId,orderSequences)
                        saveFlowtaskList.add(list)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun onMessageEvent(message: Message) {
        Logger.logDebug("待办-巡线报销单详情页", "message what = ${message.what}")
        // Every message is handed to the approval dialog first, whatever its what value.
        approvalDialog.handleMessage(message)
        // Signature result for this flow type: approve using the signature content and bitmap
        // instead of the dialog opinion.
        if (message.what == 1048642
            &&
            message.arg1 == FlowType.PATROL_REIMBURSEMENT.code()
        ) {
            val signatureInfo = message.obj as SignatureSimpleBean
            orderManager.approve(
                getIntent().getStringExtra("id"),
                signatureInfo.content, null, signatureInfo.bitmap
            )
        }
        if (message.what == 1048640) {
            finish()
        }
        // Re-queries the order data with the stored batchIndex, except in tagging mode.
        if (message.what == 1048657) {
            // 刷新填写区域
            if (isTaggingMode) {
                // 标签模式下忽略刷新填写区数据
                return
            }
            orderManager.queryOrderByBussId(batchIndex, UserManager.getInstance(this).userId2, bussId)
        }
        // Tagging result for one summary order. Remarks are applied even when no order number is
        // supplied; without one, nothing else changes.
        if (message.what == 1048658) {
            if (isTaggingMode) {
                val bundle = message.obj as Bundle
                // 原有支付单信息
                val paymentOrderInfo = bundle.getString("paymentOrderInfo", "")
                Logger.logInfo("待办-巡线报销单详情页", "垫付单据信息 = $paymentOrderInfo")
                val selfPaymentOrderInfo = bundle.getString("selfPaymentOrderInfo", "")
                Logger.logInfo("待办-巡线报销单详情页", "自付单据信息 = $selfPaymentOrderInfo")
                val taggingRemarks = bundle.getString("taggingRemarks", "")
                Logger.logInfo("待办-巡线报销单详情页", "审批备注 = $taggingRemarks")

                taggingViewModel.totalRemarks = taggingRemarks
                adapter.setRemarks(taggingRemarks)
                val orderNo = bundle.getString("calendarSummaryOrderNo") ?: ""
                Logger.logInfo("待办-巡线报销单详情页", "日历打卡审批页面返回的汇总单号 = $orderNo")
                if (orderNo.length == 0) {
                    return
                }

                var json = orderJsonMap[orderNo]
                if (json == null) {
                    json = JSONObject()
                }
                // 创建最终的array
                val taggingArray = JSONArray()
                // Advance-payment records become orderType 1 and self-payment records below become
                // orderType 2. Statuses 1 and 2 are kept, and any other value becomes 0. For
                // example, {paymentOrderId:"p9", paymentOrderStatus:5, clockId:3} gives
                // {orderType:1, clockId:3, orderId:"p9", orderIsPass:0}.
                val paymentOrderList = JsonArrays.parseArray(paymentOrderInfo)
                for (i in 0 until paymentOrderList.length()) {
                    val record = paymentOrderList.getJSONObject(i)
                    val orderId = JsonObjects.getString(record, "paymentOrderId")
                    val orderStatus = JsonObjects.getIntOrDefault(record, "paymentOrderStatus", 0)

                    val clockId = JsonObjects.getIntOrDefault(record, "clockId", 0)
                    val itemObj = JSONObject()
                    JsonObjects.putInt(itemObj, "orderType", 1)
                    JsonObjects.putInt(itemObj, "clockId", clockId)
                    JsonObjects.putObject(itemObj, "orderId", orderId)
                    when (orderStatus) {
                        1 -> {
                            JsonObjects.putInt(itemObj, "orderIsPass", 1)
                        }

                        2 -> {
                            JsonObjects.putInt(itemObj, "orderIsPass", 2)
                        }

                        else -> {
                            JsonObjects.putInt(itemObj, "orderIsPass", 0)
                        }
                    }
                    JsonArrays.addToArray(taggingArray, itemObj)
                }
                val selfPaymentOrderList = JsonArrays.parseArray(selfPaymentOrderInfo)
                for (i in 0 until selfPaymentOrderList.length()) {
                    val record = selfPaymentOrderList.getJSONObject(i)
                    val orderId = JsonObjects.getString(record, "selfPaymentOrderId")
                    val orderStatus = JsonObjects.getIntOrDefault(record, "selfPaymentOrderStatus", 0)
                    val clockId = JsonObjects.getIntOrDefault(record, "clockId", 0)
                    val itemObj = JSONObject()
                    JsonObjects.putInt(itemObj, "orderType", 2)
                    JsonObjects.putInt(itemObj, "clockId", clockId)
                    JsonObjects.putObject(itemObj, "orderId", orderId)
                    when (orderStatus) {
                        1 -> {
                            JsonObjects.putInt(itemObj, "orderIsPass", 1)
                        }

                        2 -> {
                            JsonObjects.putInt(itemObj, "orderIsPass", 2)
                        }

                        else -> {
                            JsonObjects.putInt(itemObj, "orderIsPass", 0)
                        }
                    }
                    JsonArrays.addToArray(taggingArray, itemObj)
                }
                val targetBussId =
                    JsonObjects.getString(json, "bussId")
                if (orderNo == targetBussId) {
                    json.put(
                        "orderInfoDTOS",
                        taggingArray
                    )
                }

                // The map entry is then replaced by a new object holding only orderInfoDTOS and
                // bussId. buildSubmitJson adds orderIsPass back from reimburseInfoMap.
                val jsonObject = JSONObject()
                JsonObjects.putObject(jsonObject, "orderInfoDTOS", taggingArray)
                JsonObjects.putObject(jsonObject, "bussId", orderNo)
                orderJsonMap[orderNo] = jsonObject
                adapter.setExtraFields(orderJsonMap)
            }
        }
    }

    companion object
}
