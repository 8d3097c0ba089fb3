/*
 * RecyclerView decoration that splits one spacing value across grid columns with no outer left or
 * right edge, and puts top spacing on every row except the first.
 */
package app.widget;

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
        int position = parent.getChildAdapterPosition(view); // 获取位置

        // Example with spanCount 3 and spacing 30: column 0 gets left 0 and right 20, column 1
        // gets 10 and 10, and column 2 gets 20 and 0, so each gap between neighbours adds up to
        // 30.
        int column = position % spanCount;
        outRect.left = column * spacing / spanCount; // spacing每项间隔，左边距为总间距的列数/总格数
        outRect.right = spacing - (column + 1) * spacing / spanCount; // 右边间距为总间距减去总间距的（列数+1）/总格数
        if (position >= spanCount) {
            outRect.top = spacing; // 如果不是第一行，那上边距就为间距值(spacing)
        }
    }
}
