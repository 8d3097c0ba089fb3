/*
 * Header row of a flight order. bindOrder shows the order number with a copy-to-clipboard button
 * and the formatted order time. Separately, init subscribes the holder to the activity-scoped
 * TipsViewModel: arriving tips JSON is parsed, the first tip is shown after a styled lead label in
 * requiredReadingHintView, and tapping that view opens a bottom popup with the whole tip list. The
 * tips path runs only when the item view's context is an AppCompatActivity.
 */
package flight.ui.holder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ext.visible
import app.util.DateUtils
import app.util2.JsonUtils
import booking.TipsViewModel
import com.android.sgcc.flightlib.R
import com.evtevia.tmc.flight.bean.KTipsBean
import com.lxj.xpopup.XPopup
import com.evtevia.ui.window.FriendlyTipsBottomView
import toast.ToastUtils2

class OrderHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val context = itemView.context
    private val orderNumberView: TextView = itemView.findViewById(R.id.item_public_flight_order_header_order_number_content_view)
    private val copyView: ImageView = itemView.findViewById(R.id.item_public_flight_order_header_copy_view)
    private val orderTimeView: TextView = itemView.findViewById(R.id.item_public_flight_order_header_order_time_content_view)
    private val requiredReadingHintView: TextView = itemView.findViewById(R.id.item_public_flight_order_header_required_reading_hint_view)
    /**
     * ViewModelProvider(activity) gives every holder in the same activity one TipsViewModel
     * instance, so all header rows show the same tips. A non-activity context yields null, and
     * because the observe call below sits behind a safe call, its cast to AppCompatActivity is
     * then never evaluated.
     */
    private val viewModel by lazy { (itemView.context as? AppCompatActivity)?.let { ViewModelProvider(it).get(TipsViewModel::class.java) } }

    init {
        // Each holder's observer is bound to the activity lifecycle and is removed when the
        // activity is destroyed.
        viewModel?.getTipsAllLive()?.observe(context as AppCompatActivity) {
            // Blank payloads are ignored, and so are empty tip lists below; this observer only
            // ever shows the hint view, so in those cases the view keeps its earlier text and
            // visibility.
            if (TextUtils.isEmpty(it)) return@observe
            val bean: KTipsBean = JsonUtils.fromJson3(it, KTipsBean::class.java)
            val tips = bean.data
            if (tips.isNullOrEmpty()) return@observe

            val spannableStringBuilder = SpannableStringBuilder()
            val firstSpannable = SpannableString("温馨提醒")
            // Indices 0 to 4 cover the whole four-character label, and the true flag makes 14 a
            // dip size rather than pixels.
            firstSpannable.setSpan(AbsoluteSizeSpan(14, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val touchColor = ContextCompat.getColor(context, R.color.color_f86e21)
            firstSpannable.setSpan(ForegroundColorSpan(touchColor), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            firstSpannable.setSpan(StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(firstSpannable).append("  ")
            // Only the first tip is shown inline, as title, colon, message; the popup receives the
            // full list.
            val s = tips[0].title + ":" + tips[0].message
            spannableStringBuilder.append(SpannableString(s))
            // Wraps the builder's text and spans as an immutable SpannedString before it is set on
            // the view.
            val sss = SpannedString(spannableStringBuilder)
            requiredReadingHintView.text = sss
            requiredReadingHintView.visible()
            requiredReadingHintView.setOnClickListener {
                // bean.data is serialized back to JSON for the popup, which closes on back press
                // or an outside touch.
                val customPop = FriendlyTipsBottomView(context).apply { resultJsonStr = JsonUtils.toJson3(bean.data) }
                XPopup.Builder(context).dismissOnBackPressed(true).dismissOnTouchOutside(true).asCustom(customPop).show()
            }

        }

    }

    fun bindOrder(orderTime: Long, orderNo: String?) {
        orderNumberView.text = orderNo
        // A new listener on every bind captures the current orderNo, so a recycled header copies
        // the number it now shows; the clip is created with a null label.
        copyView.setOnClickListener {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(null, orderNo)
            clipboard.setPrimaryClip(clipData)
            ToastUtils2.show("订单号复制成功")
        }
        // orderTime goes to DateUtils.slashMinuteDateTimeFormat as is, and the result replaces the
        // previous text.
        orderTimeView.text = DateUtils.slashMinuteDateTimeFormat.format(orderTime)
    }

}
