/*
 * Shows a bottom sheet from layout_epidemic_policy_bottom_empty whose only wiring is its
 * acknowledge button, which calls C when tapped.
 */
package com.evtevia.ui.window

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.evtevia.ui.R

class EpidemicPolicyBottomEmptyView(context: Context) : BottomPopupView(context) {

    override fun onCreate() {
        val knowView = findViewById<TextView>(R.id.window_epidemic_policy_bottom_empty_know_view)
        knowView.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_epidemic_policy_bottom_empty
    }
}
