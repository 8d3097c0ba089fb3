/*
 * A bottom popup that lists the approval nodes of one submitted order, lets the user pick an actor
 * for each node, and sends those picks to the server through FlowApprovalModel. Callers pass the
 * order JSON with setApproveData and may pass a redis key with setRedisKey before the list is
 * built in onCreate. Confirming turns the adapter's node-order-to-actor map into a JSON body. The
 * model then answers through this class's DataCallback methods: success opens a detail screen
 * chosen by flowType, sends refresh signals and closes the popup, while an error only hides the
 * loading dialog.
 */
package com.daltaza.fkb.saas.android.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.approval.FlowApprovalModel
import app.ext.putInt
import app.ext.putObject
import app.ext.putValue
import app.loading.LoadingDialogHelper
import navigation.ActivityJump
import app.navigation.EventSender
import app.user.UserManager
import app.util.LogUtils2
import app.util.ScreenUtils
import app.util2.StatusBarHelper
import callback.DataCallback
import com.google.gson.Gson
import com.jalbevia.trip.R
import com.lxj.xpopup.core.BottomPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.adapter.SelectApproveMergeAdapter
import com.daltaza.fkb.saas.android.bean.ActorListBean
import com.daltaza.fkb.saas.android.bean.SubmitBean
import org.json.JSONArray
import org.json.JSONObject
import toast.ToastUtils2

/**
 * 选择审批人合单流程弹出窗
 */
class SelectApprovePersonMergerPopWindow(context: Context) : BottomPopupView(context), DataCallback {
    /**
     * The model is given this popup as its DataCallback, so its replies arrive in onData and
     * onError3.
     */
    private  val selectApproveModel:FlowApprovalModel by lazy {
        FlowApprovalModel(context,this)
    }
    private  val userManager:UserManager by lazy {
        UserManager.getInstance(context)
    }

    private var submitBean: SubmitBean? = null
    private var flowType: Int = 0
    private var supplySubmitType: Int = 0
    /**
     * Chooses the request path: null or empty starts a new flow, anything else modifies an
     * existing one and is sent in the body.
     */
    private var redisKey: String? = null

    private val adapter:SelectApproveMergeAdapter by lazy {
        SelectApproveMergeAdapter()
    }


