/*
 * Finds the first adapter position with a given view type and refreshes only that row; if no row
 * has that view type, nothing happens.
 */
@file:JvmName("RecyclerViewExtensionsKt")

package app.ext

import androidx.recyclerview.widget.RecyclerView

fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.indexOfViewType(targetItemViewType: Int): Int {
    val size = this.itemCount
    // Calls getItemViewType once for each position until a match is found.
    for (index in 0 until size) {
        if (this.getItemViewType(index) == targetItemViewType) {
            return index
        }
    }
    return -1
}

fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.notifyViewTypeChanged(targetItemViewType: Int) {
    val position = indexOfViewType(targetItemViewType)
    if (-1 == position) {
        return
    }
    notifyItemChanged(position)
}
