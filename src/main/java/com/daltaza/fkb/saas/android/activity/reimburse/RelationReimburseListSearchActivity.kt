/*
 * Lets the user search reimbursement orders to link, shows them in a paged, pull-to-refresh list,
 * and opens a supplement-reimbursement screen when an item is tapped. Each request goes to the
 * presenter with the current page index, a page size of 10 and the raw text of the search box.
 * Results come back through onData (type 1 fills the list, type 2 appends to it), and problems
 * come back through onError3 and onStateChanged2. pageIndex is the shared paging state: each
 * successful response advances it, while a refresh, search action or retry resets it to 1 and
 * re-enables load-more first. A main-thread EventBus message can close the page.
 */
package com.daltaza.fkb.saas.android.activity.reimburse

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.approval.ReimbursementModel2
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.quanotec.net.basemoudel.view.StatusView
import app.invoice.ItemBinder
import app.loading.dismissDialogAfter
import app.loading.showNoCancelLoadingDialog
import navigation.ActivityJump
import app.navigation.EventSender
import app.util.LogUtils2
import app.util2.AppUtils
import app.util2.StatusBarHelper
import callback.DataCallback
import com.jalbevia.trip.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.adapter.reimburse.ReimburseListItemAdapter
import com.daltaza.fkb.saas.android.bean.ReimburseListBean
import com.daltaza.fkb.saas.android.view.ClearEditText
import com.daltaza.fkb.saas.android.view.DividerItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import adapter.StateListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc: 搜索关联报销单
 */
class RelationReimburseListSearchActivity : BaseActivity(), DataCallback, OnRefreshLoadMoreListener, ItemBinder,StateListener, TextWatcher, TextView.OnEditorActionListener {

