/*
 * Shows a bottom popup listing refund reasons, lets the user pick exactly one, and calls a
 * callback with the chosen reason and any typed detail. A reason whose flag is "2" opens a text
 * field capped at 150 characters with a live "n/150" counter. `setReasons`, `refundRequired` and
 * `inputReasonDesc` should be set before the popup is created, because `onCreate` reads them once
 * to set the first button and input state. The item click handler, the text watcher and the
 * confirm button all share `selectedReason` and `inputReasonDesc`. When `refundRequired` is true,
 * confirm is checked before the popup closes.
 */
package com.jalbevia.trip.train.window

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalbevia.trip.train.R
import com.jalbevia.trip.train.adapter.TrainRefundTicketReasonAdapter
import com.jalbevia.trip.train.bean.TrainResignReasonDataBean
import com.lxj.xpopup.core.BottomPopupView
import com.evtevia.ui.view.CustomToast
import app.filter.SpecialCharFilter
import app.json.SimpleTextWatcher
import ext.ViewUtils.gone
import ext.ViewUtils.visible

class TrainSelectRefundTicketReasonWindow(context: Context) : BottomPopupView(context) {
    /**
     * 是否必选
     */
    var refundRequired: Boolean = false

    /**
     * Invoked only from the confirm button and after `dismiss()`. The reason can be null when a
     * reason is not required, and the description is passed as typed, spaces included.
     */
    var onReasonSelectedCallback: ((reason: TrainResignReasonDataBean.AvailableReasonBean?, inputReason: String?) -> Unit)? = null

    private val listView: RecyclerView by lazy { findViewById(R.id.window_train_select_rtr_list_view) }
    private val inputReasonDescView: EditText by lazy { findViewById(R.id.train_select_change_input_reason_desc_view) }
    private val reasonDescCountView: TextView by lazy { findViewById(R.id.train_select_change_reason_desc_count_view) }
    private val cancelView: TextView by lazy { findViewById(R.id.window_train_select_rtr_cancel_view) }
    private val confirmAndContinueView: TextView by lazy { findViewById(R.id.window_train_select_rtr_confirm_and_continue_view) }

    private val adapter: TrainRefundTicketReasonAdapter by lazy { TrainRefundTicketReasonAdapter() }

    /**
     * Holds the same items that `setReasons` hands to the adapter, so a clicked adapter position
     * indexes straight into this list.
     */
    private val reasons = arrayListOf<TrainResignReasonDataBean.AvailableReasonBean>()

    /**
     * Set from the first pre-checked bean in `setReasons` and replaced on every item click.
     */
    private var selectedReason: TrainResignReasonDataBean.AvailableReasonBean? = null
    /**
     * Can be preset before showing to prefill the field. After that, the text watcher keeps it
     * equal to the field's text.
     */
    var inputReasonDesc: String? = ""

    override fun getImplLayoutId(): Int {
        return R.layout.window_train_select_refund_ticket_reason
    }

