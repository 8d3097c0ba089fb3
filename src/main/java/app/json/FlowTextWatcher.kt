/*
 * TextWatcher that forwards each non-null afterTextChanged value into a callbackFlow producer. The
 * before and on change callbacks do nothing, so collectors see only completed edits.
 */
package app.json

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.ProducerScope

internal class FlowTextWatcher(
    private val producer: ProducerScope<Editable>
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // trySend does not suspend. If the channel is full or closed, the send fails, the result
        // is ignored and that edit is dropped.
        if (s == null) return
        else producer.trySend(s)
    }

    override fun beforeTextChanged(s: CharSequence?,
                                   start: Int,
                                   count: Int,
                                   after: Int
    ) {

    }

    override fun onTextChanged(s: CharSequence?,
                               start: Int,
                               before: Int,
                               count: Int
    ) {

    }
}
