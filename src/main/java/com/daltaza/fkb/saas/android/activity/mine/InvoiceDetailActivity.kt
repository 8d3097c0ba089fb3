/*
 * Shows the detail of one invoice. start passes an id extra, and initData reads it, shows a
 * loading dialog and asks DisbursementModel to load that invoice. The result comes back through
 * the DataCallback methods under request code 2. onData switches the status view to content,
 * bindInvoice fills the status badge and invoice fields, and the settlement list goes to the
 * adapter. The invoice status string is kept in SessionHolder while the screen is open and reset
 * to empty in onDestroy.
 */
package com.daltaza.fkb.saas.android.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.quanotec.net.basemoudel.view.StatusView

import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.BillDetailBean
import com.daltaza.fkb.saas.android.bean.DisbursementInvoiceBean
import com.daltaza.fkb.saas.android.view.DividerItemDecoration
import com.daltaza.fkb.saas.android.view.NotSideScrollRecyclerView

import app.loading.LoadingDialogHelper
import app.approval.DisbursementModel
import app.adapter.BillingItemAdapter
import app.session.SessionHolder
import app.util2.AppUtils
import app.util2.StatusBarHelper
import callback.DataCallback

class InvoiceDetailActivity : BaseActivity(), View.OnClickListener, DataCallback {
    /**
     * Each view is looked up on first access, so none of these may be read before the layout from
     * getLayoutId is the content view.
     */
    private val titleBar by lazy { findViewById<TextView>(R.id.title_bar) }
    private val relBack by lazy { findViewById<RelativeLayout>(R.id.back) }
    private val recyclerList by lazy { findViewById<NotSideScrollRecyclerView>(R.id.bill_detail_list) }
    private val statusView by lazy { findViewById<StatusView>(R.id.address_status_view) }

    private val itemTvHeadeader by lazy { findViewById<TextView>(R.id.item_tv_header) }
    private val tviBillNumber by lazy { findViewById<TextView>(R.id.tv_bill_number) }
    private val tvBankName by lazy { findViewById<TextView>(R.id.tv_add_bank_name) }
    private val tvBankCard by lazy { findViewById<TextView>(R.id.tv_bank_card) }
    private val tvEnterpriseAddress by lazy { findViewById<TextView>(R.id.tv_enterprise_address) }
    private val tvEnterprisePhone by lazy { findViewById<TextView>(R.id.tv_enterprise_phone) }
    private val tvBillMoney by lazy { findViewById<TextView>(R.id.tv_bill_money) }
    private val tvBillTime by lazy { findViewById<TextView>(R.id.tv_bill_time) }
    private val tvBillPostNumber by lazy { findViewById<TextView>(R.id.tv_bill_post_number) }
    private val relPostLayout by lazy { findViewById<RelativeLayout>(R.id.rel_post_layout) }
    private val relEmailAddress by lazy { findViewById<RelativeLayout>(R.id.rel_email_address) }
    private val tvEmailAddress by lazy { findViewById<TextView>(R.id.tv_email_address) }
    private val tvBillRemarks by lazy { findViewById<TextView>(R.id.tv_bill_remarks) }
    private val tvRejectReason by lazy { findViewById<TextView>(R.id.tv_reject_reason) }
    private val ivBillStatus by lazy { findViewById<ImageView>(R.id.iv_bill_status) }
    private val tvBillStatus by lazy { findViewById<TextView>(R.id.tv_bill_status) }
    /**
     * Assigned in initView; if onData ran before that, reading it would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var advancePaymentAdapter: BillingItemAdapter
    /**
     * Receives this activity, which is how onData and onError3 get the request results.
     */
    private val presenter by lazy { DisbursementModel(this) }

