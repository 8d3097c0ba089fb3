/*
 * Shows the reimbursement forms linked to one record, whose id comes from the "id" intent extra.
 * initView sets up the RecyclerView and toolbar, and initData shows a loading dialog and asks
 * ReimListModel to load the list. Results come back through onSuccess with data or onFailure with
 * a state; both dismiss the dialog. A non-empty list replaces reimList, an empty one shows a
 * message, and a failure shows an error view whose retry runs initData again.
 */
package com.jalbevia.trip.lnvoiceclip.activity

import invoice.adapter.ReimAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.quanotec.net.basemoudel.view.StatusView
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.jalbevia.trip.lnvoiceclip.R
import com.jalbevia.trip.lnvoiceclip.bean.ReimData
import com.jalbevia.trip.lnvoiceclip.bean.ReimListData
import com.jalbevia.trip.lnvoiceclip.model.ReimListModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import callback.ActivityInitializer
import app.dialog.LoadingDialogHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.reimbursement.navigation.ReimbursementNavigator
import app.invoice2.TitleBarHelper
import app.util2.StatusBarHelper

/**
 * Description 关联报销列表
 */
class ReimListActivity : BaseActivity(), ActivityInitializer, OnRefreshListener {

    /**
     * Holds the last non-empty result; it is cleared before being refilled, so old and new rows
     * never mix, and then handed to the adapter.
     */
    private var reimList = mutableListOf<ReimData>()

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ReimAdapter(layoutInflater)
    }
    /**
     * Built lazily with this activity for both constructor arguments.
     */
    private val model by lazy(LazyThreadSafetyMode.NONE) {
        ReimListModel(this, this)
    }
    /**
     * When the "id" extra is absent, this is null and loadPageData sends no request.
     */
    private val listId: String? by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("id") }

    private val recyclerView: RecyclerView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.rvRecyclerView)
    }
    private val statusView: StatusView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.svStatusView)
    }
    private val smartRefreshLayout: SmartRefreshLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.srlSmartRefreshLayout)
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarHelper.setupImmersive(this)
        StatusBarHelper.setDarkFont(this, true)
    }

    /**
     * Retries through loadPageData directly, so no loading dialog appears, unlike initData.
     */
    override fun onRefresh(event: RefreshLayout) {
        smartRefreshLayout.setNoMoreData(false)
        loadPageData()
    }

    /**
     * Only ReimListData with type 3 is handled; any other data or type just dismisses the dialog.
     * An empty list leaves reimList and the adapter unchanged and shows the empty message.
     */
    override fun onSuccess(data: Any?, type: Int) {
        LoadingDialogHelper.dismissWithDelay(0L)
        when (data) {
            is ReimListData -> {
                if (type != 3) return
                smartRefreshLayout.finishRefresh()
                val list = data.data.list
                if (list.isNotEmpty()) {
                    reimList.clear()
                    reimList.addAll(list)
                    statusView.showContent()
                    adapter.setNewData(reimList)
                } else {
                    statusView.showEmpty("您还没有关联的报销单")
                }
            }
        }
    }

    override fun initData() {
        LoadingDialogHelper.showInternal(this)
        loadPageData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        TitleBarHelper.setTitle(this, "报销单列表")
        smartRefreshLayout.setOnRefreshListener(this)
    }

    override fun getLayoutId() = R.layout.lc_activity_reim_list

    /**
     * The row index i is ignored; only id and reimbNo are passed on to open the mobile
     * reimbursement's detail, as its own list opens it.
     */
    override fun setItemCallback() {
        adapter.setListener { i: Int, id: String, reimbNo: String ->
            ReimbursementNavigator.startViewDetailsWithOrder(this@ReimListActivity, 1, id, reimbNo)
        }
    }

    /**
     * Shows the error view only when result is 3 and type is 2; for example, result 3 with type 1
     * just dismisses the dialog and ends any refresh. Retry goes through initData, so the loading
     * dialog shows again.
     */
    override fun onFailure(result: Int, type: Int) {
        LoadingDialogHelper.dismissWithDelay(0L)
        smartRefreshLayout.finishRefresh()
        if (result != 3) return
        if (type != 2) return
        // 加载失败时点击重试
        statusView.showError {
            initData()
        }
    }

    /**
     * Shared by initData and onLoadFailed.
     */
    private fun loadPageData() {
        listId?.apply {
            model.requestReimList(this)
        }
    }
}
