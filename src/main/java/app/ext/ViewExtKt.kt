/*
 * View helpers for click debouncing, visibility shortcuts and turning an EditText's after-change
 * events into a Flow that removes its watcher when collection ends.
 */
package app.ext

import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// Time of the last accepted click, shared by all views
private var lastClickTime: Long = 0
/**
 * The first click is always accepted; a later click within interval ms of the last accepted one,
 * on any view, returns true without resetting the timer, e.g. clicks at 1000, 1300 and 1600 ms:
 * 1300 is fast, 1600 is accepted.
 */
fun View.isFastClick(interval: Long = 500): Boolean {
    val curTime = System.currentTimeMillis()
    val fastClick = lastClickTime > 0 && curTime - lastClickTime < interval

    if (fastClick) {
        NetworkGuard.runIfNetworkAvailable {
            Log.i("ViewExtend", "view(id:${id}) trigger fast click")
        }
    } else {
        lastClickTime = curTime
    }

    return fastClick
}

fun EditText.afterTextChangedFlow(): Flow<Editable> = callbackFlow<Editable> {
    val textWatcher = FlowTextWatcher(this)
    addTextChangedListener(textWatcher)

    awaitClose { removeTextChangedListener(textWatcher) }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}
