/*
 * A bottom popup listing refund or change reasons. onCreate() attaches a lazily built adapter, hands it
 * the current onItemClickListener and wires the cancel view, while updateReasons replaces the
 * Bundle list.
 */
package com.android.sgcc.flightlib.window

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.adapter.window.SelectRefundOrChangeReasonAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * @desc    : 选择退改原因弹窗
 */
@SuppressLint("ViewConstructor")
class SelectRefundOrChangeReasonWindow(context: Context) : BottomPopupView(context) {

    var onItemClickListener: BaseQuickAdapter.OnItemClickListener? = null

    override fun getImplLayoutId(): Int {
        // Uses the invoice-header layout and its view ids, so the lookups below depend on that
        // layout.
        return R.layout.window_pb_select_invoice_header
    }

    private val listView: RecyclerView by lazy { findViewById(R.id.select_invoice_header_list) }
    private val cancelView: TextView by lazy { findViewById(R.id.select_invoice_header_tv_cancel) }

    private val adapter: SelectRefundOrChangeReasonAdapter by lazy { SelectRefundOrChangeReasonAdapter() }

    private val reasonList: MutableList<Bundle> = ArrayList()

    override fun onCreate() {
        listView.adapter = adapter
        adapter.setNewData(reasonList)
        // The listener reference is copied into the adapter here, so it must be assigned before
        // onCreate() runs. Reassigning the property later does not reach the adapter.
        adapter.setOnItemClickListener(onItemClickListener)
        cancelView.setOnClickListener { onCancelClick(it) }
    }

    /**
     * Clears and refills reasonList in place.
     */
    fun updateReasons(newList: List<Bundle>) {
        reasonList.clear()
        reasonList.addAll(newList)
    }

    @SensorsDataInstrumented
    private fun onCancelClick(view: View) {
        dismiss()
    }
}
