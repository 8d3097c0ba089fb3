/*
 * Shows a clock-in fee summary for a month, lets the user toggle days, keeps running fee totals
 * and submits the chosen days with payee bank details. On start, initData requests the payee banks
 * and the clock-in summary for the date passed in the intent. onSuccess2 fills the adapter's payee
 * and fee list, and accumulateFees preselects the days listed in the intent. Each onDateSelected
 * toggles a day in selectedDateStrs, dateFeeMap and the BigDecimal totals, then gives
 * PatrolSummaryAdapter a new subsidy map and payee amount, which confirmSummary later reads back
 * to call presenter.submit. ClockInDateCache and DateStatusHelper hold static state that other
 * screens share, so onDestroy clears it.
 */
package com.evtevia.trip.business.patrol.ui.activity

import app.config2.UserManager
import app.patrol.ui.PatrolSummaryAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.ArrayMap
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import viewmodel.ReimBankViewModel
import listener.CalendarItemClickListener
import app.callback.ResultListener
import com.jalbevia.trip.R
import com.evtevia.jalbevia.calendar.bean.ClockInFeeInfoListBean
import com.evtevia.jalbevia.calendar.helper.DateStatusHelper
import com.evtevia.ui.dialog.IOSDialog
import com.daltaza.fkb.saas.android.bean.ApproveSelectPersonBean
import com.daltaza.fkb.saas.android.bean.ClockInSummaryBean
import com.daltaza.fkb.saas.android.bean.PayeeBankListBean
import com.daltaza.fkb.saas.android.bean.PayeeBean
import com.daltaza.fkb.saas.android.bean.ReimBankListBean
import com.daltaza.fkb.saas.android.bean.SubmitBean
import com.daltaza.fkb.saas.android.bean.SummaryFeeBean
import com.daltaza.fkb.saas.android.view.ConfirmDialog
import app.analytics.event.DateSelectionState
import app.util2.JsonUtils
import app.util2.StatusBarHelper
import java.math.BigDecimal
import java.util.Date
import app.dialog.LoadingDialogHelper
import navigation.ActivityJump
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.approval.ClockInModel
import app.approval.PayeeBankListModel
import callback.DataCallback
import toast.ToastUtils2
import app.util.DateUtils
import app.util.Logger
import patrol.approval.vm.ZallaRoViewModel

/**
 * Implements CalendarItemClickListener so the adapter's calendar can call onDateSelected, and
 * ResultListener so network replies arrive in onSuccess2 and onFailure2, told apart by request
 * code.
 */
class CalendarSummaryActivity : BaseActivity(), CalendarItemClickListener, ResultListener {

    /**
     * The findViewById lookups run on first access, which must come after the layout has been set.
     */
    private val backView          by lazy { findViewById<View>(R.id.iv_cis_back_view) }
    private val historySummaryView by lazy { findViewById<View>(R.id.patrol_cis_history_summary_view) }
    private val confirmChoiceView  by lazy { findViewById<TextView>(R.id.patrol_cis_confirm_choice_view) }
    private val summaryAdapter     by lazy { PatrolSummaryAdapter() }
    private val userInfo           by lazy { UserManager.getInstance(this) }
    /** Hands the models' DataCallback replies to this screen's ResultListener methods. */
    private val modelCallback = object : DataCallback {
        override fun onError3(id: Int) = onFailure2(id)
        override fun onData(data: Any?, id: Int) = onSuccess2(data, id)
    }
    private val requestHelper      by lazy { PayeeBankListModel(modelCallback) }
    private val presenter          by lazy { ClockInModel(this, modelCallback) }

    /**
     * Day strings in DateUtils.dayFormat for the currently selected days. onDateSelected toggles
     * them, accumulateFees adds to them, and both submit paths send them.
     */
    private val selectedDateStrs  = ArrayList<String>()
    /**
     * Keyed by the same day string. A key is present exactly when that day's fees are counted in
     * the totals, so it decides whether a tap adds fees or subtracts them.
     */
    private val dateFeeMap        = HashMap<String, SummaryFeeBean>()
    /**
     * Day strings from the "approvalFormDateList" intent extra, matched against clockInDate in
     * accumulateFees.
     */
    private val approvalFormDates = ArrayList<String>()
    /**
     * Stays null until a summary reply with bizCode 0 arrives; onDateSelected refuses taps until
     * then.
     */
    private var clockInBody: ClockInSummaryBean.DataBean.BodyBean? = null

