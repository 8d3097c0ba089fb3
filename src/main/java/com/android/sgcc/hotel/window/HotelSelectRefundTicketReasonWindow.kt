/*
 * Shows a bottom popup for choosing a refund reason and optionally describing it, then reports
 * both through onReasonSelectedCallback. updateReasonList loads the reasons, and a row click
 * records selectedReason and marks isChecked on items. The text watcher mirrors the input into
 * inputReasonDesc. Confirm validates from those two fields rather than from the views, so the
 * watcher must be attached before any text is set.
 */
package com.android.sgcc.hotel.window

import android.content.Context
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.adapter.HotelRefundTicketReasonAdapter
import com.android.sgcc.hotel.bean.HotelRefundChangeDescItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BottomPopupView
import app.json.SimpleTextWatcher
import toast.ToastUtils2

/**
 * 选择酒店退票原因弹窗
 */
class HotelSelectRefundTicketReasonWindow @JvmOverloads constructor(context: Context) :
    BottomPopupView(context) {

    private val titleView by lazy { findViewById<TextView>(R.id.title_view)!! }
    private val listView by lazy { findViewById<RecyclerView>(R.id.rule_list_view)!! }
    private val inputReasonDescView by lazy { findViewById<EditText>(R.id.input_reason_description)!! }
    private val reasonDescCountView by lazy { findViewById<TextView>(R.id.reason_desc_count_view)!! }
    private val cancelView by lazy { findViewById<TextView>(R.id.cancel_view)!! }
    private val confirmAndContinueView by lazy { findViewById<TextView>(R.id.confirm_and_continue_view)!! }
    private val adapter by lazy { HotelRefundTicketReasonAdapter() }
    private val items = ArrayList<HotelRefundChangeDescItemBean>()

    /**
     * Null until a row is clicked; cancel resets isChecked and clears this value.
     */
    private var selectedReason: HotelRefundChangeDescItemBean? = null

    /**
     * 确认
     */
    var onReasonSelectedCallback: ((HotelRefundChangeDescItemBean, refundReasonDescription: String) -> Unit)? =
        null
    var title: String = ""
    /**
     * Kept in sync by InputReasonWatcher; a value set before onCreate is placed into the field.
     */
    var inputReasonDesc: String? = ""

    override fun onCreate() {
        super.onCreate()
        titleView.text = title
        listView.layoutManager = LinearLayoutManager(context)
        listView.adapter = null
        listView.adapter = adapter.apply { setNewData(items); setOnItemClickListener(::onItemClick) }
        inputReasonDescView.addTextChangedListener(InputReasonWatcher(this))
        // Runs after the watcher is attached, so inputReasonDesc and the counter are refreshed
        // from the preset text.
        inputReasonDescView.setText(inputReasonDesc)
        cancelView.setOnClickListener(::onCancelClicked)
        confirmAndContinueView.setOnClickListener(::onConfirmClicked)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.hotel_select_refund_ticket_reason_layout
    }

    /**
     * The adapter gets newList, while items gets a copy of its references. Both therefore hold the
     * same beans, and isChecked changes made in onItemClick show through either list.
     */
    fun updateReasonList(newList: MutableList<HotelRefundChangeDescItemBean>) {
        items.clear()
        items.addAll(newList)
        adapter.setNewData(newList)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Read from the adapter's data; the as? cast leaves selectedReason null if the row is not
        // a HotelRefundChangeDescItemBean.
        this.selectedReason = adapter.data[position] as? HotelRefundChangeDescItemBean
        view.let {
            this.adapter.updateItems(position)
            // 设置重选
            items.forEachIndexed { index, item ->
                item.isChecked = index == position
            }
        }
    }

    private fun onCancelClicked(view: View) {
        // 重置所有的选项状态
        items.forEach {
            it.isChecked = false
        }
        selectedReason = null
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        if (null == selectedReason) {
            ToastUtils2.show("请选择退改原因")
            return
        }
        // 类型为 1 时必须填写描述
        if ("1" == selectedReason!!.type && this.inputReasonDesc.isNullOrEmpty()) {
            ToastUtils2.show("请填写退改说明描述")
            return
        }
        dismiss()
        onReasonSelectedCallback?.let {
            // Only type "1" forwards the description; other types always send an empty string.
            if ("1" == selectedReason?.type) {
                it.invoke(selectedReason!!, this.inputReasonDesc ?: "")
            } else {
                it.invoke(selectedReason!!, "")
            }
        }
    }

    class InputReasonWatcher(private val window: HotelSelectRefundTicketReasonWindow) :
        SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString() ?: ""
            window.inputReasonDesc = text
            // 更新字符计数
            window.reasonDescCountView.text = "${text.length}/100"
        }
    }
}
