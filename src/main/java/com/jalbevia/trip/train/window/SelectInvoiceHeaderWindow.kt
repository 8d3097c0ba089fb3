/*
 * A bottom popup lists InvoiceBean items in a RecyclerView. The views resolve lazily through
 * findViewById, so they are first touched in onCreate, after the popup layout exists. onCreate
 * wires the adapter, makes the cancel text dismiss the popup, and forwards item taps to the public
 * onItemClickListener. updateInvoiceList replaces the shown items.
 */
package com.jalbevia.trip.train.window

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalbevia.trip.train.R
import com.jalbevia.trip.train.adapter.SelectInvoiceHeaderAdapter
import com.jalbevia.trip.train.bean.InvoiceBean
import com.lxj.xpopup.core.BottomPopupView

class SelectInvoiceHeaderWindow(context: Context) : BottomPopupView(context) {

    private val cancelView:TextView by lazy { findViewById(R.id.window_currency_left_text_view)  }
    private val titleView:TextView by lazy { findViewById(R.id.window_currency_title_view) }
    private val recyclerView:RecyclerView by lazy { findViewById(R.id.window_select_invoice_header_recycler_view) }
    private val adapter:SelectInvoiceHeaderAdapter by lazy { SelectInvoiceHeaderAdapter() }
    var onItemClickListener: BaseQuickAdapter.OnItemClickListener? = null

    private val invoiceList = mutableListOf<InvoiceBean>()

    override fun getImplLayoutId(): Int {
        return R.layout.window_select_invoice_header
    }

    /**
     * Caps the popup at 80% of the real screen height; for example, 2400 px gives 1920.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtils.getRealScreenHeight(context) * 0.8).toInt()
    }

    override fun onCreate() {
        titleView.text = "选择企业开票抬头信息"
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        cancelView.setOnClickListener {
            dismiss()
        }
        // onItemClickListener is read when the tap happens, so it may be assigned after onCreate;
        // while it is null, taps do nothing.
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClickListener?.onItemClick(adapter,view,position)
        }
    }

    fun updateInvoiceList(invoiceList:List<InvoiceBean>){
        // Clearing and refilling the window's own list means later changes to the caller's list do
        // not change what is shown. The adapter is always given this same list.
        this.invoiceList.clear()
        this.invoiceList.addAll(invoiceList)
        adapter.setNewData(this.invoiceList)
    }

}
