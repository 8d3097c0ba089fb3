/*
 * Shows a bottom popup where the user picks one refund-or-change description item and may type a
 * free-text description, then returns both through onResultCallback. The caller fills items via
 * setItems and presets inputReasonDesc before onCreate, which binds the list, the text watcher and
 * both buttons. The chosen item is found through the beans' isSelected flag, while the typed text
 * is read straight from the input field at confirm time.
 */
package com.android.sgcc.hotel.window

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.adapter.window.HotelSelectDescriptionAdapter
import com.android.sgcc.hotel.bean.HotelRefundChangeDescItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BottomPopupView
import app.json.SimpleTextWatcher
import toast.ToastUtils2

/**
 * 酒店退改说明选择窗口
 */
class HotelSelectDescriptionWindow @JvmOverloads constructor(context: Context) : BottomPopupView(context) {

    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    private val inputReasonView by lazy { findViewById<EditText>(R.id.input_reason_description) }
    private val inputCountView by lazy { findViewById<TextView>(R.id.input_count_view) }
    private val cancelView by lazy { findViewById<TextView>(R.id.cancel_view) }
    private val confirmView by lazy { findViewById<TextView>(R.id.confirm_view) }
    var onResultCallback: ((HotelRefundChangeDescItemBean?, String) -> Unit)? = null

    private val adapter by lazy { HotelSelectDescriptionAdapter() }
    private val items = ArrayList<HotelRefundChangeDescItemBean>()

    override fun onCreate() {
        super.onCreate()
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Rows are bound from items, the same list that confirm scans for isSelected.
        recyclerView.adapter = adapter.apply { setNewData(items);setOnItemClickListener(::onItemClick) }
        inputReasonView.addTextChangedListener(InputReasonWatcher(this))
        // Set after the watcher is attached, so the counter reflects the preset text at once.
        inputReasonView.setText(inputReasonDesc)
        cancelView.setOnClickListener(::onCancelClicked)
        confirmView.setOnClickListener(::onConfirmClicked)
    }

    override fun getImplLayoutId(): Int = R.layout.hotel_select_description_window_layout

    /**
     * Replaces items only and does not refresh the adapter, so the new rows appear only if this is
     * called before onCreate binds the list.
     */
    fun setItems(newList: MutableList<HotelRefundChangeDescItemBean>) {
        items.clear()
        items.addAll(newList)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        view.let {
            // Selection is left to the adapter's updateItems; this class reads it back only
            // through isSelected in confirm.
            this.adapter.updateItems(position)
        }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        val descItemBean = items.firstOrNull { it.isSelected }
        val descContent = inputReasonView.text.toString()
        // Type "1" with an empty field shows a toast and keeps the popup open. With no item
        // selected, descItemBean is null, neither type check matches, and the callback receives
        // null plus the typed text.
        if ("1" == descItemBean?.type && descContent.isEmpty()) {
            ToastUtils2.show("请填写退改说明描述")
            return
        }
        dismiss()
        onResultCallback?.let {
            // Type "0" always yields an empty description, even if text was typed.
            if ("0" == descItemBean?.type) {
                // 清空描述内容
                it.invoke(descItemBean, "")
            } else {
                it.invoke(descItemBean, descContent)
            }
        }

    }

    var inputReasonDesc: String = ""

    class InputReasonWatcher(private val window: HotelSelectDescriptionWindow) :
        SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val title = s?.toString().orEmpty()
            // Only updates the counter, e.g. 12 characters show "12/50"; the text itself is not
            // limited here.
            window.inputCountView.text = "${title.length}/50"
        }
    }
}
