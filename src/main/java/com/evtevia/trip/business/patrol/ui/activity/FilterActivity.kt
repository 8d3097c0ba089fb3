/*
 * Edits a set of search filters (profit center, cost center, department, submit date range, order
 * number and user name) and returns them to the calling screen as FilterBean JSON. JSON passed in
 * under the "data" extra fills the form first, and confirming writes the edited bean back under
 * the same key with RESULT_OK. Each choice list loads only when needed: the first tap on an empty
 * list sends a request through ReimburseModel or AccountInfoModel, and onSuccess2 caches the
 * result and opens the picker. Choosing a profit center wipes every other choice, and cost centers
 * can only be fetched once a profit center code is set.
 */
package com.evtevia.trip.business.patrol.ui.activity

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import app.callback.ResultListener
import app.config2.UserManager
import app.dialog.LoadingDialogHelper
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import order.AccountInfoModel
import order.ReimburseModel
import app.util.DateUtils

import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.evtevia.ui.window.BottomSearchSingleChoiceView
import choice.OnItemClickCallback
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean
import com.daltaza.fkb.saas.android.bean.FilterBean
import com.daltaza.fkb.saas.android.bean.SearchDept
import com.daltaza.fkb.saas.android.bean.SearchDeptListBean

import app.util2.JsonUtils
import app.util2.StatusBarHelper

import app.ui.listener.BankMenuItem

import java.util.Date

import toast.ToastUtils2

import app.config.CostAssignmentType

import ui.daterange.createCheckOutView

public class FilterActivity : BaseActivity(), ResultListener {
    lateinit var reimburseModel: ReimburseModel
    /**
     * Cost centers for the current profit center; resetInputs empties this list, so the next tap
     * fetches them again for the new profit center code.
     */
    private var costCenterList: MutableList<ApplyCommonBean.DataBean.ListBean>? = null
    private lateinit var searchDeptView: TextView
    private lateinit var costTypeView: TextView
    /**
     * Profit centers cached after the first successful load; nothing here clears this list, so
     * later taps reuse it without a new request.
     */
    private var profitCenterList: MutableList<ApplyCommonBean.DataBean.ListBean>? = null
    private var searchDeptList: MutableList<SearchDept>? = null
    lateinit var accountInfoModel: AccountInfoModel
    private lateinit var commitDateView: TextView
    private var costCenterCode = ""
    private var costCenterName = ""
    private var profitCenterCode = ""
    private var profitCenterName = ""
    private var deptId = ""
    private var deptName = ""
    /**
     * Submit date range as strings in DateUtils.dateFormat; an empty string means no range has
     * been chosen.
     */
    private var beginSubmitTime: String = ""
    private var endSubmitTime: String = ""

    private lateinit var profitCenterView: TextView
    override fun getLayoutId(): Int {
        return R.layout.activity_filter
    }

