/*
 * Item decoration that spaces a vertical RecyclerView with a Drawable's intrinsic height and
 * paints that Drawable under each visible child. getItemOffsets reserves the room by list
 * position, and onDraw fills the gap below each child. A null drawable reserves no space and draws
 * nothing.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Drawable 分割线 ItemDecoration
 * @param drawable 分割线，头尾可以不画
 * @param isDrawTopLine 头部留白
 * @param isDrawBottomLine 尾部留白
 */
class DrawableDividerDecoration(
    private val drawable: Drawable?,
    private val isDrawTopLine: Boolean = true,
    private val isDrawBottomLine: Boolean = true
) :
    RecyclerView.ItemDecoration() {

    /**
     * offset 留的位置
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // With no drawable there is no height to reserve, so every item gets zero offsets.
        if (drawable == null) {
            outRect.set(0, 0, 0, 0)
            return
        }

        // The cast assumes the child's layout params come from a RecyclerView, as they do for its
        // own children.
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // 条目在列表中的位置
        val position = layoutParams.viewLayoutPosition
        // The last case matches when the position equals the item count minus one.
        when (position) {
            // Position 0 is tested first, so a single-item list takes this branch and never the
            // last-item branch. The first item reserves height above and below.
            0 -> if (isDrawTopLine) {
                outRect.set(0, drawable.intrinsicHeight, 0, drawable.intrinsicHeight)
            } else {
                outRect.set(0, 0, 0, 0)
            }
            // Without a bottom line, the last item still keeps a gap above it, which the previous
            // item's bottom line occupies.
            state.itemCount - 1 -> if (isDrawBottomLine) {
                outRect.set(0, 0, 0, drawable.intrinsicHeight)
            } else {
                outRect.set(0, drawable.intrinsicHeight, 0, 0)
            }
            else -> outRect.set(0, 0, 0, drawable.intrinsicHeight)
        }
    }

    /**
     * Only the area under each child is painted, so the space reserved above the first item stays
     * blank.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawVertical(c, parent)
    }

    /**
     * 画的位置
     */
    private fun drawVertical(canvas: Canvas, view: RecyclerView) {
        val left = view.paddingLeft
        val right = view.width - view.paddingRight
        // The loop runs to the adapter's item count, but getChildAt indexes attached children
        // only.
        val childCount = view.adapter?.itemCount ?: 0

        //在每个子项底部画分割线
        for (i in 0 until childCount) {
            // Indices past the attached children return null and are skipped.
            val childView = view.getChildAt(i) ?: continue
            val params = childView.layoutParams as RecyclerView.LayoutParams
            if (!isDrawBottomLine && params.viewLayoutPosition == childCount - 1) continue
            // Each line starts under the child's bottom margin and spans the padded width.
            val top = childView.bottom + params.bottomMargin
            val bottom = top + (drawable?.intrinsicHeight ?: 0)
            drawable?.setBounds(left, top, right, bottom)
            drawable?.draw(canvas)
        }
    }

}
