/*
 * A centered popup that shows a reason and its description from two string properties and calls
 * dismiss() from its confirm button.
 */
package com.android.sgcc.flightlib.window

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import com.android.sgcc.flightlib.R
import com.lxj.xpopup.core.CenterPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OrderDetailsReasonWindow(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.window_pb_order_details_reason
    }

    private val reason: TextView by lazy { findViewById(R.id.tv_reason) }
    private val reasonDescView: TextView by lazy { findViewById(R.id.tv_reason_desc) }
    private val confirmView: TextView by lazy { findViewById(R.id.tv_confirm) }
    var reasonStr: String = ""
    var reasonDescStr: String = ""

    /**
     * reasonStr and reasonDescStr are copied into the views only here, so both must be set before
     * this runs. Later assignments leave the shown text unchanged.
     */
    override fun onCreate() {
        reason.text = reasonStr
        reasonDescView.text = reasonDescStr
        // Lets a long description scroll inside its TextView.
        reasonDescView.movementMethod = ScrollingMovementMethod.getInstance()
        confirmView.setOnClickListener { onConfirmClick(it) }
    }

    @SensorsDataInstrumented
    private fun onConfirmClick(view: View) {
        dismiss()
    }
}