    override fun onCreate() {
        listView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        listView.adapter = adapter

        // The 150-character cap matches the counter below, so the counter never passes 150/150.
        inputReasonDescView.filters = arrayOf(
            InputFilter.LengthFilter(150),
            SpecialCharFilter()
        )

        // Confirm starts disabled only when a reason is required and none was pre-checked. In
        // every other case it starts enabled.
        if (refundRequired) {
            if (selectedReason == null) {
                confirmAndContinueView.isEnabled = false
                confirmAndContinueView.setBackgroundResource(R.drawable.ui_image_bg_green_gradient_disable_01)
            } else {
                confirmAndContinueView.isEnabled = true
                confirmAndContinueView.setBackgroundResource(R.drawable.ui_image_bg_green_gradient_01)
            }
        } else {
            confirmAndContinueView.isEnabled = true
            confirmAndContinueView.setBackgroundResource(R.drawable.ui_image_bg_green_gradient_01)
        }

        // Only reasons flagged "2" show the detail field and counter. For other reasons the views
        // keep whatever visibility the layout gives them.
        if ("2" == selectedReason?.getReasonFlag()) {
            visible(inputReasonDescView)
            visible(reasonDescCountView)

            if (TextUtils.isEmpty(inputReasonDesc)) {
                inputReasonDescView.text = Editable.Factory.getInstance().newEditable("")
                reasonDescCountView.setText(R.string.train_str_default_reason_desc_count)
                reasonDescCountView.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc))
            } else {
                inputReasonDescView.text = Editable.Factory.getInstance().newEditable(inputReasonDesc)
                val sb = StringBuilder()
                // For example, a 37-character preset shows "37/150" in grey. A 150-character
                // preset shows "150/150" in red.
                sb.append(inputReasonDesc?.length ?: 0).append("/150")
                reasonDescCountView.setText(sb.toString())
                if ((inputReasonDesc?.length ?: 0) < 150) {
                    reasonDescCountView.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc))
                } else {
                    reasonDescCountView.setTextColor(ContextCompat.getColor(context, R.color.color_ff4f4f))
                }
            }
        }


        // Single selection: every bean's `isChecked` is rewritten so that only the clicked row
        // stays true. The whole range is then refreshed so the row that was checked before also
        // redraws.
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View, i: Int ->
            selectedReason = reasons[i]
            reasons.forEachIndexed { index, bean -> bean.isChecked = (index == i) }
            adapter.notifyItemRangeChanged(0, reasons.size)

            if ("2" == selectedReason?.getReasonFlag()) {
                visible(inputReasonDescView)
                visible(reasonDescCountView)
            } else {
                // Clearing the field fires the watcher, which resets `inputReasonDesc` to "" and
                // the counter to 0/150. This keeps an old description from being sent with a
                // reason that has no field.
                inputReasonDescView.text = Editable.Factory.getInstance().newEditable("")
                gone(inputReasonDescView)
                gone(reasonDescCountView)
            }

            if (selectedReason == null) {
                confirmAndContinueView.isEnabled = false
                confirmAndContinueView.setBackgroundResource(R.drawable.ui_image_bg_green_gradient_disable_01)
            } else {
                confirmAndContinueView.isEnabled = true
                confirmAndContinueView.setBackgroundResource(R.drawable.ui_image_bg_green_gradient_01)
            }
        }

        inputReasonDescView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // Keeps the shared description in sync, so confirm and the callback read the
                // current text.
                inputReasonDesc = editable?.toString() ?: ""
                val length = editable?.length ?: 0
                reasonDescCountView.text = "$length/150"
                if (length < 150) {
                    reasonDescCountView.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc))
                } else {
                    reasonDescCountView.setTextColor(ContextCompat.getColor(context, R.color.color_ff4f4f))
                }
            }
        })

        cancelView.setOnClickListener {
            // Cancel unchecks the shared beans, so the same list passed to `setReasons` again
            // starts with nothing selected. The callback is not invoked.
            reasons.forEach { it -> it.isChecked = false }
            dismiss()
        }

        confirmAndContinueView.setOnClickListener {
            if (refundRequired) {
                if (selectedReason == null) {
                    CustomToast(context, "请选择退票说明").show()
                    return@setOnClickListener
                }

                // All spaces are removed, so a description made only of spaces counts as empty.
                // This check runs only when a reason is required.
                var reasonDesc = if (inputReasonDesc.isNullOrEmpty()) "" else inputReasonDesc?.replace(" ", "")
                if ("2" == selectedReason?.getReasonFlag() && reasonDesc.isNullOrEmpty()) {
                    CustomToast(context, "请输入详细原因").show()
                    return@setOnClickListener
                }
            }

            // The popup is dismissed before the callback runs.
            dismiss()
            onReasonSelectedCallback?.invoke(selectedReason, inputReasonDesc)
        }
    }

    /**
     * `selectedReason` is the first bean already marked checked, or null if none is, which drives
     * the initial confirm state in `onCreate`.
     */
    fun setReasons(newList: List<TrainResignReasonDataBean.AvailableReasonBean>) {
        reasons.clear()
        reasons.addAll(newList)
        adapter.setNewData(newList)

        selectedReason = reasons.firstOrNull { it.isChecked }
    }
}
