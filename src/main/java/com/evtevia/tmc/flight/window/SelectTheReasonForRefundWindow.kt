/*
 * Shows a bottom popup that lists refund reasons in a vertical RecyclerView, and closes when the
 * close icon is tapped. The caller fills the reasons with setList and sets currentSelectedPosition
 * and onSelectViewClickAction before the popup is created. The lazy adapter copies those two
 * values when onCreate first reads it, and row selection is reported through the copied callback.
 */
package com.evtevia.tmc.flight.window

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flight6.ReasonListAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.evtevia.tmc.flight.R
import com.evtevia.tmc.flight.bean.KPrivateRefundCauseItemBean

class SelectTheReasonForRefundWindow(context: Context): BottomPopupView(context) {
    var onSelectViewClickAction: ((KPrivateRefundCauseItemBean, Int) -> Unit)? = null

    /**
     * The same list instance is handed to ReasonListAdapter, so setList changes what the adapter
     * is given without replacing the object.
     */
    val list = mutableListOf<KPrivateRefundCauseItemBean>()

    /**
     * The adapter is built on first access, which is onCreate. selectedIndex and callback are
     * copied once at that point, so changes to currentSelectedPosition or onSelectViewClickAction
     * after creation do not reach the adapter.
     */
    private val adapter by lazy {
        ReasonListAdapter(list).apply {
            selectedIndex = currentSelectedPosition
            callback = onSelectViewClickAction
        }
    }

    /** 选中的index*/
    var currentSelectedPosition: Int = 0

    override fun onCreate() {
        val closeView = findViewById<ImageView>(R.id.window_prf_select_the_reason_for_refund_close_view)
        val listView = findViewById<RecyclerView>(R.id.window_prf_select_the_reason_for_refund_list_view)
        closeView.setOnClickListener(::onCloseClick)
        listView.layoutManager = LinearLayoutManager(context)
        listView.adapter = adapter
    }

    /**
     * Replaces the contents in place rather than reassigning, keeping the reference the adapter
     * holds.
     */
    fun setList(newList: List<KPrivateRefundCauseItemBean>) {
        list.clear()
        list.addAll(newList)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.window_prf_select_the_reason_for_refund
}