    companion object{
        /**
         * The id may be null; it is stored under the "id" key that initData reads back.
         */
        fun start(context: Context, id : String?){
            val intent = Intent(context, InvoiceDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarHelper.setStatusBar(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.text = getString(R.string.str_invoice_detail)
        val divider = DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.divider_height_8)
        recyclerList.addItemDecoration(divider)
        recyclerList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        advancePaymentAdapter = BillingItemAdapter()
        recyclerList.adapter = advancePaymentAdapter
        // The empty state stays until a successful request-2 result calls showContent.
        statusView.showEmpty()
    }

    override fun initData() {
        // The extra is read as a string and only converted to Int for the request, after the
        // emptiness check.
        val id = intent.getStringExtra("id") as String
        // The dialog is opened before the request and dismissed again in onError3 or in the
        // request-2 branch of onData.
        LoadingDialogHelper.showInternal(this)
        if (!TextUtils.isEmpty(id)){
            presenter.loadInvoiceDetail(id.toInt())
        }
    }

    override fun initListener() {
        relBack.setOnClickListener(this)
    }

    /**
     * Only request code 2 gets the lost-page view, whose retry action reruns initData; the dialog
     * is dismissed for every code.
     */
    override fun onError3(requestCode: Int) {
        if (requestCode == 2) {
            statusView.showPageLose { initData() }
        }
        LoadingDialogHelper.dismissAfter()
    }

    /**
     * Only request code 2 is handled; results under any other code are ignored and leave the
     * dialog as it is.
     */
    override fun onData(data: Any?, requestCode: Int) {
        when(requestCode){
            2 -> {
                statusView.showContent()
                val result = data as BillDetailBean
                // The invoice part of the response is cast to its bean; the settlement list below
                // is read from the same response data.
                val invoiceBean = result.data.disbursementInvoice as DisbursementInvoiceBean
                // 发票信息
                bindInvoice(invoiceBean)
                // 预支付款信息
                advancePaymentAdapter.setItems(result.data?.settlementList)
                LoadingDialogHelper.dismissAfter()
            }
        }
    }

    /**
     * Sets the status badge first and then copies the invoice fields into their views.
     */
    fun bindInvoice(invoiceBean: DisbursementInvoiceBean){
        // 发票状态  1未开票，2 已开票，3 已寄出，4 驳回
        val state = invoiceBean.makeOutInvoiceStatus
        // The raw status, null included, is stored before any branching and is cleared by
        // onDestroy.
        SessionHolder.getInstance().setValue(state)
        if (state != null){
            // For example, "3" shows the posted text and icon and reveals the postal row. "1",
            // null and any value outside 1 to 4 all show the waiting state with the postal row
            // hidden.
            when (state) {
                "1" -> {
                    // 未开票
                    tvBillStatus.text = getString(R.string.str_wait_bill)
                    ivBillStatus.setImageResource(R.drawable.icon_wait_for_bill)
                    relPostLayout.visibility = View.GONE
                }
                "2" -> {
                    // 已开票
                    tvBillStatus.text = getString(R.string.str_already_bill)
                    ivBillStatus.setImageResource(R.drawable.icon_type_bill_no_send)
                    relPostLayout.visibility = View.GONE
                }
                "3" -> {
                    // 已寄出
                    tvBillStatus.text = getString(R.string.str_already_post)
                    ivBillStatus.setImageResource(R.drawable.icon_type_invoice_post)
                    relPostLayout.visibility = View.VISIBLE
                }
                "4" -> {
                    // 发票驳回
                    tvBillStatus.text = getString(R.string.str_bill_reject)
                    ivBillStatus.setImageResource(R.drawable.sgcc_icon_bill_reject)
                    relPostLayout.visibility = View.GONE
                    // The reject-reason line is shown only when the bean carries a reason;
                    // otherwise the view keeps its layout state.
                    var rejectReason = invoiceBean.rejectReason
                    if (rejectReason != null) {
                        tvRejectReason.text = String.format("驳回原因: %s",rejectReason)
                        tvRejectReason.visibility = View.VISIBLE
                    }
                }
                else -> {
                    // 未开票，默认值
                    tvBillStatus.text = getString(R.string.str_wait_bill)
                    ivBillStatus.setImageResource(R.drawable.icon_wait_for_bill)
                    relPostLayout.visibility = View.GONE
                }

            }
        }else{
            tvBillStatus.text = getString(R.string.str_wait_bill)
            ivBillStatus.setImageResource(R.drawable.icon_wait_for_bill)
            relPostLayout.visibility = View.GONE
        }

        // Unguarded fields are assigned as they come, so a null value sets that text to null. The
        // guarded ones keep their layout text when the value is empty.
        itemTvHeadeader.text = invoiceBean.invoiceTitle
        tvBankName.text = invoiceBean.bankDeposit
        // Both the account number and the tax field go through the same card-number formatter.
        if (!TextUtils.isEmpty(invoiceBean.accountNumber)) tvBankCard.text = AppUtils.formatCardNumber(invoiceBean.accountNumber)
        if (!TextUtils.isEmpty(invoiceBean.dutyParagraph)) tviBillNumber.text = AppUtils.formatCardNumber(invoiceBean.dutyParagraph)
        // total is a string parsed to Double and printed with two decimals, so "12.5" shows as
        // "12.50".
        if (!TextUtils.isEmpty(invoiceBean.total))tvBillMoney.text = String.format("%.2f",invoiceBean.total?.toDouble())
        tvEnterpriseAddress.text = invoiceBean.businessAddress
        tvEnterprisePhone.text = invoiceBean.businessPhone
        if (!TextUtils.isEmpty(invoiceBean.mailInfo)) tvBillPostNumber.text = invoiceBean.mailInfo
        // The invoice date is formatted without an emptiness check, unlike the fields above.
        tvBillTime.text = AppUtils.formatDateTime(invoiceBean.makeOutInvoiceDate)
        tvBillRemarks.text = invoiceBean.invoiceRemark
        // The email row is revealed only for a non-null address; an empty string still shows it.
        if (invoiceBean.mailAddress != null){
            tvEmailAddress.text = invoiceBean.mailAddress
            relEmailAddress.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        // Only the back view has this listener, so finishing the screen is the only action.
        when(v!!.id){
            R.id.back -> this.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared status after the screen is destroyed, so the value set in bindInvoice
        // does not outlive this screen.
        SessionHolder.getInstance().setValue("")
    }
}