    // region viewmodel
    private val feeViewModel        by viewModels<ReimBankViewModel>()
    private val calendarViewModel   by viewModels<ZallaRoViewModel>()
    /**
     * Set from the view model or from the default card in the payee reply. confirmSummary requires
     * it unless isPaymentTypeFour is true.
     */
    private var selectedBank: ReimBankListBean? = null
    // endregion

    private var userType: String? = null

    // region fee summary
    private val selectedFeeInfos     = ArrayList<ClockInFeeInfoListBean>()
    /**
     * Copy of the latest summary list, replaced on every summary reply.
     */
    private val feeInfoList          = ArrayList<ClockInFeeInfoListBean>()
    /**
     * Running sums for the selected days. BigDecimal keeps repeated add and subtract exact; e.g.
     * 12.5 + 30 gives 42.5, and removing 12.5 gives exactly 30 again.
     */
    private var totalAllowance       = BigDecimal("0")
    private var totalSelf            = BigDecimal("0")
    private var totalCompany         = BigDecimal("0")
    // endregion

    // region lifecycle
    override fun onDestroy() {
        // Clears the static caches so the next screen starts with no approval dates or selected
        // days; the unregister matches the register in registerEvents.
        DateSelectionState.selectedDates.clear()
        DateSelectionState.tempDates.clear()

        DateStatusHelper.getSelectDateStrList().clear()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    // endregion

    // region event handler
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: Message) {
        // Each message code is checked on its own and acts only on an exact match. The other two
        // codes re-request the payee banks, and the reply goes through the PayeeBankListBean
        // branch of onSuccess2.
        if (1048593 == msg.what) {
            finish()
        }

        if (1048582 == msg.what) {
            LoadingDialogHelper.showInternal(this, "正在获取收款方式...")
            requestHelper.queryPayeeBankListByUser(userInfo.userId2.toString(), "1")
        }

        if (1048608 == msg.what) {
            LoadingDialogHelper.showInternal(this)
            // @Sec:刷新收款方式列表...
            requestHelper.queryPayeeBankListByUser(userInfo.userId2.toString(), "1")
        }
    }
    // endregion

    // region apply events
    override fun initListener() {
        backView.setOnClickListener {
            closeOnBack(it)
        }

        historySummaryView.setOnClickListener {
            openHistorySummary(it)
        }

        confirmChoiceView.setOnClickListener {
            confirmSummary(it)
        }

        // A null value is ignored, so the previous card choice is kept.
        feeViewModel.reimBankList.observe(this) { bank ->
            if (null == bank) return@observe
            selectedBank = bank
        }

        // Each emitted date reloads the summary, formatted with dateFormat as in initData. The
        // reply runs through the summary branch again, including accumulateFees.
        calendarViewModel.secondDate.observe(this) { date ->
            LoadingDialogHelper.showInternal(this)
            val dateStr = DateUtils.format(DateUtils.dateFormat, date)
            presenter.loadClockInSummary(dateStr)
        }
    }
    // endregion

    // region slots
    private fun closeOnBack(v: View) {
        finish()
    }

    private fun openHistorySummary(v: View) {
        startActivity(Intent(this, PatrolHistorySummaryListActivity::class.java))
    }

