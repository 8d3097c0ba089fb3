/*
 * Shows a bottom popup where the user edits a clock-in remark of at most 100 characters, with
 * special characters filtered out. A live counter shows the length as n/100. Submit closes the
 * popup and passes the text to the callback. Cancel closes it without calling the callback.
 */
package com.evtevia.trip.window

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView
import com.jalbevia.trip.R
import com.lxj.xpopup.core.BottomPopupView
import app.filter.SpecialCharFilter
import app.json.SimpleTextWatcher

class EditClockInRemarksWindow(context: Context) : BottomPopupView(context) {
    private val inputView: EditText by lazy {
        findViewById<EditText>(R.id.item_edit_cir_input_view)
    }
    private val inputCountView: TextView by lazy {
        findViewById<TextView>(R.id.item_edit_cir_input_count_view)
    }
    private val cancelView: TextView by lazy {
        findViewById<TextView>(R.id.item_edit_cir_cancel_view)
    }
    private val submitView: TextView by lazy {
        findViewById<TextView>(R.id.item_edit_cir_submit_view)
    }

    private var onInputMessageCallback: ((String)->Unit)? = null

    /**
     * Put into the input once in onCreate, so it must be set before the popup is shown.
     */
    var remarks: String = ""

    override fun onCreate() {
        inputView.setText(remarks)
        if (remarks.isEmpty()) {
            inputCountView.text = "0/100"
        } else {
            inputCountView.text = "${remarks.length}/100"
        }
        // The filters are installed after setText, so they apply only to later edits; a preset
        // remark of 120 characters stays whole and shows 120/100.
        inputView.filters = arrayOf(SpecialCharFilter(), InputFilter.LengthFilter(100))
        // Keeps the counter in step after every edit, including deletions down to empty.
        inputView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                if (editable == null || editable.isEmpty()) {
                    inputCountView.text = "0/100"
                } else {
                    inputCountView.text = "${editable.length}/100"
                }
            }
        })
        cancelView.setOnClickListener {
            dismiss()
        }
        submitView.setOnClickListener {
            // Reads the text after dismissing; a null text is sent as an empty string.
            dismiss()
            onInputMessageCallback?.invoke(inputView.text?.toString() ?: "")
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_edit_clock_in_remarks
    }

    fun getOnInputMessageCallback(): ((String)->Unit)? {
        return onInputMessageCallback
    }

    fun setOnInputMessageCallback(callback: ((String)->Unit)?) {
        this.onInputMessageCallback = callback
    }
}
