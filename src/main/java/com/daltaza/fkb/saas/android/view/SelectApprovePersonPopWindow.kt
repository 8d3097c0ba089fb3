/*
 * A bottom popup that lists candidate approvers from a submitted flow, lets the user pick one, and
 * sends the choice to FlowApprovalModel. Call initFromJson, and setRedisKey if needed, before the
 * popup is created. onCreate reads submitBean to fill the adapter, and submitSelection reads
 * redisKey to decide between starting a flow and changing a pending choice. The model answers
 * through onData or onError3, and both close the loading dialog that submitSelection opened.
 * onData then picks a detail screen and signals by flowType, and dismisses the popup.
 */
package com.daltaza.fkb.saas.android.view

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.approval.FlowApprovalModel
import ext.optStringValue
import app.ext.parseJsonObject
import app.invoice.ItemBinder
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
import com.daltaza.fkb.saas.android.adapter.SelectApproveAdapter
import com.daltaza.fkb.saas.android.bean.ActorListBean
import com.daltaza.fkb.saas.android.bean.SubmitBean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import toast.ToastUtils2

class SelectApprovePersonPopWindow(private val activity: Activity) : BottomPopupView(activity), View.OnClickListener, DataCallback, ItemBinder {

    /**
     * Set by initFromJson, this value picks both the flowType sent to startFlow and the branch
     * onData takes after success.
     */
    private var flowType = 0

    private var presenter: FlowApprovalModel? = null

    /**
     * If this is null or empty, submitSelection starts a new flow. Otherwise it sends a modify
     * request that carries this key.
     */
    private var redisKey: String? = null

    private var adapter: SelectApproveAdapter? = null

    private var submitBean: SubmitBean? = null

    private var supplySubmitType: Int = 0

    fun setSupplySubmitType(type: Int) {
        supplySubmitType = type
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = "选择审批人"
        presenter = FlowApprovalModel(activity, this)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        adapter = SelectApproveAdapter(activity)
        recyclerView.adapter = adapter
        adapter?.setListener(this)
        findViewById<View>(R.id.tvPositive).setOnClickListener(this)
        findViewById<View>(R.id.tvClose).setOnClickListener(this)
        // If submitBean or its actor list is null, onCreate stops here. The list stays empty and
        // no selection limit is set, but the click listeners above are already attached.
        val list = submitBean?.data?.flowObject?.actorList ?: return
        adapter?.addItems(list as ArrayList<ActorListBean>)
        adapter?.setSelectionLimit(1)
    }

    fun setRedisKey(redisKey: String) {
        this.redisKey = redisKey
    }

