/*
 * Implements a bottom popup that lets the user pick one record from a list. Its behaviour is set
 * by the integer dataType, which callers must assign before the popup is built. onCreate() checks
 * dataType and picks the item layout, hint, dividers and background for that type. It then
 * attaches the adapter and calls bindListeners(). Callers supply data through the update methods,
 * each of which refills a per-type backing list, marks the entry already chosen and displays it,
 * while the append methods add further results. Types 100000, 100002 and 100006 filter their
 * backing list locally as the user types, whereas 100001, 100004 and 100007 pass the keyword to
 * onNetworkSearchCallBack.
 */
package com.evtevia.trip.window

import android.content.Context
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.json.SimpleTextWatcher
import app.ext.afterTextChangedFlow
import app.ext.getScreenHeight
import app.ext.gone
import app.ext.visible
import app.ui.widget.ItemBinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalbevia.trip.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.trip.business.reimbursement.adapter.SelectFormDataAdapter
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean
import com.daltaza.fkb.saas.android.view.DividerItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.scwang.smartrefresh.layout.api.RefreshLayout

class SelectFormDataWindow(context: Context) : BottomPopupView(context) {
    companion object

    /**
     * item点击事件
     */
    var onItemClickListener: ItemBinder<ApplyCommonBean.DataBean.ListBean>? = null

    /**
     * 输入监听
     */
    var onNetworkSearchCallBack: ((Editable) -> Unit)? = null

    /**
     * 清除输入内容回调
     */
    var onClearInputViewCallBack: ((Int) -> Unit)? = null

    /**
     * 下拉刷新
     */
    var onRefreshCallBack: (() -> Unit)? = null

    /**
     * 上拉加载
     */
    var onLoadMoreCallBack: (() -> Unit)? = null

    /**
     * 关闭页面时回调
     */
    var onDismissCallBack: (() -> Unit)? = null

    /**
     * 组件的componentId字段
     */
    var componentId = 0

    /**
     * Exposes the refresh layout so callers can drive it directly; the view is resolved on first
     * call.
     */
    fun getWindowRefreshLayout(): SmartRefreshLayout = refreshLayout


