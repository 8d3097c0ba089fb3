/*
 * Lets the user split the session's reimbursement amount across cost-sharing rows by department,
 * by WBS, or by department×WBS pairs, and then saves the split. Rows come from two places: a saved
 * detail loaded in onSuccess (code 1, via convertShareItems), or picker screens that the
 * share-type dialog launches and that return through onActivityResult. There, syncEntityList
 * reconciles the picks with the per-type lists and with the adapter. departmentData, wbsData and
 * wbsAndDepartmentData mirror the adapter rows of each type. waitAmount is the session amount
 * minus the row amounts, and it must reach exactly zero before submit builds the shareList and
 * calls saveApportion, whose reply (code 4) closes the screen with a result.
 */
package com.jalbevia.trip.reimbursement.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.attachment.ListViewManager
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.quanotec.net.basemoudel.view.StatusView
import app.reimburse.ReimburseSession
import app.reimbursement.navigation.MoneyMath
import app.reimbursement.navigation.ReimbursementNavigator
import app.util.LogUtils2
import app.util2.JsonUtils
import app.util2.StatusBarHelper
import apportion.ApportionHandleContentAdapter
import apportion.OnAmountClickListener
import apportion.OnDeleteListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalbevia.trip.reimbursement.R
import com.jalbevia.trip.reimbursement.bean.ApportionDetailBean
import com.jalbevia.trip.reimbursement.bean.ApportionSavaBean
import com.jalbevia.trip.reimbursement.bean.ComponentOptions
import com.jalbevia.trip.reimbursement.bean.FromBody
import com.jalbevia.trip.reimbursement.bean.MainEntity
import com.jalbevia.trip.reimbursement.bean.ShareItemBean
import com.jalbevia.trip.reimbursement.bean.Template
import com.jalbevia.trip.reimbursement.dialog.SelectMenuDialog
import com.jalbevia.trip.reimbursement.remote.ApportionDetailModel
import com.jalbevia.trip.reimbursement.view.RTSAmountCNYDialog
import toast.ToastUtils2
import listener.ResultListener

/**
 * Acts as its own click, amount, delete and model callback listener. initView must bind the views
 * and create the three type lists before initData writes waitAmountView and statusView, and before
 * any data is loaded into those lists.
 */
class EditHandleApportionDetailsActivity : BaseActivity(), View.OnClickListener, OnAmountClickListener, OnDeleteListener, ResultListener {

    /**
     * Share-type option last picked in the dialog. It is passed to the adapter on every pick and
     * when a saved detail loads, when it may still be null.
     */
    private var selectedOptions: ComponentOptions? = null
    /**
     * Save request body. initData creates it with the cost type code, autoShare "2" and the full
     * amount as waitShareAmount; submit then fills in shareType and shareList before
     * saveApportion.
     */
    private var dataBean: ApportionDetailBean.DataBean? = null
    private var handleId: String? = null

    lateinit var template: Template
    lateinit var model: ApportionDetailModel

    lateinit var statusView: StatusView

    lateinit var regularView: TextView
    lateinit var waitAmountView: TextView

    lateinit var adapter: ApportionHandleContentAdapter

    /**
     * Rows that may still be added: template.optionsLimit minus the current adapter row count,
     * recomputed after every load, delete and picker result. Example: a limit of 10 with 4 rows
     * gives 6.
     */
    private var optionsLimit: Int = 0
    private var originalAmount: Double = 0.0//初始金额
    /**
     * The handlers keep this equal to the session amount minus the sum of row amounts; e.g. 100
     * with rows of 30 and 20 gives 50.
     */
    private var waitAmount: Double = 0.0//待分摊金额

    /**
     * Department rows (shareType "0") currently shown. This list is passed to the department
     * picker as its preselection and is replaced by the picker's result.
     */
    lateinit var departmentData: ArrayList<MainEntity>
    /**
     * WBS rows (shareType "1"), used the same way with the WBS picker.
     */
    lateinit var wbsData: ArrayList<MainEntity>
    /**
     * Mixed rows (shareType "2"). Each holds a department in code/name and its WBS in
     * tempDepartCode/tempDepartInfoName.
     */
    lateinit var wbsAndDepartmentData: ArrayList<MainEntity>


    //混合分摊已选的wbs
    private var wbsShareList: ArrayList<MainEntity> = arrayListOf()

