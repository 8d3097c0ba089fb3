/*
 * Shows the detail lines of one loan order in a vertical list. initView builds the RecyclerView
 * and its adapter. loadData shows a loader and requests the detail for the orderNo extra, and the
 * reply comes back through the ActivityInitializer callbacks. onSuccess hides the loader and hands
 * the bean's detailList to the adapter, while onFailure only hides the loader and leaves the list
 * empty. detailAdapter is lateinit, so initView must have run before any reply reaches onSuccess.
 */
package com.jalbevia.trip.reimbursement.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import callback.ActivityInitializer
import com.jalbevia.trip.reimbursement.R
import com.jalbevia.trip.reimbursement.bean.LoanDetailBean
import com.jalbevia.trip.reimbursement.remote.RelationLoanModel
import app.reimbursement.LoanDetailAdapter
import app.loading.LoadingDialogHelper
import app.util2.StatusBarHelper

class LoanAndApplyDetailActivity : BaseActivity(), ActivityInitializer {
    lateinit var detailAdapter: LoanDetailAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_loan_and_apply_detail
    }

    override fun setStatusBar() {
        StatusBarHelper.setStatusBar(this)
    }

    override fun initListener() {
        findViewById<View>(R.id.back).setOnClickListener { v: View -> onBackClick(v) }
    }

    override fun initData() {
    }

    override fun loadData() {
        super.loadData()
        LoadingDialogHelper.showInternal(this)
        // A missing orderNo extra passes null into the request.
        RelationLoanModel(this, this).requestLoanDetail(intent.getStringExtra("orderNo"))
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_bar).text = "借款单详情"
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        detailAdapter = LoanDetailAdapter(LayoutInflater.from(this))
        recyclerView.adapter = detailAdapter
    }

    override fun onFailure(code: Int, state: Int) {
        LoadingDialogHelper.dismissAfter()
    }

    override fun onSuccess(data: Any?, code: Int) {
        LoadingDialogHelper.dismissAfter()
        // A null result or one of another type makes this cast throw; this screen makes only this
        // one request, so each reply it receives is treated as a LoanDetailBean.
        val bean = data as LoanDetailBean
        detailAdapter.replaceItems(bean.data.detailList)
    }

    private fun onBackClick(v: View) {
        finish()
    }
}
