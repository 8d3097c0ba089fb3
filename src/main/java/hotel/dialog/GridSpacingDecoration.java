/*
 * Spaces grid items with equal gaps between columns and rows and none on the outer edges,
 * splitting each gap between neighbouring items.
 */
package hotel.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // 元素列数
        int column = position % spanCount;
        // With spanCount 2 and spacing 20, column 0 gets 0 left and 10 right, and column 1 gets 10
        // left and 0 right, for 20 between them.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) {
            outRect.top = spacing;//itemView 不是第一行 添加上边距
        }
    }


}
