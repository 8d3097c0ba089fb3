/*
 * Callback that reports an integer event code for a view at a list position.
 */
package app.window.api

import android.view.View

fun interface ViewEventListener {
    fun onItemEvent(view: View, position: Int, event: Int)
}
