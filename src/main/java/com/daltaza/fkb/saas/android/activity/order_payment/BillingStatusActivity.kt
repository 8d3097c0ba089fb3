/*
 * Shows the result screen after a bill application or a refund request, and the integer "type"
 * extra decides which layout text is used. initView reads that extra once into type. When it is 1,
 * the title, message, button label, icon and background are swapped for refund wording; otherwise
 * only the title is set from a string resource. onClick reads the same field later, so the action
 * button opens the refund list only in refund mode, and both buttons close the screen.
 */
package com.daltaza.fkb.saas.android.activity.order_payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.quanotec.net.basemoudel.remote.base.BaseActivity

import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.activity.order_payment.refund.RefundListActivity

import app.util2.StatusBarHelper

class BillingStatusActivity : BaseActivity(), View.OnClickListener {

    private val iconApply by lazy { findViewById<ImageView>(R.id.iconApply) }
    private val textStr by lazy { findViewById<TextView>(R.id.text_text) }
    private val button by lazy { findViewById<TextView>(R.id.tv_look_apply) }
    private val title by lazy { findViewById<TextView>(R.id.title_bar) }
    private val ivBg by lazy { findViewById<ConstraintLayout>(R.id.ivBg) }

    /**
     * Stays 0 when the extra is absent, and any value other than 1 keeps the default
     * bill-application layout.
     */
    private var type = 0

    override fun getLayoutId(): Int = R.layout.activity_billing_status

    override fun initListener() {
        findViewById<View>(R.id.back).setOnClickListener(this)
        findViewById<View>(R.id.tv_look_apply).setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type", 0)
        if (type == 1) {
            title.text = "申请退款"
            textStr.text = "已发起退款申请，待商旅财务审核通过后，退\n款金额将通过支付路径原路返回，请耐心等候"
            button.text = "查看退款记录"
            iconApply.setImageResource(R.drawable.icon_green_correct)
            ivBg.setBackgroundResource(R.color.color_white)
        } else {
            title.text = resources.getString(R.string.str_apply_bill)
        }
    }

    override fun initData() {

    }

    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                finish()
            }

            R.id.tv_look_apply -> {
                // In refund mode the refund list is started before finish(), so the user lands on
                // that list and not on the screen below; in every other mode the button only
                // closes this screen.
                if (type == 1) {
                    RefundListActivity.start(this)
                }
                finish()
            }
        }
        // Tracking runs for every click that reaches onClick, including after finish() has been
        // requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun setStatusBar() {
        StatusBarHelper.setStatusBar(this)
    }
}
