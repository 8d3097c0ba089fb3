/*
 * Shows an order's number and creation time in a list header. A copy button puts the number on the
 * clipboard and shows a confirmation toast. At construction the holder looks up the hosting
 * activity's QueryViewModel and observes its tipsData JSON. Each payload that is not empty is
 * parsed into KTipsBean, and its first tip becomes a styled reminder line; tapping that line opens
 * a bottom popup with every tip. bind can run many times, but the tips observer is registered only
 * once per holder.
 */
package flight.order.header

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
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
import app.json.visible
import com.android.sgcc.flightlib.R
import com.evtevia.tmc.flight.bean.KTipsBean
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.evtevia.ui.window.FriendlyTipsBottomView
import app.util2.JsonUtils
import flight.query.vm.QueryViewModel
import toast.ToastUtils2
import app.util.DateUtils

class OrderNumberHeaderHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val context: Context = itemView.context
    private val orderNumberView: TextView =
        itemView.findViewById(R.id.item_public_flight_order_header_order_number_content_view)
    private val copyView: ImageView =
        itemView.findViewById(R.id.item_public_flight_order_header_copy_view)
    private val orderTimeView: TextView =
        itemView.findViewById(R.id.item_public_flight_order_header_order_time_content_view)
    private val requiredReadingView: TextView =
        itemView.findViewById(R.id.item_public_flight_order_header_required_reading_hint_view)
    /**
     * The value is lazy, but init reads it first, so the lookup runs during construction; every
     * later call returns the same instance, or the same null.
     */
    private val viewModelLazy = lazy(ActivityViewModelSupplier(itemView))


    init {
        // The observer is bound to the activity lifecycle and is removed when the activity is
        // destroyed. When the view model is null, no observer is attached and the reminder view is
        // never filled or made visible.
        getViewModel()?.tipsData?.observe(context as AppCompatActivity) { str ->
            if (TextUtils.isEmpty(str))
                return@observe
            val tips = JsonUtils.fromJson3(str, KTipsBean::class.java)
            // A payload whose data list is null or empty is ignored, so the reminder only appears
            // once there is at least one tip.
            if (tips.data.isNullOrEmpty())
                return@observe

            val spanStr = SpannableStringBuilder()
            val heardSpanable = SpannableString("温馨提醒")
            // Indices 0 to 4 cover exactly the four characters of the heading, so the size, colour
            // and bold spans apply only to the heading and not to the text appended after it.
            heardSpanable.setSpan(
                AbsoluteSizeSpan(14, true),
                0, 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            heardSpanable.apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.color_f86e21
                        )
                    ),
                    0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            spanStr.append(heardSpanable)
                .append("  ")
            // Only the first tip appears inline, as title, a colon, then message; the full list is
            // kept for the popup.
            val title = tips.data?.get(0)?.title
            val message = tips.data?.get(0)?.message
            spanStr.append(SpannableString("$title:$message"))
            SpannedString(spanStr).also { htmlText ->
                requiredReadingView.text = htmlText
                requiredReadingView.visible()
                requiredReadingView.setOnClickListener {
                    val view = FriendlyTipsBottomView(context)
                    // The whole tips list is turned back into JSON and given to the bottom view
                    // through resultJsonStr before the popup builder receives that view.
                    val json = JsonUtils.toJson3(tips.data)
                    view.resultJsonStr = json
                    XPopup.Builder(context).dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true).asCustom(view).show()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }

    }

    // Resolves the hosting activity's view model; null when not hosted by an AppCompatActivity.
    private class ActivityViewModelSupplier(
        private val view: View,
    ) : Function0<QueryViewModel?> {
        override fun invoke(): QueryViewModel? =
            (view.context as? AppCompatActivity)?.let {
                ViewModelProvider(it).get(QueryViewModel::class.java)
            }
    }

    fun bind(orderTime: Long, orderNumber: String?) {
        orderNumberView.text = orderNumber
        // The listener is replaced on every bind, so the button always copies the number from the
        // latest bind call.
        copyView.setOnClickListener {
            copyToClipboard(orderNumber)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        orderTimeView.text = DateUtils.dateFormat.format(orderTime)
    }

    private fun copyToClipboard(text: String?) {
        with(context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager) {
            // The clip has no label, and the toast is shown after setPrimaryClip returns.
            setPrimaryClip(ClipData.newPlainText(null, text))
        }
        ToastUtils2.show("订单号复制成功")
    }

    private fun getViewModel() = viewModelLazy.value

}
