/*
 * Builds an ItemBinder whose bindItem passes the view, position and data on to the given lambda.
 */
package app.json

import android.view.View
import app.ui.widget.ItemBinder

fun <T>create(action: (View, Int, T) -> Unit) = object : ItemBinder<T> {
    override fun bindItem(item: View, pos: Int, data: T) {
        action(item, pos, data)
    }
}