    /**
     *  提交条件
     */
    private fun submitSelectedApprovers(map: Map<Int, ActorListBean?>) {
        // Each node that matches a map entry adds one element here, and the array is stored under
        // "list".
        val selectedUsersArrays = JSONArray()
        LoadingDialogHelper.show(context)
        val toJson = JSONObject().apply{
            for (tmp in map.entries) {
                // The nodes are scanned again for every map entry and matched by nodeOrder. For
                // example, map {1→A, 2→B} with nodes of order 1, 2 and 3 gives two items, and node
                // 3 is skipped. A node whose nodeOrder has no entry in the map adds nothing.
                val flowObjectList = submitBean?.data?.flowObject?.list ?: listOf()
                for (flowObjectBean in flowObjectList) {
                    if (tmp.key == flowObjectBean.nodeOrder) {
                        val itemJsonObject = JSONObject().apply {
                            putObject("selectedUsersId", flowObjectBean.selectedUsersId)
                            putInt("nodeOrder", flowObjectBean.nodeOrder)
                            putObject("flowTaskKey", flowObjectBean.flowTaskKey.trim())
                            putInt("modelId", flowObjectBean.modelId)
                            putObject("bussId", submitBean?.data?.orderNo ?: "")

                            // apply returns the id unchanged, so the logging is only a side effect
                            // and putInt receives the same value.
                            putInt("orgId", userManager.getOrgId2().apply {
                                LogUtils2.logInfoWithTag("SelectApprovePersonMerger", "orgId = $this")
                            })
                            putInt("userId", userManager.getUserId2().apply {
                                LogUtils2.logInfoWithTag("SelectApprovePersonMerger", "userId = $this")

                            })
                            // A stored flowType of 4 is sent as 3 in the body, while onData still
                            // branches on the stored 4.
                            if (this@SelectApprovePersonMergerPopWindow.flowType == 4) {
                                putInt("flowType", 3)
                            } else {
                                putInt("flowType", this@SelectApprovePersonMergerPopWindow.flowType)
                            }

                            // The single chosen actor is wrapped in a one-element list and passed
                            // through Gson, so firstNodeList is always a JSON array. A null actor
                            // gives [null].
                            val arrayList = ArrayList<ActorListBean?>()
                            arrayList.add(tmp.value)
                            putObject("firstNodeList", JSONArray(Gson().toJson(arrayList)))
                            putInt("batchIndex", flowObjectBean.batchIndex)
                        }
                        selectedUsersArrays.putValue(itemJsonObject)
                    }
                }
            }
            putObject("list", selectedUsersArrays)
        }
        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(redisKey)) {
            selectApproveModel.startFlow(toJson.toString(), true)
            return
        }
        // redisKey is added only on the modify path, after the body has been built.
        toJson.put("redisKey", redisKey)
        selectApproveModel.loadChooseModify(toJson.toString())
    }

    /**
     * 确认
     */
    @SensorsDataInstrumented
    private fun onPositiveClick(view: View) {
        // Nothing is sent and no loading dialog is shown unless the adapter reports that every
        // node has an owner.
        if (adapter.allTaskOwnersSet()) {
            submitSelectedApprovers(adapter.getActorMap())
        } else {
            ToastUtils2.show(R.string.toast_select_approve)
        }
        // Click tracking runs after either branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 关闭当前pop
     */
    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 开始init
     */
    override fun onCreate() {
        // The list is filled from submitBean as it stands when onCreate runs.
        findViewById<View>(R.id.tvPositive).setOnClickListener {
            onPositiveClick(
                it
            )
        }
        findViewById<View>(R.id.tvClose).setOnClickListener {
            onCloseClick(
                it
            )
        }
        findViewById<TextView>(R.id.tvTitle).text = "选择审批人"
        val listView = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        listView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        listView.addItemDecoration(
            DividerItemDecoration(
                context,
                1,
                R.drawable.divider_height_8
            )
        )
        listView.adapter = adapter
        // A missing list at any level becomes an empty list. initActorMap runs before setNewData
        // so the adapter's actor map is keyed by these nodes before they are shown.
        val data: ArrayList<SubmitBean.DataBean.FlowObjectBean> =
            if (submitBean?.data?.flowObject?.list != null) submitBean!!.data!!.flowObject!!.list!! else ArrayList()

        adapter.initActorMap(data)
        adapter.setNewData(data)
    }

    override fun onData(data: Any?, requestId: Int) {
        // 跳转到详情页，根据不同的代办类型，跳转对应的详情页
        LoadingDialogHelper.dismissAfter(0)
        val orderNo = submitBean?.data?.orderNo ?: ""
        if (flowType == 1) {//出差申请
            ActivityJump.openApplyDetailWithStatus(
                context,
                orderNo,
                2,
                "10"
            )
            EventSender.sendSignal1048585()
            EventSender.sendSignal1048593()
        } else if (flowType == 11) {
            EventSender.sendSignal1048593()
        } else if (flowType == 35) {//亲友模式申请
            ActivityJump.openVisitFamilyDetail(context, orderNo, 2, "10")
            EventSender.sendSignal1048585()
            EventSender.sendSignal1048593()
        } else if (flowType == 3) {//出差报销
            ActivityJump.openReimburseDetailNotSupplement(context, orderNo, 2, false)
            EventSender.sendSignal1048585()
            EventSender.sendSignal1048593()
        } else if (flowType == 4) {//补充报销
            ActivityJump.openReimburseDetail(context, orderNo, 2, false, true)
            EventSender.sendSignal1048585()
            EventSender.sendSignal1048593()
        } else if (flowType == 6) {//用车申请
            // The vehicle detail screen needs an Activity. If the context is not one, no screen
            // opens but the signals are still sent.
            val activity = context as? Activity
            activity?.let {
                ActivityJump.openVehicleDetail(it, orderNo)
            }
            EventSender.sendSignal1048585()
            EventSender.sendSignal1048593()
        } else if (flowType == 7) {//滴滴报销
            ActivityJump.openDidiReimbursementDetail(
                context,
                submitBean!!.data!!.orderNo
            )
            EventSender.sendSignal1048585()
            EventSender.sendSignal1048593()
        } else if (flowType == 8) {
            EventSender.sendSignal1048593()
        } else {//商旅申请
            ActivityJump.openBusinessNewDetail(context, submitBean?.data?.xmlOrderNo ?: "")
            EventSender.sendSignal1048593()
        }
        // The popup closes after every success branch.
        dismiss()
    }

    override fun onError3(requestId: Int) {
        // Only the loading dialog is hidden; there is no navigation and dismiss() is not called.
        LoadingDialogHelper.dismissAfter(0)
    }

    /**
     * Height is the real screen height minus 88dp and the status bar. For example, 2400px − 264px
     * (88dp at density 3) − 72px = 2064px.
     */
    override fun getMaxHeight(): Int {
        return ScreenUtils.getRealScreenHeight(context) - ScreenUtils.dpToPx(
            context,
            88f
        ) - StatusBarHelper.getStatusBarHeight(context as Activity)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_approve_merger_item
    }

    /**
     * 传递数据--（要审批的数据）
     */
    fun setApproveData(type: Int, stringExtra: String) {
        // submitBean feeds the list in onCreate(), the request body and the navigation in onData, so set
        // it before any of these run.
        flowType = type
         // Each call replaces the previous bean and flowType.
         submitBean = Gson().fromJson(stringExtra, SubmitBean::class.java)
    }

    fun setRedisKey(redisKey: String) {
        this.redisKey = redisKey
    }

    /**
     * The value is only stored; nothing shown in this class reads it.
     */
    fun setSupplySubmitType(submitType: Int) {
        supplySubmitType = submitType
    }

}