    /**
     * These views are looked up lazily on first access, so none of them may be touched before the
     * layout from getLayoutId is set.
     */
    private val refreshLayout:SmartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.refreshLayout) }
    private val statusView: StatusView by lazy { findViewById<StatusView>(R.id.status_view) }
    private val whiteLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.white_layout) }
    private val info: ConstraintLayout by lazy { findViewById<ConstraintLayout>(cn.udesk.R.id.info) }
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.relation_apply_recyclerView) }
    private val searchBar: LinearLayout by lazy { findViewById<LinearLayout>(cn.udesk.R.id.search_bar) }
    private val mSearch: ClearEditText by lazy { findViewById<ClearEditText>(R.id.et_search) }
    private val back: TextView by lazy { findViewById<TextView>(R.id.back_tv) }
    /**
     * The presenter is created with this activity as its callback, and initData registers it again
     * through setUiCallback before the first request.
     */
    private val presenter by lazy { ReimbursementModel2(this, this) }
    /**
     * This is the next page to request. It starts at 1 and goes up by one after each page lands,
     * so after the first page it is 2 and the next load-more asks for page 2.
     */
    private var pageIndex = 1
    private var keyword: String? = null
    private lateinit var adapter: ReimburseListItemAdapter

    /**
     * Retry buttons on the offline and page-lost states reuse the search click, which restarts
     * from page 1.
     */
    private val retryListener = View.OnClickListener {
        onSearchClick(it)
    }

    /**
     * The sticky event removed here is posted again in onDestroy. The first page is requested at
     * once, with the search box still empty.
     */
    override fun initData() {
        EventSender.removeSticky(this)
        presenter.setUiCallback(this)
        showNoCancelLoadingDialog()
        requestData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        searchBar.visibility = View.VISIBLE
        whiteLayout.visibility = View.GONE
        recyclerView.addItemDecoration(DividerItemDecoration(this, 1, R.drawable.sgcc_shape_radius10_00000000))
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ReimburseListItemAdapter()
        adapter.setHideStatus(true)
        recyclerView.adapter = adapter
        mSearch.addTextChangedListener(this)
        mSearch.setOnEditorActionListener(this)
        statusView.showContent()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindListeners() {
        back.setOnClickListener { onBackClick(it) }
        refreshLayout.setOnRefreshLoadMoreListener(this)
        adapter.setListener(this)
        // Returning false lets the edit text handle the touch normally. Showing the cursor undoes
        // the hiding done in dispatchTouchEvent and onEditorAction.
        mSearch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                mSearch.isCursorVisible = true
            }
            false
        }
    }

    /**
     * The dialog is dismissed for any type. Only types 1 and 2 update the list.
     */
    override fun onData(data: Any?, type: Int) {
        dismissDialogAfter(0)
        info.visibility = View.VISIBLE
        when (type) {
            1 -> {
                refreshLayout.finishRefresh()
                val bean = data as ReimburseListBean
                val dataBean = bean.data
                adapter.setNewData(dataBean.list)
                pageIndex ++
                val total =dataBean.totalSize
                // Load-more stops once the adapter holds as many rows as the server total. For
                // example, with totalSize 23 and pages of 10, the third page brings the count to
                // 23 and disables further loading.
                if (total == adapter.itemCount) {
                    refreshLayout.setNoMoreData(true)
                }
                statusView.showContent()
            }
            2 -> {
                refreshLayout.finishLoadMore()
                val bean = data as ReimburseListBean
                val dataBean = bean.data
                adapter.addData(dataBean.list)
                pageIndex ++
                val total =dataBean.totalSize
                if (total == adapter.itemCount) {
                    refreshLayout.setNoMoreData(true)
                }
            }
        }
    }

    /**
     * Every ACTION_DOWN anywhere on the screen hides the keyboard and the search cursor before
     * normal dispatch. Other events go to the window first and fall back to onTouchEvent if it
     * does not consume them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            AppUtils.hideSoftInput(this)
            mSearch.isCursorVisible = false
            return super.dispatchTouchEvent(ev)
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    /**
     * Tapping a row opens the supplement-reimbursement screen with the row's order numbers. A
     * position with no item does nothing.
     */
    override fun bindView(view: View, position: Int) {
        val item : ReimburseListBean.DataBean.ResultBean = adapter.getItem(position)
                ?: return
        ActivityJump.openCreateSupplementReimburse(this, item.orderNo, item.tripOrderNo, 1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishPage(m: Message) {
        // 收到对应事件时关闭当前页面
        if (m.what == 1048601){
            if (m.arg1 == 1){
                finish()
            }
        }
    }

    override fun registerBus() {
        super.registerBus()
        StatusBarHelper.setup(this)
    }

    /**
     * When the reported flag is true, the list and the info bar are cleared, any running refresh
     * or load-more is stopped, and the offline view is shown with the retry action.
     */
    override fun onStateChanged2(netConnected: Boolean, type: Int) {
        if (netConnected) {
            info.visibility = View.GONE
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            adapter.setNewData(null)
            statusView.showNoOffline(retryListener)
        }
    }

    /**
     * Type 3 shows the empty-reimbursement view without a retry. Type 15 shows the page-lost view
     * with a retry. Other types only stop the loading indicators.
     */
    override fun onError3(type: Int) {
        dismissDialogAfter(0)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        when (type) {
            3 -> {
                //这里也没有单据
                info.visibility = View.GONE
                adapter.setNewData(null)
                statusView.showNoReimburse()
            }
            15 -> {
                info.visibility = View.GONE
                adapter.setNewData(null)
                statusView.showPageLose(retryListener)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventSender.postSticky(this)
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        LogUtils2.logError("beforeTextChanged")
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // The text is dereferenced without a null check. Emptying the box resets keyword but sends
        // no new request.
        if (text!!.isEmpty()){
            keyword = ""
            return
        }
    }

    override fun afterTextChanged(text: Editable?) {
        LogUtils2.logError("afterTextChanged")
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        requestData()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // The page is reset before the request because requestData reads pageIndex. The
        // no-more-data flag is cleared so load-more works again after the list has been exhausted.
        pageIndex = 1
        refreshLayout.setNoMoreData(false)
        requestData()
    }

    private fun requestData(){
        // The query comes from the edit text at call time, not from keyword, so untrimmed text is
        // sent as typed.
        presenter.loadRelationReimburse(pageIndex, 10,mSearch.text.toString())
    }

    override fun onEditorAction(tv: TextView?, keyId: Int, event: KeyEvent?): Boolean {
        if (keyId == EditorInfo.IME_ACTION_SEARCH){
            val text = tv!!.text.toString()
            val length = text.length
            var first = length - 1
            var last = 0
            var targetFirst = true
            // The loop trims characters at or below space from both ends, first moving last
            // forward and then first backward. For "  ab ", last stops at 2 and first at 3, giving
            // "ab". For an all-blank or empty string the indices cross and the result is empty.
            while (first >= last){
                val it = if (targetFirst) text[last] else text[first]
                val isBlack = it <= ' '
                if (targetFirst) {
                    if (isBlack) last ++ else targetFirst = false
                } else {
                    if (isBlack) first -- else break
                }
            }
            keyword = text.subSequence(last, first+1).toString()
            AppUtils.hideSoftInput(this)
            mSearch.isCursorVisible = false
            showNoCancelLoadingDialog()
            // The dialog is shown before onRefresh, which restarts from page 1 with the current
            // box text.
            onRefresh(refreshLayout)
            // Returning true consumes the search action. Every other editor action returns false
            // and keeps its default handling.
            return true
        }
        return false
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onSearchClick(view: View) {
        // A tap here (it is only reached through retryListener) does the same reset and reload as
        // onRefresh, but also shows the blocking dialog.
        showNoCancelLoadingDialog()
        pageIndex = 1
        refreshLayout.setNoMoreData(false)
        requestData()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_relation_reimburse
    }


}
