/*
 * View helpers: a fast-click check backed by one shared timestamp, a Flow of text edits built from
 * FlowTextWatcher and RemoveTextWatcherAction, and visibility setters.
 */
package app.json

import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * This value is shared by every View in the process, so a click on one view within the interval
 * makes a click on another view count as fast.
 */
private var lastClickTime = 0L

/**
 * 判断view是否快速触发点击，时间间隔：ms
 */
fun View.isFastClick(interval: Long = 500): Boolean {
    val curTime = System.currentTimeMillis()
    // The first click is never fast because lastClickTime starts at 0. Fast clicks do not update
    // the timestamp, so each window is measured from the last accepted click.
    val result = 0 < lastClickTime && curTime - lastClickTime < interval
    if (result) {
        LoginGuard.runIfLoggedIn {
            Log.i("ViewExtend", "view(id:${id}) trigger fast click")
        }
    } else {
        lastClickTime = curTime
    }
    return result
}

/**
 * Each collector registers its own watcher. awaitClose removes that watcher when collection ends
 * or is cancelled.
 */
fun EditText.afterTextChangedFlow() = callbackFlow<Editable> {
    val listener = FlowTextWatcher(this)
    addTextChangedListener(listener)
    awaitClose(RemoveTextWatcherAction(this@afterTextChangedFlow, listener))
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
