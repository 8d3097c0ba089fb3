/*
 * Fills an item's view from the bean at a given position.
 */
package app.ui.widget

import android.view.View

interface ItemBinder<T> {
    fun bindItem(itemView: View, position: Int, bean: T)
}
