/*
 * Shows the fields read from one recognized invoice as an editable list, lets the user correct
 * them, checks them and saves them, then returns the result to the calling screen. initData fills
 * ocrList straight from the intent when type is 1, or asks CostInfoModel for the detail when type
 * is 2; server replies come back through onSuccess2, which replaces ocrList and runs
 * applyInvoiceSwitch. Tapping a row opens an editor chosen by the row's component id, and each
 * editor writes its value back through adapter.updateComponentValue. Saving runs validateForm,
 * then saveDiscernible, and a successful save finishes with result code 1. lastInvoiceType is
 * recorded at load time so the save can report whether the invoice type changed.
 */
package com.daltaza.fkb.saas.android.activity.reimburse

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.quanotec.net.basemoudel.view.StatusView

import app.picker.DateType

import com.google.gson.reflect.TypeToken
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.evtevia.trip.window.SelfPaymentBottomPop
import com.evtevia.ui.dialog.IOSDialog
import com.evtevia.ui.window.VerticalTimeSelectorView
import com.daltaza.fkb.saas.android.adapter.reimburse.AddSelfOcrOrderAdapter
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import com.daltaza.fkb.saas.android.bean.BizCostInfoSwitchInvoiceTypeVo
import com.daltaza.fkb.saas.android.bean.DiscernibleDetailBean
import com.daltaza.fkb.saas.android.bean.InvoiceRecognitionBean
import com.daltaza.fkb.saas.android.bean.OcrInvoiceResultListBean
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog
import com.daltaza.fkb.saas.android.dialog.SelectListOcrMenu

import app.loading.LoadingDialogHelper

import app.callback.ResultListener

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import listener.OnItemClickListener

import app.order.CostInfoModel

import app.util.DateUtils
import app.util.LogUtils2

import common.ActivityInjector
import app.util2.JsonUtils
import app.util2.NumberUtils

import app.ui.widget.ItemBinder

import toast.ToastUtils2

import com.bigkoo.pickerview.builder.TimePickerBuilder
import app.config.OcrComponentMaps

/**
 * Takes server results through ResultListener (onSuccess2 and onFailure2), confirmed amounts
 * through AmountListener, and row taps through OnItemClickListener.
 */