    private fun confirmSummary(v: View) {
        // The amounts come from the map most recently pushed by onDateSelected or accumulateFees;
        // a missing key counts as 0.0.
        val subsidyMap    = summaryAdapter.getSubsidyMap()
        val selfAmount    = subsidyMap["selfAmount"]?.toDouble() ?: 0.0
        val companyAmount = subsidyMap["companyAmount"]?.toDouble() ?: 0.0
        val allowanceAmount = subsidyMap["allowanceAmount"]?.toDouble() ?: 0.0
        // @Sec:报销人信息...
        val userId        = userInfo.userId2
        val userName      = userInfo.userName2

        // @Sec: 银行信息...
        var cardNo = "";        var bankId = ""
        var bankName = "";      var bankType = ""

        // @Sec:选择银行，银行卡信息相关...
        if (userInfo.isPaymentTypeFour) {

        } else {
            // A card is required only when isPaymentTypeFour is false. Otherwise the four bank
            // fields go to submit as empty strings.
            if (null == selectedBank) {
                ToastUtils2.show("请选择银行卡")
                return
            }

            cardNo = selectedBank?.cardNo ?: ""
            bankId = selectedBank?.bankId ?: ""
            bankName = selectedBank?.bankName ?: ""
            bankType = selectedBank?.bankType ?: ""
        }

        // @Sec:检测金额是否为0，是则显示对话框，否则直接提交...
        if (summaryAdapter.isAmountZero()) {
            // When the adapter reports a zero amount, the user must confirm in a dialog, and
            // submit runs only from its positive button, which also shows the loading dialog.
            val dialog = createConfirmDialog(ConfirmDialogClickListener(this,
                selfAmount, companyAmount, allowanceAmount,
                userId, userName,
                cardNo, bankId, bankName, bankType
            ))
            dialog?.show()
        } else {
            LoadingDialogHelper.showInternal(this)
            // userType comes from the payee reply and is still null if that reply has not arrived.
            // The last argument is always an empty string here.
            presenter.submitPayment(
                selectedDateStrs,
                selfAmount, companyAmount, allowanceAmount,
                userId, userName,
                cardNo, bankId, bankName, bankType, userType,
                ""
            )
        }
    }

    /**
     * Holds the amounts and bank fields read when confirm was pressed. selectedDateStrs and
     * userType are instead read from the activity when the dialog's positive button is pressed.
     */
    private class ConfirmDialogClickListener(private val activity: CalendarSummaryActivity,
                                     private val selfAmount: Double,
                                     private val companyAmount: Double,
                                     private val allowanceAmount: Double,
                                     private val userId: Int,
                                     private val userName: String?,
                                     private val cardNo: String,
                                     private val bankId: String,
                                     private val bankName: String,
                                     private val bankType: String): DialogInterface.OnClickListener {
        override fun onClick(dia: DialogInterface?, which: Int) {
            activity.run {
                LoadingDialogHelper.showInternal(this)
                presenter.submitPayment(
                    selectedDateStrs,
                    selfAmount, companyAmount, allowanceAmount,
                    userId, userName,
                    cardNo, bankId, bankName, bankType, userType,
                    ""
                )
            }
        }
    }
    // endregion

    // region extensions
    private fun createConfirmDialog(ccl: DialogInterface.OnClickListener): IOSDialog? {
        // The negative button has no listener, so it only dismisses. The message asks whether to
        // summarise although the fee is zero. The returned value is never null.
        return IOSDialog(this).apply {
            setNegativeButton(resources.getString(R.string.cancel), null)
            setMessageCentered("费用为0是否确认汇总？")
            setPositiveButtonAndDismiss("确认", ccl)
            setNegativeButtonTextColor(getColor(R.color.color_999999))
        }
    }
    // endregion

