/*
 * Shows the user's bill history as a paged list, with links to apply for a bill and to manage
 * headers. initView registers for events, shows a loading dialog and attaches the adapter;
 * bindListeners then wires the clicks and the refresh and load-more gestures; initData asks
 * DisbursementModel for the page held in pageIndex. Results come back through onData and
 * onError3 as type 1: page 1 replaces the list, and later pages are appended to it. Refresh,
 * retry and the event-bus message all reset pageIndex to 1, and load-more increments it.
 */
package com.daltaza.fkb.saas.android.activity.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions
import app.quanotec.net.basemoudel.view.StatusView

import callback.DataCallback

import app.dialog.LoadingDialogHelper

import app.common.EventBusHelper
import navigation.ActivityJump

import app.approval.DisbursementModel

import com.daltaza.fkb.saas.android.adapter.my.BillCenterHistoryListAdapter
import com.daltaza.fkb.saas.android.bean.BillHistoryBean

import com.jalbevia.trip.R

import app.util2.StatusBarHelper

import toast.ToastUtils2

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.Subscribe

import com.scwang.smartrefresh.layout.api.RefreshLayout

class BillingCenterActivity : BaseActivity(), View.OnClickListener, DataCallback {
    private val titleBar by lazy {
        findViewById<TextView>(R.id.title_bar)
    }
    private val relBack by lazy {
        findViewById<RelativeLayout>(R.id.back)
    }
    private val refreshLayout: RefreshLayout by lazy {
        findViewById(R.id.refresh_layout)
    }
    private val recyclerList: RecyclerView by lazy {
        findViewById(R.id.bill_list)
    }
    private val statusView: StatusView by lazy {
        findViewById(R.id.status_view)
    }
    private val billPresenter: DisbursementModel by lazy {
        DisbursementModel(this)
    }
    /**
     * One-based page requested by initData; starting from 1, two load-more gestures request page
     * 3.
     */
    private var pageIndex = 1
    /**
     * Assigned in initView, so initView must run before bindListeners, or the adapter access there
     * throws.
     */
    private lateinit var billAdapter: BillCenterHistoryListAdapter
    private val linearApplyBill: LinearLayout by lazy {
        findViewById(R.id.linear_apply_bill)
    }

    /**
     * 抬头管理
     */
    private val linearHeaderManger: LinearLayout by lazy {
        findViewById(R.id.linear_header_manger)
    }

    override fun bindListeners() {
        relBack.setOnClickListener(this)
        linearApplyBill.setOnClickListener(this)
        linearHeaderManger.setOnClickListener(this)
        // A child-view tap copies the row's mailInfo to the clipboard as plain text with no label,
        // then shows a toast.
        billAdapter.setOnItemChildClickListener { adapter, view, position ->
            val billCenterHistoryBean =
                adapter.data[position] as BillHistoryBean.DataBean.ListBean
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, billCenterHistoryBean.mailInfo))
            ToastUtils2.show("\u8ba2\u5355\u53f7\u590d\u5236\u6210\u529f")
        }
        billAdapter.setOnItemClickListener { adapter, view, position ->
            val billCenterHistoryBean =
                adapter.data[position] as BillHistoryBean.DataBean.ListBean
            // A tap on the row itself opens the detail screen for that bill's id.
            InvoiceDetailActivity.start(this, billCenterHistoryBean.id)
        }
        refreshLayout.setOnRefreshListener { //刷新
            // Clears the no-more-data state set by an earlier empty page, so load-more works again
            // after a refresh.
            refreshLayout.resetNoMoreData()
            pageIndex = 1
            initData()
        }
        refreshLayout.setOnLoadMoreListener { //加载更多
            pageIndex += 1
            initData()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    BillingCenterActivity::class.java
                )
            )
        }
    }

    override fun applyStatusBar() {
        super.applyStatusBar()
        StatusBarHelper.setup(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_billing_center
    }

    /**
     * Only type 1 results are handled; results of any other type are ignored.
     */
    override fun onData(result: Any?, type: Int) {
        if (type == 1) {
            val data = result as BillHistoryBean
            // Clearing on page 1 makes a refresh replace the rows instead of appending to them.
            if (pageIndex == 1) {
                billAdapter.data.clear()
                billAdapter.notifyDataSetChanged()
            }
            // An empty later page only ends load-more. An empty first page shows the empty state
            // with no button.
            if (data.data.list.isEmpty()) {
                if (pageIndex != 1) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    statusView.showState(
                        CustomStateOptions()
                            .message(getString(R.string.str_you_no_bill_message))
                            .image(R.drawable.base_icon_status_no_content)
                            .buttonText(null)
                    )
                }
            } else {
                statusView.showContent()
                billAdapter.addData(data.data.list)
            }
            // Both indicators are finished whichever gesture started the request, so neither keeps
            // spinning.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            LoadingDialogHelper.dismissWithDelay()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBusHelper.register(this)
        // This dialog is dismissed in onData or onError3 once the first response arrives.
        LoadingDialogHelper.showInternal(this)
        titleBar.text = getText(R.string.bill_center)
        billAdapter = BillCenterHistoryListAdapter()
        recyclerList.adapter = billAdapter
    }


    /**
     * For type 1, retry reloads from page 1; for any type, the indicators stop and the dialog is
     * dismissed.
     */
    override fun onError3(type: Int) {
        if (type == 1) {
            statusView.showPageLose {
                pageIndex = 1
                initData()
            }
        }
        if (pageIndex > 1) pageIndex--
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        LoadingDialogHelper.dismissWithDelay()
    }

    override fun initData() {
        billPresenter.loadInvoiceHistory(pageIndex)
    }

    override fun onClick(v: View) {
        // Compares the clicked view with the lazily found views, which are the only ones given
        // this listener.
        if (v == relBack) {
            finish()
        } else if (v == linearApplyBill) {
            ActivityJump.openBillingOrderPay(this)
        } else if (v == linearHeaderManger) {
            HeaderManageActivity.start(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so no events reach a destroyed activity.
        EventBusHelper.unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(m: Message) {
        // Only this message code with arg1 equal to 1 reloads page 1, which onData then uses
        // to replace the list.
        if (m.what == 1048627) {
            when (m.arg1) {
                1 -> {
                    pageIndex = 1
                    billPresenter.loadInvoiceHistory(pageIndex)
                }
            }
        }
    }
}
