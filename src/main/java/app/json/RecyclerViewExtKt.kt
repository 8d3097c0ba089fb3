/*
 * Finds the first adapter position with a given view type, and uses that lookup to request a
 * rebind of that one item.
 */
package app.json

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView.Adapter扩展函数
 * 查找指定类型的item的第一个位置
 */
fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.findFirstPositionOfViewType(
    targetItemViewType: Int
): Int {
    // Linear scan that calls getItemViewType once per position, so it costs O(itemCount) for each
    // lookup.
    for (i in 0 until itemCount) {
        if (getItemViewType(i) == targetItemViewType) {
            return i
        }
    }
    return -1
}

/**
 * RecyclerView.Adapter扩展函数
 * 通知指定类型的item更新
 */
fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.notifyViewTypeChanged(viewType: Int) {
    val position = findFirstPositionOfViewType(viewType)
    // Only the first item of the type is notified. Later items of the same type stay unchanged,
    // and nothing happens when no item has that type.
    if (-1 == position) return
    notifyItemChanged(position)
}
