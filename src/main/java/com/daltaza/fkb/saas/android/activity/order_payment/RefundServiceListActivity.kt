package com.daltaza.fkb.saas.android.activity.order_payment

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.quanotec.net.basemoudel.view.StatusView

import app.approval.DisbursementModel
import app.loading.LoadingDialogHelper
import navigation.ActivityJump
import app.navigation.EventSender
import app.util2.StatusBarHelper
import adapter.StateListener
import callback.DataCallback

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.daltaza.fkb.saas.android.activity.order_payment.refund.RefundListActivity
import com.daltaza.fkb.saas.android.adapter.RefundServiceAdapter
import com.daltaza.fkb.saas.android.bean.OrderPaymentBean
import com.daltaza.fkb.saas.android.view.DividerItemDecoration
import com.jalbevia.trip.R

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description：退款服务列表页面
 */
class RefundServiceListActivity : BaseActivity(), View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener, DataCallback, StateListener {
    /**
     * All views resolve lazily on first access, so none may be touched before the layout from
     * getLayoutId() is set.
     */
    private val backView by lazy { findViewById<RelativeLayout>(R.id.back) }
    private val titleView by lazy { findViewById<TextView>(R.id.title_bar) }
    private val rightView by lazy { findViewById<TextView>(R.id.right_bar) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.relation_apply_recyclerView) }
    private val refreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.relation_apply_refreshLayout) }
    private val statusView by lazy { findViewById<StatusView>(R.id.status_view) }

    private val adapter by lazy {
        RefundServiceAdapter()
    }

    private val presenter by lazy { DisbursementModel(this) }

    /**
     * This id comes from cn.udesk.R rather than the app's R, so activity_refund_service must
     * contain a view with that id.
     */
    private val titleHint by lazy { findViewById<TextView>(cn.udesk.R.id.info) }

    /**
     * Next page to request. It starts at 1, is reset to 1 before each first-page load, and
     * advances only after a response with non-null data.
     */
    private var pageIndex = 1

    override fun getLayoutId(): Int = R.layout.activity_refund_service

    override fun initListener() {
        backView.setOnClickListener(this)
        rightView.setOnClickListener(this)
        // Registers this activity for both onRefresh and onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this)
        adapter.onItemClickListener = this
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarHelper.setupStatusBar(this)
    }

    override fun initData() {
        presenter.setCallback(this)
        LoadingDialogHelper.showInternal(this)
        // Request type 3 loads page 1 and replaces the list. Load-more uses type 4 and appends.
        presenter.loadOrderPayments(pageIndex, 3)
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventSender.removeSticky(this)
        titleView.text = "退款服务"
        rightView.text = "退款记录"
        titleHint.text = "支付时间超过12个月无法申请退款"

        val itemDecoration = DividerItemDecoration(
            this,
            1,
            R.drawable.sgcc_shape_radius10_00000000
        )
        recyclerView.addItemDecoration(itemDecoration)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        adapter.setNewData(null)
        recyclerView.adapter = adapter
    }

    override fun onData(data: Any?, type: Int) {
        // Runs for every response, including pull-to-refresh, where no loading dialog was shown.
        LoadingDialogHelper.dismissAfter(0L)

        when (type) {
            3 -> {
                refreshLayout.finishRefresh()
                // A type 3 result must be a non-null OrderPaymentBean; the cast throws on null or
                // any other type.
                val refundServiceBean = data as OrderPaymentBean
                if (null == refundServiceBean.data) {
                    statusView.showEmptyWithMessage(R.string.refund_service_list_empty)
                    return
                }
                // Compares the page just loaded, before the increment. With totalPage 2, page 1
                // does not match and the load-more of page 2 does.
                if (pageIndex == refundServiceBean.data.totalPage) {
                    //最后一页
                    refreshLayout.setNoMoreData(true)
                }
                val requestBeans = refundServiceBean.data.list
                if (null != requestBeans && requestBeans.size > 0) {
                    adapter.setNewData(requestBeans)
                    statusView.showContent()
                } else {
                    adapter.setNewData(null)
                    statusView.showEmptyWithMessage(R.string.refund_service_list_empty)
                }
                // Advances even when the list came back empty.
                pageIndex++
            }
            4 -> {
                refreshLayout.finishLoadMore()
                val refundServiceBean = data as OrderPaymentBean
                if (null == refundServiceBean.data) {
                    // Returning here skips the increment, so the next load-more asks for the same
                    // page again.
                    return
                }
                if (pageIndex == refundServiceBean.data.totalPage) {
                    //最后一页
                    refreshLayout.setNoMoreData(true)
                }
                val requestBeans = refundServiceBean.data.list
                if (null != requestBeans && requestBeans.size > 0) {
                    // Appends to what is already shown; duplicates from the server are not
                    // filtered.
                    adapter.addData(requestBeans)
                }
                pageIndex++
            }
        }
    }

    private fun onReloadClick(view: View) {
        pageIndex = 1
        refreshLayout.setNoMoreData(false)
        LoadingDialogHelper.showInternal(this)
        presenter.loadOrderPayments(pageIndex, 3)
    }

    /**
     * 重新加载第一页
     */
    private val retryClickListener = View.OnClickListener { v -> onReloadClick(v) }

    override fun onStateChanged(isShow: Boolean, requestType: Int) {
        LoadingDialogHelper.dismissAfter(0L)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        if (isShow) {
            // The offline view is shown only when isShow is true. The refresh layout is reset
            // either way.
            statusView.showNoOffline(retryClickListener)
        }
    }

    override fun onError3(requestType: Int) {
        LoadingDialogHelper.dismissAfter(0L)
        when (requestType) {
            3 -> {
                // A failed first-page load clears the list. A failed load-more keeps the items and
                // pageIndex.
                refreshLayout.finishRefresh()
                adapter.setNewData(null)
                statusView.showPageLose(retryClickListener)
            }
            4 -> {
                refreshLayout.finishLoadMore()
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> finish()
            R.id.right_bar -> RefundListActivity.start(this)//退款记录
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventSender.postSticky(this)
    }

    //打开“退款详情页面”
    override fun onItemClick(v: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Items come from data.list, so each is cast to OrderPaymentItemBean.
        val bean = v?.getItem(position) as OrderPaymentBean.DataBean.OrderPaymentItemBean
        ActivityJump.openRefundServiceDetail(this, bean.paymentOrderNo)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        this.refreshLayout.setNoMoreData(false)
        // Unlike initData and onReloadClick, no loading dialog is shown here.
        presenter.loadOrderPayments(pageIndex, 3)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        presenter.loadOrderPayments(pageIndex, 4)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateList(message: Message) {
        // Only this what value together with arg1 == 1 reloads page 1; other messages are ignored.
        if (message.what == 1048627 && message.arg1 == 1) {
            onRefresh(refreshLayout)
        }
    }
}
