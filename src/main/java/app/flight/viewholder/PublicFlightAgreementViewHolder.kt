/*
 * Draws the agreement row: a check toggle and a line of text that lists agreement files as
 * tappable links. The holder resolves its AppCompatActivity from the item view's context and gets
 * an activity-scoped AgreementViewModel from it, so all holders in that activity share one model.
 * The toggle writes the agreed state into that model. The holder also collects the model's hint
 * events in the activity's lifecycle scope and shows a hint popup for each one. When the context
 * is not an AppCompatActivity, the model is null and both the state sync and the hint collection
 * are skipped.
 */
package app.flight.viewholder

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.KPbFlightFileItemBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.ui.window.AgreementHintView
import files.FileOpener
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import com.lxj.xpopup.enums.PopupPosition
import app.util.Logger
import flight.query.vm.AgreementViewModel

class PublicFlightAgreementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Starts false for every new holder and is never read back from the view model, so a fresh
     * holder shows unchecked.
     */
    private var isAgreed = false
    private val checkView: CheckedTextView = itemView.findViewById(R.id.item_pbf_agreement_check_view)
    private val contentView: TextView = itemView.findViewById(R.id.item_pbf_agreement_content_view)
    /**
     * The safe cast yields null for any context that is not an AppCompatActivity.
     */
    private val activityLazy by lazy { itemView.context as? AppCompatActivity }
    private val activity: AppCompatActivity?
        get() = activityLazy
    private val viewModelLazy by lazy {
        // Giving the activity to ViewModelProvider ties the model to the activity's lifetime
        // rather than this holder's.
        activity?.let { ViewModelProvider(it).get(AgreementViewModel::class.java) }
    }
    private val viewModel: AgreementViewModel?
        get() = viewModelLazy
    private var hintJob: Job? = null
    private var hintPopup: BasePopupView? = null

    init {
        checkView.setOnClickListener { onCheckToggled(it) }
        // Each holder launches its own collector in the activity's lifecycle scope while its
        // item view is attached, and cancels it when the view is detached.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                hintJob?.cancel()
                hintJob = activity?.lifecycleScope?.launch {
                    viewModel?.hintShowEvents()
                        ?.onStart { Logger.logDebug("PublicFlightAgreementViewHolder", "isAgreementHintShowEvent onStart()") }
                        ?.onCompletion { cause -> Logger.logDebug("PublicFlightAgreementViewHolder", "isAgreementHintShowEvent onCompletion(${cause?.message})") }
                        ?.collect {
                            // While the last hint view is still showing, the event is dropped
                            // before any builder is made.
                            if (hintPopup?.isShow() == true) return@collect
                            val popup: BasePopupView = AgreementHintView(itemView.context)
                            hintPopup = popup
                            XPopup.Builder(itemView.context)
                                .atView(checkView)
                                .popupPosition(PopupPosition.Top)
                                .hasShadowBg(false)
                                .asCustom(popup)
                                .show()
                        }
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                hintJob?.cancel()
                hintJob = null
            }
        })
    }

    fun bindFiles(list: List<KPbFlightFileItemBean>) {
        // Size 14 is read as dip because the second argument is true.
        val fontSize = AbsoluteSizeSpan(14, true)
        val c = ContextCompat.getColor(itemView.context, R.color.color_155bdb)
        val span = SpannableStringBuilder()
        SpannableString("已阅读并同意").apply {
            // The prefix "已阅读并同意" has 6 characters, so 0..6 covers all of it in gray.
            setSpan(fontSize, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.color_949999)),
                0,
                6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.append(this)
        }
        list.forEachIndexed { index, b ->
            val s = if (index == list.size - 1) b.fileName else "${b.fileName}、"
            SpannableString(s).apply {
                // Spans cover only the file name, so the separator keeps default styling and
                // cannot be tapped.
                setSpan(AbsoluteSizeSpan(fontSize.size, fontSize.dip), 0, b.fileName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                    ForegroundColorSpan(c),
                    0,
                    b.fileName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(object : ClickableSpan() {
                    @SensorsDataInstrumented
                    override fun onClick(widget: View) {
                        // A tap opens the file by name and link through FileOpener, with -1 as the
                        // last argument.
                        FileOpener.open(itemView.context, b.fileName, b.fileLink, -1)
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }

                    // Overrides the default link look: the link color c and no underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = c
                        ds.isUnderlineText = false
                    }
                }, 0, b.fileName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                span.append(this)
            }
        }
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        contentView.movementMethod = LinkMovementMethod.getInstance()
        contentView.text = span
    }

    @SensorsDataInstrumented
    private fun onCheckToggled(it: View) {
        // The local flag is flipped, then mirrored into the check view and the shared view model.
        isAgreed = !isAgreed
        checkView.isChecked = isAgreed
        viewModel?.setAgreed(isAgreed)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
