/*
 * Bottom popup for typing approval remarks. onCreate() applies a special-character filter and a
 * 1000-character cap to the input, keeps a live length counter and preloads the text from remarks.
 * On confirm it calls dismiss() and hands the typed text to onInputMessageCallback.
 */
package com.evtevia.trip.window

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView
import app.filter.SpecialCharFilter
import app.json.SimpleTextWatcher
import com.jalbevia.trip.R
import com.lxj.xpopup.core.BottomPopupView

class ApprovalRemarksWindow(context: Context) : BottomPopupView(context) {
    /**
     * Must be set before onCreate() runs, because onCreate() copies it into the input only once; later changes
     * are not shown.
     */
    var remarks: String = ""
    var onInputMessageCallback: ((String) -> Unit)? = null

    private val inputView: EditText by lazy { findViewById(R.id.item_ar_input_view) }
    private val remarksCounterView: TextView by lazy { findViewById(R.id.item_ar_remarks_counter_view) }
    private val cancelView: TextView by lazy { findViewById(R.id.item_ar_cancel_view) }
    private val confirmView: TextView by lazy { findViewById(R.id.item_ar_confirm_view) }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_approval_remarks
    }

    override fun onCreate() {
        inputView.filters = arrayOf(
            SpecialCharFilter(), InputFilter.LengthFilter(1000),
        )
        // Shows the current length against the 1000 character limit
        inputView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                if (editable.isNullOrEmpty()) {
                    remarksCounterView.text = "0/1000"
                } else {
                    remarksCounterView.text = "${editable.length}/1000"
                }
            }
        })
        // This runs after the filters and the watcher are attached, so the preloaded remarks pass
        // through the filters and update the counter. For example, 12 characters show as 12/1000.
        inputView.setText(remarks)
        cancelView.setOnClickListener {
            dismiss()
        }
        confirmView.setOnClickListener {
            dismiss()
            // The callback gets the text as it now stands in the input; remarks itself is not
            // updated.
            onInputMessageCallback?.invoke(inputView.text.toString())
        }
    }
}
