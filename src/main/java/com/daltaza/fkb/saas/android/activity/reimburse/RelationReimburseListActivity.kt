/*
 * Lists reimbursement forms that can be linked, with pull-to-refresh and load-more, and opens the
 * supplementary-reimbursement creation screen for a tapped row. The page counter starts at 1 and
 * rises only after a successful response. Refresh and retry reset it to 1, so load-more just
 * requests the current value. Responses arrive in onData, where type 1 replaces the list and type
 * 2 appends to it. Failures arrive in onStateChanged2 or onError3, which empty the list, hide the
 * info view and show a status page; where that page has a button, it retries from page 1.
 */
package com.daltaza.fkb.saas.android.activity.reimburse

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.approval.ReimbursementModel2
import app.invoice.ItemBinder
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.quanotec.net.basemoudel.view.StatusView
import app.loading.LoadingDialogHelper
import navigation.ActivityJump
import app.navigation.EventSender
import app.util2.StatusBarHelper
import adapter.StateListener
import callback.DataCallback
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.adapter.reimburse.ReimburseListItemAdapter
import com.daltaza.fkb.saas.android.bean.ReimburseListBean
import com.daltaza.fkb.saas.android.view.DividerItemDecoration
import org.greenrobot.eventbus.Subscribe
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.ThreadMode

/**
 * 可关联报销单列表
 */
class RelationReimburseListActivity : BaseActivity(),View.OnClickListener, DataCallback,
    OnRefreshLoadMoreListener,
    ItemBinder, StateListener {
    private val refreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.refreshLayout) }
    private val presenter: ReimbursementModel2 by lazy { ReimbursementModel2(this,this) }
    private val statusView: StatusView by lazy { findViewById(R.id.status_view) }
    private val search: ImageView by lazy { findViewById(R.id.right_bar_image) }
    /**
     * The info view is made visible whenever data arrives and is hidden on every failure state
     * that clears the list.
     */
    private val info: ConstraintLayout by lazy { findViewById(cn.udesk.R.id.info) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.relation_apply_recyclerView) }
    /**
     * Assigned only in initView, yet initListener already uses it. initView must therefore run
     * before initListener, or the lateinit access throws.
     */
    private lateinit var adapter: ReimburseListItemAdapter
    private var page = 1

    override fun getLayoutId(): Int = R.layout.activity_relation_reimburse

    override fun initListener() {
        findViewById<View>(R.id.back).setOnClickListener(this)
        findViewById<View>(R.id.right_bar_image).setOnClickListener(this)
        refreshLayout.setOnRefreshLoadMoreListener(this)
        adapter.setListener(this)
    }

    override fun registerEventBus() {
        super.registerEventBus()
        StatusBarHelper.setup(this)
    }

    override fun onData(data: Any?, type: Int) {
        // Closes the loading dialog opened by initData or onRetryClick.
        LoadingDialogHelper.dismissAfter(0L)
        info.setVisibility(View.VISIBLE)
        when (type) {
            1 -> {
                refreshLayout.finishRefresh()
                val bean = data as ReimburseListBean
                adapter.setNewData(bean.data.list)
                // Page moves on only after a successful response, so onLoadMore asks for whatever
                // page this leaves.
                page++
                if (bean.data.totalSize == adapter.getItemCount()) {
                    refreshLayout.setNoMoreData(true)
                }
                statusView.showContent()
            }
            2 -> {
                refreshLayout.finishLoadMore()
                val bean = data as ReimburseListBean
                adapter.addData(bean.data.list)
                page++
                if (bean.data.totalSize == adapter.getItemCount()) {
                    refreshLayout.setNoMoreData(true)
                }
            }
        }
    }

    override fun initData() {
        EventSender.removeSticky(this)
        presenter.setUiCallback(this)
        LoadingDialogHelper.showInternal(this)
        requestList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_bar).text = "关联报销单"
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                1,
                R.drawable.sgcc_shape_radius10_00000000
            )
        )
        recyclerView.layoutManager = (LinearLayoutManager(this))
        search.setImageResource(R.drawable.icon_search_city_select)
        search.visibility =View.VISIBLE
        adapter = ReimburseListItemAdapter()
        adapter.setHideStatus(true)
        recyclerView.adapter = adapter
        statusView.showContent()
    }

    /**
     * Only network errors change the screen here. Other state changes leave the list, the info
     * view and any running refresh or load-more as they are.
     */
    override fun onStateChanged2(isNetError: Boolean, action: Int) {
        if (isNetError) {
            info.visibility = View.GONE
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // Emptying the list leaves only the status page on screen, with no rows from an
            // earlier load behind it.
            adapter.setNewData(null)
            statusView.showNoOffline(backListener)
        }
    }

    override fun onError3(action: Int) {
        LoadingDialogHelper.dismissAfter(0L)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        when (action) {
            // Action 3 shows the no-reimbursement state, which gets no retry listener. Action 15
            // shows the page-lost state with retry. Any other action only ends the animations.
            3 -> {
                info.visibility = View.GONE
                adapter.setNewData(null)
                statusView.showNoReimburse()
            }
            15 -> {
                info.visibility = View.GONE
                adapter.setNewData(null)
                statusView.showPageLose(backListener)
            }
        }
    }
    @SensorsDataInstrumented
    private fun onRetryClick(v: View) {
        LoadingDialogHelper.showInternal(this)
        page = 1
        // Re-enables load-more, which an earlier response matching totalSize may have switched
        // off.
        refreshLayout.setNoMoreData(false)
        requestList()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (v.id == R.id.back) {
            finish()
        }
        if (v.id == R.id.right_bar_image) {
            // The search button and the back view share this listener. The analytics call below
            // runs for both clicks.
            ActivityJump.openRelationReimburseListSearch(this)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 关联关闭当前页面提醒
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishPage(m: Message) {
        // The activity closes only when both the message's what and arg1 equal the checked values;
        // any other Message posted on the bus is ignored.
        if (m.what == 1048601 && m.arg1 == 1) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventSender.postSticky(this)
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        page = 1
        // Re-enables load-more before the first page is requested again; onData type 1 then
        // replaces the list.
        refreshLayout.setNoMoreData(false)
        requestList()
    }

    /**
     * The page is not raised here because onData already did so after the last success. A failed
     * load-more therefore repeats the same page.
     */
    override fun onLoadMore(refreshlayout: RefreshLayout) {
        requestList()
    }
    /**
     * 请求列表接口
     */
    private fun requestList() {
        presenter.loadRelationReimburse(page, 10, null)
    }
    override fun bindView(v: View, position: Int) {
        val bean = adapter.getItem(position)
        // BaseQuickAdapter.getItem returns null for a position outside the data, and such taps are
        // ignored.
        if (bean != null) {
            ActivityJump.openCreateSupplementReimburse(
                this,
                bean.orderNo,
                bean.tripOrderNo,
                1
            )
        }

    }

    /**
     * One retry listener, shared by the offline and page-lost states, so both restart loading from
     * page 1.
     */
    private val backListener: View.OnClickListener = View.OnClickListener {
        onRetryClick(it)
    }


}
