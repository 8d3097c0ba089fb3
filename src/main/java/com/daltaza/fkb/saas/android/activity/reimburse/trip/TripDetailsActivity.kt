/*
 * Shows one person's travel segment in a trip reimbursement as a RecyclerView of form components,
 * lets the user switch person or trip, edit components, attach orders and subsidies, and submit.
 * Clicks and TripReimbursementViewModel LiveData events become calls on TripFormApiManager or
 * OrderRequestHelper. Their replies come back to onSuccess2 or onFailure2, keyed by request code,
 * and most success branches reload the component list through loadTripDetails. Order numbers are
 * read from the ApplyDetailManager singleton on every request. reimTravelId, userId and
 * manualModification are activity state that every request shares. Child screens report back
 * through onActivityResult, and needRefresh decides whether the caller receives RESULT_OK when
 * this screen closes.
 */
package com.daltaza.fkb.saas.android.activity.reimburse.trip

import app.reimburse.detail.ComponentAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.helper.widget.Layer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.callback.ResultListener
import listener.OnItemClickListener
import com.google.gson.reflect.TypeToken
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.evtevia.trip.window.DTSingleSelectWindow
import com.evtevia.trip.window.SelectFormDataWindow
import com.evtevia.ui.dialog.IOSDialog
import com.daltaza.fkb.saas.android.bean.ActType
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean.DataBean.ListBean
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean
import com.daltaza.fkb.saas.android.bean.SubsidyTripBean
import com.daltaza.fkb.saas.android.bean.TripDetailsResponseBean
import com.daltaza.fkb.saas.android.bean.TripMoveBean
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean.DataBean.ReimTravel4AppListBean
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean
import com.daltaza.fkb.saas.android.window.SelectJourneyPopView
import com.daltaza.fkb.saas.android.window.SelectReimbursementPopupView
import app.common.EventBusHelper
import navigation.ActivityJump
import app.apply2.SecureFeeController
import app.config2.ApplyDetailManager
import app.flight.manager.AppConfig
import app.json.getArrayOrDefault
import app.ext.getBooleanOrDefault
import app.ext.getIntOrDefault
import app.ext.getLongOrDefault
import app.ext.getLongOrZero
import app.ext.getIntOrZero
import app.ext.getBooleanOrFalse
import app.json.getObject
import app.json.getObjectAtOrDefault
import app.ext.getStringOrDefault
import ext.getStringValue
import ext.lifecycleState
import app.json.parseObject
import app.ext.putObject
import app.ext.putValue
import ext.stateName
import app.request.gson
import app.ui.widget.ItemBinder
import app.loading.LoadingDialogHelper.dismissAfter
import app.loading.LoadingDialogHelper.showInternal
import app.util.Logger
import reimbursement.FeeInfo
import order.ReimburseModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import reim.travel.net.TripFormApiManager
import toast.ToastUtils2
import app.util2.JsonUtils
import app.util2.StatusBarHelper
import app.reimbursement.trip.TripReimbursementViewModel
import java.util.ArrayList
import java.util.Date

/**
 * Implements its own network callback (ResultListener), the adapter's item click listener, and the
 * ItemBinder used as the item listener of the journey popup opened in onSuccess2.
 */