class OcrDetailActivity : BaseActivity(), ResultListener,
    AmountCNYDialog.AmountListener, OnItemClickListener {
    private val backView: View by lazy { findViewById(R.id.back) }
    private val titleView: TextView by lazy { findViewById(R.id.title_bar) }
    private val consLayout: ConstraintLayout by lazy { findViewById(R.id.consLayout) }
    private val saveView: View by lazy { findViewById(R.id.mp_add_self_order_save_view) }
    private val recyclerView: RecyclerView by lazy { (findViewById(R.id.order_recyclerView)) }
    /**
     * The model gets this activity as its result listener, so each request it makes ends in
     * onSuccess2 or onFailure2 here.
     */
    private val presenter: CostInfoModel by lazy { CostInfoModel(this, this) }
    private val statusView: StatusView by lazy { findViewById(R.id.status_view) }
    private val adapter: AddSelfOcrOrderAdapter by lazy { AddSelfOcrOrderAdapter(this) }
    private val amountDialog: AmountCNYDialog by lazy { AmountCNYDialog(this) }
    private val selectMenu: SelectListOcrMenu by lazy { SelectListOcrMenu(this) }
    /**
     * Built anew by setupDatePicker each time it is called, which must happen before the picker is
     * shown.
     */
    private lateinit var dateMonthDialog: VerticalTimeSelectorView
    /**
     * Set in initData and sent with every save request.
     */
    private lateinit var ocrId: String
    /**
     * Comes from the "type" extra: 1 means the recognition result arrived in the intent and
     * leaving asks for confirmation, 2 means the detail is loaded from the server, and -1 means
     * the extra was absent.
     */
    private var sourceType = -1
    /**
     * Components passed in the "data" extra; applyInvoiceSwitch copies their non-empty values onto
     * the matching recognized fields.
     */
    private var dtComponentList: ArrayList<ApplyDetailBean.DataBean.DtComponentListBean> = ArrayList()
    /**
     * Recognized invoice fields; it is replaced whole on each load or type switch, read by
     * onItemClick by position, checked by validateForm and returned as JSON after a save.
     */
    private var ocrList: ArrayList<OcrInvoiceResultListBean> = ArrayList()

    //凭证类型
    private var feeType = ""
    /**
     * Assigned only in applyInvoiceSwitch, and read when a save succeeds, so some load must have
     * applied a result before that point.
     */
    private lateinit var costInfoInvoiceType: String
    /**
     * Value of component 11000023L when the invoice was loaded; a save compares against it to set
     * the modified flag.
     */
    private var lastInvoiceType = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_ocr_detail
    }

    override fun initInjection() {
        ActivityInjector.inject(this)
    }

    override fun initListener() {
        adapter.setListener(this)
        amountDialog.setListener(this)

        backView.setOnClickListener {
            // Only a result handed over in the intent (type 1) asks for confirmation before
            // leaving; every other source closes at once.
            if (sourceType == 1) {
                showExitConfirm()
            } else {
                finish()
            }
        }
        saveView.setOnClickListener {
            // Takes focus away from any field in the list before values are checked and sent.
            recyclerView.clearFocus()
            // validateForm returns true when a check fails, so the request is only sent when it
            // returns false.
            if (!validateForm()) {
                LoadingDialogHelper.show(this)
                // The current value of component 11000023L is sent as the fee type and also
                // returned when the save succeeds.
                val component = adapter.findComponent(11000023L)
                feeType = component.value
                // For example, if the invoice loaded with type value "A" and is saved still as
                // "A", the flag is "0"; if it is saved as "B", the flag is "1".
                val modified = if (feeType == lastInvoiceType) "0" else "1"
                presenter.saveDiscernible(ocrId, modified, feeType, ocrList, adapter.itemList)
            }
        }

        //选择下拉菜单
        selectMenu.setItemSelectListener { view, position ->
            selectMenu.dismiss()
            // The menu was filled from this same component's optionsJsonObject in onItemClick, so
            // position indexes that list and the chosen option's label and value are written back.
            val component = adapter.findComponent(selectMenu.selectedId)
            val jsonObject = component.optionsJsonObject[position]
            adapter.updateComponentValue(selectMenu.selectedId, jsonObject.label, jsonObject.value)
        }
    }

    /**
     * 退出提示
     */
    private fun showExitConfirm() {
        // Asks before leaving without saving; on confirm it finishes with result code 2 and empty
        // "data", "type" and "fee_type" extras, so the caller gets no recognition data.
        val dialogRecognition = IOSDialog(this)
        dialogRecognition.setTitle(R.string.prompt)
        dialogRecognition.setTitleTextSize(18)
        dialogRecognition.setButtonTextSize(18)
        dialogRecognition.setMessageTextSize(14)
        dialogRecognition.setMessageCentered("票据识别结果还未保存，确定退出吗？")
        dialogRecognition.setNegativeButton("取消", null)
        dialogRecognition.setNegativeButtonTextColor(resources.getColor(R.color.color_999999, null))
        dialogRecognition.setPositiveButtonAndDismiss("确定") { dialog, which ->
            dialog.dismiss()
            val intent = Intent()
            setResult(2, intent.apply {
                putExtra("data", "")
                putExtra("type", "")
                putExtra("fee_type", "")
            })
            finish()
        }
        dialogRecognition.show()
    }

    /**
     * Builds the vertical date dialog for one component, limited to 60 months before and after
     * today, with the component's current value preselected and the picked date written back in
     * the component's own format.
     */
    private fun setupDatePicker(componentBean: OcrInvoiceResultListBean) {
        val format = componentBean.dateformat
        val currentTime = componentBean.value
        val componentId = componentBean.componentId

        dateMonthDialog = VerticalTimeSelectorView(this)
        dateMonthDialog.showRestHoliday = true //设置是否显示休息日
        dateMonthDialog.mode = DateType.DATE
        dateMonthDialog.title = "选择${componentBean.label}"
        dateMonthDialog.calendarCountMonth = 121 //设置日期个数
        dateMonthDialog.canChoiceBeforeToday = true //设置是否可选择今天以前的日期
        // Both range ends use the GMT+8 time zone, so month arithmetic is done in that zone
        // whatever the device zone is.
        val startDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        val endDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        endDate.time = Date()
        endDate.add(Calendar.MONTH, 60)
        startDate.time = Date()
        startDate.add(Calendar.MONTH, -60)
        // Preselects the stored date only when both the value and its format are present;
        // otherwise nothing is preselected.
        if (!TextUtils.isEmpty(currentTime) && !TextUtils.isEmpty(format)) {
            val dd = DateUtils.parseDate(DateUtils.getFormat(format), currentTime)
            dateMonthDialog.lastChoiceDate = dd
        }
        // For component 11000003L the range ends today, so no future date can be picked; the other
        // date components allow up to 60 months ahead.
        if (componentId == 11000003L) {
            endDate.time = Date()
        }
        dateMonthDialog.benchmarkDate = startDate.time     // 基准日期
        // Replaces the 121 set above with the real number of months between the two range ends,
        // for example about 121 for the full ten-year range, or about 61 when the range ends
        // today.
        dateMonthDialog.calendarCountMonth = DateUtils.getMonthCount(startDate.time, endDate.time) // 日历数
        dateMonthDialog.controlRange = true //开启可选范围控制
        dateMonthDialog.startRangeDate = startDate.time  // 起始范围
        dateMonthDialog.endRangeDate = endDate.time  // 结束范围
        dateMonthDialog.canChoiceBeforeToday = true  // 设置是否可选择今天以前的日期
        // Only the first date is used; a null first date leaves the value unchanged.
        dateMonthDialog.onDateSelectCallback = setOnDateSelectCallback@{ date1: Date?, date2: Date? ->
            if (date1 == null)
                return@setOnDateSelectCallback
            val component = adapter.findComponent(componentId)
            val simpleDateFormat = DateUtils.getFormat(component.dateformat)
            // The format is looked up again from the adapter's component at pick time, and the
            // value and its display text are both set to the same formatted string.
            DateUtils.normalizeDate(date1)?.let {
                val formatDate = simpleDateFormat.format(it)
                adapter.updateComponentValue(
                    componentId, formatDate,
                    formatDate
                )
            }
        }
    }

    /**
     * Hides the loading dialog at once for every result type, then acts by type.
     */
    override fun onSuccess2(data: Any?, type: Int) {
        LoadingDialogHelper.dismissAfter(0L)
        when (type) {
            9 -> {
                data as DiscernibleDetailBean
                // A reply without a component list returns early, leaving the current fields as
                // they were.
                if (data.data == null || data.data.switchCostComponentList == null) return
                ocrList.clear()
                ocrList.addAll(data.data.switchCostComponentList)
                adapter.setSwitchVo(data.data)
                applyInvoiceSwitch(data.data)
            }

            //保存
            10 -> {
                // Result code 1 returns the edited fields as JSON, the invoice type set by the
                // last applyInvoiceSwitch, and the fee type taken when save was pressed.
                val intent = Intent()
                setResult(1, intent.apply {
                    putExtra("data", JsonUtils.toJson3(ocrList))
                    putExtra("type", costInfoInvoiceType)
                    putExtra("fee_type", feeType)
                })
                finish()
            }

            // 初始化详情
            11 -> {
                data as DiscernibleDetailBean
                // The detail reply carries its data in result, not in data as type 9 does.
                if (data.result == null || data.result.switchCostComponentList == null) return
                ocrList.clear()
                ocrList.addAll(data.result.switchCostComponentList)
                adapter.setSwitchVo(data.result)
                applyInvoiceSwitch(data.result)
                //记录最后一张发票类型
                val component = adapter.findComponent(11000023L)
                lastInvoiceType = component.value
            }
        }
    }

    /**
     * 应用发票类型数据，并回填已填写的组件值
     */
    private fun applyInvoiceSwitch(switchVo: BizCostInfoSwitchInvoiceTypeVo) {
        // First sets input rules on certain fields by component id, then copies values handed in
        // through dtComponentList onto the fields that OcrComponentMaps links them to.
        this.costInfoInvoiceType = switchVo.costInfoInvoiceType
        for (ocr in ocrList) {
            val componentId = ocr.componentId
            val data = ocr.data
            val value = ocr.value
            // These three components get style "1"; they are the ones whose taps open the amount
            // dialog in onItemClick.
            if (componentId == 11000004L || componentId == 11000006L || componentId == 11000005L) {
                ocr.setStyle("1")
            }
            // Component 11000001L takes letters and digits up to 12 characters, which matches the
            // longest code length validateForm accepts.
            if (componentId == 11000001L) {
                ocr.maxlen = 12
                ocr.type = "number_letter"
            }
            if (componentId == 11000002L) {
                ocr.type = "number_letter"
            }
            //如果value,data都为空，需要将data设置为空
            if (componentId == 11000011L && TextUtils.isEmpty(data) && TextUtils.isEmpty(value)) {
                ocr.data = ""
                ocr.value = ""
            }
        }
        // Maps a component id from dtComponentList to the id of the recognized field it fills.
        val arrayMap = OcrComponentMaps.recognitionMap()
        for (component in dtComponentList) {
            for (ocr in ocrList) {
                val control = arrayMap.get(component.componentId)
                val componentid = ocr.componentid
                // Pairs are skipped unless the map links the given component to this field; for
                // example, if the map sends id X to 11000007L, only the field with id 11000007L
                // receives X's values.
                if (control == null || control != componentid) continue
                if (ocr.componentid == 11000023L) continue
                // A value is copied only when both data and value are non-empty, so empty input
                // never clears what recognition found.
                if (TextUtils.isEmpty(component.data) || TextUtils.isEmpty(component.value)) continue
                ocr.data = component.data
                ocr.value = component.value
            }
        }
        // Redraws every row, since the loops above may have changed any field.
        adapter.notifyDataSetChanged()
    }

    override fun onFailure2(code: Int) {
        LoadingDialogHelper.dismissAfter()
    }

    override fun onItemClick(view: View?, viewType: Int) {
        // The second argument is used as the row position in ocrList.
        val componentBean = ocrList[viewType]
        val controlCode = componentBean.componentId
        if (controlCode == 11000006L || controlCode == 11000004L || controlCode == 11000005L) {
            amountDialog.setComponentId(controlCode)
            amountDialog.show()
        } else if (controlCode == 11000023L) {
            val optionListJson = componentBean.optionsJsonObject
            val json = JsonUtils.toJson3(optionListJson)
            // The options are sent through JSON and back to get a typed list for the popup.
            val dtComponentList: List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> =
                JsonUtils.fromJsonType(json, OptionListTypeToken().type)
            // Without options there is nothing to choose, so no popup opens.
            if (optionListJson.isNullOrEmpty()) {
                return
            }
            val selfPaymentBottomPop = SelfPaymentBottomPop(this)
            val title: String = resources.getString(R.string.str_select_invoice_type)
            selfPaymentBottomPop.title = title
            selfPaymentBottomPop.updateItems(dtComponentList, componentBean.data)
            selfPaymentBottomPop.onItemClickListener = (object :
                ItemBinder<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> {
                override fun bindItem(
                    itemView: View,
                    position: Int,
                    item: ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean
                ) {
                    if (item == null) {
                        return
                    }
                    //选择的值与原先的值一样就不执行
                    if (item.label.equals(componentBean.data)) {
                        return
                    }
                    val dialogRecognition = IOSDialog(this@OcrDetailActivity)
                    dialogRecognition.setTitle(R.string.prompt)
                    dialogRecognition.setTitleTextSize(18)
                    dialogRecognition.setButtonTextSize(18)
                    dialogRecognition.setMessageTextSize(14)
                    dialogRecognition.setMessageCentered("切换发票类型后，已填写的票据内容将移除，确定切换吗？")
                    dialogRecognition.setNegativeButton("取消", null)
                    dialogRecognition.setNegativeButtonTextColor(resources.getColor(R.color.color_999999, null))
                    dialogRecognition.setPositiveButtonAndDismiss("确定") { dialog, which ->
                        dialog.dismiss()
                        LoadingDialogHelper.show(this@OcrDetailActivity)
                        // After confirmation the new type is requested from the server; its reply
                        // arrives in onSuccess2, and the loading dialog stays up until then.
                        presenter.switchInvoiceType(item.value)
                    }
                    dialogRecognition.show()
                }
            })
            // The popup is destroyed on dismiss, and it neither moves with the keyboard nor opens
            // it.
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(false)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .asCustom(selfPaymentBottomPop).show()

        } else if (controlCode == 11000003L) {
            // The dialog must be built before it is shown, because setupDatePicker creates a new
            // instance each time.
            setupDatePicker(componentBean)
            val popup = XPopup.Builder(this)
            popup.asCustom(dateMonthDialog).show()
        } else if (controlCode == 11000012L
            || controlCode == 11000014L
            || controlCode == 11000016L
        ) {
            // These components use the wheel time picker instead of the calendar dialog.
            val label = componentBean.label
            showDatePickerDialog(controlCode, label)
        } else if (controlCode == 11000019L ||
            controlCode == 11000015L
        ) {
            setupDatePicker(componentBean)
            XPopup.Builder(this).asCustom(dateMonthDialog).show()
        } else if (controlCode == 11000017L) {
            val optionsJsonObject = componentBean.optionsJsonObject
            if (optionsJsonObject == null || optionsJsonObject.isEmpty()) {
                return
            }
            selectMenu.setMenuItems(optionsJsonObject)
            selectMenu.selectedId = controlCode
            selectMenu.show()
        } else {
            // Any other component opens the amount dialog only when its type is "amount_text"; a
            // null or other type ignores the tap.
            val type = componentBean.type ?: return
            if (type == "amount_text") {
                amountDialog.setComponentId(controlCode)
                amountDialog.show()
            }
        }
    }

    /**
     * Opens a wheel picker that starts at the current time and writes the chosen time back to the
     * component, formatted with that component's date format.
     */
    private fun showDatePickerDialog(controlCode: Long, label: String) {
        val startDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        val endDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        endDate.set(2018, 12, 1)
        startDate.time = Date()
        // The six flags select the year, month, day, hour, minute and second wheels, so only the
        // hour and minute wheels are shown.
        TimePickerBuilder(this) { date, v ->
            val component = adapter.findComponent(controlCode)
            val simpleDateFormat = DateUtils.getFormat(component.dateformat)
            val time = simpleDateFormat.format(date)
            adapter.updateComponentValue(controlCode, time, time)
        }
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setCancelText("取消")
            .setSubmitText("确定").setSubmitColor(resources.getColor(R.color.color_313333, theme))
            .setCancelColor(resources.getColor(R.color.color_313333, theme))
            .setDate(startDate).setContentTextSize(20).setTitleText("选择$label").setLineSpacingMultiplier(1.8f).isCyclic(false)
            .setContentTextSize(23).setLineSpacingMultiplier(1.8f).setDecorView(consLayout).build().show()
    }

    override fun onAmountConfirmed(amount: Double) {
        val selectedId = amountDialog.getComponentId()
        val amountControlBean = adapter.findComponent(selectedId)
        // The entered amount is shown with two decimals, for example 5 becomes "5.00" and 0.5
        // becomes "0.50".
        val format = DecimalFormat("##0.00").format(amount)
        val hjjeValue = adapter.findComponent(11000005L).value
        val hjje = if (TextUtils.isEmpty(hjjeValue)) 0.0 else hjjeValue.toDouble()
        val taxAmountControl = adapter.findComponent(11000006L)
        // A component id of 0 from findComponent is treated as that component being absent.
        val exitsTaxAmount = taxAmountControl.componentId != 0L
        //如果选择不含税金额
        if (amountControlBean.componentid == 11000004L) {
            if (exitsTaxAmount) {
                // When the other component exists, an amount larger than the total of 11000005L is
                // refused with a toast, and nothing is updated.
                if (amount > hjje) {
                    ToastUtils2.show("不含税金额不能大于含税金额（小写）")
                    return
                }
            }
            // The counterpart is the total minus the entered amount; for example, with a total of
            // 100.00 and 88.50 entered here, 11000006L becomes 11.50.
            val d = (hjje - amount)
            adapter.updateComponentValue(
                11000006L, NumberUtils.toFixedString(d),
                NumberUtils.toFixedString(d)
            )
        }

        if (amountControlBean.componentid == 11000006L) {
            if (exitsTaxAmount) {
                if (amount > hjje) {
                    ToastUtils2.show("税额不能大于含税金额（小写）")
                    return
                }
            }
            val d = (hjje - amount)
            adapter.updateComponentValue(
                11000004L, NumberUtils.toFixedString(d),
                NumberUtils.toFixedString(d)
            )
        }
        // Written last, so a refused amount returns above and never reaches the field.
        adapter.updateComponentValue(selectedId, format, format)
    }

    /**
     * 数据校验
     */
    fun validateForm(): Boolean {
        // Returns true as soon as one check fails, after showing a toast that says what is wrong;
        // false means every check passed.
        for (item in ocrList) {
            val componentId = item.componentId
            val data = item.data
            val value = item.value
            //含税金额
            if (11000005L == componentId &&
                item.required && TextUtils.isEmpty(value)
            ) {
                ToastUtils2.show(item.placeholder)
                return true
            }
            if (item.required) {
                //校验发票代码
                if (componentId == 11000001L) {
                    // A required invoice code must be exactly 8, 10 or 12 characters long; 9 or 11
                    // characters fail.
                    if (value == null || (value.length != 8 && value.length != 10 && value.length != 12)) {
                        ToastUtils2.show(item.placeholder)
                        return true
                    }
                } //校验发票号码
                else if (componentId == 11000002L) {
                    // A required invoice number may not be longer than its maxlen, but it may be
                    // empty.
                    if (value == null || value.length > item.maxlen) {
                        ToastUtils2.show("请输入正确的发票号码")
                        return true
                    }
                } else if (componentId == 11000009L || componentId == 11000010L) {
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils2.show(item.placeholder)
                        return true
                    }
                } else {
                    // Other required fields need both the stored value and the displayed data.
                    if (value.isNullOrEmpty() || data.isNullOrEmpty()) {
                        ToastUtils2.show(item.placeholder)
                        return true
                    }
                }
            }
        }

        val itemList = adapter.itemList
        // Then every required component in the adapter's nested item lists must have a value.
        for (item in itemList) {
            val componentList = item.list
            for (component in componentList) {
                val value = component.value
                if (value.isNullOrEmpty()) {
                    if (component.required) {
                        ToastUtils2.show("请选择${component.label}")
                        return true
                    }
                }
            }
        }
        //金额校验
        val hjje = adapter.findComponent(11000005L)
        val hjValue = if (TextUtils.isEmpty(hjje.value)) 0.00 else hjje.value.toDouble()
        val bhsje = adapter.findComponent(11000004L)
        val bhsValue = if (TextUtils.isEmpty(bhsje.value)) 0.00 else bhsje.value.toDouble()
        val se = adapter.findComponent(11000006L)
        val seValue = if (TextUtils.isEmpty(se.value)) 0.00 else se.value.toDouble()
        // When neither amount component is present there is no sum to check, so the form passes.
        if (bhsje.componentId == 0L && se.componentid == 0L) {
            LogUtils2.logDebug("不含税金额与税额都不存在")
            return false
        } else {
            val q = (bhsValue + seValue)
            // The two amounts, rounded to two places, must equal the total exactly; for example,
            // 88.50 + 11.50 = 100.00 passes, while 88.50 + 11.49 = 99.99 against 100.00 fails.
            if (NumberUtils.round2(q) != hjValue) {
                ToastUtils2.show("不含税金额与税额的和应等于含税金额(小写)，请调整")
                return true
            }
        }

        return false
    }

    override fun initData() {
        // A missing extra turns into the text "null" here rather than throwing.
        ocrId = intent.getStringExtra("ocrId").toString()
        val invoiceData = intent.getStringExtra("data")
        if (!TextUtils.isEmpty(invoiceData)) {
            dtComponentList = JsonUtils.fromJsonType(invoiceData, ApplyDetailListTypeToken().type)
        }

        val data = intent.getStringExtra("select_code")
        sourceType = intent.getIntExtra("type", -1)
        // With type 1 the recognition result arrives in "select_code" as JSON; if it has no switch
        // data, the list stays empty.
        if (sourceType == 1 && !TextUtils.isEmpty(data)) {
            val syncBean = JsonUtils.fromJson3(data, InvoiceRecognitionBean.ResultBean::class.java)
            if (syncBean.bizCostInfoSwitchInvoiceTypeVo != null) {
                ocrList.clear()
                ocrList.addAll(syncBean.bizCostInfoSwitchInvoiceTypeVo.switchCostComponentList)
                adapter.setSwitchVo(syncBean.bizCostInfoSwitchInvoiceTypeVo)
                //记录最后一张发票类型
                val component = adapter.findComponent(11000023L)
                lastInvoiceType = component.value
                applyInvoiceSwitch(syncBean.bizCostInfoSwitchInvoiceTypeVo)
            }
        }
        //详情
        if (sourceType == 2) {
            LoadingDialogHelper.show(this)
            presenter.loadDiscernibleDetail(ocrId)
        }
    }

    /**
     * Gives Gson the full generic list type, which a plain class literal would lose to erasure.
     */
    private class OptionListTypeToken :
        TypeToken<List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>>()

    /**
     * Same for the component list decoded from the "data" extra.
     */
    private class ApplyDetailListTypeToken :
        TypeToken<List<ApplyDetailBean.DataBean.DtComponentListBean>>()

    override fun initView(savedInstanceState: Bundle?) {
        titleView.text = "编辑识别信息"
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        /**
         * The adapter gets the root layout as its parent view.
         */
        adapter.setParentView(consLayout)
    }

    override fun onBackPressed() {
        // The system back key follows the same rule as the title bar's back button.
        if (sourceType == 1) {
            showExitConfirm()
        } else {
            finish()
        }
    }
}
