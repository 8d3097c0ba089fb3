/*
 * Shows a remarks row either as read-only text or as an editable field with a character counter,
 * chosen by the two constructor flags. It keeps the row in step with a TaggingViewModel taken from
 * the hosting activity. Typed text goes through the text watcher into the view model's
 * totalRemarks, and values published on totalRemarksData come back through an observer into both
 * the input and the read-only text. When the context is not an AppCompatActivity there is no view
 * model, so typed text is not stored and no updates arrive.
 */
package app.dialog

import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.json.SimpleTextWatcher
import app.ext.gone
import app.ext.visible
import filter.EmojiInputFilter
import com.jalbevia.trip.R
import com.evtevia.trip.business.approval.vm.TaggingViewModel

class ApprovalRemarksViewHolder(
    itemView: View,
    canInput: Boolean,
    isTaggingMode: Boolean,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * 是否可编辑
     */
    private var canInput: Boolean = false

    /**
     * 是否标注模式
     */
    private var isTaggingMode: Boolean = false

    /**
     * Filled once, after the first layout pass, with the measured height of itemLayout.
     */
    private var remarksHeight: Int = 0

    val topLineView: View by lazy { itemView.findViewById(R.id.item_approval_remarks_top_line_view) }
    val bottomLineView: View by lazy { itemView.findViewById(R.id.item_approval_remarks_bottom_line_view) }
    val contentView: TextView by lazy { itemView.findViewById(R.id.item_approval_remarks_content_view) }
    val inputView: EditText by lazy { itemView.findViewById(R.id.item_approval_remarks_input_view) }
    val counterView: TextView by lazy { itemView.findViewById(R.id.item_approval_remarks_counter_view) }

    private val itemLayout: View by lazy { itemView.findViewById(R.id.itemLayout) }

    init {
        this.canInput = canInput
        this.isTaggingMode = isTaggingMode

        // Posting defers the read until after layout, because a view reports a height of zero
        // before it has been measured.
        itemLayout.post {
            captureHeight()
        }

        val activity = itemView.context as? AppCompatActivity

        // Providing with the activity as owner means every holder in the same activity gets the
        // same TaggingViewModel instance, so all rows share one remarks value.
        val viewModel: TaggingViewModel? = activity?.let {
            ViewModelProvider(it).get(TaggingViewModel::class.java)
        }

        val textWatcher = object : SimpleTextWatcher() {

            // Blocks a nested afterTextChanged call while the new text is being written to the
            // view model.
            private var isUpdating = false

            override fun afterTextChanged(s: Editable?) {
                if (!isUpdating) {
                    isUpdating = true
                    if (activity != null) {
                        viewModel?.totalRemarks = s.toString()
                    }
                    isUpdating = false

                    // 设置光标
                    inputView.setSelection(inputView.text.length)

                    // The counter tracks the current length against the 1000 cap; for example,
                    // typing three characters shows "3/1000", and clearing the field shows
                    // "0/1000".
                    if (s.isNullOrEmpty()) {
                        counterView.text = "${0}/1000"
                    } else {
                        counterView.text = "${s.length}/1000"
                    }
                }
            }
        }

        // The field is editable and watched only when both flags are true; in any other
        // combination only the read-only text is shown.
        if (this.canInput && this.isTaggingMode) {
            contentView.gone()

            inputView.visible()
            counterView.visible()

            inputView.addTextChangedListener(textWatcher)

        } else {
            contentView.visible()

            inputView.gone()
            counterView.gone()
        }

        // The filters are set in both modes: input passes EmojiInputFilter and then a hard cap of
        // 1000 characters, which matches the counter's limit.
        inputView.filters = arrayOf(
            EmojiInputFilter(),
            InputFilter.LengthFilter(1000)
        )

        if (activity != null) {
            // The watcher is removed while the observed value is written, so setText does not feed
            // back into the view model. Both views always get the same text.
            // The observer is active only while the item view is attached to the window.
            val remarksObserver = Observer<CharSequence?> {
                inputView.removeTextChangedListener(textWatcher)

                inputView.setText(it)
                inputView.setSelection(inputView.text.length)
                counterView.text = "${inputView.text.length}/1000"
                contentView.text = it

                inputView.addTextChangedListener(textWatcher)
            }
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    viewModel?.totalRemarksData?.observe(activity, remarksObserver)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    viewModel?.totalRemarksData?.removeObserver(remarksObserver)
                }
            })
            // If the view is already attached when the holder is built, the attach callback will
            // not fire for that attachment, so observation starts here instead.
            if (itemView.isAttachedToWindow) {
                viewModel?.totalRemarksData?.observe(activity, remarksObserver)
            }
        }
    }

    private fun captureHeight() {
        this.remarksHeight = itemLayout.height
    }
}
