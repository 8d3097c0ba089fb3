/*
 * Shows one refund's details: a status header with text and an icon, plus a list filled by
 * RefundHistoryAdapter. The refund id arrives as the "id" Intent extra set by start. initData
 * sends that id to RefundHistoryRepo, and the repo replies through onData, onStateChanged2 or
 * onError3, each of which acts only for request type 2. Both error views retry by calling initData
 * again, which rereads the same extra and shows the loading dialog anew.
 */
package com.daltaza.fkb.saas.android.activity.order_payment.refund

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.quanotec.net.basemoudel.view.StatusView

import app.approval.RefundHistoryRepo
import app.loading.LoadingDialogHelper
import app.refund.detail.RefundHistoryAdapter
import app.util2.StatusBarHelper
import adapter.StateListener
import callback.DataCallback
import com.jalbevia.trip.R

import com.daltaza.fkb.saas.android.bean.RefundHistoryDetailBean

/**
 * Description：退款详情页面
 */
class RefundDetailActivity : BaseActivity(), DataCallback, StateListener {

    private val relBack by lazy { findViewById<ImageView>(R.id.back) }
    private val ivStatus by lazy { findViewById<ImageView>(R.id.iv_refund_status) }
    private val tvStatus by lazy { findViewById<TextView>(R.id.tv_refund_status) }
    private val presenter by lazy { RefundHistoryRepo(this) }
    private val recycle by lazy { findViewById<RecyclerView>(R.id.refund_details_recycle) }
    private val refundDetailAdapter by lazy { RefundHistoryAdapter() }
    private val statusView by lazy { findViewById<StatusView>(R.id.status_view) }

    override fun getLayoutId(): Int {
        return R.layout.activity_refund_detail
    }

    override fun initListener() {
        relBack.setOnClickListener { finish() }
        // The repo gets this activity as its view here so replies come back to it; this must be in
        // place before initData sends the request.
        presenter.setView(this)
    }

    override fun setStatusBar() {
        StatusBarHelper.setupTransparentStatusBar(this)
    }

    override fun initData() {
        // A missing extra yields 0, which is still sent to the repo as is.
        val intExtra = intent.getIntExtra("id", 0)
        LoadingDialogHelper.showInternal(this)
        presenter.getRefundDetail(intExtra)
    }

    override fun initView(savedInstanceState: Bundle?) {
        recycle.layoutManager = LinearLayoutManager(this)
        recycle.adapter = refundDetailAdapter
    }

    override fun onData(data: Any?, requestType: Int) {
        LoadingDialogHelper.dismissAfter(0L)
        // Content is shown for any type 2 reply, even a null one; in that case the header and list
        // stay as they were.
        if (requestType == 2) {
            statusView.showContent()
            if (data != null) {
                val detail = data as RefundHistoryDetailBean
                // The adapter receives the whole detail before the header is set, so the list is
                // filled even when data or disbursementRefund is null.
                refundDetailAdapter.setDetail(detail)
                val refundHistoryDetailBeanData = detail.data
                refundHistoryDetailBeanData?.let {
                    it.disbursementRefund?.let { refund ->
                        when (refund.refundStatus) {
                            1 -> {
                                tvStatus.text = getString(R.string.str_refund_examine)
                                ivStatus.setImageResource(R.drawable.icon_refund_examine)
                            }
                            2 -> {
                                tvStatus.text = getString(R.string.str_refund_ing)
                                ivStatus.setImageResource(R.drawable.icon_refund_examine)
                            }
                            3 -> {
                                tvStatus.text = getString(R.string.str_refund_success)
                                ivStatus.setImageResource(R.drawable.icon_refund_success)
                            }
                            4 -> {
                                tvStatus.text = getString(R.string.str_refund_refuse)
                                ivStatus.setImageResource(R.drawable.icon_refund_refuse)
                            }
                            5 -> {
                                tvStatus.text = getString(R.string.str_refund_fail)
                                ivStatus.setImageResource(R.drawable.icon_refund_refuse)
                            }
                            else -> {
                                tvStatus.text = getString(R.string.str_refund_examine)
                                ivStatus.setImageResource(R.drawable.icon_refund_examine)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStateChanged2(isShow: Boolean, requestType: Int) {
        LoadingDialogHelper.dismissAfter(0L)
        if (requestType == 2) {
            // Only type 2 offline states show the retry view, and isShow is not checked here.
            statusView.showNoOffline { refundDetailTry() }
        }
    }

    private fun refundDetailTry() {
        initData()
    }

    override fun onError3(requestType: Int) {
        LoadingDialogHelper.dismissAfter(0L)
        if (requestType == 2) {
            // Retry runs the same id through initData again.
            statusView.showPageLose { refundDetailTry() }
        }
    }

    companion object {
        /**
         * Puts the refund id under the "id" key that initData reads.
         */
        fun start(context: Context, id: Int) {
            val intent = Intent(context, RefundDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