    //混合分摊已选的部门
    private var departmentShareList: ArrayList<MainEntity> = arrayListOf()


    /**
     * Removal rule for department and WBS rows: drops the current element when both code and
     * shareType match, so a department and a WBS that share a code stay distinct. Removal goes
     * through the passed iterator, which keeps the surrounding loop valid.
     */
    private val removeByCodeAndShareType =
        { item: MainEntity, setEdit: MainEntity, it: MutableIterator<MainEntity> ->
            if (item.code == setEdit.code && item.shareType == setEdit.shareType) {
                it.remove()
            }
            Unit
        }

    /**
     * Removal rule for mixed rows: matches on code concatenated with tempDepartCode, i.e. the same
     * department paired with the same WBS. shareType is not compared.
     */
    private val removeByCodeAndTempDepart =
        { item: MainEntity, setEdit: MainEntity, it: MutableIterator<MainEntity> ->
            if (item.code + item.tempDepartCode == setEdit.code + setEdit.tempDepartCode) {
                it.remove()
            }
            Unit
        }

    /**
     * Membership test by code alone, used by syncEntityList for department and WBS picks.
     */
    private val sameCodeMatcher = { list: List<MainEntity>, mainEntity: MainEntity ->
        list.any { it1 ->
            it1.code == mainEntity.code
        }
    }


    /**
     * Membership test for mixed rows on a "code+tempDepartCode" key. For example, department D1
     * with WBS W2 gives "D1+W2", so D1 paired with any other WBS counts as a different row.
     */
    private val sameTempDepartMatcher = { list: List<MainEntity>, mainEntity: MainEntity ->
        list.any { it ->
            it.code + "+" + it.tempDepartCode == mainEntity.code + "+" + mainEntity.tempDepartCode
        }
    }

    /**
     * Equality predicates handed to removeWbsMatching and removeTempDepartMatching. The first
     * compares department codes; the second compares the WBS part held in tempDepartCode.
     */
    private var sameCodeEqualizer = { it: MainEntity, item: MainEntity -> it.code == item.code }
    private var sameTempDepartEqualizer = { it: MainEntity, item: MainEntity -> it.tempDepartCode == item.tempDepartCode }


