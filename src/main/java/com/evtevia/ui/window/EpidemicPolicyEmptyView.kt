/*
 * Centered counterpart of the bottom empty view: R only wires the acknowledge button in
 * layout_epidemic_policy_empty to call C.
 */
package com.evtevia.ui.window

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.evtevia.ui.R

class EpidemicPolicyEmptyView(context: Context) : CenterPopupView(context) {

    override fun onCreate() {
        val knowView = findViewById<TextView>(R.id.window_epidemic_policy_empty_know_view)
        knowView.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_epidemic_policy_empty
    }
}