    override fun initData() {
        // Reads views bound in initView, so it must run after initView or the lateinit views
        // throw. A missing extra, or JSON that parses to null, leaves the form blank.
        var data = intent.getStringExtra("data")
        if (data != null) {
            val filterBean =
                JsonUtils.fromJson3<FilterBean>(data, FilterBean::class.java)
            if (filterBean != null) {
                costCenterCode = filterBean.costCenterCode
                costCenterName = filterBean.costCenterName
                deptName = filterBean.deptName
                deptId = filterBean.deptId
                profitCenterName = filterBean.profitCenterName
                profitCenterCode = filterBean.profitCenterCode
                endSubmitTime = filterBean.endSubmitTime
                beginSubmitTime = filterBean.beginSubmitTime
                profitCenterView.text = filterBean.profitCenterName
                searchDeptView.text = filterBean.deptName
                costTypeView.text = filterBean.costCenterName
                calendarInput.setText(filterBean.orderNo)
                rimInput.setText(filterBean.userName)
                // The date label is restored only when a begin date exists; the end date is then
                // taken as it stands.
                if (filterBean.beginSubmitTime.isNotEmpty()) {
                    commitDateView.text = filterBean.beginSubmitTime + "至" + filterBean.endSubmitTime
                }

            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both models report back to this activity as ResultListener, so their responses arrive in
        // onSuccess2 or onFailure2.
        reimburseModel = ReimburseModel(this, this)
        accountInfoModel = AccountInfoModel(this, this)
        val titleBarTextView = findViewById<TextView>(R.id.title_bar)
        titleBarTextView.text = "筛选"
        val backView = findViewById<RelativeLayout>(R.id.back)
        backView.setOnClickListener {
            finish()
        }
        val tvProfitCenter = findViewById<LinearLayout>(R.id.llProfitCenter)
        tvProfitCenter.setOnClickListener { showProfitCenterPicker() }
        val llCommitDate = findViewById<LinearLayout>(R.id.llCommitDate)
        llCommitDate.setOnClickListener { showDatePicker() }
        val llSearchDept = findViewById<LinearLayout>(R.id.llSearchDept)
        llSearchDept.setOnClickListener { showSearchDeptPicker() }
        val llCostType = findViewById<LinearLayout>(R.id.llCostType)
        llCostType.setOnClickListener { showCostCenterPicker() }
        val tvSure = findViewById<TextView>(R.id.tvSure)
        tvSure.setOnClickListener { submitFilter() }
        val tvReset = findViewById<TextView>(R.id.tvReset)
        tvReset.setOnClickListener { resetFilters() }

        profitCenterView = findViewById<TextView>(R.id.tvProfitCenter)
        commitDateView = findViewById<TextView>(R.id.tvCommitDate)
        searchDeptView = findViewById<TextView>(R.id.tvSearchDept)
        costTypeView = findViewById<TextView>(R.id.tvCostType)
        calendarInput = findViewById<EditText>(R.id.etCalendar)
        rimInput = findViewById<EditText>(R.id.edRim)
    }

    override fun initListener() {
    }

    override fun initImmersion() {
        StatusBarHelper.setup(this)
    }

    private fun showDatePicker() {
        // The stored range seeds the picker, so reopening it shows the previous choice; empty
        // strings mean no earlier range.
        val checkOutView = createCheckOutView(
            this,
            beginSubmitTime,
            endSubmitTime,
            dateRangeListener
        )
        checkOutView.showRestHoliday = true
        XPopup.Builder(this).moveUpToKeyboard(true).enableDrag(true)
            .asCustom(checkOutView)
            .show()

    }

    /**
     * Receives the chosen start and end dates, stores both as formatted strings and shows them
     * joined by " 至 " in the label.
     */
    private val dateRangeListener = { d1: Date, d2: Date ->
        beginSubmitTime = DateUtils.format(DateUtils.dateFormat, d1)
        endSubmitTime = DateUtils.format(DateUtils.dateFormat, d2)
        commitDateView.text = beginSubmitTime + " 至 " + endSubmitTime
    }

    /**
     * Clears every choice except the profit center label and the cached profit center and
     * department lists. Clearing costCenterList matters because cost centers depend on
     * profitCenterCode, which is blanked here too.
     */
    private fun resetInputs() {
        costCenterList?.let { if (it.isNotEmpty()) it.clear() }
        commitDateView.text = ""
        searchDeptView.text = ""
        costTypeView.text = ""
        calendarInput.setText("")
        rimInput.setText("")
        beginSubmitTime = ""
        endSubmitTime = ""
        profitCenterCode = ""
        profitCenterName = ""
        deptId = ""
        deptName = ""
        costCenterCode = ""
        costCenterName = ""
    }

    /**
     * Blocks submission only when both the order number and the profit center label are empty. For
     * example, an order number with no profit center is accepted. The label text, not
     * profitCenterName, is what gets sent.
     */
    private fun submitFilter() {
        val userName = rimInput.text.toString()
        val profitCenterText = profitCenterView.text.toString()
        val costCenterText = costTypeView.text.toString()
        val orderNo = calendarInput.text.toString()

        if (orderNo.isEmpty() && profitCenterText.isEmpty()) {
            ToastUtils2.show("选择利润中心")
            return
        }
        finishWithResult(userName, profitCenterText, orderNo)
    }


    private fun requestCostCenters() {
        UserManager.getInstance(this)
        LoadingDialogHelper.showInternal(this)
        // Request type 7 matches the cost center branch of onSuccess2 and is handed on to
        // onChoiceSelected from there.
        reimburseModel.requestCostCenter(CostAssignmentType.COST_CENTRE.value, profitCenterCode, 7)
    }

    private fun showCostCenterPicker() {
        // Cost centers are requested for a specific profit center code, so a profit center must be
        // chosen first.
        if (profitCenterCode.isEmpty()) {
            ToastUtils2.show("请选择利润中心")
            return
        }
        val choiceList = costCenterList
        // With an empty cache this returns without a picker; onSuccess2 opens one once the data
        // arrives.
        if (choiceList.isNullOrEmpty()) {
            requestCostCenters()
            return
        }
        val currentValue = costTypeView.text.toString()
        val choiceView = createChoicePicker(choiceList, "选择默认成本中心", currentValue)
        choiceView.onItemClickListener = OnItemClickCallback { _, position, _ ->
            onChoiceSelected(choiceView, position, 7)
        }
    }


    private fun requestProfitCenters() {
        UserManager.getInstance(this)
        LoadingDialogHelper.showInternal(this)
        // onSuccess2 treats an ApplyCommonBean response with requestType 6 as this profit center
        // list.
        reimburseModel.requestProfitCenter(CostAssignmentType.PROFIT_CENTRE.value)
    }

    private fun showProfitCenterPicker() {
        val choiceList = profitCenterList
        if (choiceList.isNullOrEmpty()) {
            requestProfitCenters()
            return
        }
        val currentValue = profitCenterView.text.toString()
        val choiceView = createChoicePicker(choiceList, "选择利润中心", currentValue)
        choiceView.onItemClickListener = OnItemClickCallback { _, position, _ ->
            onChoiceSelected(choiceView, position, 6)
        }
    }

    private fun requestAccountInfo() {
        UserManager.getInstance(this)
        LoadingDialogHelper.showInternal(this)
        accountInfoModel.requestSearchDept()
    }

    private fun showSearchDeptPicker() {
        val choiceList = searchDeptList
        if (choiceList.isNullOrEmpty()) {
            requestAccountInfo()
            return
        }
        val currentValue = searchDeptView.text.toString()
        val choiceView = createChoicePicker(choiceList, "选择所属部门", currentValue)
        choiceView.onItemClickListener = OnItemClickCallback { _, position, _ ->
            onChoiceSelected(choiceView, position, taskId)
        }
    }

    private fun onChoiceSelected(view: BottomSearchSingleChoiceView, position: Int, requestType: Int) {
        // Looks up the item in the picker adapter's current data by the clicked position, then
        // branches on its class. requestType matters only for ListBean items.
        val item = view.adapter.data[position]
        if (item is ApplyCommonBean.DataBean.ListBean) {
            // Picking a profit center first wipes all dependent choices through resetInputs and
            // then stores the new one. Any other type on a ListBean is treated as a cost center.
            if (requestType == 6) {//利润中心
                resetInputs()
                profitCenterView.text = item.content
                profitCenterCode = item.code
                profitCenterName = item.content
            } else {//成本中心
                costTypeView.text = item.content
                costCenterCode = item.code
                costCenterName = item.content
            }
        }
        if (item is SearchDept) {
            searchDeptView.text = item.content
            deptId = item.id
            deptName = item.content
        }
    }

    /**
     * Unlike resetInputs alone, this also empties the profit center label. After it, submitFilter
     * accepts the form only if an order number is entered.
     */
    private fun resetFilters() {
        profitCenterView.text = ""
        resetInputs()
    }

    private fun finishWithResult(userName: String, profitCenterText: String, orderNo: String) {
        val filterBean = FilterBean(
            userName,
            profitCenterText,
            profitCenterCode,
            costCenterCode,
            costCenterName,
            deptId,
            deptName,
            orderNo,
            beginSubmitTime,
            endSubmitTime
        )
        // Written back onto the intent that started this screen under the same "data" key that
        // initData reads, so the caller can pass it in again to restore the form.
        val dataJson = JsonUtils.toJson3(filterBean)
        intent.putExtra("data", dataJson)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun createChoicePicker(
        list: MutableList<out BankMenuItem>?,
        title: String,
        currentValue: String
    ): BottomSearchSingleChoiceView {
        // The picker is shown before it is returned, and callers attach the click listener
        // afterwards. The current label text is handed in along with the list.
        val view = BottomSearchSingleChoiceView(this)
        view.itemType = 30001
        view.title = title
        view.setList(list.orEmpty())
        view.showSearch = true
        view.conent = currentValue
        view.showWithMaxHeight(this@FilterActivity)
        return view
    }


    override fun onFailure2(requestType: Int) {
        // Only dismisses the loading dialog; the list cache stays empty, so the next tap on that
        // field sends the request again.
        LoadingDialogHelper.dismissWithDelay(0)
    }

    override fun onSuccess2(`object`: Any?, requestType: Int) {
        // Caches each loaded list and opens its picker at once, which completes the first tap that
        // found the cache empty. requestType 6 is the profit center list and 7 the cost center
        // list. A null data body returns early and leaves that cache empty.
        LoadingDialogHelper.dismissWithDelay(0)
        if (`object` is ApplyCommonBean) {
            if (requestType == 6) {
                val dataBean = `object`.getData() ?: return
                profitCenterList = dataBean.list
                val currentValue = profitCenterView.text.toString()
                val choiceView =
                    createChoicePicker(dataBean.list, "选择利润中心", currentValue)
                choiceView.onItemClickListener = OnItemClickCallback { _, position, _ ->
                    onChoiceSelected(choiceView, position, requestType)
                }
            }
            if (requestType == 7) {
                val dataBean = `object`.getData() ?: return
                costCenterList = dataBean.list
                val currentValue = costTypeView.text.toString()
                val choiceView =
                    createChoicePicker(dataBean.list, "选择默认成本中心", currentValue)
                choiceView.onItemClickListener = OnItemClickCallback { _, position, _ ->
                    onChoiceSelected(choiceView, position, requestType)
                }
            }
        }
        if (`object` is SearchDeptListBean) {
            // Department responses are recognized by their class, not by requestType.
            searchDeptList = (`object`).data
            val currentValue = searchDeptView.text.toString()
            val choiceView = createChoicePicker(searchDeptList, "选择所属部门", currentValue)
            choiceView.onItemClickListener = OnItemClickCallback { _, position, _ ->
                onChoiceSelected(choiceView, position, requestType)
            }
        }
    }

    /**
     * Its text is sent as orderNo in the result and is restored from FilterBean.orderNo.
     */
    private lateinit var calendarInput: EditText
    /**
     * Its text is sent as userName in the result and is restored from FilterBean.userName.
     */
    private lateinit var rimInput: EditText
}
