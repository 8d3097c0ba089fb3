/*
 * Item decoration that spaces a grid evenly by columns. getItemOffsets takes a fixed amount, item,
 * off each cell and places it as left and right offsets, so neighbouring offsets add up to the
 * spacing. The column comes from the layout position modulo mGridSize. Rows after the first get a
 * top gap equal to the spacing.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPx

class GridSpacingDecoration(
    /**
     * 列数，默认4
     */
    private val mGridSize: Int = 4,

    /**
     * RecyclerView item之间的间距，默认8dp
     */
    private val mSizeGridSpacingPx: Int = 8.dpToPx()
) : RecyclerView.ItemDecoration() {

    private var isFirst = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        /**
         * 总间距
         */
        val totalSpacing = mSizeGridSpacingPx * (mGridSize - 1)
        // item is the width each cell gives up so the gaps fit. With width 400, 4 columns and 8px
        // spacing: totalSpacing is 24, 400/4 = 100, (400-24)/4 = 94, so item is 6.
        val item = parent.width / mGridSize - ((parent.width.toFloat() - totalSpacing) / mGridSize.toFloat()).toInt()

        // 条目在列表中的位置
        val childLayoutPosition = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        // The first row has no top offset, so vertical spacing appears only between rows.
        if (childLayoutPosition < mGridSize) {
            outRect.top = 0
        } else {
            outRect.top = mSizeGridSpacingPx
        }

        when {
            // The first column is tested first, so with one column every item lands here.
            childLayoutPosition % mGridSize == 0 -> {
                outRect.left = 0
                outRect.right = item
                isFirst = true
            }
            (childLayoutPosition + 1) % mGridSize == 0 -> {
                isFirst = false
                outRect.right = 0
                outRect.left = item
            }
            // The second column sits beside the first column. With item 6 and spacing 8, the first column's right (6)
            // plus this left (2) gives 8.
            childLayoutPosition % mGridSize == 1 -> {
                isFirst = false
                outRect.left = mSizeGridSpacingPx - item
                // When the second column is also the second-to-last (three columns), its right
                // must be spacing - item to meet the last column's left of item.
                if ((childLayoutPosition + 2) % mGridSize == 0) {
                    outRect.right = mSizeGridSpacingPx - item
                } else {
                    outRect.right = mSizeGridSpacingPx / 2
                }
            }
            else -> {
                // Inner columns take half the spacing on each side. With 4 columns, item 6 and
                // spacing 8, column 2 gets left 4 and right 2, so the gaps are 6+2, 4+4 and 2+6,
                // each 8.
                if ((childLayoutPosition + 2) % mGridSize == 0) {
                    isFirst = false
                    outRect.left = mSizeGridSpacingPx / 2
                    outRect.right = mSizeGridSpacingPx - item
                } else {
                    isFirst = false
                    outRect.left = mSizeGridSpacingPx / 2
                    outRect.right = mSizeGridSpacingPx / 2
                }
            }
        }
        // Rows are never padded at the bottom; the next row's top offset supplies the gap.
        outRect.bottom = 0
    }
}