    // region http interface
    override fun onSuccess2(ret: Any?, requestCode: Int) {
        // Splits replies by request code: 100 brings the payee bank list, 111 the clock-in
        // summary, and 222 the submit result with approval data.
        when (requestCode) {
            // @Sec:收款方式列表...
            100 -> {
                LoadingDialogHelper.dismissWithDelay()

                // With null data the method returns after dismissing the loading dialog, and the
                // adapter's payee stays as it was.
                val modelInfos = (ret as PayeeBankListBean).data
                    ?: return
                var payee = PayeeBean()
                // The payee amount is allowance plus self and leaves out company: with allowance
                // 30, self 12.5 and company 8 it is 42.5.
                payee.amount = totalAllowance.add(totalSelf).toDouble()
                payee.userId = userInfo.userId2.toString()
                payee.userName = userInfo.userName2
                payee.isNetSuccess = true

                if (modelInfos.list != null
                    && modelInfos.list.size > 0) {
                    // Only the first list entry is used. userType comes from it, and the first
                    // bank with isDefault "1" becomes the selection. If no bank is marked,
                    // selectedBank keeps its earlier value, as it does when bankList is null.
                    val modelItem = modelInfos.list[0]
                    userType = modelItem.userType
                    val dataList = modelItem.bankList
                    payee.bankList = dataList
                    for (item in dataList.orEmpty()) {
                        if (item.getIsDefault() == "1") {
                            payee.selectBank = item
                            selectedBank = item
                            break
                        }
                    }
                }

                // The payee is assigned even when the list is empty, in which case it has no bank
                // list.
                summaryAdapter.setPayee(payee)
            }

            // @Sec:拉取打卡日期(所有)，获取费用详情...
            111 -> {
                LoadingDialogHelper.dismissWithDelay()

                val body = (ret as ClockInSummaryBean).data
                // A non-zero bizCode leaves every field and the adapter unchanged.
                if (body.bizCode != 0) {
                    return
                }

                clockInBody = body.body
                // @Sec:设置打卡天数及可提交天数...
                summaryAdapter.setDays(if (null == clockInBody) 0 else clockInBody!!.clockInDaysCount)
                summaryAdapter.setMaxSelectDays(if (null == clockInBody) 31 else clockInBody!!.canSubmitCount)

                feeInfoList.clear()
                // A missing body or list leaves feeInfoList empty.
                feeInfoList.addAll(clockInBody?.clockInFeeInfoList ?: emptyList())

                // @Sec:将当前所有打卡费用信息缓存并更新相关状态...
                DateStatusHelper.updateClockInFeeInfoList(feeInfoList)

                // @Sec:累计...
                accumulateFees(feeInfoList)

                // A full refresh, because the days, limits, fee list and totals may all have
                // changed.
                summaryAdapter.notifyDataSetChanged()
            }

            222 -> {
                LoadingDialogHelper.dismissWithDelay()

                val approveBean = ret as ApproveSelectPersonBean
                // Status 200 with bizCode 0 either finishes after a toast (no body or flowObject)
                // or wraps orderNo and flowObject in a SubmitBean and navigates with its JSON and
                // type 8. bizCode 9 or 10 opens ConfirmDialog with that code and the message;
                // every other case only shows msg.
                if (200 == approveBean.statusCode) {
                    if (approveBean.data == null) {
                        ToastUtils2.show(approveBean.msg)
                        return
                    }
                    if (approveBean.data.bizCode == 0) {
                        if (approveBean.data.body == null || approveBean.data.body.flowObject == null) {
                            ToastUtils2.show(approveBean.msg)
                            finish()
                        } else {
                            val submitBean = SubmitBean()
                            val dataBean = SubmitBean.DataBean()
                            dataBean.orderNo = approveBean.data.body.orderNo
                            dataBean.flowObject = approveBean.data.body.flowObject
                            submitBean.data = dataBean
                            ActivityJump.showApprovePersonPopupDefault(this, JsonUtils.toJson3(submitBean), 8)
                        }
                    } else if (9 == approveBean.data.bizCode || 10 == approveBean.data.bizCode) {
                        ConfirmDialog(this).show(
                            approveBean.data.bizCode,
                            approveBean.data.message
                        )
                    } else {
                        ToastUtils2.show(approveBean.msg)
                    }
                } else {
                    ToastUtils2.show(approveBean.msg)
                }
            }
        }
    }

    override fun onFailure2(code: Int) {
        // Failures only dismiss the loading dialog; nothing is retried or reset.
        LoadingDialogHelper.dismissWithDelay()
    }
    // endregion

    // region methods
    override fun initView(bundle: Bundle?) {
        // Clears the shared approval dates so that only dates from this screen's intent end up in
        // the list.
        DateSelectionState.tempDates.clear()
        historySummaryView.visibility = View.GONE

        // Gives the title fake bold on its Paint instead of changing the typeface.
        findViewById<TextView>(R.id.patrol_cis_title_view).paint.isFakeBoldText = true

        // @Sec:Recycler View
        findViewById<RecyclerView>(R.id.patrol_cis_recycler_view).let {
            it.layoutManager = LinearLayoutManager(this)

            // The adapter sends calendar taps back to onDateSelected through this listener.
            summaryAdapter.setCalendarClickListener(this)

            it.adapter = summaryAdapter
            it.addItemDecoration(
                DividerItemDecoration(this, RecyclerView.VERTICAL).apply {
                    // If the drawable is missing, the divider keeps its default drawable.
                    ContextCompat.getDrawable(this@CalendarSummaryActivity,
                        R.drawable.divider_transparent_10)?.run {
                        setDrawable(this)
                    }
                }
            )
        }
    }

