/*
 * Lets the user select settlement records of a trip order and submit a refund with a written
 * reason. initData reads the order number, shows a loading dialog and asks DisbursementModel for the
 * order detail. Results come back through onData and onError3, keyed by an integer code, and
 * both close the dialog. The detail fills the payment header and the adapter's selectable list.
 * Each selection change recomputes the total in tvAmount, which submit sends as the refund amount
 * together with the selected record ids and the reason.
 */
package com.daltaza.fkb.saas.android.activity.order_payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.quanotec.net.basemoudel.remote.base.BaseActivity

import callback.DataCallback

import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.bean.OrderDetailBean
import com.daltaza.fkb.saas.android.bean.PaymentItemBean
import com.daltaza.fkb.saas.android.view.DividerItemDecoration

import app.common.EventBusHelper
import navigation.ActivityJump

import app.dialog.LoadingDialogHelper

import app.filter.SpecialCharFilter

import app.common.MoneyFormatter
import app.util2.StatusBarHelper

import java.text.DecimalFormat
import java.util.Date

import org.json.JSONArray

import app.approval.DisbursementModel

import toast.ToastUtils2

import app.adapter.BillingItemAdapter

import app.util.DateUtils

class RefundServiceDetailActivity : BaseActivity(), View.OnClickListener, DataCallback,
    TextWatcher {
    private val adapter: BillingItemAdapter by lazy { BillingItemAdapter() }
    private val presenter: DisbursementModel by lazy { DisbursementModel(this) }
    private val tvAmount by lazy { findViewById<TextView>(R.id.tv_amount) }
    private val etReason by lazy { findViewById<EditText>(R.id.et_reason) }
    private val textIndex by lazy { findViewById<TextView>(R.id.text_index) }
    /**
     * Read from the "trip_order_num" extra; it may be null and is passed unchanged to both
     * presenter requests.
     */
    private var tradeOrderNum: String? = null
    /**
     * The input LengthFilter and the counter share this limit, so the counter can reach 100 but
     * never exceed it.
     */
    private val maxLength = 100

    override fun getLayoutId(): Int = R.layout.activity_refund_service_detail

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarHelper.setStatusBar(this)
    }

    override fun initData() {
        val title = findViewById<TextView>(R.id.title_bar)
        title.text = "选择退款单据"
        tradeOrderNum = intent.getStringExtra("trip_order_num")
        LoadingDialogHelper.showInternal(this)
        presenter.loadPaymentOrderDetail(tradeOrderNum)

    }

    @SuppressLint("SetTextI18n")
    override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
        // Recomputed from the field length on every change. For example, 37 characters shows
        // "37/100". The counter turns red exactly at the limit, which is the only over-limit state
        // the filter allows, and grey otherwise.
        textIndex.text = etReason.length().toString() + "/" + maxLength
        if (etReason.length() == maxLength) {
            textIndex.setTextColor(
                resources.getColor(
                    com.jalbevia.trip.R.color.color_ff4f4f,
                    theme
                )
            )
        } else {
            textIndex.setTextColor(
                resources.getColor(
                    com.jalbevia.trip.R.color.color_cccccc,
                    theme
                )
            )
        }
    }

    override fun afterTextChanged(editable: Editable) {


    }

    override fun beforeTextChanged(
        charSequence: CharSequence,
        i: Int,
        i1: Int,
        i2: Int
    ) {

    }

    override fun initView(savedInstanceState: Bundle?) {

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        findViewById<View>(R.id.iv_time).visibility = View.GONE
        findViewById<View>(R.id.iv_right).visibility = View.GONE
        recyclerView.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL,
            false
        )
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                this, RecyclerView.VERTICAL,
                com.jalbevia.trip.R.drawable.divider_height_8
            )
        )
        // Selection mode is what makes taps fire the select-changed listener that drives
        // updateTotalAmount.
        adapter.setSelectMode(true)
        recyclerView.adapter = adapter
        // SpecialCharFilter runs before the length cap, so rejected characters never count toward
        // the 100.
        etReason.filters =
            arrayOf(SpecialCharFilter(), InputFilter.LengthFilter(maxLength))
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v!!.id) {
            com.jalbevia.trip.R.id.back -> {
                finish()
            }

            com.jalbevia.trip.R.id.button_pay -> {
                // The reason is checked first, so an empty reason is reported even when nothing is
                // selected. Each early return tracks the click itself because the shared tracking
                // call at the end is skipped.
                if (TextUtils.isEmpty(etReason.editableText.toString())) {
                    ToastUtils2.show("退款原因不能为空")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // The amount is taken from the displayed text, not recomputed, so it is whatever
                // the last selection change wrote there.
                val money = tvAmount.text.toString()
                if (adapter.selectedItems == null || adapter.selectedItems.size == 0
                    || money.startsWith("-") || money.none { it in '1'..'9' }
                ) {
                    ToastUtils2.show("退款金额必须大于0")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Only the record ids are sent, wrapped in a JSONArray.
                val selectRecords = ArrayList<Any?>()
                for (settlementList in adapter.selectedItems) {
                    selectRecords.add(settlementList.recordId)
                }
                // The dialog opened here is closed in onData or onError3.
                LoadingDialogHelper.showInternal(this)
                presenter.applyRefund(
                    JSONArray(selectRecords), money,
                    tradeOrderNum, etReason.editableText.toString()
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onData(obj: Any?, what: Int) {
        // Dismissed before branching, so the dialog closes for every code, including ones no
        // branch handles.
        LoadingDialogHelper.dismissWithDelay(0L)
        when (what) {
            9 -> {
                val bean = obj as OrderDetailBean?
                if (bean == null || bean.getData() == null) return
                // The header is filled only when disbursementPayment is present, and paymentDate
                // is treated as epoch milliseconds by Date(long).
                if (bean.getData().disbursementPayment != null) {
                    findViewById<TextView>(cn.udesk.R.id.time).text = DateUtils.format(
                        DateUtils.DEFAULT_PATTERN,
                        Date(bean.getData().disbursementPayment.paymentDate)
                    )
                    findViewById<TextView>(R.id.methods).text =
                        bean.getData().disbursementPayment.paymentType
                    findViewById<TextView>(R.id.amount).text =
                        MoneyFormatter.format(bean.getData().disbursementPayment.totalAmount)
                    findViewById<TextView>(R.id.order_no).text =
                        bean.getData().disbursementPayment.paymentOrderNo
                }
                // When settlementList is null, the adapter keeps its previous contents.
                if (bean.getData().settlementList != null) {
                    adapter.setData(bean.getData().settlementList)
                }
            }

            10 -> {
                // The event is posted before navigating and finishing, so listeners see it while
                // this screen still exists.
                EventBusHelper.postEvent(1)
                ActivityJump.openOrderList(this, 1)
                finish()
            }
        }
    }

    override fun onError3(what: Int) {
        LoadingDialogHelper.dismissWithDelay(0L)
    }

    private fun updateTotalAmount(index: Int, selectedAmount: Int) {
        // Sums the amount of every currently selected item. For example, 12.5 and 30 give "42.50",
        // and no selection gives "0.00". The "##0.00" pattern always keeps one integer digit and
        // two decimals, so 0.5 shows as "0.50".
        var amount = 0.00
        for (settlementList: PaymentItemBean in adapter.selectedItems) {
            amount += settlementList.getAmount().toDouble()
        }
        val decimalFormat = DecimalFormat("##0.00")
        tvAmount.text = decimalFormat.format(amount)
    }

    override fun initListener() {
        findViewById<View>(R.id.back).setOnClickListener(this)
        findViewById<View>(R.id.button_pay).setOnClickListener(this)
        adapter.setOnSelectChangeListener { _, index ->
            updateTotalAmount(
                index,
                adapter.selectedItems.size
            )
        }
        // The activity is its own TextWatcher, and only onTextChanged does any work.
        etReason.addTextChangedListener(this)
    }

}
