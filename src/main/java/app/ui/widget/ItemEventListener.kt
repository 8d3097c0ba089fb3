/*
 * Receives an integer-coded event raised on an item's view at a position.
 */
package app.ui.widget

import android.view.View

interface ItemEventListener {
    fun onItemEvent(view: View, position: Int, event: Int)
}
