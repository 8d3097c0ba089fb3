/*
 * Shows the approval remarks as read-only text, or as a 1000-character input with a live counter
 * when both canInput and taggingMode are true. Remarks are synchronised both ways with an
 * activity-scoped TaggingViewModel. Typed text is pushed into the view model by
 * RemarksTextWatcher. The view model's LiveData is observed with the activity as lifecycle owner
 * while the row is attached, and written back into both the input and the read-only text.
 */
package patrol.view

import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.filter.SpecialCharFilter
import app.json.SimpleTextWatcher
import app.json.gone
import app.json.visible
import com.jalbevia.trip.R
import com.evtevia.trip.business.approval.vm.TaggingViewModel

class ApprovalRemarksViewHolder(
    itemView: View,
    private var canInput: Boolean,
    private var taggingMode: Boolean
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Holds the holder to reach its inputView and counterView; activity and model are both null
     * when the context is not an AppCompatActivity, and then only the cursor and counter update.
     */
    private class RemarksTextWatcher(
        private val activity: AppCompatActivity?,
        private val holder: ApprovalRemarksViewHolder,
        private val model: TaggingViewModel?
    ) : SimpleTextWatcher() {

        /**
         * Blocks re-entry while the text is being pushed to the view model, in case that call
         * leads back into this watcher.
         */
        private var isUpdating = false

        override fun afterTextChanged(editable: Editable?) {
            if (isUpdating) {
                return
            }
            isUpdating = true
            activity?.let {
                model?.totalRemarks = editable.toString()
            }
            isUpdating = false

            // Forces the cursor to the end after every change, including changes made by the
            // observer's setText.
            holder.inputView.setSelection(holder.inputView.text.length)

            if (editable == null || editable.isEmpty()) {
                holder.counterView.text = "0/1000"
            } else {
                // The counter shows the current length against the fixed 1000 limit, for example
                // 37 characters gives 37/1000; the length filter keeps it from exceeding 1000.
                holder.counterView.text = editable.length.toString() + "/1000"
            }
        }

    }

    /**
     * Filled with the laid-out height only after the post callback runs; it reads 0 until then.
     */
    private var itemHeight = 0

    val topLineView: View = itemView.findViewById(R.id.item_approval_remarks_top_line_view)
    val bottomLineView: View = itemView.findViewById(R.id.item_approval_remarks_bottom_line_view)
    val contentView: TextView = itemView.findViewById(R.id.item_approval_remarks_content_view)
    val inputView: EditText = itemView.findViewById(R.id.item_approval_remarks_input_view)
    val counterView: TextView = itemView.findViewById(R.id.item_approval_remarks_counter_view)
    private val itemLayoutView: View = itemView.findViewById(R.id.itemLayout)

    init {
        itemLayoutView.post {
            itemHeight = itemLayoutView.height
        }

        itemView.context.let {
            val activity = if (it is AppCompatActivity) it else null
            val model = activity?.run { ViewModelProvider(this).get(TaggingViewModel::class.java) }

            val remarksWatcher = RemarksTextWatcher(activity, this, model)
            // Editing needs both flags; otherwise only the static content view is shown.
            if (canInput && taggingMode) {
                contentView.gone()
                inputView.visible()
                counterView.visible()

                //监听文本变化
                inputView.addTextChangedListener(remarksWatcher)
            } else {
                contentView.visible()
                inputView.gone()
                counterView.gone()
            }
            // Filters apply in either mode: SpecialCharFilter first, then a hard cap of 1000
            // characters matching the counter.
            inputView.filters = arrayOf(SpecialCharFilter(), InputFilter.LengthFilter(1000))

            activity?.let { context ->
                model?.let {
                    // The watcher is removed around setText so that remarks arriving from the view
                    // model are not pushed straight back into it as a new edit. The observer is
                    // active only while the item view is attached to the window.
                    val remarksObserver = Observer<String> { remarks ->
                        inputView.removeTextChangedListener(remarksWatcher)
                        inputView.setText(remarks)
                        inputView.setSelection(inputView.text.length)
                        counterView.text = inputView.text.length.toString() + "/1000"
                        contentView.text = remarks
                        inputView.addTextChangedListener(remarksWatcher)
                    }
                    itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            it.totalRemarksData.observe(context, remarksObserver)
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            it.totalRemarksData.removeObserver(remarksObserver)
                        }
                    })
                    if (itemView.isAttachedToWindow) {
                        it.totalRemarksData.observe(context, remarksObserver)
                    }
                }
            }
        }
    }
}
