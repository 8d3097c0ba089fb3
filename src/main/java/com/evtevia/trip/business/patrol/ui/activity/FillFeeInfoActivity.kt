/*
 * Runs a dynamic fee form for one clock-in day in three modes set by the "type" extra: 100 clocks
 * in with fees, 101 replaces a missed clock-in, and 102 edits fees, for an accountant when "from"
 * is true. loadData requests a template from the presenter or the draft model. onSuccess2 (code 5)
 * or onTemplateResult then rebuilds componentList, reads cost-allocation, picture and allowance
 * settings, and hands the rows to the adapter and two view models. The bottom buttons validate
 * with checkParams, fold photos and the linkage flag into the rows, serialize the template with
 * Moshi and submit. Replies come back to onSuccess2 by request code.
 */
package com.evtevia.trip.business.patrol.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.quanotec.net.basemoudel.remote.base.BaseActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalbevia.trip.R
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.evtevia.trip.business.apply.data.KApplyLinkageDataBean
import com.evtevia.trip.business.patrol.data.KPatrolLineClockInTemplateBean
import com.evtevia.trip.business.patrol.data.KPatrolLineTemplateBean
import com.evtevia.trip.business.patrol.data.KPostClockInDraftBean
import com.evtevia.trip.business.patrol.data.PostMarkDetailVo
import com.evtevia.trip.net.bean.KBaseBean
import com.evtevia.trip.window.DTSingleSelectWindow
import com.evtevia.trip.window.SelectFormDataWindow
import com.squareup.moshi.JsonAdapter
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import com.daltaza.fkb.saas.android.bean.CostListBean
import com.daltaza.fkb.saas.android.bean.PicBean
import com.daltaza.fkb.saas.android.bean.SubmitBean
import com.daltaza.fkb.saas.android.dialog.SelectListMenu
import com.daltaza.fkb.saas.android.dt.logic.ConvertingStationLogic
import com.daltaza.fkb.saas.android.view.ConfirmDialog

import common.PictureUploadUtil
import toast.ToastUtils2

import component.ComponentLinkHelper

import constant.PictureConstants

import reimburse.contract.OldSelectCostCenterContract
import reimburse.contract.SelfPaymentContract

import app.apply.linkage.ApplyLinkageViewModel

import app.apply.type.ApplyFormType

import app.approval.ReimWbsModel
import callback.DataCallback

import app.config.CostAssignmentType

import ext.getBooleanValue
import ext.getDoubleValue
import ext.getIntValue
import ext.getJSONObjectValue
import ext.getStringValue
import app.ext.hasPendingStatusPic
import app.ext.hasSuccessStatusPic
import app.json.logError
import app.ext.notifyViewTypeChanged
import ext.parseDate
import app.ext.putBoolean
import app.ext.putInt
import app.ext.putValue
import ext.putString
import ext.replaceItem
import ext.throttleClick
import ext.toJSONArray
import ext.toJSONArrayOrNull
import ext.toJSONObject
import ext.toJSONObjectOrNull

import app.approve.FillFeeInfoAdapter
import app.invoice.ItemBinder
import selector.DateSelectCallback

import app.common.EventBusHelper
import navigation.ActivityJump
import app.reimbursement.navigation.ReimbursementNavigator

import java.util.Date

import kotlinx.coroutines.launch

import app.viewmodel2.GlobalViewModel

import app.dialog.LoadingDialogHelper

import app.user.ApplyCommonCache
import manager.LoginManager
import manager.TripCache

import app.callback.ResultListener
import app.result.Resource
import app.result.ErrorResource
import app.result.SuccessResource
import app.callback.Result
import callback.Result2
import callback.ValueResult
import app.callback.ErrorResult
import app.callback.SuccessResult

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

import app.callback3.MediaListCallback

import patrol.clockin.PostClockInViewModel

import app.clockin.ClockInReimbRequest

import app.util2.StatusBarHelper

import upload.UploadViewModel
import applyform.ApplyViewModel

import app.util.DateUtils
import app.util2.JsonUtils
import app.util.LogUtils2

/**
 * Gets presenter and fee-type replies through the ResultListener pair onSuccess2/onFailure2, which
 * branch on an integer request code. It gets the adapter's picker requests through
 * MediaListCallback, because initView sets the adapter's pickListener to this activity.
 */