    /**
     * Must run before onCreate so the actor list is there when the adapter is filled.
     */
    fun initFromJson(type: Int, stringExtra: String) {
        flowType = type
        submitBean = Gson().fromJson(stringExtra, SubmitBean::class.java)
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.tvPositive) {
            // A null adapter counts as an empty selection, so the toast shows instead of a submit.
            val items = adapter?.selectedItems ?: emptyList()
            if (items.isEmpty()) {
                ToastUtils2.showToast(R.string.toast_select_approve)
            } else {
                submitSelection(items)
            }
        } else if (view?.id == R.id.tvClose) {
            dismiss()
        }
    }

    private fun submitSelection(list: List<ActorListBean>) {
        val obj = JSONObject()
        LoadingDialogHelper.showInternal(activity)
        try {
            obj.put("modelId", submitBean?.data?.flowObject?.modelId)
            obj.put("selectedUsersId", submitBean?.data?.flowObject?.selectedUsersId)
            // TextUtils.isEmpty is true for both null and "", so either case takes the start-flow
            // branch.
            if (TextUtils.isEmpty(redisKey)) {
                obj.put("bussId", submitBean?.data?.orderNo)

                val userManager = UserManager.getInstance(activity)
                obj.put("orgId", userManager.getOrgId2())
                // Type 4 goes to the server as 3. For example, flowType 4 produces "flowType":3,
                // while onData still uses 4 to open the reimbursement detail with its extra true
                // flag.
                if (flowType == 4) {
                    obj.put("flowType", 3)
                } else {
                    obj.put("flowType", flowType)
                }
                obj.put("userId", userManager.getUserId2())
                // The selected actors are serialized with Gson and wrapped in a JSONArray, so
                // firstNodeList carries every selected item.
                obj.put("firstNodeList", JSONArray(Gson().toJson(list)))
                obj.put("batchIndex", submitBean?.data?.flowObject?.batchIndex)

                presenter?.startFlow(obj.toString(), false)
            } else {
                obj.put("redisKey", redisKey)
                // Only the first selected actor is sent. onClick guarantees the list is not empty.
                val bean = list[0]
                obj.put("taskOwnerId", bean.taskOwnerId)
                obj.put("taskOwnerName", bean.taskOwnerName)
                presenter?.loadChooseModify(obj.toString())
            }
        } catch (e: JSONException) {
            LogUtils2.logStackTrace(e)
        }
    }

    /**
     * Success callback from the presenter. It closes the loading dialog first, then routes on
     * flowType.
     */
    override fun onData(data: Any?, position: Int) {
        LoadingDialogHelper.dismissAfter(0)
        when(flowType){
            1 ->{
                ActivityJump.openApplyDetailWithStatus(activity, submitBean?.data?.orderNo, 2, "10")
                EventSender.sendSignal1048585()
                EventSender.sendSignal1048593()
            }
            3 ->{
                ActivityJump.openReimburseDetailNotSupplement(activity, submitBean?.data?.orderNo, 2, false)
                EventSender.sendSignal1048585()
                EventSender.sendSignal1048593()
            }
            4 ->{
                ActivityJump.openReimburseDetail(activity, submitBean?.data?.orderNo, 2, false, true)
                EventSender.sendSignal1048585()
                EventSender.sendSignal1048593()
            }
            6 ->{
               ActivityJump.openVehicleDetail(activity, submitBean?.data?.orderNo)
                EventSender.sendSignal1048585()
                EventSender.sendSignal1048593()
            }
            35 -> {
                ActivityJump.openVisitFamilyDetail(activity, submitBean?.data?.orderNo,2,"10")
                EventSender.sendSignal1048585()
                EventSender.sendSignal1048593()
            }
            7 -> {
                ActivityJump.openDidiReimbursementDetail(activity, submitBean?.data?.orderNo)
                EventSender.sendSignal1048585()
                EventSender.sendSignal1048593()
            }
            // Types 8 and 11 only send a signal and open no screen. Type 30 shows the "msg" field
            // of the response string and sends a different signal.
            8 -> {
                EventSender.sendSignal1048593()
            }
            11 -> {
                EventSender.sendSignal1048593()
            }
            30 -> {
                ToastUtils2.showText((data as? String)?.parseJsonObject()?.optStringValue("msg"))
                EventSender.sendSignal1048579()
            }
            else -> {
                // Any unlisted flowType opens the business detail using xmlOrderNo, not orderNo.
                ActivityJump.openBusinessNewDetail(activity, submitBean?.data?.xmlOrderNo)
                EventSender.sendSignal1048593()
            }
        }
        // Runs after every branch, so a successful submit always closes the popup.
        this.dismiss()
    }

    /**
     * The adapter calls this on a tap and passes the tapped position back to the adapter's
     * selection.
     */
    override fun bindView(view: View?, position: Int) {
        adapter?.selectItem(position)
    }

    override fun getImplLayoutId() = R.layout.pop_approve_item

    /**
     * Screen height minus 88dp minus the status bar. For example, a 2400px screen, 264px for 88dp
     * at density 3, and a 72px status bar give 2064px.
     */
    override fun getMaxHeight() =
        ScreenUtils.getRealScreenHeight(context) - ScreenUtils.dpToPx(context, 88f) - StatusBarHelper.getStatusBarHeight(context as Activity?)

    /**
     * Only the loading dialog is closed, so the popup stays open and the user can submit again.
     */
    override fun onError3(errorCode: Int) {
        LoadingDialogHelper.dismissAfter(0)
    }
}