    override fun initData() {
        // Approval dates are kept twice: as strings for matching clockInDate, and parsed with
        // dayFormat into DateSelectionState.tempDates, whose size accumulateFees checks.
        if (intent.hasExtra("approvalFormDateList")) {
            val dateList = intent.getStringArrayListExtra("approvalFormDateList")
            if (dateList != null) {
                approvalFormDates.addAll(dateList)
            }

            DateSelectionState.tempDates.clear()
            for (item in approvalFormDates) {
                val date = DateUtils.parse(DateUtils.dayFormat, item)
                DateSelectionState.tempDates.add(date)
            }
        }

        // @Sec:拉取收款方式
        requestHelper.queryPayeeBankListByUser(userInfo.userId2.toString(), "1")

        // The "date" extra is required: the cast to a non-null Date throws if it is absent.
        LoadingDialogHelper.showInternal(this)
        val date = intent.getSerializableExtra("date") as Date
        val dateStr = DateUtils.format(DateUtils.dateFormat, date)
        presenter.loadClockInSummary(dateStr)
        // @Sec:初始化打卡天数...
        val daysCount = intent.getIntExtra("count", 0)
        // Starting day count taken from the "count" extra (0 if absent); the summary reply
        // overwrites it.
        summaryAdapter.setDays(daysCount)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_calendar_summary
    }
    // endregion

    override fun onItemClick(date: Date) {
        // Taps are ignored until a summary reply has set clockInBody, so fee lookups have data to
        // use.
        if (null == clockInBody) {
            ToastUtils2.show("数据获取中，请稍候...")
            return
        }

        // The dayFormat string must match clockInDate exactly for any fee entry to be found.
        val dateStr = DateUtils.format(DateUtils.dayFormat, date)
        // @Sec:更新选中日期...
        if (selectedDateStrs.contains(dateStr)) {
            // The day is toggled in selectedDateStrs even when it has no fee entry.
            selectedDateStrs.remove(dateStr)
        } else selectedDateStrs.add(dateStr)

        // @Sec:更新日历当前选中数字...
        DateStatusHelper.updateSelectDateStrList(selectedDateStrs)

        // @Sec:更新费用信息...
        Logger.logDebug("CalendarSummaryActivity", "-------------------------------------------------------------------------------------")
        // With no fee entries the method returns here, after the day was toggled but before the
        // totals or the adapter are updated.
        val tmpList = clockInBody?.clockInFeeInfoList ?: emptyList()
        if (tmpList.isEmpty()) return

        // Whether to add or subtract is decided by dateFeeMap, not by selectedDateStrs. For
        // example, tapping a day with allowance 30, self 12.5 and company 8 raises the totals from
        // 0 to those values, and a second tap takes them back to 0.
        for (info in tmpList) {
            if (dateStr == info.clockInDate) {
                val allowance = BigDecimal.valueOf(info.allowanceAmount)
                val self = BigDecimal.valueOf(info.selfAmount)
                val company = BigDecimal.valueOf(info.companyAmount)
                // @Sec:如果包含...
                if (dateFeeMap.containsKey(dateStr)) {
                    // @Sec:减去当前费用...
                    totalAllowance = totalAllowance.subtract(allowance)
                    totalSelf = totalSelf.subtract(self)
                    totalCompany = totalCompany.subtract(company)

                    dateFeeMap.remove(dateStr)
                } else {
                    // @Sec:加上当前费用...
                    totalAllowance = totalAllowance.add(allowance)
                    totalSelf = totalSelf.add(self)
                    totalCompany = totalCompany.add(company)

                    dateFeeMap[dateStr] = SummaryFeeBean(allowance, self, company)
                }
            }
        }

        // @Sec:重置费用map
        val subsidyMap = ArrayMap<String, BigDecimal>()
        // A new map is built on every tap, so the adapter always gets the full current totals.
        subsidyMap["allowanceAmount"] = totalAllowance
        subsidyMap["selfAmount"] = totalSelf
        subsidyMap["companyAmount"] = totalCompany
        summaryAdapter.setSubsidyMap(subsidyMap)
        // @Sec:重新设置post的金额&inject到Adapter...
        val tmpPayee = summaryAdapter.getPayee()
        // Same allowance-plus-self rule as the payee reply. If no payee exists yet, no amount is
        // pushed.
        val amount = totalAllowance.add(totalSelf).toDouble()
        tmpPayee?.run {
            this.amount = amount
            // @Sec:通过setter注入
            summaryAdapter.setPayee(this)
        }

        // @Sec:查找当前日期对应的打卡费用...
        var feeInfo: ClockInFeeInfoListBean? = null
        // The first entry for the day is added to or removed from selectedFeeInfos to match
        // dateFeeMap; remove depends on the bean's equals.
        for (info in tmpList) {
            if (info.clockInDate == dateStr) {
                feeInfo = info
                break
            }
        }

        feeInfo?.run {
            if (!dateFeeMap.containsKey(dateStr)) {
                selectedFeeInfos.remove(this)
            } else selectedFeeInfos.add(this)
        }

        // Counts the selected entries whose clockInStatus is 1 or 2; entries with any other status
        // add to neither count.
        var markObsolete = 0
        var markGps = 0

        for (info in selectedFeeInfos) {
            if (info.clockInStatus == 1) {
                ++markObsolete
            } else if (info.clockInStatus == 2) {
                ++markGps
            }
        }

        // @Sec:更新选中天数及打卡状态统计
        summaryAdapter.setSubsidyAmounts(selectedFeeInfos.size, markObsolete, markGps)
    }

