/*
 * Shows a centred popup with fixed invoicing rules and an email field. Confirming checks the
 * address: an empty field brings a toast, and an address that fails AppUtils.isEmail shows the
 * "incorrect" label. A valid address closes the popup and is passed to the DateSelectCallback as
 * onSelected(email, null). Call setOnclickListener before the user can confirm.
 */
package com.daltaza.fkb.saas.android.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import app.util.ScreenUtils
import app.util2.AppUtils
import com.jalbevia.trip.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import selector.DateSelectCallback

import toast.ToastUtils2

class ConfirmInvoicingPopWindow(context: Context) : CenterPopupView(context) {

    /**
     * Fixed rule text shown as is in tv_content; the \n breaks give one rule per line.
     */
    private val invoicingRules: String = "酒店/培训费：\n" +
            "1.请正确填写开票信息，避免开票有误影响报销；\n" +
            "2.默认开具电子发票，请填写外网邮箱，开具后进行发送(未填写邮箱的则开具纸质发票)；\n" +
            "3.公司抬头默认开电子专票，工会/个人抬头开电子普票。\n" +
            "火车/飞机：\n" +
            "1.电子客票/电子行程单申请开票后，可在开票历史中点击开票单据自行下载；\n" +
            "2.如需变更购买方，只能变更为已上线商旅应用的远航单位。\n" +
            "以上涉及纸质票据的仅支持顺丰到付。"

    /**
     * These lazy lookups first run in onCreate, after the layout has been inflated, so
     * findViewById can find the views.
     */
    private val close by lazy { findViewById<ImageView>(R.id.iv_close) }
    private val content by lazy { findViewById<TextView>(R.id.tv_content) }
    private val edEmail by lazy { findViewById<EditText>(R.id.ed_email) }
    private val confirmInvoice by lazy { findViewById<TextView>(R.id.confirm_invoice) }
    private val incorrect by lazy { findViewById<TextView>(R.id.incorrect) }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_confirm_invoice
    }

    /**
     * Leaves 48dp of total margin; for example, a 1080px screen at density 3 gives 1080 − 144 =
     * 936px.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 48f)
    }

    override fun onCreate() {
        super.onCreate()
        content.text = invoicingRules
        close.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)

        }
        confirmInvoice.setOnClickListener {
            // An empty field only shows a toast and leaves the error label as it was. An invalid
            // address keeps the popup open with the label shown.
            if (TextUtils.isEmpty(edEmail.editableText.toString())) {
                ToastUtils2.show("请输入邮箱地址")
            } else {
                if (AppUtils.isEmail(edEmail.editableText.toString())) {
                    incorrect.visibility = View.GONE
                    // The popup is dismissed before the listener runs, so the listener works with
                    // the popup already closing.
                    dismiss()
                    listener.onSelected(edEmail.editableText.toString(), null)
                } else {
                    incorrect.visibility = View.VISIBLE
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    /**
     * lateinit, so a valid confirm before setOnclickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: DateSelectCallback

    fun setOnclickListener(listener: DateSelectCallback) {
        this.listener = listener
    }

}
