/*
 * Pushes each non-null text result from afterTextChanged into a coroutine producer, so
 * afterTextChangedFlow can expose edits as a Flow; the other callbacks do nothing.
 */
package app.ext

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.ProducerScope

internal class FlowTextWatcher(
    private val listener: ProducerScope<Editable>
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        if (editable != null) {
            // trySend never suspends; if the channel cannot take the value, that edit is dropped.
            listener.trySend(editable)
        }
    }

    override fun beforeTextChanged(
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun onTextChanged(
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
}