class TripDetailsActivity : BaseActivity(), ResultListener,
    OnItemClickListener, ItemBinder<ReimTravelDtoListBean> {


    /**
     * Read from the "type" extra, defaulting to 1. A value of 2 hides the bottom layer, and only 1
     * runs the subsidy calculation path in onItemClick; the value is also given to the adapter as
     * its mode.
     */
    private var openType = 0
    /**
     * Set to true after any change that reloads the details. While true, leaving the screen by the
     * back view, the back key or the exit dialog sets RESULT_OK so the caller knows to refresh.
     */
    private var needRefresh = false
    private val backView by lazy { findViewById<View>(R.id.td_back_view) }
    private val titleView by lazy { findViewById<TextView>(R.id.td_title_user_name_view) }
    private val saveView by lazy { findViewById<View>(R.id.td_save_view) }

    private val tripDetailsAdapter by lazy { ComponentAdapter() }
    private val presenter by lazy { TripFormApiManager(this) }
    private val requestHelper by lazy { ReimburseModel(this, this) }
    private val viewModel: TripReimbursementViewModel by viewModels()
    private val reimbursementPopup by lazy { SelectReimbursementPopupView(this) }
    /**
     * Bound to the adapter in initView. Each detail response gives it components 13005 and 13015,
     * and it receives choices made in the 13015 selection window.
     */
    private val componentHelper by lazy { SecureFeeController(this, 2) }

    /**
     * The reimbursing people parsed from the "data" extra. The entry whose userId matches userId
     * is marked checked, and the whole list feeds the person-selection popup.
     */
    private val tripOrderList = ArrayList<ReimTravel4AppListBean>()

    /**
     * Built once in initView and shown instead of closing while isDetailPop is true. Its positive
     * button applies the same needRefresh rule before finishing.
     */
    private var exitDialog: IOSDialog? = null
    /**
     * Taken from the "isDetailPop" extra of result 5891; a missing Intent gives false.
     */
    private var isDetailPop = false
    /**
     * The first value of an orderPair event, held until the reply with code 103 arrives and then
     * passed to viewModel.setOrderIndex. It is not cleared afterwards.
     */
    private var pendingType: Int? = null
    private var userId = 0
    /**
     * Trip JSON from ApplyDetailManager, read in initView. Its dates and train or lodging fields
     * drive the subsidy condition check in onItemClick.
     */
    private var tripJson: String? = null
    /**
     * "1" makes the adapter read-only and enables the recalculation prompt after a 13013
     * selection. It is also sent with submitTrip.
     */
    private var hasSchedule = "0"
    /**
     * windowTitle, addInfoValue and bundleType are captured from a 1048659 event and used later,
     * when the 1008 form-data reply arrives, to build the selection window.
     */
    private var windowTitle = ""
    private var addInfoValue = ""
    private var bundleType = 0
    /**
     * tripId, tripNum and orderNo come from tripJson and are only forwarded to the subsidy
     * calculation screen.
     */
    private var tripId = ""
    private var tripNum = ""
    private var orderNo = ""

    /**
     * Wires the back, title and save views, the adapter click callback and five ViewModel
     * observers. Each observer turns a popup choice into a request or a navigation.
     */
    override fun initListener() {
        // Same logic as onBackPressed.
        backView.setOnClickListener {
            if (isDetailPop) {
                exitDialog?.show()
            } else {
                if (needRefresh) {
                    setResult(Activity.RESULT_OK, Intent())
                }
                finish()
            }
        }

        //选择报销人
        titleView.setOnClickListener {
            // Marks only the current user as checked before showing the popup. The popup stays
            // closed when the current user's trip list exists but is empty; a null list does not
            // block it.
            for (tripItem in tripOrderList) {
                tripItem.isChecked = tripItem.userId == userId
                val dtoList = tripItem.reimTravelDtoList
                if (tripItem.isChecked && dtoList != null && dtoList.size < 1) {
                    return@setOnClickListener
                }
            }
            if (!reimbursementPopup.isShow()) {
                // The list is set again on every open, so the popup sees the checked flags set
                // just above.
                reimbursementPopup.setList(tripOrderList)
                XPopup.Builder(this)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .atView(it)
                    .asCustom(reimbursementPopup)
                    .show()
            } else {
                reimbursementPopup.dismiss()
            }
        }

        saveView.setOnClickListener {
            // Sends the current reimTravelId for checking. companyId is the value of component
            // 13004 and may be null. The type is component 13010's value, or "" when that
            // component is absent.
            showInternal(this)
            val tripOrderNo = ApplyDetailManager.getInstance().getTripOrderNo()
            val orderNumber = ApplyDetailManager.getInstance().getOrderNumber()
            val companyId =
                tripDetailsAdapter.getComponentBeans().firstOrNull { it.componentId == 13004 }?.value
            val type =
                tripDetailsAdapter.getComponentBeans().firstOrNull { it.componentId == 13010 }?.value
                    ?: ""
            presenter.submitTravelCheck(reimTravelId, tripOrderNo, orderNumber, companyId, type)
        }

        // Runs when another person is picked. The first trip whose perfectType is not 2 becomes
        // reimTravelId, and trips with perfectType 2 are counted. Example: perfectTypes [2, 0, 2]
        // give size 2 and select the second trip, and since 2 differs from 3 the switch goes on.
        // With [2, 2], size equals the list size, so a toast appears and userId and the title stay
        // as they were.
        viewModel.tripDetail.observe(this) { reimTravel4AppListBean ->
            reimbursementPopup.dismiss()
            if (reimTravel4AppListBean == null) {
                Logger.logError("TripDetailsActivity", "reimTravel4AppListBean is null")
                return@observe
            }
            // Assigned before the emptiness and availability checks, so the adapter's reimTravel
            // changes even when the switch is then refused.
            tripDetailsAdapter.setReimTravel(reimTravel4AppListBean)
            val reimTravelDtoList = reimTravel4AppListBean.reimTravelDtoList ?: emptyList()
            if (reimTravelDtoList.isEmpty()) {
                Logger.logError("TripDetailsActivity", "reimTravelDtoList is null")
                return@observe
            }
            val size = reimTravelDtoList.count {
                return@count it.perfectType == 2
            }
            reimTravelDtoList.firstOrNull {
                if (it.perfectType == 2) {
                    return@firstOrNull false
                }
                reimTravelId = it.reimTravelId ?: ""
                Logger.logDebug("TripDetailsActivity", "切换报销人，选中第一个可用的行程->reimTravelId = $reimTravelId")
                true
            }
            val name = reimTravel4AppListBean.userName
            // Every trip of this person has perfectType 2, so none can be selected.
            if (size == reimTravelDtoList.size) {
                reimbursementPopup.dismiss()
                ToastUtils2.show("${name}无可用行程")
                return@observe
            }
            // userId, the title and the ActType in ApplyDetailManager change only after the
            // availability check passes. Then the new trip is loaded.
            userId = reimTravel4AppListBean.userId
            titleView.text = name
            ApplyDetailManager.getInstance().setActType(ActType().apply {
                userId = this@TripDetailsActivity.userId.toLong()
                userName = name
            })
            loadTripDetails()
        }

        // Switching to another trip of the same person only changes reimTravelId and reloads the
        // details.
        viewModel.travelId.observe(this) {
            reimTravelId = it ?: ""
            Logger.logDebug("TripDetailsActivity", "切换行程->reimTravelId = $reimTravelId")
            loadTripDetails()
        }

        // Opens the order-booking screen. Orders are collected from the JSON array value of every
        // 13006 component; an empty value contributes no orders.
        viewModel.travelName.observe(this) {
            val orderNumber = ApplyDetailManager.getInstance().getOrderNumber()
            val orderNo = ApplyDetailManager.getInstance().getTripOrderNo()
            val reim_type = ApplyDetailManager.getInstance().getReimType()
            val orderList = ArrayList<TripReimbursementOrderBean>()
            for (componentBean in tripDetailsAdapter.getComponentBeans()) {
                if (componentBean.componentId == 13006) {
                    val tripOrder = componentBean.value
                    if (TextUtils.isEmpty(tripOrder)) {
                        continue
                    }
                    val type = object : TypeToken<List<TripReimbursementOrderBean>>() {}.type
                    val list: List<TripReimbursementOrderBean> = gson.fromJson(tripOrder, type)
                    orderList.addAll(list)
                }
            }
            var hasRailway = false
            val selfPaymentIdList = ArrayList<String>()
            // Orders with travelOrderType 0 give their costOrPlateId to selfPaymentIdList, and any
            // listed subtype sets hasVehicle. Example: [{type 0, id "A", sub "3"}, {type 1, sub
            // "02"}] yields ["A"] and hasVehicle true.
            orderList.forEach {
                if (it.travelOrderType == 0) {
                    selfPaymentIdList.add(it.costOrPlateId)
                }
                if (it.travelOrderSubType in listOf("1", "2", "01", "02", "03", "04")) {
                    hasRailway = true
                }
            }

            // The ActType is refreshed only when the current user is in tripOrderList with a
            // non-empty name.
            val name = tripOrderList.firstOrNull { it.userId == userId }?.userName ?: ""
            if (!TextUtils.isEmpty(name)) {
                ApplyDetailManager.getInstance().setActType(ActType().apply {
                    userId = this@TripDetailsActivity.userId.toLong()
                    userName = name
                })
            }

            val bundle = Bundle()
            bundle.putString("orderNumber", orderNumber)
            bundle.putBoolean("tripReimbursement", true)
            bundle.putBoolean("hasVehicle", hasRailway)
            bundle.putStringArrayList("selfPaymentIdList", selfPaymentIdList)
            bundle.putString("reim_travel_id", reimTravelId)
            bundle.putString("tripOrderNo", orderNo)
            bundle.putInt("reimType", reim_type)
            bundle.putInt("userId", userId)

            // Request code 10000 is handled in onActivityResult, which adds the returned
            // self-payment orders to the current trip.
            ActivityJump.openSelfPayment(
                this@TripDetailsActivity,
                10000,
                bundle
            )
        }

        // Keeps the first value for the 103 reply and sends the second value's relationGroupId for
        // the current trip.
        viewModel.orderPair.observe(this) {
            pendingType = it.first
            showInternal(this)
            val orderNo = ApplyDetailManager.getInstance().getTripOrderNo()
            val orderNumber = ApplyDetailManager.getInstance().getOrderNumber()
            presenter.removeBizCostInfo(orderNo, orderNumber, reimTravelId, it.second.relationGroupId)
        }

        // Stores the event value as relatedTravelId (null becomes "") and then asks for the trips
        // of userId that can be chosen as a move target. The choice arrives in bindItem.
        viewModel.relationGroupId.observe(this) {
            relatedTravelId = it ?: ""
            val orderNo = ApplyDetailManager.getInstance().getTripOrderNo()
            val orderNumber = ApplyDetailManager.getInstance().getOrderNumber()
            showInternal(this)
            presenter.searchFormList(orderNo, orderNumber, userId)
        }

        // true sets manualModification to 1; false or null sets it to 0. The next detail reply
        // overwrites it with the value of component 13010.
        viewModel.enabled.observe(this) {
            manualModification = if (it == true) 1 else 0
            Logger.logInfo("TripDetailsActivity", "manualModification == $manualModification")
        }

        // Fee calculation uses the adapter's current reasonValue and the current trip.
        tripDetailsAdapter.setClickListener {
            showInternal(this)
            val orderNo = ApplyDetailManager.getInstance().getTripOrderNo()
            val reason = tripDetailsAdapter.getReasonValue()
            val orderNumber = ApplyDetailManager.getInstance().getOrderNumber()
            presenter.getSubsidyFee(reimTravelId, reason, orderNo, orderNumber)
        }

    }

    /**
     * The EventBus registration here is paired with the unregistration in onDestroy.
     * onMessageHandler depends on it.
     */
    protected override fun initBeforeView() {
        EventBusHelper.register(this)
        StatusBarHelper.setStatusBar(this)

        openType = intent.getIntExtra("type", 1)
    }

    /**
     * userId comes from "bankUserId" (default 0) and decides which person in "data" is selected.
     * When "data" is empty or parses to no entries, a generic title is shown.
     */
    override fun initData() {
        userId = intent.getIntExtra("bankUserId", 0)
        reimTravelId = intent.getStringExtra("reim_travel_id") ?: ""
        val fromJson = intent.getStringExtra("data")
        if (TextUtils.isEmpty(fromJson)) {
            titleView.text = "行程详情"
        } else {
            val type =
                object : TypeToken<ArrayList<ReimTravel4AppListBean>>() {}.type
            val list =
                gson.fromJson<List<ReimTravel4AppListBean>?>(fromJson, type) ?: emptyList()
            if (!list.isEmpty()) {
                tripOrderList.addAll(list)
            }
            if (tripOrderList.size > 0) {
                // The loop does not stop at a match, so if several entries share userId, the last
                // one becomes the adapter's reimTravel.
                for (i in 0..<tripOrderList.size) {
                    val tripItem = tripOrderList[i]
                    if (userId == tripItem.userId) {
                        titleView.text = tripItem.userName
                        tripItem.isChecked = true
                        tripDetailsAdapter.setReimTravel(tripOrderList[i])
                        // With a single person there is nothing to switch to, so the title loses
                        // its drawable and stops being clickable, and the popup can never open.
                        if (tripItem.isChecked && tripOrderList.size <= 1) {
                            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0, 0, 0, 0
                            )
                            titleView.isClickable = false
                        }
                    }
                }
            } else {
                titleView.text = "行程详情"
            }
        }
    }

    /**
     * First detail load, for the reimTravelId read in initData.
     */
    override fun loadData() {
        loadTripDetails()
    }

    /**
     * Called when a journey is picked in the popup shown for reply 106. It sends the picked trip's
     * reimTravelId, or null if none, together with the relatedTravelId stored by the enabled
     * observer.
     */
    override fun bindItem(view: View, position: Int, tripItem: ReimTravelDtoListBean) {
        showInternal(this)
        val tripOrderNo = ApplyDetailManager.getInstance().getTripOrderNo()
        val orderNumber = ApplyDetailManager.getInstance().getOrderNumber()
        presenter.movePlate(tripOrderNo, orderNumber, tripItem?.reimTravelId, relatedTravelId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val rvContent = findViewById<RecyclerView>(R.id.td_recycler_view)
        rvContent.layoutManager = LinearLayoutManager(this)
        tripDetailsAdapter.setMode(openType)
        tripDetailsAdapter.setSelector(this)
        rvContent.adapter = tripDetailsAdapter
        componentHelper.bindDetailAdapter(tripDetailsAdapter)

        tripJson = ApplyDetailManager.getInstance().getTripJson()
        Logger.log("tripTravel按行程报销详情" + tripJson)
        // The same JSON is parsed again for each field. hasSchedule decides read-only mode before
        // any component arrives.
        tripJson?.let {
            hasSchedule = it.parseObject().getStringValue("hasSchedule")
            tripDetailsAdapter.setReadOnly(hasSchedule == "1")
            tripId = it.parseObject().getStringValue("id")
            tripNum = it.parseObject().getStringValue("tripNum")
            orderNo = it.parseObject().getStringValue("orderNo")
        }
        val bottomLayer = findViewById<Layer>(R.id.td_bottom_layer)
        // Only openType 2 hides the bottom layer; every other value shows it.
        if (openType == 2) {
            bottomLayer.visibility = View.GONE
        } else {
            bottomLayer.visibility = View.VISIBLE
        }

        exitDialog = IOSDialog(this)
        exitDialog?.setMessageResId(R.string.label_you_sure_cancel_edit)
        exitDialog?.setPositiveButtonResId(
            R.string.positive
        ) { _, _ ->
            if (needRefresh) {
                setResult(Activity.RESULT_OK, Intent())
            }
            finish()
        }
        exitDialog?.setNegativeButtonResId(R.string.cancel, null)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_trip_details
    }

    /**
     * resultCode is not checked. Each branch acts on the request code and the data alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            10000 -> {
                // With no returned Intent, no orders are added.
                data ?: return

                showInternal(this)
                val orderNo = ApplyDetailManager.getInstance().getTripOrderNo()
                val orderNumber = ApplyDetailManager.getInstance().getOrderNumber()
                val selfPaymentIdList =
                    data.getStringArrayListExtra("selfPaymentIdList") ?: ArrayList()

                presenter.addBizCostInfo(orderNo, orderNumber, reimTravelId, selfPaymentIdList)
            }

            5891 -> {
                // isDetailPop is updated even when no subsidy JSON exists and the branch returns
                // early.
                isDetailPop = data != null && data.getBooleanExtra("isDetailPop", false)
                // onItemClick clears this JSON before opening the calculation screen, so null here
                // means that screen stored nothing.
                val feeDataJSONStr = ApplyDetailManager.getInstance().getSubsidyJson() ?: return
                val dataBean = JsonUtils.fromJson3(feeDataJSONStr, SubsidyTripBean.DataBean::class.java)
                val feeJSONObject = JSONObject()
                // The three totals are written under keys foodFee, arrive and economizeFee, then
                // component 13010 is redrawn.
                feeJSONObject.putObject("foodFee", dataBean.foodTotalFee)
                feeJSONObject.putObject("arrive", dataBean.publicTotalFee)
                feeJSONObject.putObject("economizeFee", dataBean.economizeTotalFee)
                updateFeeComponent(feeJSONObject)
            }

            5897 -> {
                val json = data?.getStringExtra("dataJsonStr") ?: ""
                if (json.isNotEmpty()) {
                    viewModel.setTripInfo(json)
                }
                // Reload and needRefresh happen even without data. Only a non-empty JSON updates
                // the ViewModel first.
                needRefresh = true
                loadTripDetails()
            }
        }
    }

    /**
     * Mirrors the back view: confirm while isDetailPop is true, otherwise close, with RESULT_OK
     * only after a change.
     */
    override fun onBackPressed() {
        if (isDetailPop) {
            exitDialog?.show()
        } else {
            if (needRefresh) {
                setResult(Activity.RESULT_OK, Intent())
            }
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        Logger.logError("TripDetailsActivity", "unRegister")
        // The adapter's refreshSuite runs before EventBus unregistration, while the activity is
        // still alive.
        tripDetailsAdapter.refreshSuite()
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    /**
     * Single entry point for reloading. It shows the loading view, which onSuccess2 or onFailure2
     * dismisses. Trip and order numbers are read from ApplyDetailManager each time, so their
     * latest values are used.
     */
    private fun loadTripDetails() {
        showInternal(this)
        val orderNo = ApplyDetailManager.getInstance().getTripOrderNo()
        val orderNumber = ApplyDetailManager.getInstance().getOrderNumber()
        val busType = ApplyDetailManager.getInstance().getBusType()
        presenter.getFormDetail(orderNo, orderNumber, reimTravelId, busType.toLong())
    }

    /**
     * Every failure only dismisses loading. State and displayed data stay unchanged.
     */
    override fun onFailure2(requestCode: Int) {
        dismissAfter()
    }

    override fun onSuccess2(response: Any?, requestCode: Int) {
        when (requestCode) {
            // Finishes with RESULT_OK whether or not needRefresh is set.
            101 -> {
                dismissAfter(0L)
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }

            102 -> {
                dismissAfter(0L)
                needRefresh = true
                loadTripDetails()
            }

            // The pending index is applied before the reload so that the refreshed list uses it.
            103 -> {
                dismissAfter(0L)
                pendingType?.let { viewModel.setOrderIndex(it) }
                needRefresh = true
                loadTripDetails()
            }

            104 -> {
                dismissAfter()
                ToastUtils2.show("移动成功")
                needRefresh = true
                loadTripDetails()
            }

            // The JSON reply must hold data.errorCode. 200 submits directly. Otherwise isContinue
            // 1 shows a dialog that submits on confirm, and any other value only shows msg.
            // Example: {"data":{"errorCode":500,"isContinue":1}} opens the dialog.
            108 -> {
                dismissAfter()
                val reportJSONStr = response as? String
                if (reportJSONStr.isNullOrEmpty()) {
                    ToastUtils2.show("数据异常，请稍候再试")
                    return
                }
                val dataJSONObject = reportJSONStr.parseObject().getObject("data")
                val errorCode = dataJSONObject.getIntOrZero("errorCode")
                val msg = dataJSONObject.getStringValue("msg")
                if (200 == errorCode) {
                    showInternal(this)
                    val orderNo = ApplyDetailManager.getInstance().getTripOrderNo()
                    val orderNumber = ApplyDetailManager.getInstance().getOrderNumber()
                    // The submission carries the adapter's current component list, the current
                    // manualModification and hasSchedule.
                    presenter.saveTripDetail(
                        this@TripDetailsActivity, orderNo, orderNumber, reimTravelId, userId,
                        manualModification, tripDetailsAdapter.getComponentBeans(), hasSchedule
                    )
                } else {
                    val isContinue = dataJSONObject.getIntOrZero("isContinue")
                    if (isContinue == 1) {
                        val dialog = IOSDialog(this)
                        dialog.setMessageCentered(msg)
                        dialog.setPositiveButtonAndDismiss("确定") { d, _ ->
                            d.dismiss()
                            showInternal(this)
                            val orderNo = ApplyDetailManager.getInstance().getTripOrderNo()
                            val orderNumber = ApplyDetailManager.getInstance().getOrderNumber()
                            presenter.saveTripDetail(
                                this@TripDetailsActivity, orderNo, orderNumber, reimTravelId,
                                userId,
                                manualModification, tripDetailsAdapter.getComponentBeans(), hasSchedule
                            )
                        }
                        dialog.setNegativeButton("取消") { d, _ ->
                            d.dismiss()
                        }
                        dialog.show()
                        return
                    }
                    ToastUtils2.show(msg)
                }
            }

            // The response must be a TripDetailsResponseBean. Component 13010's
            // manualModification, defaulting to 0, replaces the activity value.
            100 -> {
                dismissAfter()
                val dataBean = (response as TripDetailsResponseBean).data
                if (dataBean == null) {
                    Logger.logError("TripDetailsActivity", "dataBean is null")
                    return
                }
                val component = dataBean.componentList ?: emptyList()
                val manualModificationComponent =
                    component.firstOrNull { it.componentId == 13010 }
                val manualModification = manualModificationComponent?.manualModification ?: 0
                Logger.logInfo("TripDetailsActivity", "行程详情返回的manualModification = $manualModification")
                this.manualModification = manualModification
                val componentBean1 =
                    component.firstOrNull { it.componentId == 13005 }
                // The helper receives the 13005 and 13015 components, possibly null, before the
                // adapter is refilled, including when the list is empty.
                componentHelper.setSearchComponent(componentBean1)
                val componentBean2 =
                    component.firstOrNull { it.componentId == 13015 }
                componentHelper.bindSecureComponent(componentBean2)
                if (component.isEmpty()) {
                    tripDetailsAdapter.setComponentBeans(ArrayList())
                    return
                }
                tripDetailsAdapter.setComponentBeans(component)
            }

            // Turns data.feeList into one object that maps bizAlias to fee. Example:
            // [{bizAlias:"foodFee", fee:"50"}] gives {"foodFee":"50"}, which is written into
            // component 13010. A missing feeList gives an empty object.
            107 -> {
                dismissAfter()
                val resultJSONStr = response as? String
                if (resultJSONStr == null || resultJSONStr.isEmpty()) {
                    ToastUtils2.show("数据异常，请稍候再试")
                    return
                }
                val jsonObject = resultJSONStr.parseObject().getObject("data")
                val feeJSONArray = jsonObject.getArrayOrDefault("feeList", JSONArray())
                val newFeeJSONObject = JSONObject()
                val length = feeJSONArray.length()
                for (i in 0..<length) {
                    val feeJSONObject =
                        feeJSONArray.getObjectAtOrDefault(i, JSONObject())
                    newFeeJSONObject.putObject(
                        feeJSONObject.getStringValue("bizAlias"),
                        feeJSONObject.getStringValue("fee")
                    )
                }
                updateFeeComponent(newFeeJSONObject)
            }

            // The popup's selection goes to bindItem through this activity.
            106 -> {
                dismissAfter(0L)
                val selectJourneyPopupView = SelectJourneyPopView(this)
                val dataBean = response as TripMoveBean
                selectJourneyPopupView.setList(dataBean.data)
                selectJourneyPopupView.setOnItemClickListener2 { v, p, item -> bindItem(v, p, item) }
                XPopup.Builder(this)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(selectJourneyPopupView)
                    .show()
            }

            // The window is shown only for a non-empty list. A pick is posted on EventBus with
            // event 65543 and the bundleType taken from the event that started this request.
            // addInfo is the costTypeAddInfo field of the stored value JSON.
            1008 -> {
                dismissAfter()
                val dataBean = response as ApplyCommonBean
                val dataJson = dataBean.data ?: return
                val datas = dataJson.list
                if (datas != null && datas.size > 0) {
                    val window = SelectFormDataWindow(this)
                    window.title = windowTitle
                    window.dataType = 100002
                    window.hideSearchLayout = false
                    val json = addInfoValue.parseObject()
                    val addInfo = json.getStringValue("costTypeAddInfo")
                    window.updateInnerOrderList(datas, addInfo)
                    window.onItemClickListener = object : ItemBinder<ListBean> {
                        override fun bindItem(view: View, position: Int, data: ListBean) {
                            EventBusHelper.post(
                                65543, gson.toJson(data), bundleType
                            )
                        }
                    }
                    XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .autoOpenSoftInput(false)
                        .autoFocusEditText(false)
                        .moveUpToKeyboard(false)
                        .asCustom(window)
                        .show()
                }
            }
        }
    }


    /**
     * The trip that every request acts on. It is set from the intent, from the first usable trip
     * after a person switch, and from travelId events.
     */
    private var reimTravelId = ""
    /**
     * Set only by the relationGroupId observer and read only by bindItem.
     */
    private var relatedTravelId = ""
    /**
     * 0 or 1. It comes from each detail reply, can be changed by enabled events, and is
     * sent with submitTrip.
     */
    private var manualModification = 0


    /**
     * Delivered on the main thread. 1048593 only reloads. For 1048659, message.obj must be a
     * Bundle, or the cast throws. Its title, value and type are stored for the 1008 reply, and the
     * form data is requested with the user's code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageHandler(message: Message) {
        if (message.what == 1048593) {
            loadTripDetails()
        }
        if (message.what == 1048659) {
            Logger.logInfo("TripDetailsActivity", "State = ${lifecycleState?.stateName}")
            val data = message.obj as Bundle
            windowTitle = data.getString("title") ?: ""
            addInfoValue = data.getString("value") ?: ""
            bundleType = data.getInt("type")
            val param = AppConfig.getInstance().getUserCode()
            showInternal(this)
            requestHelper.requestCostCenter(bundleType, param, 1008, ApplyDetailManager.getInstance().getTripOrderNo())
        }
    }

    /**
     * Writes the same JSON string into both value and data of component 13010. Adapter positions
     * are one ahead of componentBeanList indexes, matching position - 1 in onItemClick. Example:
     * index 3 redraws item 4. Without a 13010 component, indexOf(null) gives -1 and nothing is
     * redrawn.
     */
    private fun updateFeeComponent(feeJSONObject: JSONObject) {
        Logger.logInfo("TripDetailsActivity", "newFeeJSONObject = $feeJSONObject")
        val subsidyComponentBean =
            tripDetailsAdapter.getComponentBeans().firstOrNull { it.componentId == 13010 }
        subsidyComponentBean?.value = feeJSONObject.toString()
        subsidyComponentBean?.data = feeJSONObject.toString()
        val positionItem = tripDetailsAdapter.getComponentBeans().indexOf(subsidyComponentBean)
        if (-1 != positionItem) {
            tripDetailsAdapter.notifyItemChanged(positionItem + 1, subsidyComponentBean)
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // Subtracts one to turn the adapter position into a componentBeanList index.
        val componentBean = tripDetailsAdapter.getComponentBeans()[position - 1]
        when (componentBean.componentId) {
            //补助费用
            13010 -> {
                val tripAboutBean =
                    tripDetailsAdapter.getComponentBeans().firstOrNull { it.componentId == 13010 }
                // Only openType 1 calculates. Other modes open the read-only subsidy detail with
                // page type 5890, started without a request code, so no result comes back.
                if (openType == 1) {
                    tripJson?.let {
                        val jsonObject = it.parseObject()
                        val startDateLong = jsonObject.getLongOrZero("startDate")
                        val endDateLong = jsonObject.getLongOrZero("endDate")
                        val hasTrain = jsonObject.getBooleanOrFalse("hasTrain")
                        val trainDay = jsonObject.getStringValue("train")
                        val trainPlaceholder = jsonObject.getStringValue("trainPlaceholder")
                        val hasLodging =
                            jsonObject.getBooleanOrFalse("hasLodging")
                        val lodgingDay = jsonObject.getStringValue("lodging")
                        val lodgingPlaceholder =
                            jsonObject.getStringValue("lodgingPlaceholder")
                        val isMustExecute: Boolean
                        val isDulingHoliday: String
                        val isExecuteTip: String
                        val subsidyComponentBean =
                            tripDetailsAdapter.getComponentBeans().firstOrNull { it.componentId == 13013 }
                        // When a 13013 component exists, the condition must hold. isDulingHoliday
                        // is "" for an empty value, "Y" for "6" or "7", and "N" otherwise.
                        // Example: value "3" gives "N". Without 13013, all three stay off.
                        if (subsidyComponentBean != null) {
                            isMustExecute = true
                            isDulingHoliday = if (!TextUtils.isEmpty(subsidyComponentBean.value)) {
                                if ("6" != subsidyComponentBean.value && "7" != subsidyComponentBean.value) "N" else "Y"
                            } else {
                                ""
                            }
                            isExecuteTip = "请选择${subsidyComponentBean.label}"
                        } else {
                            isMustExecute = false
                            isDulingHoliday = ""
                            isExecuteTip = ""
                        }
                        val result = FeeInfo.getInstance().validateTripInput(
                            Date(startDateLong), Date(endDateLong),
                            hasTrain, trainDay, trainPlaceholder, hasLodging, lodgingDay,
                            lodgingPlaceholder, isMustExecute, isDulingHoliday, isExecuteTip
                        )
                        // The calculation screen opens only when validateTripInput returns false.
                        // The stored subsidy JSON is cleared first so that result 5891 reads only
                        // new data.
                        if (!result) {
                            ApplyDetailManager.getInstance().setSubsidyJson(null)
                            ActivityJump.openSubsidyAutoComputeForResult(
                                this, tripId, tripNum, startDateLong, endDateLong,
                                JsonUtils.toJson3(tripAboutBean?.otherpropJsonObject), orderNo,
                                5891, isDulingHoliday, 2, reimTravelId, userId.toLong(), false
                            )
                        }
                    }
                } else {
                    ActivityJump.openSubsidyAutoCompute(
                        view.context, tripDetailsAdapter.getSubsidyRelations(),
                        tripAboutBean?.otherpropJsonObject, 5890, 0L, 0L, "0", 2, reimTravelId, userId.toLong()
                    )
                }
                return
            }

            // A plain single choice that writes the picked label and value into the same
            // component.
            13011, 13012 -> {
                val options = componentBean.optionsJsonObject
                DTSingleSelectWindow(this).let {
                    it.title = componentBean.placeholder
                    it.setOptions(options)
                    it.setOnItemClickListener2(object : ItemBinder<OptionsJsonObjectBean> {
                        override fun bindItem(view: View, position: Int, data: OptionsJsonObjectBean) {
                            tripDetailsAdapter.updateComponentValue(componentBean.componentId, data?.label, data?.value)
                        }
                    })
                    it.componentId = componentBean.componentId
                    XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCustom(it).show()
                }

            }

            // Builds the recalculation dialog first, then opens the option window. The dialog's
            // positive button repeats the 13010 condition check and opens the calculation screen
            // with the final flag set to true.
            13013 -> {
                //补助类型变化时提示重新计算补助
                val dd = IOSDialog(this)
                dd.setMessageCentered("影响补助计算的条件发生变化，请重新计算或修改当前行程的补助金额")
                dd.setNegativeButton(getString(R.string.cancel)) { _, _ ->
                    dd.dismiss()
                }
                dd.setPositiveButtonAndDismiss("去计算补助") { _, _ ->
                    dd.dismiss()
                    val replaceComponent =
                        tripDetailsAdapter.getComponentBeans().firstOrNull { it.componentId == 13010 }
                    tripJson?.let {
                        val jsonObject = it.parseObject()
                        val startDateLong = jsonObject.getLongOrZero("startDate")
                        val endDateLong = jsonObject.getLongOrZero("endDate")
                        val hasTrain = jsonObject.getBooleanOrFalse("hasTrain")
                        val trainDay = jsonObject.getStringValue("train")
                        val trainPlaceholder = jsonObject.getStringValue("trainPlaceholder")
                        val hasLodging = jsonObject.getBooleanOrFalse("hasLodging")
                        val lodgingDay = jsonObject.getStringValue("lodging")
                        val lodgingPlaceholder = jsonObject.getStringValue("lodgingPlaceholder")
                        val isMustExecute: Boolean
                        val isDulingHoliday: String
                        val isExecuteTip: String
                        val subsidyComponentBean =
                            tripDetailsAdapter.getComponentBeans().firstOrNull { it.componentId == 13013 }
                        if (subsidyComponentBean != null) {
                            isMustExecute = true
                            isDulingHoliday = if (!TextUtils.isEmpty(subsidyComponentBean.value)) {
                                if ("6" != subsidyComponentBean.value && "7" != subsidyComponentBean.value) "N" else "Y"
                            } else {
                                ""
                            }
                            isExecuteTip = "请选择${subsidyComponentBean.label}"
                        } else {
                            isMustExecute = false
                            isDulingHoliday = ""
                            isExecuteTip = ""
                        }
                        val result = FeeInfo.getInstance().validateTripInput(
                            Date(startDateLong), Date(endDateLong),
                            hasTrain, trainDay, trainPlaceholder, hasLodging, lodgingDay,
                            lodgingPlaceholder, isMustExecute, isDulingHoliday, isExecuteTip
                        )
                        if (!result) {
                            ApplyDetailManager.getInstance().setSubsidyJson(null)
                            ActivityJump.openSubsidyAutoComputeForResult(
                                this@TripDetailsActivity, tripId, tripNum, startDateLong,
                                endDateLong,
                                JsonUtils.toJson3(replaceComponent?.otherpropJsonObject), orderNo, 5891,
                                isDulingHoliday, 2, reimTravelId, userId.toLong(), true
                            )
                        }
                    }
                }
                // Captured before the window opens, so later comparisons use the value from before
                // this pick.
                val pastValue = componentBean.value
                val options = componentBean.optionsJsonObject
                DTSingleSelectWindow(this).let {
                    it.title = componentBean.placeholder
                    it.setOptions(options)
                    it.setOnItemClickListener2(object : ItemBinder<OptionsJsonObjectBean> {
                        override fun bindItem(view: View, position: Int, data: OptionsJsonObjectBean) {
                            tripDetailsAdapter.updateComponentValue(componentBean.componentId, data?.label, data?.value)
                            // Only when hasSchedule is "1". The prompt appears if the old value
                            // was empty, or if the pick moves between {"6","7"} and the other
                            // values. Example: "6" to "7" shows nothing, while "6" to "2" shows
                            // the dialog.
                            if ("1" == hasSchedule) {
                                val daXueList = listOf<String?>(
                                    "6",
                                    "7"
                                )
                                if (TextUtils.isEmpty(pastValue)) {
                                    dd.show()
                                } else if ((daXueList.contains(data?.value) && !daXueList.contains(pastValue)) ||
                                    (!daXueList.contains(data?.value) && daXueList.contains(pastValue))
                                ) {
                                    dd.show()
                                }
                            }
                        }
                    })
                    it.componentId = componentBean.componentId
                    XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCustom(it)
                        .show()
                }
            }

            // The preselection comes from the "value" field of the component's value JSON and of
            // its data JSON. The pick goes to componentHelper, and a null pick is ignored.
            13015 -> {
                DTSingleSelectWindow(this).let {
                    it.title = componentBean.placeholder
                    it.targetLabel = componentBean.label
                    val jsonObject = componentBean.value.parseObject()
                    val targetValue = jsonObject.getStringOrDefault("value", "")
                    it.targetValue = targetValue
                    val jsonObjectData = componentBean.data.parseObject()
                    val targetLabel = jsonObjectData.getStringOrDefault("value", "")
                    it.targetLabel = targetLabel
                    it.setOptions(componentBean.optionsJsonObject)
                    it.componentId = componentBean.componentId
                    it.setOnItemClickListener2(object : ItemBinder<OptionsJsonObjectBean> {
                        override fun bindItem(view: View, position: Int, data: OptionsJsonObjectBean) {
                            data ?: return
                            componentHelper.applyDefault(data.value, data.label)
                        }
                    })
                    XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCustom(it)
                        .show()
                }
            }

        }
    }

    companion object
}