    /**
     * 累计获取总费用
     */
    private fun accumulateFees(feeInfos: List<ClockInFeeInfoListBean>) {
        // Runs only when approval dates were passed and the fee list is non-empty. Each approval
        // date matching an entry is selected and its fees are added; e.g. dates a and b with
        // entries for both add both days' fees and both strings.
        if (DateSelectionState.tempDates.size > 0
            && feeInfos.isNotEmpty()) {
            for (dateStr in approvalFormDates) {
                for (info in feeInfos) {
                    val clockInDateStr = info.clockInDate
                    if (dateStr == clockInDateStr) {
                        Logger.logDebug("CalendarSummaryActivity", "dateStr = $dateStr")
                        Logger.logDebug("CalendarSummaryActivity", "clockInDate = $clockInDateStr")
                        Logger.logDebug("CalendarSummaryActivity", "---------------------------------------------------------------------------------")
                        // A date already in dateFeeMap ends the whole method here, so no subsidy
                        // map or payee amount is pushed on that pass.
                        if (dateFeeMap.containsKey(dateStr)) {
                            return
                        } else {
                            // Prevents a day from being listed twice when the user tapped it
                            // before the reply arrived.
                            if (!selectedDateStrs.contains(dateStr)) {
                                selectedDateStrs.add(dateStr)
                            }

                            val allowance = BigDecimal.valueOf(info.allowanceAmount)
                            val self = BigDecimal.valueOf(info.selfAmount)
                            val company = BigDecimal.valueOf(info.companyAmount)

                            totalAllowance = totalAllowance.add(allowance)
                            totalSelf = totalSelf.add(self)
                            totalCompany = totalCompany.add(company)

                            dateFeeMap[dateStr] = SummaryFeeBean(allowance, self, company)
                        }
                    }
                }
            }

            // Publishes the totals in the same way as onDateSelected, so the adapter and the payee
            // amount stay in step.
            val subsidyMap = ArrayMap<String, BigDecimal>()
            subsidyMap["allowanceAmount"] = totalAllowance
            subsidyMap["selfAmount"] = totalSelf
            subsidyMap["companyAmount"] = totalCompany
            summaryAdapter.setSubsidyMap(subsidyMap)

            // @Sec:重新设置post的金额&inject到Adapter...
            val tmpPayee = summaryAdapter.getPayee()
            val amount = totalAllowance.add(totalSelf).toDouble()
            tmpPayee?.run {
                this.amount = amount
                // @Sec:通过setter注入
                summaryAdapter.setPayee(this)
            }
        }
    }

    /**
     * Left empty: deselecting is handled by the toggle in onDateSelected.
     */
    override fun onItemLongClick(date: Date) {

    }

    override fun registerEvents() {
        // Paired with the unregister in onDestroy; onMessageEvent runs on the main thread because
        // of its ThreadMode.
        EventBus.getDefault().register(this)
        // @Sec:设置状态栏...
        StatusBarHelper.applyTo(this)
    }
}
