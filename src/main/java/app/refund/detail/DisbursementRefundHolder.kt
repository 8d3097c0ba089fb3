/*
 * Fills one refund-detail row with a disbursement refund's payment order number, refund order
 * number, submit time, amount and reason. Each order number gets a trailing copy icon and a click
 * listener that copies the number to the clipboard and shows a toast. The four main TextViews are
 * looked up lazily on the first bind and reused after that. The reason view is looked up again on
 * every bind.
 */
package app.refund.detail

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView
import app.ext.copyToClipboard
import app.trip.holder.ApplyComponentViewHolder
import app.util2.DecimalUtils
import com.jalbevia.trip.R
import com.evtevia.ui.view.CenteredImageSpan
import com.daltaza.fkb.saas.android.bean.RefundHistoryDataDetailBean.DisbursementRefund
import toast.ToastUtils2

class DisbursementRefundHolder(itemView: View) : ApplyComponentViewHolder(itemView) {

    private val paymentNoView: TextView by lazy { itemView.findViewById(R.id.tv_no) }
    private val refundNoView: TextView by lazy { itemView.findViewById(R.id.tv_refund_no) }
    private val timeView: TextView by lazy { itemView.findViewById(R.id.tv_time) }
    private val moneyView: TextView by lazy { itemView.findViewById(R.id.tv_money) }

    @SuppressLint("SetTextI18n")
    fun bind(item: DisbursementRefund) {
        // The same span instance is attached to both order-number texts.
        val icon = CenteredImageSpan(
            itemView.context,
            R.drawable.ui_icon_copy_grey
        )

        // Two spaces and a "-" are appended so the span can cover the last character and draw the
        // icon in place of the dash. For example, "R123" becomes "R123  -" with length 7, and the
        // span covers index 6 to 7. A null number leaves just "  -", so the icon still shows.
        val spannableString = SpannableStringBuilder(item.paymentOrderNo.orEmpty() + "  -")
        spannableString.setSpan(
            icon,
            spannableString.length - 1,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        paymentNoView.text = spannableString
        paymentNoView.setOnClickListener {
            // When the number is null, a tap copies nothing and shows no toast.
            item.paymentOrderNo?.also { text ->
                itemView.context.copyToClipboard(text)
                ToastUtils2.show(R.string.str_ui_copy_success)
            }
        }
        val spannableString2 = SpannableStringBuilder(item.refundOrderNo.orEmpty() + "  -")
        spannableString2.setSpan(
            icon,
            spannableString2.length - 1,
            spannableString2.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        refundNoView.text = spannableString2
        refundNoView.setOnClickListener {
            item.refundOrderNo?.also { text ->
                itemView.context.copyToClipboard(text)
                ToastUtils2.show(R.string.str_ui_copy_success)
            }
        }
        timeView.text = item.submitDateStr
        // The yuan sign and a space are prefixed to the formatted total.
        moneyView.text = "¥ " + DecimalUtils.formatMoney(item.total)
        itemView.findViewById<TextView>(R.id.tv_reason).text = item.refundReason
    }


}
