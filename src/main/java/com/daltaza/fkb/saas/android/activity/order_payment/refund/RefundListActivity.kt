/*
 * Shows the user's refund history as a paged list with pull-to-refresh and load-more, and opens a
 * refund's detail screen when a row is tapped. One page counter drives every request: refresh and
 * both retry buttons reset it to 1, load-more raises it, and initData sends its current value to
 * the repository. initListener hands the activity to the repository. Results then come back
 * through onData and failures through onStateChanged2 or onError3, all under action 1. Each of
 * those callbacks dismisses the loading dialog and ends any refresh or load-more animation. A
 * non-empty first page replaces the list, and later pages append to it.
 */
package com.daltaza.fkb.saas.android.activity.order_payment.refund

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.approval.RefundHistoryRepo
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions
import app.quanotec.net.basemoudel.view.StatusView
import app.loading.LoadingDialogHelper
import app.util2.StatusBarHelper
import adapter.StateListener
import callback.DataCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.adapter.reimburse.refund.RefundListAdapter
import com.daltaza.fkb.saas.android.bean.RefundDetailBean
import com.daltaza.fkb.saas.android.bean.RefundListBean
import com.scwang.smartrefresh.layout.api.RefreshLayout

class RefundListActivity : BaseActivity(), View.OnClickListener, DataCallback,   StateListener {

    companion object {
        fun start(context: Context){
            context.startActivity(Intent(context,RefundListActivity::class.java))
        }
    }

    private val titleBar: TextView by lazy { findViewById<TextView>(R.id.title_bar) }
    private val relBack: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.back) }
    private val refreshLayout: RefreshLayout by lazy { findViewById(R.id.refresh_layout) }
    private val statusView: StatusView by lazy { findViewById<StatusView>(R.id.refund_status_view) }
    private val recyclerList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_list) }
    private val presenter: RefundHistoryRepo by lazy { RefundHistoryRepo(this) }
    private val adapter: RefundListAdapter by lazy { RefundListAdapter() }
    /**
     * Page sent with the next request. Failure paths step it back only while it is above 1, so it
     * never drops below 1.
     */
    private var page = 1

    override fun getLayoutId(): Int = R.layout.activity_refund_list

    override fun initListener() {
        relBack.setOnClickListener(this)
        // Registers this activity with the repository so that its results reach onData and its
        // failures reach the two state callbacks below.
        this.presenter.setView(this)
    }

    override fun registerEventBus() {
        super.registerEventBus()
        StatusBarHelper.setup(this)
    }

    override fun onData(data: Any?, type: Int) {
        LoadingDialogHelper.dismiss()
        // Only type 1 is handled; results of any other type just close the loading dialog.
        when (type) {
            1 -> {
                val list = (data as RefundListBean).data?.list as List<RefundDetailBean>
                // An empty first page means there are no refunds at all, so the empty state is
                // shown. An empty later page means the end was reached, so load-more is switched
                // off instead.
                if (list.isEmpty()) {
                    if (page==1){
                        statusView.showState(
                            CustomStateOptions().message(getString(R.string.str_no_refund))
                                .image(R.drawable.base_icon_status_no_content).buttonText(null)
                        )
                    }else{
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    if (page == 1) {
                        // A refresh resets page to 1, so the old rows are cleared here before the
                        // new ones are added. Otherwise the refreshed rows would be appended after
                        // the old ones.
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                    }
                    statusView.showContent()
                    adapter.addData(list)
                }
                // onData serves both gestures, so it ends both animations; ending one that is not
                // running has no effect on the list.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
            else -> {
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.text = getString(R.string.str_refund)
        recyclerList.adapter = adapter
        // The dialog opened here is closed by whichever of onData, onStateChanged2 or onError3
        // answers first.
        LoadingDialogHelper.showInternal(this)
        adapter.setOnItemClickListener { adapter, view, position ->
            openRefundDetail(
                adapter,
                view,
                position
            )
        }

        refreshLayout.setOnRefreshListener {
            reloadOnRefresh(it)
        }
        refreshLayout.setOnLoadMoreListener {
            loadNextPage(it)
        }
    }



    override fun onStateChanged2(isNetError: Boolean, action: Int) {
        LoadingDialogHelper.dismiss()
        when (action) {
            1 -> {
                if (isNetError) {
                    // The offline state is shown only for network errors. The page rollback and
                    // the ending of the animations below run for any state change with action 1.
                    statusView.showNoOffline(
                        object : View.OnClickListener {
                            override fun onClick(v: View) {
                                reloadOnEmptyClick(v)
                            }
                        })
                }
                // Example: a load-more from page 2 raises page to 3; if that fails, page returns
                // to 2, so the next load-more asks for page 3 again.
                if (page > 1) page--
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        }
    }

    override fun onError3(action: Int) {
        LoadingDialogHelper.dismiss()
        when (action) {
            1 -> {
                // Unlike the offline case, this error always replaces the content with the
                // page-lost state, whose button reloads from page 1.
                statusView.showPageLose(
                    object : View.OnClickListener {
                        override fun onClick(v: View) {
                            reloadOnRetryClick(v)
                        }
                    })
                if (page > 1) page--
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when {
            // The back view is the only view wired to this listener. The analytics call below runs
            // for every click, including back.
            v?.id == R.id.back -> finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun openRefundDetail(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped row's bean supplies the id that the detail screen is opened with.
        val detailBean = adapter.getItem(position) as RefundDetailBean
        RefundDetailActivity.start(
            this,
            detailBean.id
        )
    }

    private fun reloadOnRefresh(refreshlayout: RefreshLayout) {
        // Reset to the first page before requesting, so that onData clears the old rows when the
        // answer arrives.
        page = 1
        initData()
        // Re-enables load-more in case an earlier empty page had marked the list as finished.
        refreshLayout.resetNoMoreData()
    }

    /**
     * The page is set back if the request fails, so a later load-more asks for the same page
     * again.
     */
    private fun loadNextPage(refreshlayout: RefreshLayout) {
        page++
        initData()
    }

    @SensorsDataInstrumented
    private fun reloadOnRetryClick(v: View) {
        // Retrying from the page-lost state always restarts at page 1, whatever page had been
        // reached before.
        page = 1
        initData()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun reloadOnEmptyClick(v: View) {
        page = 1
        initData()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initData() {
        this.presenter.getRefundHistory(page)
    }

}