    /**
     * Each view is looked up by id on first access and then cached for the life of the popup.
     */
    private val cancelView by lazy { findViewById<TextView>(R.id.window_sfd_cancel_view) }
    private val inputView by lazy { findViewById<EditText>(R.id.window_sfd_search_input_view) }
    private val clearInputView by lazy { findViewById<ImageView>(R.id.window_sfd_clear_input_view) }
    private val searchLayer by lazy { findViewById<View>(R.id.window_sfd_search_action_layout) }
    private val searchActionView by lazy { findViewById<TextView>(R.id.window_sfd_search_action_view) }
    private val refreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.window_sfd_refresh_layout) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.window_sfd_recycler_view) }
    private val titleView by lazy { findViewById<TextView>(R.id.window_sfd_title_view) }

    /**
     * Used as the search hint only for dataType 100006.
     */
    var hint: String = "请选择"
    /**
     * Chosen in onCreate() or in the update methods; because adapter is built lazily from it, only the
     * value held at the adapter's first access takes effect.
     */
    private var layoutResId: Int = 0
    /**
     * Created on first access with the current layoutResId, so every path that touches it first
     * must set layoutResId beforehand, as each branch of onCreate() does.
     */
    private val adapter by lazy {
        SelectFormDataAdapter(layoutResId)
    }

    private var searchStarter: (() -> Job?)? = null

    private var searchJob: Job? = null

    private fun launchSearch(activity: AppCompatActivity?, block: suspend CoroutineScope.() -> Unit) {
        searchStarter = { activity?.lifecycleScope?.launch(block = block) }
        searchJob = searchStarter?.invoke()
    }

    /**
     * The backing lists keep the full, unfiltered data per type; local filtering reads from them
     * and clearing the search input puts them back on screen.
     */
    private val costCenterList: MutableList<ApplyCommonBean.DataBean.ListBean> = ArrayList()

    private val bankList: MutableList<ApplyCommonBean.DataBean.ListBean> = ArrayList()

    private val wbsList: MutableList<ApplyCommonBean.DataBean.ListBean> = ArrayList()

    private val prodAndSerList: MutableList<ApplyCommonBean.DataBean.ListBean> = ArrayList()

    private val plainList: MutableList<ApplyCommonBean.DataBean.ListBean> = ArrayList()

    private val workOrderList: MutableList<ApplyCommonBean.DataBean.ListBean> = ArrayList()

    private val flatList: MutableList<ApplyCommonBean.DataBean.ListBean> = ArrayList()

    private val innerOrderList: MutableList<ApplyCommonBean.DataBean.ListBean> = ArrayList()

    private val feeTypeList: MutableList<ApplyCommonBean.DataBean.ListBean> = ArrayList()

    private val costTypeList: MutableList<ApplyCommonBean.DataBean.ListBean> = ArrayList()

    /**
     * 需要打开的数据页面类型
     * 必传参数
     */
    var dataType = -1

    /**
     * 标题
     */
    var title = "选择部门"

    /**
     * Defaults to hiding the search row; callers must set it to false before onCreate() runs for the
     * input to be shown.
     */
    var hideSearchLayout: Boolean = true

    /**
     * Replaces plainList contents and shows it without changing layoutResId or any checked flags.
     */
    fun updatePlainList(newList: List<ApplyCommonBean.DataBean.ListBean>) {
        plainList.clear()
        plainList.addAll(newList)
        adapter.setNewData(plainList)
    }

    override fun getImplLayoutId(): Int = R.layout.window_select_form_data

    /**
     * Caps the popup height at 80% of the screen, e.g. a 2400 px screen gives (2400 *
     * 0.80).toInt() = 1920 px.
     */
    override fun getMaxHeight(): Int = (context.getScreenHeight() * 0.80).toInt()

    /**
     * Called at the end of onCreate(), after the adapter is attached, so the per-type watchers and item
     * clicks act on the configured adapter.
     */
    private fun bindListeners() {
        cancelView.setOnClickListener(::onCancelClick)
        // Shows the clear button whenever the input has text and hides it once empty; this watcher
        // applies to every dataType.
        inputView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    clearInputView.gone()
                } else {
                    clearInputView.visible()
                }
            }
        })
        clearInputView.setOnClickListener(::onClearInputClick)
        searchActionView.setOnClickListener(::onSearchActionClick)
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        // For the locally filtered types a second watcher restores the full backing list when the
        // text becomes empty, because the debounced search flow in onCreate() drops empty keywords and
        // would otherwise leave the last filtered result on screen.
        when (dataType) {
            100000 -> {
                inputView.addTextChangedListener(object : SimpleTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        if (s.isNullOrEmpty()) {
                            adapter.setNewData(costCenterList)
                        }
                    }
                })
            }
            100002 -> {
                inputView.addTextChangedListener(object : SimpleTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        if (s.isNullOrEmpty()) {
                            adapter.setNewData(innerOrderList)
                        }
                    }
                })
            }
            // Type 100004 searches remotely on the keyboard search action instead of while typing.
            100004 -> {
                inputView.setOnEditorActionListener { v, actionId, event ->
                    onEditorAction(v, actionId, event)
                }
            }
            100006 -> {
                inputView.addTextChangedListener(object : SimpleTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        if (s.isNullOrEmpty()) {
                            adapter.setNewData(bankList)
                        }
                    }
                })
            }
        }
        // Refresh and load-more events are only forwarded to the optional callbacks.
        refreshLayout.setOnRefreshListener { onRefresh(it) }
        refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    /**
     * Runs KeyboardUtils.c on the input before the base dismiss(); both the cancel button and item
     * clicks go through this method.
     */
    override fun dismiss() {
        KeyboardUtils.hideSoftInput(inputView)
        super.dismiss()
    }

    /**
     * Builds the popup for the current dataType and throws if dataType is still -1, so callers
     * must assign it before onCreate() runs.
     */
    override fun onCreate() {
        if (-1 == dataType) {
            throw RuntimeException("dataType未配置")
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        titleView.text = title
        if (hideSearchLayout) {
            searchLayer.gone()
        }
        // Each branch sets layoutResId before touching adapter, since that first access creates
        // the adapter with that layout.
        when (dataType) {
            100000 -> {
                layoutResId = R.layout.item_window_select_cost_center_layout
                adapter.setEmptyView(R.layout.layout_empty_form_data, recyclerView)
                inputView.hint = "搜索部门"
                searchActionView.gone()
                //默认禁用上拉加载和刷新
                refreshLayout.setEnableRefresh(false)
                refreshLayout.setEnableLoadMore(false)
                val itemDecoration = DividerItemDecoration(
                    context,
                    LinearLayoutManager.VERTICAL,
                    R.drawable.divider_0d5
                )
                itemDecoration.setLeftPadding(
                    resources.getDimensionPixelOffset(R.dimen.distance_20)
                )
                recyclerView.addItemDecoration(itemDecoration)
                // The live search starts only when the context is an AppCompatActivity; otherwise
                // typing never filters, though emptying the input still restores the full list
                // through the watcher in bindListeners().
                val activity = context as? AppCompatActivity
                launchSearch(activity) {
                    // Non-empty text waits for 300 ms without typing, e.g. typing "a" then "b" 100
                    // ms apart yields one search for "ab"; flatMapLatest drops a search still
                    // running when a newer keyword arrives, filtering runs on the IO dispatcher,
                    // and results are applied in the activity's lifecycle scope.
                    inputView.afterTextChangedFlow()
                        .filter { it.isNotEmpty() }
                        .debounce(300)
                        .flatMapLatest { flow { emit(filterCostCentersByKeyword(it.toString())) } }
                        .flowOn(Dispatchers.IO)
                        .onEach { adapter.setNewData(it) }
                        .launchIn(this)
                }
            }
            // Type 100001 shows a search button that calls onNetworkSearchCallBack, and its second
            // refreshLayout call passes true, unlike the locally filtered types.
            100001 -> {
                layoutResId = R.layout.item_select_form_data_wbs_layout
                adapter.setEmptyView(R.layout.layout_empty_form_data, recyclerView)
                inputView.hint = "请输入编码或描述关键词"
                searchActionView.visible()
                refreshLayout.setEnableRefresh(false)
                refreshLayout.setEnableLoadMore(true)
                recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f3f4f5))
                val itemDecoration = DividerItemDecoration(
                    context,
                    LinearLayoutManager.VERTICAL,
                    R.drawable.divider_10
                )
                recyclerView.addItemDecoration(itemDecoration)
            }
            // Types 100003 and 100005 set no empty view or hint and leave the search button as
            // laid out.
            100003,
            100005 -> {
                layoutResId = R.layout.item_select_form_data_fee_type
                refreshLayout.setEnableRefresh(false)
                refreshLayout.setEnableLoadMore(false)
                val itemDecoration = DividerItemDecoration(
                    context,
                    LinearLayoutManager.VERTICAL,
                    R.drawable.divider_0d5
                )
                recyclerView.addItemDecoration(itemDecoration)
            }
            100004 -> {
                layoutResId = R.layout.item_select_work_order_layout
                adapter.setEmptyView(R.layout.layout_empty_form_data, recyclerView)
                // The hint is derived from the title by replacing each 选择 with 搜索.
                inputView.hint = title.replace("选择", "搜索")
                searchActionView.gone()
                refreshLayout.setEnableRefresh(false)
                refreshLayout.setEnableLoadMore(true)
                recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f3f4f5))
                val itemDecoration = DividerItemDecoration(
                    context,
                    LinearLayoutManager.VERTICAL,
                    R.drawable.divider_10
                )
                recyclerView.addItemDecoration(itemDecoration)
            }
            100002 -> {
                layoutResId = R.layout.item_select_form_data_inner_order_layout
                adapter.setEmptyView(R.layout.layout_empty_form_data, recyclerView)
                inputView.hint = "请输入编码或描述关键词"
                searchActionView.gone()
                refreshLayout.setEnableRefresh(false)
                refreshLayout.setEnableLoadMore(false)
                val itemDecoration = DividerItemDecoration(
                    context,
                    LinearLayoutManager.VERTICAL,
                    R.drawable.divider_10
                )
                recyclerView.addItemDecoration(itemDecoration)
                recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f3f4f5))
                // Same debounced local search as type 100000, but matching innerOrderList by code
                // or name.
                val activity = context as? AppCompatActivity
                launchSearch(activity) {
                    inputView.afterTextChangedFlow()
                        .filter { it.isNotEmpty() }
                        .debounce(300)
                        .flatMapLatest { flow { emit(filterInnerOrdersByKeyword(it.toString())) } }
                        .flowOn(Dispatchers.IO)
                        .onEach { adapter.setNewData(it) }
                        .launchIn(this)
                }
            }
            100006 -> {
                layoutResId = R.layout.item_window_select_cost_center_layout
                adapter.setEmptyView(R.layout.layout_empty_form_data, recyclerView)
                inputView.hint = hint
                searchActionView.gone()
                //默认禁用上拉加载和刷新
                refreshLayout.setEnableRefresh(false)
                refreshLayout.setEnableLoadMore(false)
                val itemDecoration = DividerItemDecoration(
                    context,
                    LinearLayoutManager.VERTICAL,
                    R.drawable.divider_0d5
                )
                itemDecoration.setLeftPadding(
                    resources.getDimensionPixelOffset(R.dimen.distance_20)
                )
                recyclerView.addItemDecoration(itemDecoration)
                // Same debounced local search, matching bankList by name only.
                val activity = context as? AppCompatActivity
                launchSearch(activity) {
                    inputView.afterTextChangedFlow()
                        .filter { it.isNotEmpty() }
                        .debounce(300)
                        .flatMapLatest { flow { emit(filterBanksByKeyword(it.toString())) } }
                        .flowOn(Dispatchers.IO)
                        .onEach { adapter.setNewData(it) }
                        .launchIn(this)
                }
            }
            // Type 100007 keeps no local list; it relies on the search button and on
            // onClearInputViewCallBack to reload data.
            100007 -> {
                layoutResId = R.layout.item_select_form_data_fee_type
                inputView.hint = "请输入描述关键字"
                searchActionView.visible()
                refreshLayout.setEnableRefresh(false)
                refreshLayout.setEnableLoadMore(true)
                val itemDecoration = DividerItemDecoration(
                    context,
                    LinearLayoutManager.VERTICAL,
                    R.drawable.divider_0d5
                )
                recyclerView.addItemDecoration(itemDecoration)
            }
        }
        // The adapter learns the type before it is attached, and listeners are bound only after
        // that.
        adapter.setItemType(dataType)
        recyclerView.adapter = adapter
        bindListeners()
    }

    /**
     * Notifies onDismissCallBack after the base onDismiss() has run.
     */
    override fun onDismiss() {
        super.onDismiss()
        searchJob?.cancel()
        searchJob = null
        onDismissCallBack?.invoke()
    }

    override fun onShow() {
        super.onShow()
        if (searchJob == null) {
            searchJob = searchStarter?.invoke()
        }
    }

    /**
     * Marks an entry checked only when both name and code match, e.g. name A with code 01 matches
     * but name A with code 02 does not; every other entry is explicitly unchecked.
     */
    fun updateCostCenterList(
        newList: List<ApplyCommonBean.DataBean.ListBean>,
        currentCostCenterName: String,
        currentCostCenterCode: String
    ) {
        layoutResId = R.layout.item_window_select_cost_center_layout
        costCenterList.clear()
        costCenterList.addAll(newList)
        costCenterList.forEach {
            it.isChecked = it.name == currentCostCenterName && it.code == currentCostCenterCode
        }
        adapter.setNewData(costCenterList)
    }

    /**
     * When costTypeCode is null or empty, the checked flags arrive unchanged from newList;
     * otherwise every entry with an equal costTypeCode is checked and the rest unchecked.
     */
    fun updateFeeTypeList(newList: List<ApplyCommonBean.DataBean.ListBean>, costTypeCode: String?) {
        layoutResId = R.layout.item_select_form_data_fee_type
        feeTypeList.clear()
        feeTypeList.addAll(newList)
        if (!costTypeCode.isNullOrEmpty()) {
            feeTypeList.forEach {
                it.isChecked = it.costTypeCode == costTypeCode
            }
        }
        adapter.setNewData(feeTypeList)
    }

    /**
     * Same selection rule as updateFeeTypeList, keyed on s; this list is what clearing the input
     * restores for type 100005.
     */
    fun updateCostTypeList(newList: List<ApplyCommonBean.DataBean.ListBean>, s: String?) {
        layoutResId = R.layout.item_select_form_data_fee_type
        costTypeList.clear()
        costTypeList.addAll(newList)
        if (!s.isNullOrEmpty()) {
            costTypeList.forEach {
                it.isChecked = it.costTypeCode == s
            }
        }
        adapter.setNewData(costTypeList)
    }

    /**
     * @param newList 列表
     * @param code    已选择子对象code
     */
    fun updateProdAndSerList(newList: List<ApplyCommonBean.DataBean.ListBean>, code: String) {
        // Matches the selected code against prodAndSer rather than code; an empty code keeps the
        // incoming flags.
        layoutResId = R.layout.item_select_form_data_fee_type
        prodAndSerList.clear()
        prodAndSerList.addAll(newList)
        if (code.isNotEmpty()) {
            prodAndSerList.forEach {
                it.isChecked = it.prodAndSer == code
            }
        }
        adapter.setNewData(prodAndSerList)
    }

    /**
     * 更新wbs列表
     *
     * @param newList 列表
     * @param code    已选择子对象code
     */
    fun updateWbsList(newList: List<ApplyCommonBean.DataBean.ListBean>, code: String = "") {
        // The default empty code leaves incoming checked flags untouched; any other code checks
        // the entries whose code equals it.
        layoutResId = R.layout.item_select_form_data_wbs_layout
        wbsList.clear()
        wbsList.addAll(newList)
        if (code.isNotEmpty()) {
            wbsList.forEach {
                it.isChecked = it.code == code
            }
        }
        adapter.setNewData(wbsList)
    }

    /**
     * Shorthand for updateWbsList with the empty default code.
     */
    fun updateWbsListWithoutCode(newList: List<ApplyCommonBean.DataBean.ListBean>) {
        updateWbsList(newList)
    }

    /**
     * Appends after whatever the adapter currently shows, i.e. after the list given by the last
     * setNewData call, which may be a filtered result.
     */
    fun appendSearchResults(newList: List<ApplyCommonBean.DataBean.ListBean>) {
        adapter.addData(newList)
    }

    /**
     * Also appends after the current adapter data, so the backing lists do not receive these items
     * and clearing the input drops them.
     */
    fun appendPageResults(newList: List<ApplyCommonBean.DataBean.ListBean>) {
        adapter.addData(newList)
    }

    fun updateInnerOrderList(
        newList: List<ApplyCommonBean.DataBean.ListBean>,
        code: String
    ) {
        // Checked flags match on code; an empty code keeps the incoming flags.
        layoutResId = R.layout.item_select_form_data_inner_order_layout
        innerOrderList.clear()
        innerOrderList.addAll(newList)
        if (code.isNotEmpty()) {
            innerOrderList.forEach {
                it.isChecked = it.code == code
            }
        }
        adapter.setNewData(innerOrderList)
    }

    /**
     * Matches the chosen value against innerOrderNo, not code; an empty code keeps the incoming
     * flags.
     */
    fun updateWorkOrderList(newList: List<ApplyCommonBean.DataBean.ListBean>, code: String = "") {
        layoutResId = R.layout.item_select_work_order_layout
        workOrderList.clear()
        workOrderList.addAll(newList)
        if (code.isNotEmpty()) {
            workOrderList.forEach {
                it.isChecked = it.innerOrderNo == code
            }
        }
        adapter.setNewData(workOrderList)
    }

    fun updateWorkOrderListWithoutCode(newList: List<ApplyCommonBean.DataBean.ListBean>) {
        updateWorkOrderList(newList)
    }

    /**
     * Like updatePlainList, it neither sets layoutResId nor touches checked flags.
     */
    fun updateFlatList(newList: List<ApplyCommonBean.DataBean.ListBean>) {
        flatList.clear()
        flatList.addAll(newList)
        adapter.setNewData(flatList)
    }

    /**
     * Same name-and-code rule as updateCostCenterList; bankList is also the source for the type
     * 100006 local search.
     */
    fun updateBankList(newList: List<ApplyCommonBean.DataBean.ListBean>, bankName: String, bankCode: String) {
        layoutResId = R.layout.item_window_select_cost_center_layout
        bankList.clear()
        bankList.addAll(newList)
        bankList.forEach {
            it.isChecked = it.name == bankName && it.code == bankCode
        }
        adapter.setNewData(bankList)
    }

    /**
     * Returning true consumes only the IME search action; other actions fall through to default
     * handling.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onNetworkSearchCallBack?.invoke(inputView.text)
            return true
        }
        return false
    }

    /**
     * Forwarded without inspecting the event.
     */
    private fun onRefresh(h: RefreshLayout) {
        onRefreshCallBack?.invoke()
    }

    private fun onLoadMore(h: RefreshLayout) {
        onLoadMoreCallBack?.invoke()
    }

    /**
     * Runs dismiss() and then records the click through SensorsDataAutoTrackHelper.
     */
    @SensorsDataInstrumented
    private fun onCancelClick(v: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private fun onSearchActionClick(v: View) {
        val editableText = inputView.text
        // Only the remotely searched types react; the adapter gets the keyword and the caller
        // receives the live Editable from the input.
        if (dataType == 100001 || dataType == 100004 || dataType == 100007) {
            adapter.setHighlightKeyword(editableText.toString())
            onNetworkSearchCallBack?.invoke(editableText)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private fun onClearInputClick(v: View) {
        // Clearing the text also fires the watchers, which hide the clear button and, for 100000,
        // 100002 and 100006, already restore the full list.
        inputView.setText("")
        when (dataType) {
            // Type 100007 has no local list, so the caller reloads through
            // onClearInputViewCallBack, which receives the dataType.
            100007 -> {
                adapter.setHighlightKeyword("")
                onClearInputViewCallBack?.invoke(dataType)
            }
            // The other remotely searched types reset the keyword and fall back to the last list
            // passed to their update method.
            100001 -> {
                adapter.setHighlightKeyword("")
                adapter.setNewData(wbsList)
            }
            100004 -> {
                adapter.setHighlightKeyword("")
                adapter.setNewData(workOrderList)
            }
            100005 -> {
                adapter.setHighlightKeyword("")
                adapter.setNewData(costTypeList)
            }
            100002 -> adapter.setNewData(innerOrderList)
            100000 -> adapter.setNewData(costCenterList)
            100006 -> adapter.setNewData(bankList)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The position indexes the adapter's current data, which may be a filtered subset, so the
        // item is read from this.adapter rather than from a backing list.
        dismiss()
        onItemClickListener?.bindItem(view, position, this.adapter.data[position])
    }

    /**
     * Case-sensitive substring match on name; an empty keyword never reaches here because the flow
     * filters it out.
     */
    private fun filterBanksByKeyword(keyword: String): List<ApplyCommonBean.DataBean.ListBean> {
        return bankList.filter { it.name.contains(keyword) }
    }

    /**
     * An entry matches when either its code or its name contains the keyword.
     */
    private fun filterInnerOrdersByKeyword(keyword: String): List<ApplyCommonBean.DataBean.ListBean> {
        return innerOrderList.filter { i -> i.code.contains(keyword) || i.name.contains(keyword) }
    }

    /**
     * Substring match on name only, invoked from the search flow upstream of
     * flowOn(Dispatchers.IO).
     */
    private fun filterCostCentersByKeyword(keyword: String): List<ApplyCommonBean.DataBean.ListBean> {
        return costCenterList.filter { it.name.contains(keyword) }
    }
}
