/*
 * A bottom popup that lists invoice headers for selection. Callers fill invoiceList via
 * updateInvoices, onCreate() attaches the adapter built on that list, and item taps are forwarded to the
 * public onItemClickListener.
 */
package com.android.sgcc.flightlib.window

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.adapter.SelectInvoiceHeaderWindowAdapter
import com.android.sgcc.flightlib.bean.KPbFlightInvoiceBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * @desc    : 选择机票发票抬头弹窗
 */
@SuppressLint("ViewConstructor")
class SelectInvoiceHeaderWindow(context: Context) : BottomPopupView(context) {

    companion object

    /**
     * Read at tap time, so it can be assigned before or after onCreate() runs. While it is null, taps are
     * ignored.
     */
    var onItemClickListener: BaseQuickAdapter.OnItemClickListener? = null

    private val titleView: TextView by lazy { findViewById(R.id.select_invoice_header_tv_title) }
    private val cancelView: TextView by lazy { findViewById(R.id.select_invoice_header_tv_cancel) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.select_invoice_header_list) }
    /**
     * Lazy, so the adapter is created on first access rather than while invoiceList, declared
     * below, is still uninitialized.
     */
    private val adapter: SelectInvoiceHeaderWindowAdapter by lazy { SelectInvoiceHeaderWindowAdapter(invoiceList) }

    private val invoiceList: MutableList<KPbFlightInvoiceBean> = ArrayList()

    override fun getImplLayoutId(): Int {
        return R.layout.window_pb_select_invoice_header
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun onCreate() {
        titleView.text = "请选择发票抬头"
        cancelView.setOnClickListener { onCancelClick(it) }
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            onItemClick(quickAdapter, view, position)
        }
    }

    /**
     * Replaces the contents of the same list object the adapter was given, instead of assigning a
     * new list.
     */
    fun updateInvoices(newList: List<KPbFlightInvoiceBean>) {
        invoiceList.clear()
        invoiceList.addAll(newList)
    }

    @SensorsDataInstrumented
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Passes the adapter, view and position through unchanged.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onItemClickListener?.onItemClick(adapter, view, position)
    }
}
