/*
 * Callback for awaitClose that unregisters the flow's TextWatcher from its EditText when
 * collection stops.
 */
package app.json

import android.widget.EditText

internal class RemoveTextWatcherAction(
    private val editText: EditText,
    private val watcher: FlowTextWatcher
) : () -> Unit {

    /**
     * Makes the instance callable as a plain () -> Unit, which is what awaitClose expects.
     */
    override fun invoke() {
        removeListener()
    }

    fun removeListener() {
        editText.removeTextChangedListener(watcher)
    }
}