    /**
     * Adapter callback for a deleted row. It drops the row from its type list, returns the row's
     * amount to waitAmount, and refreshes the empty state and optionsLimit from adapter.items as
     * they stand when this runs.
     */
    override fun onItemDeleted(item: MainEntity, position: Int) {

        // Step 1: 判断 item 类型并执行对应移除操作
        when (item.shareType) {
            "0" -> applyToMatching(departmentData, item, removeByCodeAndShareType)
            "1" -> applyToMatching(wbsData, item, removeByCodeAndShareType)
            "2" -> {
                // For a mixed row, the exact pair is removed first, so the two checks below can
                // see whether any other pair still uses the same department or WBS.
                applyToMatching(wbsAndDepartmentData, item, removeByCodeAndTempDepart)
                // Drops the department from the mixed department picks only when no remaining pair
                // uses its code; e.g. deleting D1/W1 while D1/W2 remains keeps D1.
                removeWbsMatching(departmentShareList, item, sameCodeEqualizer)
                // Likewise drops the WBS whose code equals this row's tempDepartCode from the
                // mixed WBS picks, once no remaining pair refers to it.
                removeTempDepartMatching(wbsShareList, item, sameTempDepartEqualizer)
            }
        }

        // Step 2: 增加 waitAmount
        waitAmount = MoneyMath.add2(waitAmount, item.amount).toDouble()
        // Example: a waitAmount of 20 and a deleted row of 30 give 50.
        waitAmountView.text = waitAmount.toString()

        // Step 3: 更新 StatusView 状态
        val hasData = adapter.items.isNotEmpty()
        if (!hasData) {
            statusView.showEmpty("暂无内容～")
        } else {
            statusView.showContent()
        }

        // Step 4: 更新剩余可用条目数
        optionsLimit = template.optionsLimit - adapter.items.size
    }
    /**
     * 应用一个操作（如 remove/update）到多个目标对象
     */
    private fun applyToMatching(
        list: ArrayList<MainEntity>,
        item: MainEntity,
        operation: (item: MainEntity, setEdit: MainEntity, it: MutableIterator<MainEntity>) -> Unit
    ) {
        // Walks with a list iterator so that operation can remove the current element through it
        // without breaking the loop. operation decides for each element whether to act.
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val current = iterator.next()
            operation(current, item, iterator)
        }
    }

    /**
     * 混合数据中已无与 item 匹配的项时，从 list 移除与 item 匹配的项
     */
    fun removeWbsMatching(
        list: ArrayList<MainEntity>,
        item: MainEntity,
        equal3: (a: MainEntity, b: MainEntity) -> Boolean
    ) {
        // Nothing is removed while any mixed row still matches item under equal3; only after that
        // check do the matching entries of list get removed.
        val hasMatch = wbsAndDepartmentData.any { a ->
            equal3(a, item)
        }
        if (!hasMatch) {
            val iterator = list.listIterator()
            while (iterator.hasNext()) {
                val current = iterator.next()
                if (equal3(current, item)) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * 混合数据中已无与 item 匹配的项时，从 list 移除 code 等于 item.tempDepartCode 的项
     */
    fun removeTempDepartMatching(
        list: ArrayList<MainEntity>,
        item: MainEntity,
        equal3: (a: MainEntity, b: MainEntity) -> Boolean
    ) {
        // Same guard as removeWbsMatching, but here the entries removed are those whose code
        // equals item.tempDepartCode, because list holds WBS picks keyed by their own code.
        val hasMatch = wbsAndDepartmentData.any { a ->
            equal3(a, item)
        }
        if (!hasMatch) {
            val iterator = list.listIterator()
            while (iterator.hasNext()) {
                val current = iterator.next()
                if (current.code == item.tempDepartCode) {
                    iterator.remove()
                }
            }
        }
    }

    override fun initData() {
        // Reads the launch extras. template must be present, since the cast to Template fails
        // otherwise, and its optionsLimit seeds the remaining-row count.
        template = intent.getSerializableExtra("template") as Template
        handleId = intent.getStringExtra("HandleId")
        optionsLimit = template.optionsLimit
        // originalAmount and the starting waitAmount both come from the session amount.
        // originalAmount is returned unchanged on save.
        originalAmount = ReimburseSession.getInstance().amount.toDouble()
        waitAmount = originalAmount
        waitAmountView.text = originalAmount.toString()
        dataBean = ApportionDetailBean.DataBean()
        model = ApportionDetailModel(this)
        model.setCallback(this)
        val costId = intent.getStringExtra("costTypeCode")
        dataBean?.costId = costId
        // dataBean is built fresh here, so a loaded detail only fills the adapter and the lists.
        // The save request carries whatever buildShareList produces on submit.
        dataBean?.autoShare = "2"
        dataBean?.waitShareAmount = ReimburseSession.getInstance().amount.toDouble()
        // Starts empty; onSuccess and the picker results switch to content once rows exist.
        statusView.showEmpty("暂无内容～")
        val errorText = ReimburseSession.getInstance().errorText
        if (errorText.isNotEmpty()) {
            // Existing rows are fetched only when the session's errorText is non-empty. The reply
            // arrives in onSuccess with request code 1.
            model.loadDetail(errorText, 1)
        }
    }

    override fun initView(bundle: Bundle?) {
        // The three type lists are created here, before initData or any callback can add to them.
        departmentData = arrayListOf()
        wbsData = arrayListOf()
        wbsAndDepartmentData = arrayListOf()
        val ll_rts_apportion_regular = findViewById<LinearLayout>(R.id.ll_rts_apportion_regular)
        val title_bar = findViewById<TextView>(R.id.title_bar)
        title_bar.text = "费用分摊详情"
        waitAmountView = findViewById(R.id.tv_wait_amout)
        regularView = findViewById(R.id.tv_regular)
        val rvRecyclerView = findViewById<RecyclerView>(R.id.rvRecyclerView)
        val ivAddRecord = findViewById<ImageView>(R.id.ivAddRecord)
        statusView = findViewById(R.id.svStatusView)
        val btn_sumbit = findViewById<Button>(R.id.btn_sumbit)
        val back = findViewById<RelativeLayout>(R.id.back)
        btn_sumbit.setOnClickListener(this)
        ivAddRecord.setOnClickListener(this)
        ll_rts_apportion_regular.setOnClickListener(this)
        back.setOnClickListener {
            finish()
        }
        // The adapter reports amount taps to onAmountClick and deletions to onItemDeleted on this
        // activity.
        adapter = ApportionHandleContentAdapter(LayoutInflater.from(this))
        adapter.setAmountClickListener(this)
        adapter.setDeleteListener(this)
        val mBinding = ListViewManager.newInstance()
        mBinding.bindViews(this, adapter)
        mBinding.getRecyclerView().isNestedScrollingEnabled = false
        mBinding.setAdapter(adapter)
        regularView.text = "混合"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivAddRecord -> {
                showShareTypeDialog(this@EditHandleApportionDetailsActivity)
            }

            R.id.btn_sumbit -> {
                // Submit is refused unless the whole amount is allocated. The comparison is exact,
                // so a remaining 0.01 blocks it.
                if (waitAmount != 0.0) {
                    ToastUtils2.showToast("待分摊金额不为0")
                    return
                }
                // 构建 shareList 分享详情
                val list = adapter.items
                // Writes the rows into dataBean.shareList. The share type is then fixed to 3 and
                // the pending amount to 0, whatever types the rows have.
                buildShareList(list)
                dataBean?.shareType = 3//分摊方式
                dataBean?.shareTypeDesc = "混合"//分摊方式描述
                dataBean?.waitShareAmount = 0.0//待分摊金额
                model.saveApportion(dataBean)
            }

            else -> {

            }
        }
    }

    private fun showShareTypeDialog(activity: FragmentActivity) {
        // Nothing happens when the template carries no option JSON.
        if (TextUtils.isEmpty(template.otherprop)) return
        // Only options flagged isSelected are offered. parseSelectedOptions never returns null, so
        // the dialog opens even when that list is empty.
        val selectedOptions = parseSelectedOptions(
            template.otherprop
        )
        if (selectedOptions != null) {
            val dialog = SelectMenuDialog()
            dialog.setOptions(
                selectedOptions
            )
            // The pick goes through the companion's onShareTypeSelected, which stores it and
            // launches the matching picker.
            dialog.setSelectListener { item, pos -> onShareTypeSelected(this, item, pos) }
            dialog.show2(activity)
        }
    }

    /**
     * Static handlers that act on the activity instance passed in. They store the picked option,
     * copy it into dataBean and start the picker whose result comes back to onActivityResult.
     */
    companion object {
        /**
         * 当用户点击某个 ComponentOptions 时调用
         */
        fun onShareTypeSelected(
            activity: EditHandleApportionDetailsActivity,
            item: ComponentOptions,
            pos: Int
        ) {
            handleShareTypeSelected(activity, item, pos)
        }

        // 处理选中的 optionsArray
        private fun handleShareTypeSelected(
            activity: EditHandleApportionDetailsActivity,
            item: ComponentOptions,
            pos: Int
        ) {
            activity.selectedOptions = item
            activity.adapter.updateComponentOptions(activity.selectedOptions)
            // value must be an integer string, since toInt throws otherwise. The option's label
            // becomes the share-type description.
            activity.dataBean?.shareType = item.value.toInt()//分摊方式
            activity.dataBean?.shareTypeDesc = item.label//分摊方式描述
            if (item == null) return
            // "0" opens the department picker (request 999) and "1" the WBS picker (1000). Any
            // other value starts the mixed flow, which begins with the department picker (1001).
            when (item.value) {
                //部门
                "0" -> {
                    val costId = activity.intent.getStringExtra("costTypeCode")
                    val companyid = activity.intent.getStringExtra("companyId")
                    val handleDeptCode = activity.intent.getStringExtra("deptCode")
                    // The limit adds the current department rows back to optionsLimit, because the
                    // picker's result replaces them. Example: limit 10 and 4 rows, 3 of them
                    // departments, give optionsLimit 6, so 9 is passed.
                    ReimbursementNavigator.startChooseShareDepartment(
                        activity,
                        activity.departmentData,
                        costId,
                        companyid,
                        handleDeptCode,
                        item.value,
                        999,
                        activity.optionsLimit + activity.departmentData.size,
                        1
                    )
                }
                //wbs
                "1" -> {
                    // Same limit rule for WBS, with the current wbsData as the preselection.
                    ReimbursementNavigator.startChooseWbsMore(
                        activity,
                        FromBody(),
                        1000,
                        activity.wbsData,
                        activity.optionsLimit + activity.wbsData.size,
                        1,
                        0
                    )
                }

                //混合
                else -> {
                    val costId = activity.intent.getStringExtra("costTypeCode")
                    val companyid = activity.intent.getStringExtra("companyId")
                    val handleDeptCode = activity.intent.getStringExtra("deptCode")
                    // Mixed selection opens with no preselection and department type "0".
                    // onActivityResult chains its result to a WBS picker.
                    ReimbursementNavigator.startChooseShareDepartment(
                        activity,
                        arrayListOf(),
                        costId,
                        companyid,
                        handleDeptCode,
                        "0",
                        1001,
                        activity.optionsLimit + activity.departmentShareList.size,
                        2
                    )
                }
            }
        }
    }

    /**
     * 点击金额之后的回调
     */
    override fun onAmountClick(
        v: TextView,
        item: MainEntity,
        position: Int
    ) {
        // Shows an amount dialog for one row; its change listener is left empty.
        val amountDialog = RTSAmountCNYDialog(this)
        amountDialog.setChangeListener { s, count ->
        }
        amountDialog.setAmountListener { price ->
            // 更新 UI 显示
            waitAmount = MoneyMath.add2(item.amount, waitAmount).toDouble()
            waitAmount = MoneyMath.subtract2(waitAmount, price).toDouble()
            waitAmountView.text = waitAmount.toString()
            v.text = price.toString()
            item.amount = price
        }
        amountDialog.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.rts_activity_handle_apportion_details
    }

    override fun initListener() {

    }

    override fun onFailure(code: Int, result: Any?) {

    }

    override fun onSuccess(result: Any?, requestCode: Int) {
        when (requestCode) {
            1 -> {
                // Reply to the loadDetail call in initData. It rebuilds the rows from the saved
                // shareList and subtracts their total from waitAmount, which initData set to the
                // full session amount.
                if (result is ApportionDetailBean) {
                    val data = result.data
                    val prop = template.otherprop
                    adapter.updateComponentOptions(selectedOptions)
                    //1.混合回显
                    val fromShareList = convertShareItems(data.shareList)
                    adapter.replaceItems(fromShareList)
                    //2.计算总金额
                    var total = 0.0
                    if (null != fromShareList && fromShareList.size > 0) {
                        for (item in fromShareList) {
                            total = MoneyMath.add2(total, item.amount).toDouble()
                        }
                        statusView.showContent()
                    } else {
                        statusView.showEmpty()
                    }
                    // Example: a session amount of 100 and loaded rows of 60 and 40 give a total
                    // of 100 and a waitAmount of 0, which allows an immediate submit.
                    waitAmount = MoneyMath.subtract2(waitAmount, total).toDouble()
                    waitAmountView.text = waitAmount.toString()
                    optionsLimit = template.optionsLimit - adapter.items.size
                    LogUtils2.logError("optionsLimit=${optionsLimit}")
                }
            }

            4 -> {
                if (result is ApportionSavaBean) {
                    // Save reply: passes the returned id back under "data" and the original amount
                    // under "fianlTotalAmount", then closes the screen.
                    val id = result.data
                    LogUtils2.logError("id==${id}")
                    ToastUtils2.showToast(result.msg)
                    val intent = Intent()
                    intent.putExtra("data", id)
                    intent.putExtra("fianlTotalAmount", originalAmount)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch acts only on RESULT_OK. The empty-state and optionsLimit refresh below runs
        // for every result, including cancelled ones.
        when {
            //部门
            requestCode == 999 && resultCode == RESULT_OK -> {
                // The picker must return its list under "jump_data"; a missing intent or extra
                // makes this cast fail.
                val dataObj = data?.getSerializableExtra("jump_data") as ArrayList<MainEntity>
                // Marks every pick as a department row before syncing, so removeByCodeAndShareType
                // can match it against adapter rows.
                setShareTypeForAll(dataObj, "0")
                // Reconciles departmentData with the picks and adds or removes adapter rows. Rows
                // kept from before retain their entered amounts, because the adapter keeps its own
                // instances.
                syncEntityList(dataObj, departmentData, removeByCodeAndShareType, sameCodeMatcher)
                //待分摊金额，需要根据添加的list计算
                val sum = sumAmounts(adapter.items)
                // waitAmount is recomputed from scratch as the session amount minus all adapter
                // row amounts, rather than adjusted step by step.
                waitAmount = ReimburseSession.getInstance().amount.toDouble()
                waitAmount = MoneyMath.subtract2(waitAmount, sum).toDouble()
                waitAmountView.text = waitAmount.toString()
            }
            //wbs
            requestCode == 1000 && resultCode == RESULT_OK -> {
                // The WBS picker returns its list under "data"; otherwise this is handled like the
                // department branch.
                val dataObj = data?.getSerializableExtra("data") as ArrayList<MainEntity>
                setShareTypeForAll(dataObj, "1")
                syncEntityList(dataObj, wbsData, removeByCodeAndShareType, sameCodeMatcher)
                //待分摊金额，需要根据添加的list计算
                val sum = sumAmounts(adapter.items)
                waitAmount = ReimburseSession.getInstance().amount.toDouble()
                waitAmount = MoneyMath.subtract2(waitAmount, sum).toDouble()
                waitAmountView.text = waitAmount.toString()
            }
            // 混合选部门
            requestCode == 1001 && resultCode == RESULT_OK -> {
                // First half of the mixed flow. The department picks are stored and, if there are
                // any, the WBS picker opens with request 1002; the pairs are built only when it
                // returns.
                val tmp = data?.getSerializableExtra("jump_data") as ArrayList<MainEntity>
                departmentShareList = tmp
                if (departmentShareList.size > 0) {
                    //选择wbs
                    val dataObj =
                        FromBody(
                        )
                    // The last argument is the number of departments picked. The limit adds back
                    // the existing mixed rows, which the result replaces.
                    ReimbursementNavigator.startChooseWbsMore(
                        this,
                        dataObj,
                        1002,
                        arrayListOf(),
                        optionsLimit + wbsAndDepartmentData.size,
                        2,
                        departmentShareList.size
                    )
                } else {
                    // With no departments picked, the mixed rows are left as they are and only
                    // waitAmount is recomputed.
                    departmentShareList.clear()
                    waitAmount = ReimburseSession.getInstance().amount.toDouble()
                    waitAmount = MoneyMath.subtract2(waitAmount, sumAmounts(adapter.items)).toDouble()
                    waitAmountView.text = waitAmount.toString()
                }
            }
            // 混合选wbs
            requestCode == 1002 && resultCode == RESULT_OK -> {
                // Second half of the mixed flow: the WBS picks are stored and paired with every
                // picked department.
                val data1 = data?.getSerializableExtra("data") as ArrayList<MainEntity>
                wbsShareList = data1
                val result = mutableListOf<MainEntity>()

                if (departmentShareList.size > 0) {
                    if (wbsShareList.size > 0) {
                        // Builds the cross product: departments D1 and D2 with WBS W1 and W2 give
                        // D1/W1, D2/W1, D1/W2 and D2/W2.
                        for (bean in wbsShareList) {
                            // The JSON round trip yields fresh department copies for each WBS, so
                            // setting tempDepartCode for one WBS does not overwrite the copies
                            // made for another.
                            val dataObj: List<MainEntity> =
                                JsonUtils.fromJsonList(
                                    JsonUtils.toJson3(departmentShareList),
                                    MainEntity::class.java
                                )
                            val list: ArrayList<MainEntity> = dataObj as ArrayList<MainEntity>
                            for (item in list) {
                                // The WBS code and name go into the temp fields, which
                                // buildShareList later writes out as wbs and wbsDesc.
                                item.tempDepartCode = bean.code
                                item.tempDepartInfoName = bean.name
                            }
                            result.addAll(list)
                        }
                    }
                }
                // If either side is empty, result is empty and the sync below removes every mixed
                // row.
                setShareTypeForAll(result as java.util.ArrayList<MainEntity>, "2")
                // Pairs are matched on department and WBS together. An unchanged pair keeps its
                // row and amount, dropped pairs are removed, and new pairs are added.
                syncEntityList(
                    result,
                    wbsAndDepartmentData,
                    removeByCodeAndTempDepart,
                    sameTempDepartMatcher,
                    isRemoveNotExist = false
                )
                //待分摊金额，需要根据添加的list计算
                val sum = sumAmounts(adapter.items)
                waitAmount = ReimburseSession.getInstance().amount.toDouble()
                waitAmount = MoneyMath.subtract2(waitAmount, sum).toDouble()
                waitAmountView.text = waitAmount.toString()
            }
        }
        if (adapter.items.size == 0) {
            statusView.showEmpty("暂无内容～")
        } else {
            statusView.showContent()
        }
        optionsLimit = template.optionsLimit - adapter.items.size
    }

    override fun initImmersion() {
        StatusBarHelper.setImmersive(this)
    }

    /**
     * 解析 otherprop 并提取 isSelected 为 true 的选项
     */
    private fun parseSelectedOptions(otherprop: String): List<ComponentOptions> {
        // Parses otherprop as a JSON array of options. A null parse gives an empty list; malformed
        // JSON makes Gson throw.
        return Gson().fromJson<ArrayList<ComponentOptions>>(otherprop, object : TypeToken<ArrayList<ComponentOptions>>() {}.type)
            ?.filter { it.isSelected }
            ?: emptyList()
    }

    /**
     * 累加 MainEntity 中的金额字段（amount）
     */
    private fun sumAmounts(list: List<MainEntity>): Double {
        // Sums the row amounts one at a time through MoneyMath, starting at 0.0, so an empty list
        // gives 0.0.
        return list.fold(0.0) { acc, item -> MoneyMath.add2(acc, item.amount).toDouble() }
    }


    /**
     * 提取出的公共逻辑，用于构建 shareList。
     */
    private fun buildShareList(list: List<MainEntity>) {
        // Maps each row to a ShareItemBean according to its shareType. Any type other than "0" and
        // "1" is written as a mixed item.
        val shareList = mutableListOf<ShareItemBean>()

        list.forEach { bean ->
            when (bean.shareType) {
                "0" -> shareList.add(
                    ShareItemBean().apply {
                        deptName = bean.name
                        deptCode = bean.code
                        shareAmount = bean.amount
                        shareType = bean.shareType.toInt() // 部门
                    }
                )
                "1" -> shareList.add(
                    ShareItemBean().apply {
                        wbsDesc = bean.name
                        wbs = bean.code
                        shareAmount = bean.amount
                        shareType = bean.shareType.toInt() // WBS
                    }
                )
                else -> shareList.add( // 部门+WBS（混合）
                    ShareItemBean().apply {
                        // Mixed rows hold the WBS in the temp fields, so here they move to wbs and
                        // wbsDesc. This is the inverse of convertShareItems.
                        wbsDesc = bean.tempDepartInfoName
                        wbs = bean.tempDepartCode
                        deptName = bean.name
                        deptCode = bean.code
                        shareAmount = bean.amount
                        shareType = bean.shareType.toInt()
                    }
                )
            }
        }

        dataBean?.shareList = shareList
    }


    /**
     * 将 ShareItemBean 列表转换为 MainEntity 列表
     */
    fun convertShareItems(shareList: List<ShareItemBean>): java.util.ArrayList<MainEntity> {
        // Turns a saved shareList into rows and, as a side effect, appends each row to the list
        // for its type. Any shareType other than 0 and 1 is read as a mixed item.
        val result = ArrayList<MainEntity>()

        shareList.forEach { item ->
            when (item.shareType) {
                0 -> {
                    val entity = MainEntity().apply {
                        name = item.deptName
                        code = item.deptCode
                        amount = item.shareAmount
                        shareType = item.shareType.toString() // 部门
                    }
                    result.add(entity)
                    departmentData.add(entity)
                }
                1 -> {
                    val entity = MainEntity().apply {
                        name = item.wbsDesc
                        code = item.wbs
                        amount = item.shareAmount
                        shareType = item.shareType.toString() // WBS
                    }
                    result.add(entity)
                    wbsData.add(entity)
                }
                else -> {
                    val entity = MainEntity().apply {
                        tempDepartInfoName = item.wbsDesc
                        tempDepartCode = item.wbs
                        name = item.deptName
                        code = item.deptCode
                        amount = item.shareAmount
                        shareType = item.shareType.toString()
                    }
                    result.add(entity)
                    wbsAndDepartmentData.add(entity)
                    //部门
                    val entity2 = MainEntity().apply {
                        name = item.deptName
                        code = item.deptCode
                        amount = item.shareAmount
                        shareType = item.shareType.toString()
                    }
                    // Each mixed item also adds its department and its WBS to the mixed pick
                    // lists, one entry per item. A department paired with two WBS codes is
                    // therefore added twice.
                    departmentShareList.add(entity2)
                    //wbs
                    val entity3 = MainEntity().apply {
                        name = item.wbsDesc
                        code = item.wbs
                        amount = item.shareAmount
                        shareType = item.shareType.toString()
                    }
                    wbsShareList.add(entity3)
                }
            }
        }

        return result
    }



    /**
     * 通用同步方法（默认 isRemoveNotExist = false）
     */
    private fun syncEntityList(
        from: ArrayList<MainEntity>,
        to: ArrayList<MainEntity>,
        removeCondition: (a: MainEntity, b: MainEntity, it: MutableIterator<MainEntity>) -> Unit,
        sameCodePredicate: (list: List<MainEntity>, item: MainEntity) -> Boolean,
        isRemoveNotExist: Boolean = false
    ) {
        // Reconciles a type list with a picker result and mirrors the changes in the adapter.
        // Picks not found in to (by sameCodePredicate) are added as new rows; entries of to that
        // are absent from from are removed from the adapter by removeCondition; to ends up holding
        // exactly from. Example: to [A, B] and from [B, C] give toInsert [C], toRemove [A] and to
        // [B, C].
        val toInsert = mutableListOf<MainEntity>()
        val toRemove = mutableListOf<MainEntity>()
        val commonItems = mutableListOf<MainEntity>()
        when {
            // An empty result clears the list and removes all of its rows.
            from.isEmpty() -> {
                toRemove += to
                to.clear()
            }

            // With isRemoveNotExist true, every pick is treated as new and no removals are
            // collected.
            to.isNotEmpty() -> {
                // 找出 from 中不在 to 中的项
                from.forEach { item ->
                    if (isRemoveNotExist) {
                        toInsert += item
                    } else {
                        if (!sameCodePredicate(to, item)) {
                            toInsert += item
                        } else {
                            commonItems += item
                        }
                    }
                }

                if (!isRemoveNotExist) {
                    // 找出 to 中不在 from 中的项（用于删除）
                    to.forEach { item ->
                        if (!sameCodePredicate(from, item)) {
                            toRemove += item
                        }
                    }
                }

                // Step: 当 to 的元素在 commonItems 中不存在时，也加入移除列表
                if (commonItems.size > 0 && commonItems.size != to.size && toInsert.size == 0) {
                    // Extra pass for when nothing new was picked but only part of to was kept.
                    // Entries of to outside commonItems are queued for removal unless they are
                    // already queued.
                    to.forEach { item ->
                        if (!sameCodePredicate(commonItems, item)) {
                            val existInto = sameCodePredicate(toRemove, item)
                            if (!isRemoveNotExist) {
                                if (!existInto) {
                                    toRemove += item
                                }
                            }
                        }
                    }
                }
                // to now holds the picker's instances, while the kept adapter rows remain the
                // earlier objects with their amounts.
                to.clear()
                to += from
            }

            else ->{
                // First picks of this type: everything is both stored and added.
                to += from
                toInsert += from
            }
        }
        // Removal works on a copy of adapter.items, which is then set back as a whole.
        if (!isRemoveNotExist) {
            // 安全地从 adapter 中移除数据
            if (toRemove.isNotEmpty()) {
                val items = adapter.items.toMutableList()
                val it = items.listIterator()
                while (it.hasNext()) {
                    val data = it.next()
                    // Each queued entry is tested against the current adapter row. removeCondition
                    // takes the queued entry first and the adapter row second, and it removes
                    // through the iterator.
                    toRemove.forEach { item ->
                        removeCondition(item, data, it)
                    }
                }
                adapter.setNewData(items)
            }
        }
        // 安全地向 adapter 添加数据
        if (toInsert.isNotEmpty()) {
            // New rows are added only after the removals.
            adapter.addItems(toInsert)
        }
    }

    /**
     * 设置列表中所有项的 shareType 值为指定字符串
     */
    private fun setShareTypeForAll(list: java.util.ArrayList<MainEntity>, type: String) {
        // Overwrites shareType in place on the passed objects, so the caller's list itself is
        // changed.
        list.forEach { item ->
            item.shareType = type
        }
    }
}