class FillFeeInfoActivity :
    BaseActivity(),
    ResultListener,
    MediaListCallback {
    /**
     * Views are looked up lazily, so they resolve on first use after the layout from getLayoutId
     * has been set.
     */
    private val backView: ImageView by lazy { findViewById(R.id.fci_clock_in_back_view) }
    private val titleView: TextView by lazy { findViewById(R.id.fci_clock_in_title_view) }
    private val leftActionView: TextView by lazy { findViewById(R.id.patrol_fill_fee_info_left_action_view) }
    private val rightActionView: TextView by lazy { findViewById(R.id.patrol_fill_fee_info_right_action_view) }

    /**
     * Positions the adapter reports are used to index componentList directly in
     * onSelectMenuItemClick, so the adapter and componentList must keep rows in the same order.
     */
    internal val adapter by lazy { FillFeeInfoAdapter() }
    /**
     * Built with this activity as its ResultListener. Its load, calculate and submit calls are
     * followed by onSuccess2/onFailure2 here, where the request code picks the branch.
     */
    internal val feeInfoPresenter by lazy { ClockInReimbRequest(this) }
    /**
     * Only used for the fee-type lookup that onComponentItemClick starts for component 11 with
     * request code 1009.
     */
    private val costCenterHelper by lazy {
        // The fee-type model answers through DataCallback; its replies go on to onSuccess2/onFailure2.
        ReimWbsModel(
            object : DataCallback {
                override fun onData(data: Any?, id: Int) = onSuccess2(data, id)

                override fun onError3(id: Int) = onFailure2(id)
            },
        )
    }
    /**
     * Shared by every component-13 click; bizType and confirmCallback are overwritten before each
     * onComponentSelected call.
     */
    private val convertingStationLogic by lazy { ConvertingStationLogic(this) }
    /**
     * Gets the full row list after each template load, plus targeted updates for components 4 and
     * 9 from activity results, launcher results and EventBus messages.
     */
    private val uploadViewModel: UploadViewModel by viewModels()
    // The card-replacement row writes its city into the form through the activity's ApplyViewModel.
    private val componentStore: ApplyViewModel by viewModels()
    /**
     * Supplies costCenterFlow and orderFlow, which initOnClick collects in separate coroutines.
     */
    private val linkageViewModel: GlobalViewModel by viewModels()
    /**
     * Supplies the card-replacement time (dateMillis), city pairs, draft loading and its
     * draftResult.
     */
    private val draftViewModel: PostClockInViewModel by viewModels()
    /**
     * Fetches the fee-type to cost-allocation linkage; its linkageResult goes to onLinkageResult.
     */
    private val costViewModel: ApplyLinkageViewModel by viewModels()
    private val loginManager by lazy { LoginManager.getInstance(this) }
    /**
     * Binds the cost-allocation row (4) and linkage rows (15) after a template load, and is
     * attached to the adapter in initView.
     */
    internal val photoListHelper by lazy {
        ComponentLinkHelper(this, 5)
    }
    /**
     * Both launchers are registered as field initializers because Android requires
     * registerForActivityResult before the activity reaches STARTED. Registering later from a
     * click handler throws.
     */
    private val stringResultLauncher = registerForActivityResult(SelfPaymentContract()) {
        handleCostCenterResult(it)
    }
    private val beanResultLauncher = registerForActivityResult(OldSelectCostCenterContract()) {
        handleCostCenterBeanResult(it)
    }
    /**
     * Exposes the launchers to other classes in the module that start the cost-center pickers for
     * this screen.
     */
    internal fun getStringResultLauncher() = stringResultLauncher
    internal fun getBeanResultLauncher() = beanResultLauncher
    /**
     * Mode switch for the whole screen. When the extra is missing it defaults to 100, the clock-in
     * mode.
     */
    private val requestType by lazy { intent.getIntExtra("type", 100) }
    /**
     * Within mode 101, value 1 replaces the card directly, 2 goes through a saved and submitted
     * draft, and anything else makes loadData finish the screen.
     */
    private val postClockInType by lazy { intent.getIntExtra("postClockInType", 1) }
    private val isShowUserName by lazy { intent.getBooleanExtra("isShowUserName", false) }
    private val pageType by lazy { intent.getIntExtra("pageType", -1) }
    private val isClockIn by lazy { intent.getBooleanExtra("isClockIn", false) }
    /**
     * Passed unchanged to every submitAutoFee call.
     */
    internal val clockInStatus by lazy { intent.getIntExtra("clockInStatus", 0) }
    /**
     * An empty code blocks the fee-type picker in onComponentItemClick.
     */
    private val profitCenterCode by lazy { intent.getStringExtra("profitCenterCode") ?: "" }
    /**
     * The form rows shown by the adapter. In replacement flows, a locally built component 100 sits
     * at index 0, and the submit paths strip it or send it separately.
     */
    private val componentList = arrayListOf<ApplyDetailBean.DataBean.DtComponentListBean>()
    /**
     * Holds the allowance amounts by bizAlias as the template first loaded them (code 5 path
     * only), so event 1048660 can tell whether the user changed any.
     */
    private val subsidyMap = hashMapOf<String, Double>()
    private val selectListMenu by lazy { SelectListMenu(this) }
    /**
     * Moshi adapter that serializes the copied clock template into the templateData string sent on
     * every save or submit.
     */
    private val jsonAdapter: JsonAdapter<KPatrolLineClockInTemplateBean> by lazy(ClockInTemplateAdapterProvider)

    /**
     * Epoch milliseconds of the card-replacement time. initData seeds it, and later the date
     * picker, a draft or accountant detail replaces it.
     */
    internal var selectedTime: Long = 0
    /**
     * Last loaded template. Submissions copy it with the current rows, so while it is null
     * returnBean is null as well.
     */
    private var clockTemplate: KPatrolLineClockInTemplateBean? = null

    // 差补计算请求中标识
    internal var isCalculatingSubsidy: Boolean = false
    /**
     * Read from component 4's otherprop "showCostType". While false, checkParams skips the
     * cost-allocation and linkage checks, and onLinkageResult leaves the linkage off.
     */
    private var showCostType: Boolean = false
    /**
     * True only when otherprop "changeCostType" is the string "Y"; passed to adapter.setCostInfo.
     */
    private var changeCostType: Boolean = false
    /**
     * Copied from the accountant's post-mark detail and sent back in PostMarkDetailVo.
     */
    private var showPostMark: Boolean = false
    /**
     * Kept in step with component 4's value keys costCenterCode/costCenterName by the template
     * load and the adapter's cost-center callback.
     */
    private var costCenterCode = ""
    private var costCenterName = ""

    // 底部按钮点击类型（0：右侧按钮 1：左侧按钮）
    private var clickType: Int = -1
    /**
     * Adapter position of the row whose option menu is open. onOptionClickFromList sets it and
     * onSelectMenuItemClick consumes it, resetting it to -1.
     */
    private var editingIndex: Int = -1
    internal var cityName: String = ""
    internal var cityCode: String = ""

    /**
     * Mirror components 6 and 7 and default to "N". They are sent to every submitAutoFee call, so
     * a menu choice changes the next allowance calculation.
     */
    internal var changeCostTypeFlag = "N"
    internal var changeCostTypeValue = "N"

    /**
     * Mirrors component 12's value and is sent as remarks with submitAutoFee.
     */
    internal var remarks = ""

    // 费用类型与成本分配联动相关参数
    private var isLinkageCanClick: Boolean = false
    /**
     * Description and code of the chosen fee type (component 11). onLinkageResult matches a
     * linkage entry only when both are non-empty and both equal the entry's fields.
     */
    private var costTypeDesc: String = ""
    private var costTypeCode: String = ""

    // 差补计算规则
    internal var travelAllowanceRule = 1

    // 标识打卡补助是否已修改（0/1）
    private var changeSubsidyFlag = 0

    /**
     * Asks the presenter to recompute the allowance, with a mode number per screen type: 0 for
     * clock-in, 1 for replacement, 3 for an edit of a day already clocked in. onSuccess2 code 10
     * writes the reply into component 10.
     */
    internal fun calculateSubsidy() {
        when (requestType) {
            100 -> {
                LoadingDialogHelper.showInternal(this)
                // Clock-in mode takes the day and city from the launching intent, not from any
                // edited row.
                val date = intent.getStringExtra("date") ?: ""
                val intentCityName = intent.getStringExtra("cityName") ?: ""
                val intentCityCode = intent.getStringExtra("cityCode") ?: ""
                feeInfoPresenter.submitAutoFee(
                    date,
                    intentCityName,
                    intentCityCode,
                    0,
                    changeCostTypeFlag,
                    changeCostTypeValue,
                    remarks,
                    clockInStatus,
                )
            }

            101 -> {
                LoadingDialogHelper.showInternal(this)
                // Replacement mode uses the day part of selectedTime and the current
                // cityName/cityCode, which the draft load or the city picker may have changed.
                val clockInDate = DateUtils.DAY_FORMAT.format(Date(selectedTime))
                feeInfoPresenter.submitAutoFee(
                    clockInDate,
                    cityName,
                    cityCode,
                    1,
                    changeCostTypeFlag,
                    changeCostTypeValue,
                    remarks,
                    clockInStatus,
                )
            }

            102 -> {
                // Editing a day that was never clocked in only logs, leaving the allowance as
                // loaded.
                if (isClockIn) {
                    LoadingDialogHelper.showInternal(this)
                    val date = intent.getStringExtra("date") ?: ""
                    val intentCityName = intent.getStringExtra("cityName") ?: ""
                    val intentCityCode = intent.getStringExtra("cityCode") ?: ""
                    feeInfoPresenter.submitAutoFee(
                        date,
                        intentCityName,
                        intentCityCode,
                        3,
                        changeCostTypeFlag,
                        changeCostTypeValue,
                        remarks,
                        clockInStatus,
                    )
                } else {
                    LogUtils2.logLongError(TAG, "未打卡时编辑费用信息，不计算差补")
                }
            }

            else -> {
                LogUtils2.logLongError(TAG, "未知状态，不计算差补")
            }
        }
    }

    /**
     * Walks every row and stops at the first failure with a toast. With isCheckParams false it
     * still refreshes the presenter's cost-allocation empty flags, but skips the checks on rows 4,
     * 15 and 100.
     */
    private fun checkParams(isCheckParams: Boolean = true): Boolean {
        for (item in componentList) {
            when (item.componentId) {
                4 -> {
                    if (showCostType) {
                        val costTypeValue: String
                        // A missing value marks allocation empty. A JSON value with an empty
                        // "value" marks both allocation and detail empty.
                        if (item.value.isNullOrEmpty()) {
                            feeInfoPresenter.setCostAllocationEmpty(true)
                            costTypeValue = ""
                        } else {
                            feeInfoPresenter.setCostAllocationEmpty(false)
                            val valueJson = item.value.toJSONObject()
                            costTypeValue = valueJson.getStringValue("value")
                            if (costTypeValue.isEmpty()) {
                                feeInfoPresenter.setCostAllocationEmpty(true)
                                feeInfoPresenter.setCostAllocationDetailEmpty(true)
                            } else {
                                feeInfoPresenter.setCostAllocationEmpty(false)
                                // Allocation type "1" needs no extra detail. Other types need a
                                // non-empty costTypeAddInfo. Example: {"value":"2"} without
                                // costTypeAddInfo sets detail empty, so the toast below reads the
                                // WBS message.
                                if ("1" == costTypeValue) {
                                    feeInfoPresenter.setCostAllocationDetailEmpty(false)
                                } else if (valueJson.has("costTypeAddInfo")) {
                                    feeInfoPresenter.setCostAllocationDetailEmpty(
                                        valueJson.getStringValue("costTypeAddInfo").isEmpty(),
                                    )
                                } else {
                                    feeInfoPresenter.setCostAllocationDetailEmpty(true)
                                }
                            }
                        }
                        // The presenter flags set just above decide the outcome, so the order
                        // matters: set first, then read.
                        if (isCheckParams && feeInfoPresenter.isCostAllocationEmpty()) {
                            ToastUtils2.show("成本分配不可为空")
                            return false
                        }
                        if (isCheckParams && feeInfoPresenter.isCostAllocationDetailEmpty()) {
                            val message =
                                when (costTypeValue) {
                                    "2" -> "WBS不可为空"
                                    "3" -> "内部订单不可为空"
                                    "4" -> "成本中心&WBS不可为空"
                                    "5" -> "成本中心&内部订单不可为空"
                                    else -> "数据异常"
                                }
                            ToastUtils2.show(message)
                            return false
                        }
                    }
                }

                15 -> {
                    // Validity of the linkage row is decided by ComponentLinkHelper.isInvalid;
                    // this method shows no toast for it.
                    if (isCheckParams && showCostType && ComponentLinkHelper.isInvalid(item)) {
                        return false
                    }
                }

                100 -> {
                    if (isCheckParams && selectedTime <= 0L) {
                        ToastUtils2.show("请选择补卡时间")
                        return false
                    }
                    if (isCheckParams && TextUtils.isEmpty(item.cardReplacementReason)) {
                        ToastUtils2.show("请输入补卡理由")
                        return false
                    }
                    // For the card-replacement row, value holds the city code and data holds the
                    // city name, matching how onTemplateResult fills them.
                    if (isCheckParams && (TextUtils.isEmpty(item.value) || TextUtils.isEmpty(item.data))) {
                        ToastUtils2.show("请选择补卡城市")
                        return false
                    }
                }

                // The required check on these rows runs even when isCheckParams is false, so
                // saving a draft still demands them.
                6, 7, 11, 12, 13 -> {
                    if (item.required) {
                        if (item.data.isNullOrEmpty() || item.value.isNullOrEmpty()) {
                            ToastUtils2.show(item.label + "不可为空")
                            return false
                        }
                    }
                }

                else -> {
                    LogUtils2.logInfoWithTag(TAG, "componentId = ${item.componentId}")
                }
            }
        }
        // Also reached when componentList is empty, so an unloaded form passes validation.
        return true
    }

    /**
     * Rebuilds the picture row's value from the shared picture list, keeping only fully uploaded
     * entries. Example: two photos, one lacking upId, gives [{"fileInfoId":…,"url":…}] with a
     * single element.
     */
    private fun collectPictureData() {
        val pictureComponent = findPictureComponent()
        val photoArray = JSONArray()
        val photos = PictureConstants.PICTURE_BEAN_LIST
        for (photo in filterCompletePhotos(photos)) {
            val photoJson = JSONObject()
            photoJson.putString("fileInfoId", photo.upId)
            photoJson.putString("url", photo.url)
            photoArray.putValue(photoJson)
        }
        // Any earlier value of component 5 is replaced, not merged.
        pictureComponent?.value = photoArray.toString().also { LogUtils2.logInfoWithTag(TAG, "要上传的图片数据 = $it") }
        componentList.replaceItem(pictureComponent) { it.componentId == 5 }
    }

    /**
     * A photo counts as complete only when both its upload id and its url are non-empty.
     */
    private fun filterCompletePhotos(photos: MutableList<PicBean>): List<PicBean> = photos.filter { !it.upId.isNullOrEmpty() && !it.url.isNullOrEmpty() }

    private fun findPictureComponent() = componentList.firstOrNull { it.componentId == 5 }

    /**
     * Starts an upload for each picked file, preferring the compressed copy, then shows the
     * selection in the adapter.
     */
    private fun handleSelectedPictures(selectList: List<LocalMedia>) {
        selectList.forEach { media ->
            PictureUploadUtil.upload(media.compressPath ?: media.path)
        }
        adapter.setMediaList(selectList)
    }

    /**
     * Applies the chosen menu option to the row at editingIndex, so onOptionClickFromList must
     * have set it first. Rows 6 and 7 also update the flags sent to the allowance calculation.
     */
    private fun onSelectMenuItemClick(position: Int) {
        val bean = componentList[editingIndex]
        val option = bean.optionsJsonObject?.get(position)
        bean.data = option?.label
        bean.value = option?.value
        when (bean.componentId) {
            6 -> changeCostTypeFlag = option?.value ?: "N"
            7 -> changeCostTypeValue = option?.value ?: "N"
        }
        // Looks the row up again by identity to find its position to refresh.
        adapter.notifyItemChanged(componentList.indexOf(bean))
        editingIndex = -1
        selectListMenu.dismiss()
        // Fixed-allowance rule: the option change does not trigger a recalculation.
        if (travelAllowanceRule == 1) {
            return
        }
        calculateSubsidy()
    }

    /**
     * Handles date-selector clicks from the adapter by component type. Types without a branch do
     * nothing.
     */
    private fun onComponentItemClick(position: Int) {
        val dtComponentListBean = adapter.componentList[position]
        when (dtComponentListBean.componentId) {
            11 -> {
                if (profitCenterCode.isEmpty()) {
                    ToastUtils2.show("利润中心Code不能为空")
                } else {
                    // The fee types arrive in onSuccess2 under 1009, which opens the selection
                    // window there.
                    costCenterHelper.findFeeTypes(CostAssignmentType.EXPENSE_TYPE.value, profitCenterCode, 1009)
                }
            }

            13 -> {
                // The converting-station logic reports the chosen item through
                // PersonalInfoSelectHandler, bound to this row.
                convertingStationLogic.bizType = ApplyFormType.FillFeeInfo
                convertingStationLogic.confirmCallback = PersonalInfoSelectHandler(dtComponentListBean, this)
                convertingStationLogic.onComponentSelected(dtComponentListBean)
            }

            15 -> {
                val window = DTSingleSelectWindow(this)
                window.title = dtComponentListBean.placeholder ?: ""
                window.setOptions(dtComponentListBean.optionsJsonObject)
                window.componentId = dtComponentListBean.componentId
                // Pre-selects the current choice by reading the "value" key from both the value
                // JSON and the data JSON of the row.
                window.targetValue = dtComponentListBean.value.toJSONObject().getStringValue("value", "")
                window.targetLabel = dtComponentListBean.data.toJSONObject().getStringValue("value", "")
                val optionClick = OptionClickListener(this)
                window.setOnItemClickListenerWithOptions { view, position, option ->
                    optionClick.bind(view, position, option)
                    // After the option handler runs, every linkage-type row is redrawn.
                    adapter.notifyViewTypeChanged(15)
                }
                XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(window).show()
            }
        }
    }

    /**
     * Saves (draftStatus 1) or submits (0) a card replacement. Only a submit runs the full checks.
     * The card-replacement row is excluded from the template and sent as separate arguments.
     */
    private fun savePostClockIn(draftStatus: Int) {
        val pictureList = PictureConstants.PICTURE_BEAN_LIST
        // Any picture still in either checked upload state blocks the request before the loading
        // dialog appears.
        if (pictureList.hasPendingStatusPic()) {
            ToastUtils2.show(R.string.str_has_no_upload_hint)
            return
        }
        if (pictureList.hasSuccessStatusPic()) {
            ToastUtils2.show(R.string.str_has_failure_upload_hint)
            return
        }
        val isCheckParams = draftStatus == 0
        LogUtils2.logInfoWithTag(TAG, "draftStatus = $draftStatus, clickType = $clickType, isCheckParams = $isCheckParams")
        // The loading dialog is shown before validation, so each early return below has to dismiss
        // it.
        LoadingDialogHelper.showInternal(this)
        val clockInDate = DateUtils.DAY_FORMAT.format(Date(selectedTime))
        if (!checkParams(isCheckParams)) {
            LoadingDialogHelper.dismissWithDelay(0L)
            return
        }
        // Photos must be folded into component 5 before the template is serialized below.
        collectPictureData()
        val costComponent = componentList.firstOrNull { it.componentId == 4 }
        // Keeps only the first otherprop object and writes isLinkage into it. Example:
        // [{"showCostType":true},{"a":1}] becomes [{"showCostType":true,"isLinkage":false}] when
        // linkage is off.
        var currentJsonArray = costComponent?.otherprop?.toJSONArrayOrNull() ?: JSONArray()
        if (currentJsonArray.length() == 0) {
            val otherPropJson = JSONObject()
            otherPropJson.putBoolean("isLinkage", isLinkageCanClick)
            currentJsonArray.putValue(otherPropJson)
        } else {
            val otherPropJson = currentJsonArray.getJSONObjectValue(0)
            otherPropJson.putBoolean("isLinkage", isLinkageCanClick)
            currentJsonArray = JSONArray()
            currentJsonArray.put(0, otherPropJson)
        }
        costComponent?.otherprop = currentJsonArray.toString()
        val postClockInComponent = componentList.firstOrNull { it.componentId == 100 }
        val postCityCode = postClockInComponent?.value ?: ""
        val postCityName = postClockInComponent?.data ?: ""
        val reason = postClockInComponent?.cardReplacementReason ?: ""
        LogUtils2.logDebugWithTag(TAG, "补卡保存/提交, cityCode = $postCityCode, cityName = $postCityName, remarks = $reason")
        // subList(1, …) drops index 0, the card-replacement row that both load paths insert in
        // mode 101.
        val returnBean =
            clockTemplate?.copy(
                id = clockTemplate?.id,
                name = clockTemplate?.name,
                createtime = clockTemplate?.createtime,
                type = clockTemplate?.type,
                no = clockTemplate?.no,
                reasonapply = clockTemplate?.reasonapply,
                ruleInfoList = clockTemplate?.ruleInfoList,
                dtComponentList = componentList.subList(1, componentList.size),
            )
        val templateData = jsonAdapter.toJson(returnBean)
        LogUtils2.logVerbose(TAG, "clockTemplateJson = $templateData")
        // Card-replacement arguments come from row 100: value as city code, data as city name,
        // cardReplacementReason as reason.
        feeInfoPresenter.submitPostMark(
            clockInDate,
            selectedTime,
            postCityCode,
            postCityName,
            reason,
            draftStatus,
            postClockInType,
            templateData,
            changeSubsidyFlag,
        )
    }

    /**
     * A null or empty org code from the self-payment picker leaves component 9 unchanged.
     */
    private fun handleCostCenterResult(orgCode: String?) {
        if (!orgCode.isNullOrEmpty()) {
            uploadViewModel.updateComponent(9, orgCode, orgCode)
        }
    }

    /**
     * The manually picked cost center's code and name are passed to the adapter's setTimeRange.
     */
    private fun handleCostCenterBeanResult(bean: ApplyCommonBean.DataBean.ListBean?) {
        bean?.let {
            LogUtils2.logInfoWithTag(TAG, "手动选择的成本中心Code = ${it.code}, 手动选择的成本中心名称 = ${it.name}")
            adapter.setTimeRange(it.code, it.name)
        }
    }

    /**
     * Called with no argument whenever no linkage applies, which turns linkage off and redraws the
     * cost-allocation rows.
     */
    private fun updateLinkage(isLinkage: Boolean = false) {
        isLinkageCanClick = isLinkage
        adapter.showDivider = isLinkageCanClick
        adapter.notifyViewTypeChanged(4)
    }

    /**
     * Wires all click handlers, LiveData observers and flow collectors. The flows run in
     * lifecycleScope and stop when the activity is destroyed.
     */
    override fun initOnClick() {
        // 成本中心选择结果
        adapter.onClickListener = DateSelectCallback { name, code ->
            costCenterName = name as? String ?: ""
            costCenterCode = code as? String ?: ""
            LogUtils2.logDebugWithTag(TAG, "成本中心Code = $costCenterCode, 成本中心名称 = $costCenterName")
            val costComponent = componentList.firstOrNull { it.componentId == 4 }
            val valueJson = costComponent?.value?.toJSONObjectOrNull() ?: JSONObject()
            valueJson?.putString("costCenterCode", costCenterCode)
            valueJson?.putString("costCenterName", costCenterName)
            costComponent?.value = valueJson.toString()
            componentList.replaceItem(costComponent) { it.componentId == 4 }
        }
        // 左上角返回按钮点击
        backView.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 左下角按钮点击
        leftActionView.setOnClickListener { view ->
            if (requestType == 101) {
                if (1 == postClockInType) {
                    finish()
                } else {
                    clickType = 1
                    savePostClockIn(1)
                }
            } else {
                finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 右下角按钮点击
        rightActionView.setOnClickListener { view ->
            val date = intent.getStringExtra("date") ?: ""
            when (requestType) {
                100 -> {
                    val pictureList = PictureConstants.PICTURE_BEAN_LIST
                    if (pictureList.hasPendingStatusPic()) {
                        ToastUtils2.show(R.string.str_has_no_upload_hint)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return@setOnClickListener
                    }
                    if (pictureList.hasSuccessStatusPic()) {
                        ToastUtils2.show(R.string.str_has_failure_upload_hint)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return@setOnClickListener
                    }
                    // Clock-in data other than the form (address, reason, coordinates, city) is
                    // read from the launching intent.
                    LoadingDialogHelper.showInternal(this)
                    val intentCityName = intent.getStringExtra("cityName") ?: ""
                    val planDesc = intent.getStringExtra("address") ?: ""
                    val reason = intent.getStringExtra("reason") ?: ""
                    val lng = intent.getDoubleExtra("longitude", 0.0)
                    val lat = intent.getDoubleExtra("latitude", 0.0)
                    val intentCityCode = intent.getStringExtra("cityCode") ?: ""
                    // 校验表单 -- 校验结果为false：直接返回
                    if (!checkParams()) {
                        LoadingDialogHelper.dismissWithDelay(0L)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return@setOnClickListener
                    }
                    // Photos must be folded into component 5 before the template is serialized
                    // below.
                    collectPictureData()
                    val costComponent = componentList.firstOrNull { it.componentId == 4 }
                    var currentJsonArray = costComponent?.otherprop?.toJSONArrayOrNull() ?: JSONArray()
                    if (currentJsonArray.length() == 0) {
                        val otherPropJson = JSONObject()
                        otherPropJson.putBoolean("isLinkage", isLinkageCanClick)
                        currentJsonArray.putValue(otherPropJson)
                    } else {
                        val otherPropJson = currentJsonArray.getJSONObjectValue(0)
                        otherPropJson.putBoolean("isLinkage", isLinkageCanClick)
                        currentJsonArray = JSONArray()
                        currentJsonArray.put(0, otherPropJson)
                    }
                    costComponent?.otherprop = currentJsonArray.toString()
                    // Clock-in serializes every row, since this mode never inserts a
                    // card-replacement row.
                    val returnBean =
                        clockTemplate?.copy(
                            id = clockTemplate?.id,
                            name = clockTemplate?.name,
                            createtime = clockTemplate?.createtime,
                            type = clockTemplate?.type,
                            no = clockTemplate?.no,
                            reasonapply = clockTemplate?.reasonapply,
                            ruleInfoList = clockTemplate?.ruleInfoList,
                            dtComponentList = componentList,
                        )
                    val templateData = jsonAdapter.toJson(returnBean)
                    LogUtils2.logVerbose(TAG, templateData)
                    // The presenter sends the serialized template with the day, location and
                    // reason read from the intent above.
                    feeInfoPresenter.markClockIn(
                        date,
                        intentCityCode,
                        intentCityName,
                        planDesc,
                        lng,
                        lat,
                        reason,
                        templateData,
                        changeSubsidyFlag,
                    )
                }

                101 -> {
                    // clickType 0 makes onSuccess2 code 9 treat the reply as a submission.
                    clickType = 0
                    savePostClockIn(0)
                }

                102 -> {
                    val pictureList = PictureConstants.PICTURE_BEAN_LIST
                    if (pictureList.hasPendingStatusPic()) {
                        ToastUtils2.show(R.string.str_has_no_upload_hint)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return@setOnClickListener
                    }
                    if (pictureList.hasSuccessStatusPic()) {
                        ToastUtils2.show(R.string.str_has_failure_upload_hint)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return@setOnClickListener
                    }
                    LoadingDialogHelper.showInternal(this)
                    // 校验表单
                    if (!checkParams()) {
                        LoadingDialogHelper.dismissWithDelay(0L)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return@setOnClickListener
                    }
                    collectPictureData()
                    val costComponent = componentList.firstOrNull { it.componentId == 4 }
                    var currentJsonArray = costComponent?.otherprop?.toJSONArrayOrNull() ?: JSONArray()
                    if (currentJsonArray.length() == 0) {
                        val otherPropJson = JSONObject()
                        otherPropJson.putBoolean("isLinkage", isLinkageCanClick)
                        currentJsonArray.putValue(otherPropJson)
                    } else {
                        val otherPropJson = currentJsonArray.getJSONObjectValue(0)
                        otherPropJson.putBoolean("isLinkage", isLinkageCanClick)
                        currentJsonArray = JSONArray()
                        currentJsonArray.put(0, otherPropJson)
                    }
                    costComponent?.otherprop = currentJsonArray.toString()
                    val returnBean =
                        clockTemplate?.copy(
                            id = clockTemplate?.id,
                            name = clockTemplate?.name,
                            createtime = clockTemplate?.createtime,
                            type = clockTemplate?.type,
                            no = clockTemplate?.no,
                            reasonapply = clockTemplate?.reasonapply,
                            ruleInfoList = clockTemplate?.ruleInfoList,
                            dtComponentList = componentList.filterTo(arrayListOf()) { it.componentId != 100 },
                        )
                    val templateData = jsonAdapter.toJson(returnBean)
                    if (intent.getBooleanExtra("from", false)) {
                        val clockId = intent.getStringExtra("clockId") ?: ""
                        val bussId = intent.getStringExtra("bussId") ?: ""
                        // 补卡信息组件单独提交
                        val fillFeeComponent = componentList.firstOrNull { it.componentId == 100 }
                        val postMarkDetailVo =
                            PostMarkDetailVo(
                                showPostMark,
                                selectedTime,
                                fillFeeComponent?.cardReplacementDate ?: "",
                                fillFeeComponent?.cardReplacementReason ?: "",
                                fillFeeComponent?.data ?: "",
                                fillFeeComponent?.value ?: "",
                            )
                        // The row is removed after the template was serialized, so only this
                        // in-memory list changes.
                        if (fillFeeComponent != null) {
                            componentList.remove(fillFeeComponent)
                        }
                        feeInfoPresenter.saveFeeInfoByAccountant(clockId, templateData, bussId, postMarkDetailVo)
                    } else {
                        feeInfoPresenter.saveFeeInfo(date, templateData, changeSubsidyFlag)
                    }
                }

                else -> {
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 补卡时间
        draftViewModel.dateMillis.observe(this) {
            selectedTime = it
            val dateStr = DateUtils.minuteDateTimeFormat.format(Date(it))
            adapter.dateText = dateStr
        }
        lifecycleScope.launch {
            // A picked card-replacement city recalculates the allowance for the selected day.
            draftViewModel.cityPairs.collect(CityInfoCollector(this@FillFeeInfoActivity))
        }
        // collect suspends for as long as the scope lives, so each flow gets its own launch. The
        // device id is stored before this collector starts.
        lifecycleScope.launch {
            val deviceId = loginManager.getDeviceId().toString()
            TripCache.getInstance().setDeviceId(deviceId)
            linkageViewModel.costCenterFlow.collect(DraftRestorer(this@FillFeeInfoActivity))
        }
        lifecycleScope.launch {
            linkageViewModel.orderFlow.collect(DraftSaver(this@FillFeeInfoActivity))
        }
        // 补卡草稿结果返回
        draftViewModel.draftResult.observe(this) {
            onTemplateResult(it)
        }
        selectListMenu.setItemClickListener { _, position ->
            onSelectMenuItemClick(position)
        }
        // Option clicks from list rows go through throttleClick before reaching
        // onOptionClickFromList.
        adapter.dtListener =
            throttleClick { view: View?, position: Int?, bean: ApplyDetailBean.DataBean.DtComponentListBean? ->
                onOptionClickFromList(view, position, bean)
            }
        // Date-selector callbacks report only a position, which onComponentItemClick resolves
        // through the adapter's list.
        adapter.dateSelector = ItemBinder { _, position ->
            onComponentItemClick(position)
        }
        // Delivers the linkage requested after a fee type is picked (onSuccess2, 1009).
        costViewModel.linkageResult.observe(this) {
            onLinkageResult(it)
        }
    }

    /**
     * Rebuilds the form from a saved card-replacement draft: clears the rows, puts a
     * card-replacement row at index 0, then the template rows. Business code 9 shows a confirm
     * dialog instead of loading.
     */
    private fun onTemplateResult(result: Result2<KBaseBean<KPostClockInDraftBean>>) {
        LoadingDialogHelper.dismiss()
        if (result is ValueResult) {
            val draftBean = result.result?.data ?: return
            if (draftBean.bizCode == 9) {
                ConfirmDialog(this).show(9, draftBean.message.toString())
                return
            }
            clockTemplate = draftBean.clockTemplate
            val dtComponentList = clockTemplate?.dtComponentList ?: emptyList()
            adapter.subsidyList = clockTemplate?.orgSettingSubsidyVoList
            cityCode = draftBean.cityCode ?: ""
            cityName = draftBean.cityName ?: ""
            componentList.clear()
            // The draft's own time, city and remarks seed the card-replacement row. Without a
            // saved time, the 08:00 default from initData stays.
            val postClockInComponent = ApplyDetailBean.DataBean.DtComponentListBean()
            val postClockInTime = draftBean.postClockInTime
            val cardReplacementDate =
                if (postClockInTime == null) {
                    DateUtils.minuteDateTimeFormat.format(Date(selectedTime))
                } else {
                    selectedTime = postClockInTime
                    DateUtils.minuteDateTimeFormat.format(Date(selectedTime))
                }
            postClockInComponent.cardReplacementDate = cardReplacementDate
            postClockInComponent.cardReplacementReason = draftBean.remarks ?: ""
            postClockInComponent.data = draftBean.cityName
            postClockInComponent.value = draftBean.cityCode
            postClockInComponent.componentId = 100
            postClockInComponent.setStyle("100")
            componentList.add(0, postClockInComponent)
            componentList.addAll(dtComponentList)
            componentList.forEach {
                when (it.componentId) {
                    4 -> {
                        photoListHelper.bindCostAllocation(it)
                        val valueJson = it.value?.toJSONObject()
                        // Each otherprop object may carry any of the three flags, so the last
                        // object that has a key wins.
                        val otherpropArray = it.otherprop?.toJSONArray() ?: JSONArray()
                        for (i in 0 until otherpropArray.length()) {
                            val jsonObject = otherpropArray.getJSONObject(i)
                            if (jsonObject.has("showCostType")) {
                                showCostType = jsonObject.getBooleanValue("showCostType")
                            }
                            if (jsonObject.has("changeCostType")) {
                                changeCostType = jsonObject.getStringValue("changeCostType") == "Y"
                            }
                            if (jsonObject.has("isLinkage")) {
                                isLinkageCanClick = jsonObject.getBooleanValue("isLinkage")
                            }
                        }
                        LogUtils2.logInfoWithTag(TAG, "showCostType = $showCostType , changeCostType = $changeCostType")
                        adapter.hasCostAllocation = showCostType
                        adapter.showDivider = isLinkageCanClick
                        // Both presenter flags start as "empty" whenever cost allocation is shown,
                        // until checkParams re-reads the row.
                        feeInfoPresenter.setCostAllocationEmpty(showCostType)
                        feeInfoPresenter.setCostAllocationDetailEmpty(showCostType)
                        costCenterCode = valueJson?.getStringValue("costCenterCode") ?: ""
                        costCenterName = valueJson?.getStringValue("costCenterName") ?: ""
                        adapter.setCostInfo(costCenterCode, costCenterName, changeCostType)
                        // Linkage rows are bound only when cost allocation is visible.
                        if (showCostType) {
                            for (component in componentList) {
                                if (component.componentId == 15) {
                                    photoListHelper.bindLinkageComponent(component)
                                }
                            }
                        }
                    }

                    5 -> {
                        // Uploaded pictures from the draft are appended to the shared list with
                        // status 1, without clearing it first.
                        if (it.value?.isNotEmpty() == true) {
                            val pictureArray = it.value.toJSONArray()
                            for (i in 0 until pictureArray.length()) {
                                val pictureJson = pictureArray.getJSONObjectValue(i)
                                val picBean = PicBean()
                                picBean.url = pictureJson.getStringValue("url")
                                picBean.upId = pictureJson.getStringValue("fileInfoId")
                                picBean.setStatus(1)
                                PictureConstants.PICTURE_BEAN_LIST.add(picBean)
                            }
                        }
                    }

                    6 -> {
                        changeCostTypeFlag = it.value ?: "N"
                    }

                    7 -> {
                        changeCostTypeValue = it.value ?: "N"
                    }

                    10 -> {
                        // Takes the first option named travelAllowanceRule. Missing "value" yields
                        // -1, which logs as unknown and does not block recalculation.
                        val optionArray = it.options?.toJSONArray() ?: JSONArray()
                        for (i in 0 until optionArray.length()) {
                            val optionJson = optionArray.getJSONObjectValue(i)
                            if ("travelAllowanceRule" == optionJson.getStringValue("optionName")) {
                                travelAllowanceRule = optionJson.getIntValue("value", -1)
                                break
                            }
                        }
                        when (travelAllowanceRule) {
                            0 -> LogUtils2.logInfoWithTag(TAG, "差补计算规则 = 自动计算")
                            1 -> LogUtils2.logInfoWithTag(TAG, "差补计算规则 = 固定差补")
                            else -> LogUtils2.logLongError(TAG, "差补计算规则 = 未知规则")
                        }
                    }

                    11 -> {
                        costTypeDesc = it.data
                        costTypeCode = it.value
                    }

                    12 -> {
                        remarks = it.value ?: ""
                    }
                }
            }
            // The same list goes to the adapter, the upload model and the component store, so
            // later edits through any of them act on these rows.
            adapter.costType = 1
            adapter.setComponentList(componentList)
            uploadViewModel.setComponents(componentList)
            componentStore.loadComponents(componentList)
        } else {
            LogUtils2.logLongError(TAG, result.throwable?.message)
        }
    }

    /**
     * Sets the cost-allocation row from the fee-type linkage. No entries, no fee type or hidden
     * allocation turn linkage off. A matching entry pre-fills the cost center and resets row 15.
     */
    private fun onLinkageResult(result: Result<KBaseBean<KApplyLinkageDataBean>>) {
        if (result is ErrorResult) {
            LogUtils2.logLongError(TAG, "费用类型与成本分配的联动数据获取失败")
        } else if (result is SuccessResult) {
            val costTypeList = result.result?.data?.costs ?: emptyList()
            if (costTypeList.isEmpty()) {
                updateLinkage()
                LogUtils2.logLongError(TAG, "未配置费用类型与成本分配的联动")
                return
            }
            // Both fields must be non-empty. Otherwise the method falls through to the final
            // updateLinkage and returns without touching row 4.
            if (costTypeCode.isNotEmpty() && costTypeDesc.isNotEmpty()) {
                // 不展示成本分配，无需配置
                if (!showCostType) {
                    updateLinkage()
                    LogUtils2.logLongError(TAG, "不展示成本分配，无需配置联动")
                    return
                }
                // 根据code和名称匹配
                val costBean =
                    costTypeList.firstOrNull { item ->
                        item.costTypeCode == costTypeCode && item.costTypeDesc == costTypeDesc
                    }
                val costComponent = componentList.firstOrNull { it.componentId == 4 }
                // With no match, an existing value keeps its choice but is marked editable
                // (canEditCostAllocation 1) and loses projectType; empty value and data become "".
                if (costBean == null) {
                    if (costComponent?.value.isNullOrEmpty()) {
                        costComponent?.value = ""
                    } else {
                        val valueJson = costComponent?.value?.toJSONObjectOrNull() ?: JSONObject()
                        valueJson.putInt("canEditCostAllocation", 1)
                        valueJson.putString("projectType", "")
                        valueJson.putString("projectTypeName", "")
                        costComponent?.value = valueJson.toString()
                    }
                    if (costComponent?.data.isNullOrEmpty()) {
                        costComponent?.data = ""
                    } else {
                        val dataJson = costComponent?.data?.toJSONObjectOrNull() ?: JSONObject()
                        dataJson.putString("projectType", "")
                        dataJson.putString("projectTypeName", "")
                        costComponent?.data = dataJson.toString()
                    }
                    updateLinkage()
                    LogUtils2.logInfoWithTag(TAG, "费用类型：$costTypeDesc，未配置联动")
                } else {
                    val code = costBean.costCentreCode ?: ""
                    val name = costBean.costCentreName ?: ""
                    val projectType = costBean.wbsItemType ?: ""
                    val projectTypeName = costBean.wbsItemTypeName ?: ""
                    // Example: entry costCentreCode "C1", name "N1", no WBS type gives value
                    // {"value":"C1","costTypeAddInfo":"","costTypeAddInfoName":"","canEditCostAllocation":2}
                    // and data {"value":"N1",…}.
                    if (code.isNotEmpty() && name.isNotEmpty()) {
                        // 默认选中成本中心
                        val initChooseJson = JSONObject()
                        initChooseJson.putString("value", code)
                        initChooseJson.putString("costTypeAddInfo", "")
                        initChooseJson.putString("costTypeAddInfoName", "")
                        initChooseJson.putInt("canEditCostAllocation", 2)
                        if (!TextUtils.isEmpty(projectType) && !TextUtils.isEmpty(projectTypeName)) {
                            initChooseJson.putString("projectType", projectType)
                            initChooseJson.putString("projectTypeName", projectTypeName)
                        }
                        val dataJson = JSONObject()
                        dataJson.putString("value", name)
                        dataJson.putString("costTypeAddInfo", "")
                        dataJson.putString("costTypeAddInfoName", "")
                        if (!TextUtils.isEmpty(projectType) && !TextUtils.isEmpty(projectTypeName)) {
                            dataJson.putString("projectType", projectType)
                            dataJson.putString("projectTypeName", projectTypeName)
                        }
                        if (costComponent != null) {
                            costComponent.data = dataJson.toString()
                            costComponent.value = initChooseJson.toString()
                        }
                        updateLinkage(true)
                        LogUtils2.logInfoWithTag(TAG, "存在联动，成本分配已更新")
                        // Row 15 is reset to "N" with the label "否", and the whole list is
                        // redrawn.
                        val linkageComponent = componentList.firstOrNull { it.componentId == 15 }
                        // 清空联动组件的值
                        if (linkageComponent != null) {
                            ComponentLinkHelper.setLinkageValue(linkageComponent, "N", "否", "", "", false)
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        updateLinkage()
                        LogUtils2.logInfoWithTag(TAG, "费用类型：$costTypeDesc 对应的成本分配为空")
                    }
                }
                LogUtils2.logInfoWithTag(TAG, "是否存在联动 = $isLinkageCanClick")
                return
            }
            updateLinkage()
            LogUtils2.logLongError(TAG, "当前费用类型为空，不再查询成本分配")
        }
    }

    /**
     * Routes row option clicks: rows 6, 7 and 14 use the list menu, row 12 a single-select popup,
     * and others only log. editingIndex is recorded first for the menu handler.
     */
    private fun onOptionClickFromList(
        view: View?,
        position: Int?,
        bean: ApplyDetailBean.DataBean.DtComponentListBean?,
    ) {
        if (position == null) {
            return
        }
        editingIndex = position
        val positionBean = adapter.componentList[position]
        val componentId = bean?.componentId
        // Options accumulate in the same SelectListMenu instance through addOptions on every
        // click.
        if (bean != null && (componentId == 6 || componentId == 7 || componentId == 14)) {
            selectListMenu.addOptions(bean.optionsJsonObject ?: emptyList())
            selectListMenu.show()
        } else if (bean == null || componentId != 12) {
            LogUtils2.logLongError(TAG, "待处理套件,componentId = ${bean?.componentId}")
        } else {
            // The popup's handler gets positionBean from the adapter's list, not the bean passed
            // in by the click.
            val window = DTSingleSelectWindow(this)
            window.title = bean.placeholder ?: ""
            // The chosen option becomes the remarks sent with the allowance request.
            val optionClick = throttleClick(OptionSelectHandler(positionBean, this, componentId))
            window.setOnItemClickListenerWithOptions { view, position, option -> optionClick.bind(view, position, option) }
            window.setOptions(bean.optionsJsonObject ?: emptyList())
            XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(window).show()
        }
    }

    /**
     * EventBus registration here pairs with unregister in onDestroy. onMessageEvent only receives
     * while registered.
     */
    override fun registerEvents() {
        EventBusHelper.register(this)
        StatusBarHelper.setup(this)
    }

    /**
     * Picks the loader by mode and date. Template replies come back to onSuccess2 code 5 and
     * drafts to onTemplateResult.
     */
    override fun loadData() {
        LoadingDialogHelper.showInternal(this)
        val date = intent.getStringExtra("date") ?: ""
        LogUtils2.logInfoWithTag(TAG, "日期 = $date")
        when (requestType) {
            100 -> {
                val intentCityName = intent.getStringExtra("cityName") ?: ""
                val intentCityCode = intent.getStringExtra("cityCode") ?: ""
                val address = intent.getStringExtra("address") ?: ""
                feeInfoPresenter.loadFeeInfo(0, date, intentCityName, intentCityCode, address)
            }

            101 -> {
                when (postClockInType) {
                    // Direct replacement loads a template. Approval-style replacement loads the
                    // saved draft for that date.
                    1 -> feeInfoPresenter.loadFeeInfo(1, date)
                    2 -> draftViewModel.getPostMarkDraftByDateNew(date)
                    else -> {
                        LoadingDialogHelper.dismissWithDelay(0L)
                        ToastUtils2.show("禁止补卡")
                        finish()
                    }
                }
            }

            else -> {
                // Any type other than 100 and 101 takes this branch. With "from" set, the
                // accountant loader is used with clock and org ids.
                if (!intent.getBooleanExtra("from", false)) {
                    feeInfoPresenter.loadFeeInfo(3, date)
                } else {
                    val clockId = intent.getStringExtra("clockId") ?: ""
                    val orgId = intent.getStringExtra("orgId") ?: ""
                    feeInfoPresenter.loadFeeInfoByAccountant(clockId, orgId)
                }
            }
        }
    }

    /**
     * Dispatches replies by request code: 1009 fee types, 5 template, 6 clock-in, 7/8 fee saves, 9
     * card replacement, 10 allowance calculation. The cast on each branch assumes that code's
     * payload type.
     */
    override fun onSuccess2(
        data: Any?,
        requestCode: Int,
    ) {
        when (requestCode) {
            1009 -> {
                // Fee-type replies arrive as ApplyCommonBean with a nullable data field.
                val responseBean = data as ApplyCommonBean
                if (responseBean.data == null) {
                    LogUtils2.logLongError(TAG, "data is null")
                    return
                }
                val costTypeList = responseBean.data.list ?: emptyList()
                val selectWindow = SelectFormDataWindow(this)
                selectWindow.title = "请选择费用类型"
                selectWindow.updateFeeTypeList(costTypeList, costTypeCode)
                selectWindow.dataType = 100003
                val typeClick =
                    throttleClick { _: View?, _: Int?, typeBean: ApplyCommonBean.DataBean.ListBean? ->
                        if (typeBean == null) {
                            LogUtils2.logLongError(TAG, "所选数据为空")
                            return@throttleClick
                        }
                        // A chosen fee type is cached, written into row 11, and then triggers the
                        // linkage query whose result reaches onLinkageResult.
                        ApplyCommonCache.getInstance().setApplyDetail(typeBean)
                        costTypeDesc = typeBean.costTypeDesc ?: ""
                        costTypeCode = typeBean.costTypeCode ?: ""
                        val costTypeComponent = componentList.firstOrNull { it.componentId == 11 }
                        costTypeComponent?.data = costTypeDesc
                        costTypeComponent?.value = costTypeCode
                        adapter.notifyViewTypeChanged(11)
                        costViewModel.obtainLinkageRelationship(2, 2)
                    }
                selectWindow.onItemClickListener =
                    object : app.ui.widget.ItemBinder<ApplyCommonBean.DataBean.ListBean> {
                        override fun bindItem(itemView: View, position: Int, bean: ApplyCommonBean.DataBean.ListBean) {
                            typeClick.bind(itemView, position, bean)
                        }
                    }
                // The window is shown without moving up for or focusing the keyboard.
                XPopup.Builder(this).isDestroyOnDismiss(true).moveUpToKeyboard(false).autoOpenSoftInput(false).autoFocusEditText(false).asCustom(selectWindow).show()
            }

            // Builds the form from a freshly loaded template. Rows are appended to componentList,
            // and a leading row whose id is 0 is dropped.
            5 -> {
                LoadingDialogHelper.dismiss()
                if (data == null) {
                    LogUtils2.logLongError(TAG, "模板获取失败")
                    return
                }
                val templateBean = data as KPatrolLineTemplateBean
                val templateData = templateBean.data ?: return
                val bizCode = templateData.bizCode
                if (bizCode != null && 9 == bizCode) {
                    ConfirmDialog(this).show(bizCode, templateData.message.toString())
                    return
                }
                clockTemplate = templateData.body?.clockTemplate
                val dtComponentList = clockTemplate?.dtComponentList ?: emptyList()
                adapter.subsidyList = clockTemplate?.orgSettingSubsidyVoList
                componentList.addAll(dtComponentList)
                val firstComponent = componentList[0]?.takeIf { it.id == 0 }
                componentList.remove(firstComponent)
                // Direct replacement inserts a blank card-replacement row at index 0, using the
                // 08:00 time from initData.
                if (requestType == 101) {
                    val postClockInComponent = ApplyDetailBean.DataBean.DtComponentListBean()
                    postClockInComponent.cardReplacementDate = DateUtils.minuteDateTimeFormat.format(Date(selectedTime))
                    postClockInComponent.componentId = 100
                    postClockInComponent.setStyle("100")
                    componentList.add(0, postClockInComponent)
                }
                componentList.forEach {
                    when (it.componentId) {
                        4 -> {
                            photoListHelper.bindCostAllocation(it)
                            val valueJson = it.value?.toJSONObject()
                            costCenterCode = valueJson?.getStringValue("costCenterCode") ?: ""
                            costCenterName = valueJson?.getStringValue("costCenterName") ?: ""
                            val otherpropArray = it.otherprop?.toJSONArray() ?: JSONArray()
                            for (i in 0 until otherpropArray.length()) {
                                val jsonObject = otherpropArray.getJSONObject(i)
                                if (jsonObject.has("showCostType")) {
                                    showCostType = jsonObject.getBooleanValue("showCostType", false)
                                }
                                if (jsonObject.has("changeCostType")) {
                                    changeCostType = jsonObject.getStringValue("changeCostType") == "Y"
                                }
                                if (jsonObject.has("isLinkage")) {
                                    isLinkageCanClick = jsonObject.getBooleanValue("isLinkage")
                                }
                            }
                            adapter.setCostInfo(costCenterCode, costCenterName, changeCostType)
                            adapter.hasCostAllocation = showCostType
                            adapter.showDivider = isLinkageCanClick
                            feeInfoPresenter.setCostAllocationEmpty(showCostType)
                            feeInfoPresenter.setCostAllocationDetailEmpty(showCostType)
                            if (showCostType) {
                                for (component in componentList) {
                                    if (component.componentId == 15) {
                                        photoListHelper.bindLinkageComponent(component)
                                    }
                                }
                            }
                        }

                        5 -> {
                            if (it.value?.isNotEmpty() == true) {
                                val pictureArray = it.value.toJSONArray()
                                for (i in 0 until pictureArray.length()) {
                                    val pictureJson = pictureArray.getJSONObjectValue(i)
                                    val picBean = PicBean()
                                    picBean.url = pictureJson.getStringValue("url")
                                    picBean.upId = pictureJson.getStringValue("fileInfoId")
                                    picBean.setStatus(1)
                                    PictureConstants.PICTURE_BEAN_LIST.add(picBean)
                                }
                            }
                        }

                        6 -> {
                            changeCostTypeFlag = it.value ?: "N"
                        }

                        7 -> {
                            changeCostTypeValue = it.value ?: "N"
                        }

                        10 -> {
                            val optionArray = it.options?.toJSONArray() ?: JSONArray()
                            for (i in 0 until optionArray.length()) {
                                if ("travelAllowanceRule" == optionArray.getJSONObject(i).getString("optionName")) {
                                    travelAllowanceRule = optionArray.getJSONObject(i).getInt("value")
                                    break
                                }
                            }
                            when (travelAllowanceRule) {
                                0 -> LogUtils2.logInfoWithTag(TAG, "差补计算规则 = 自动计算")
                                1 -> LogUtils2.logInfoWithTag(TAG, "差补计算规则 = 固定差补")
                                else -> LogUtils2.logLongError(TAG, "差补计算规则 = 未知规则")
                            }
                            // Records each allowance amount named by an otherprop bizAlias, so
                            // later edits can be compared. Example: value {"arrive":50} yields
                            // subsidyMap {arrive=50.0}.
                            val valueJson = it.value?.toJSONObjectOrNull() ?: JSONObject()
                            it.otherpropJsonObject?.forEach { otherprop ->
                                if (valueJson.has(otherprop.bizAlias)) {
                                    subsidyMap[otherprop.bizAlias] = valueJson.getDoubleValue(otherprop.bizAlias)
                                }
                            }
                            LogUtils2.logInfoWithTag(TAG, "补助 = $subsidyMap")
                        }

                        11 -> {
                            costTypeDesc = it.data
                            costTypeCode = it.value
                        }

                        12 -> {
                            remarks = it.value ?: ""
                        }
                    }
                }
                // Accountant mode sets up the adapter's edit options. A replacement row is added
                // only when the detail says to show it, and its stored time replaces selectedTime.
                if (intent.getBooleanExtra("from", false)) {
                    val changeReimburseContent = templateData.body?.clockInAccountantVo?.changeReimburseContent ?: ""
                    val postMarkDetailVo = templateData.body?.postMarkDetailVo
                    templateData.body?.postMarkDetailVo
                    adapter.editMode = true
                    adapter.typeCode = changeReimburseContent
                    // Example: changeReimburseContent "1,2" contains "2", so allowances are shown;
                    // "1" alone leaves the current setting.
                    if (changeReimburseContent.contains("2")) {
                        adapter.showSubsidy = true
                    }
                    adapter.postMarkDetail = postMarkDetailVo
                    if (postMarkDetailVo != null && postMarkDetailVo.showPostMark) {
                        val postClockInComponent = ApplyDetailBean.DataBean.DtComponentListBean()
                        postClockInComponent.cardReplacementDate = DateUtils.minuteDateTimeFormat.format(Date(selectedTime))
                        postClockInComponent.componentId = 100
                        postClockInComponent.setStyle("100")
                        postClockInComponent.data = postMarkDetailVo.postClockInCity
                        postClockInComponent.value = postMarkDetailVo.postClockInCityCode
                        postClockInComponent.cardReplacementDate = postMarkDetailVo.clockInTime
                        postClockInComponent.cardReplacementReason = postMarkDetailVo.postClockInReason
                        showPostMark = postMarkDetailVo.showPostMark
                        selectedTime = postMarkDetailVo.postClockInTime
                        componentList.add(0, postClockInComponent)
                    }
                }
                adapter.costType = 1
                adapter.setComponentList(componentList)
                uploadViewModel.setComponents(componentList)
                componentStore.loadComponents(componentList)
            }

            // Clock-in reply. Business code 0 posts message 1048580 and closes. Any other code
            // only shows the message.
            6 -> {
                LoadingDialogHelper.dismissWithDelay(0L)
                val dataJson = (data as String).toJSONObject().getJSONObjectValue("data")
                ToastUtils2.show(dataJson.getStringValue("message"))
                if (dataJson.getIntValue("bizCode") == 0) {
                    val message = Message.obtain()
                    message.what = 1048580
                    EventBus.getDefault().post(message)
                    finish()
                }
            }

            // Fee-save replies. Code 9 shows a confirm dialog only for request 7. Code 0 posts
            // 1048577 and closes.
            7, 8 -> {
                LoadingDialogHelper.dismissWithDelay(0L)
                val dataJson = (data as String).toJSONObjectOrNull()?.getJSONObjectValue("data")
                val message = dataJson?.getStringValue("message")
                val bizCode = dataJson?.getIntValue("bizCode")
                if (7 == requestCode && bizCode != null && 9 == bizCode) {
                    ConfirmDialog(this).show(bizCode, message.toString())
                    return
                }
                ToastUtils2.show(message)
                if (bizCode != null && bizCode == 0) {
                    EventBusHelper.post(1048577)
                    finish()
                }
            }

            // Card-replacement reply. For a submit (clickType 0), codes 9 and 10 show a dialog, a
            // flowObject opens the approver picker, and any other reply closes the screen. A save
            // closes only on code 0.
            9 -> {
                LoadingDialogHelper.dismissWithDelay(0L)
                val dataJson = (data as String).toJSONObjectOrNull()?.getJSONObjectValue("data")
                val bizCode = dataJson?.getIntValue("bizCode", -1)
                val message = dataJson?.getStringValue("message")
                if (clickType == 0) {
                    if (bizCode == 9 || bizCode == 10) {
                        ConfirmDialog(this).show(bizCode, message.toString())
                        return
                    }
                    val bodyJson = dataJson?.getJSONObjectValue("body")
                    // The flow object is parsed with Gson. A parse error is logged and the
                    // approver picker opens with a null flow object.
                    if (bodyJson != null && bodyJson.has("flowObject")) {
                        val orderNo = bodyJson.getStringValue("orderNo")
                        val flowObjectStr = bodyJson.getStringValue("flowObject")
                        LogUtils2.logInfoWithTag(TAG, "flowObjectStr = $flowObjectStr")
                        val flowObject =
                            runCatching {
                                val type = object : TypeToken<SubmitBean.DataBean.FlowObjectBean>() {}.type
                                Gson().fromJson<SubmitBean.DataBean.FlowObjectBean>(flowObjectStr, type)
                            }.onFailure {
                                it.logError()
                            }.getOrNull()
                        val submitBean = SubmitBean()
                        val submitData = SubmitBean.DataBean()
                        submitData.setOrderNo(orderNo)
                        submitData.setFlowObject(flowObject)
                        submitBean.setData(submitData)
                        ActivityJump.showApprovePersonPopupDefault(this, JsonUtils.toJson3(submitBean), 30)
                        return
                    }
                    ToastUtils2.show(message)
                    EventBusHelper.post(EventBusHelper.REFRESH)
                    finish()
                    return
                }
                ToastUtils2.show(message)
                if (bizCode != null && bizCode == 0) {
                    EventBusHelper.post(EventBusHelper.REFRESH)
                    finish()
                }
            }

            // Allowance reply: publicFee is stored under "arrive" and foodFee under "foodFee",
            // only for aliases row 10 declares. Example: publicFee 30, foodFee 80 gives
            // {"arrive":30,"foodFee":80}.
            10 -> {
                isCalculatingSubsidy = false
                LoadingDialogHelper.dismiss()
                val bodyJson =
                    (data as String).toJSONObject().getJSONObjectValue("data").getJSONObjectValue("body")
                val publicFee = bodyJson.getIntValue("publicFee")
                val foodFee = bodyJson.getIntValue("foodFee")
                LogUtils2.logInfoWithTag(TAG, "伙食补助 = $foodFee, 公杂补助 = $publicFee")
                val subsidyJson = JSONObject()
                val subsidyComponent = componentList.firstOrNull { it.componentId == 10 }
                for (otherprop in subsidyComponent?.otherpropJsonObject ?: emptyList()) {
                    val bizAlias = otherprop.bizAlias
                    if (bizAlias == "arrive") {
                        subsidyJson.putInt("arrive", publicFee)
                        continue
                    }
                    if (bizAlias == "foodFee") {
                        subsidyJson.putInt("foodFee", foodFee)
                    }
                }
                LogUtils2.logInfoWithTag(TAG, "新差旅补助 = $subsidyJson")
                // The value is rebuilt from scratch, so keys row 10 held that are not among these
                // two aliases are dropped.
                subsidyComponent?.value = subsidyJson.toString()
                componentList.replaceItem(subsidyComponent) { it.componentId == 10 }
                adapter.notifyItemChanged(componentList.indexOf(subsidyComponent))
            }
        }
    }

    /**
     * Opens the gallery for the remaining slots. Example: max 9 with 3 pictures held allows 6. A
     * non-positive max opens nothing.
     */
    override fun onMediaListResult(selectPic: List<LocalMedia>) {
        val maxCount = adapter.getMaxLength()
        if (maxCount > 0) {
            ReimbursementNavigator.openGalleryPicker(this, maxCount - PictureConstants.PICTURE_BEAN_LIST.size)
        }
    }

    /**
     * The filling flag set in initView is cleared on every finish path, including those from
     * replies and events.
     */
    override fun finish() {
        super.finish()
        TripCache.getInstance().setFillingFeeInfo(false)
    }

    /**
     * Sets titles, button labels and adapter flags per mode. For mode 101, selectedTime starts at
     * 08:00 on the intent's date.
     */
    override fun initData() {
        intent.getStringExtra("date")?.let {
            adapter.selectDate = it
        }
        adapter.cardType = requestType
        when (requestType) {
            100 -> {
                titleView.text = "费用信息"
                adapter.isEditable = false
                adapter.showSubsidy = false
            }

            101 -> {
                when (postClockInType) {
                    1 -> {
                        titleView.text = "补卡"
                        leftActionView.text = "取消"
                        rightActionView.text = "确认"
                        LogUtils2.logInfoWithTag(TAG, "允许补卡-直接补卡")
                    }

                    2 -> {
                        titleView.text = "补卡申请"
                        leftActionView.text = "保存"
                        rightActionView.text = "提交"
                        LogUtils2.logInfoWithTag(TAG, "允许补卡-审批补卡")
                    }

                    else -> {
                        titleView.text = "补卡"
                        LogUtils2.logInfoWithTag(TAG, "禁止补卡")
                    }
                }
                val replaceCount = intent.getIntExtra("count", 0)
                adapter.dayType = replaceCount
                // The date extra is expected in a form that minuteDateTimeFormat can parse once "
                // 08:00" is appended.
                val newDateStr = "${intent.getStringExtra("date")} 08:00"
                LogUtils2.logDebugWithTag(TAG, "newDateStr = $newDateStr")
                selectedTime = DateUtils.minuteDateTimeFormat.parseDate(newDateStr).time
                adapter.dateText = newDateStr
                adapter.isEditable = false
                adapter.showSubsidy = false
            }

            102 -> {
                titleView.text = "费用信息"
                adapter.isEditable = true
                val clockIn = isClockIn
                LogUtils2.logInfoWithTag(TAG, "isClockIn == $clockIn")
                adapter.showSubsidy = clockIn
            }
        }
    }

    /**
     * Clears TripCache and marks filling in progress, then attaches the adapter. The accountant
     * mode hides the left button.
     */
    override fun initView(savedInstanceState: Bundle?) {
        TripCache.getInstance().clear()
        TripCache.getInstance().setFillingFeeInfo(true)
        titleView.paint.isFakeBoldText = true
        val recyclerView = findViewById<RecyclerView>(R.id.fci_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.pickListener = this
        adapter.showUserName = isShowUserName
        adapter.rule = pageType
        adapter.orderNo = intent.getStringExtra("orderNo").orEmpty()
        recyclerView.adapter = adapter
        photoListHelper.attachAdapter(adapter)
        if (intent.getBooleanExtra("from", false)) {
            leftActionView.visibility = View.GONE
        }
    }

    /**
     * Every failure dismisses the loading dialog. A failed template load and the two codes logged
     * as token expiry close the screen.
     */
    override fun onFailure2(requestCode: Int) {
        LoadingDialogHelper.dismissWithDelay(0L)
        when (requestCode) {
            5 -> finish()
            10 -> isCalculatingSubsidy = false
            90001, 90003 -> {
                LogUtils2.logInfoWithTag(TAG, "Token失效")
                finish()
            }
        }
    }

    /**
     * Code 4 writes a returned string into row 4. Code 9 parses a cost result bean. Picture
     * selection starts uploads. Any other code is logged.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            4 -> {
                data?.getStringExtra("data")?.let {
                    uploadViewModel.updateComponentValue(requestCode, it)
                }
            }

            9 -> {
                // A missing or unparsable "data" extra leaves row 9 untouched.
                val r: CostListBean.DataBean.ResultBean? =
                    data?.getStringExtra("data")?.let { JsonUtils.fromJson3(it, CostListBean.DataBean.ResultBean::class.java) }
                if (r != null) {
                    uploadViewModel.updateComponentBean(9, r)
                    adapter.notifyDataSetChanged()
                }
            }

            // 图片选择
            PictureConfig.CHOOSE_REQUEST -> {
                val localMediaList = PictureSelector.obtainMultipleResult(data)
                handleSelectedPictures(localMediaList)
            }

            else -> {
                LogUtils2.logLongError(TAG, "未知状态")
            }
        }
    }

    /**
     * Clearing the shared picture list stops photos from this form showing up in the next screen
     * that uses it.
     */
    override fun onDestroy() {
        super.onDestroy()
        TripCache.getInstance().clear()
        adapter.release()
        EventBusHelper.unregister(this)
        // 清除图片集合
        PictureConstants.PICTURE_BEAN_LIST.clear()
    }

    /**
     * Message 65543 puts a picked item's code into row 4, 1048579 closes the screen, and 1048660
     * compares row 10's amounts with subsidyMap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(m: Message) {
        when (m.what) {
            65543 -> {
                val json = m.obj as String
                val code = Gson().fromJson(json, ApplyCommonBean.DataBean.ListBean::class.java).code
                uploadViewModel.updateComponentValue(4, code)
            }

            1048579 -> {
                finish()
            }

            1048660 -> {
                val subsidyComponent = componentList.firstOrNull { it.componentId == 10 }
                if (subsidyComponent == null) {
                    changeSubsidyFlag = 0
                    return
                }
                val valueJson = subsidyComponent.value?.toJSONObjectOrNull() ?: JSONObject()
                subsidyMap.keys.forEach {
                    // Missing or empty amounts count as "0". Example: subsidyMap arrive=50.0 and
                    // row value arrive "60" set changeSubsidyFlag to 1 and store 60.0.
                    val newValue = valueJson.getStringValue(it, "0").ifEmpty { "0" }
                    if (newValue.toDouble() != subsidyMap[it]) {
                        changeSubsidyFlag = 1
                        subsidyMap[it] = newValue.toDouble()
                    }
                }
                LogUtils2.logInfoWithTag(TAG, "修改后的补助 = $subsidyMap")
                LogUtils2.logInfoWithTag(TAG, "changeSubsidyFlag = $changeSubsidyFlag")
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_fill_fee_info

    companion object {
        private const val TAG = "FillFeeInfoActivity"
    }
}
