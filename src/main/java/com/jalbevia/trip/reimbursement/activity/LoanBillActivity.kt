/*
 * Shows loan bills fetched by RelationLoanModel, lets the user filter them by order number and
 * pick some, and writes the picks back to ReimburseSession. initView builds the list, adapter and
 * search box, initData seeds the adapter with the session's current loan items and the "maxLen"
 * limit, and requestLoanBills shows a loading dialog before starting the request whose result
 * arrives in onSuccess or onFailure. dataList keeps every fetched bill, while the adapter only
 * shows the current filtered view of it. Confirming saves the adapter's selection, returns
 * RESULT_OK and closes; going back closes without touching the session.
 */
package com.jalbevia.trip.reimbursement.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import callback.ActivityInitializer
import listener.ChangeListener
import app.loading.LoadingDialogHelper
import app.reimburse.ReimburseSession
import app.reimbursement.LoanBillAdapter
import app.util2.StatusBarHelper
import com.jalbevia.trip.reimbursement.R
import com.jalbevia.trip.reimbursement.bean.LoanBillBean
import com.jalbevia.trip.reimbursement.remote.RelationLoanModel

class LoanBillActivity : BaseActivity(), ActivityInitializer, ChangeListener {
    /**
     * Lateinit, so any use of adapter or positiveTV before initView assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: LoanBillAdapter
    /**
     * Unfiltered source for filter; each successful response is appended to it rather than
     * replacing it.
     */
    private var dataList = ArrayList<LoanBillBean.DataDTO.ListDTO>()
    lateinit var positiveTV: TextView

    override fun getLayoutId(): Int = R.layout.activity_loan_bill

    override fun initStatusBar() {
        StatusBarHelper.setup(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_bar).text = "选择借款单"

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = LoanBillAdapter(LayoutInflater.from(this))
        recyclerView.adapter = adapter

        positiveTV = findViewById<TextView>(R.id.positiveTV)

        val searchEt = findViewById<EditText>(R.id.searchEt)
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty key, which restores the full list.
                val string = s?.toString() ?: ""
                filter(string);
            }
        })
    }
    /**
     * searchEt输入搜索关键字之后，按单号过滤列表
     */
    private fun filter(key: String) {
        //单号包含关键字的借款单
        val tempDataList = ArrayList<LoanBillBean.DataDTO.ListDTO>()

        // An empty key shows every bill; otherwise matching is a case-sensitive substring test, so
        // key "12" keeps "A123" and drops "B45".
        if (TextUtils.isEmpty(key)) {
            adapter.replaceItems(dataList)
        } else {
            for (bean in dataList) {
                if (bean.xmlOrderNo.contains(key)) {
                    tempDataList.add(bean)
                }
            }
            adapter.replaceItems(tempDataList)
        }
    }

    override fun initData() {
        val selectItems: List<LoanBillBean.DataDTO.ListDTO> =
                ReimburseSession.getInstance().getLoanItems()
        adapter.addAllSelected(selectItems)
        // Without the "maxLen" extra the adapter gets 0.
        adapter.setMaxSelectCount(intent.getIntExtra("maxLen", 0))

        // Confirm starts enabled only when the session already held selected loan items.
        positiveTV.isEnabled = selectItems.size > 0
    }

    override fun bindListeners() {
        positiveTV.setOnClickListener { v -> onConfirmClick(v) }
        findViewById<View>(R.id.back).setOnClickListener { v -> onBackClick(v) }
        // Registers this activity as the adapter's ChangeListener.
        adapter.setChangeListener(this)
    }

    private fun onConfirmClick(tv: View) {
        // Replaces the session's loan items with whatever the adapter reports as selected now.
        ReimburseSession.getInstance().setLoanItems(adapter.getSelectList())
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * No setResult here, so the caller sees the default RESULT_CANCELED and the session keeps its
     * earlier items.
     */
    private fun onBackClick(v: View) {
        finish()
    }

    override fun setConfirmEnabled(selected: Boolean) {
        positiveTV.setEnabled(selected)
    }

    override fun requestLoanBills() {
        super.requestLoanBills()
        LoadingDialogHelper.showInternal(this)
        RelationLoanModel(this, this).request();
    }

    override fun onSuccess(response: Any, rotResId: Int) {
        LoadingDialogHelper.dismissAfter()
        // The cast throws ClassCastException for any other response type; rotResId is not used.
        val loanBillBean = response as LoanBillBean
        dataList.addAll(loanBillBean.data.list)

        // The full list is shown even if a search key is currently typed.
        adapter.replaceItems(dataList)
    }

    override fun onFailure(i: Int, code: Int) {
        // On failure only the dialog is dismissed; the list keeps whatever it held.
        LoadingDialogHelper.dismissAfter()
    }
}
