/*
 * Draws the theme's listDivider drawable between RecyclerView children and reserves space for it
 * after each item. The constructor reads the drawable and checks the orientation. onDraw then
 * draws rows (orientation 1) or columns (orientation 0) from the visible children, while
 * getItemOffsets makes room using the drawable's intrinsic size. The showFirstDivider flag adds a
 * divider before the first visible child, and the showLastDivider flag controls both the space
 * after the last item and the divider after the last visible child.
 */
package com.jalbevia.trip.reimbursement.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * There is a single attribute, so index 0 in the TypedArray is the list divider.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private Context context;
    private int orientation;
    private Drawable divider;

    private boolean showFirstDivider = true;
    private boolean showLastDivider = true;

    public DividerItemDecoration(Context context, int orientation) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        // This is null when the theme has no list divider; in that case nothing is drawn and no
        // space is reserved.
        divider = a.getDrawable(0);
        // A TypedArray must be recycled once it has been read.
        a.recycle();
        setOrientation(orientation);
    }

    /**
     * 0 draws dividers between columns (horizontal lists), 1 between rows (vertical lists).
     */
    public void setOrientation(int orientation) {
        // These values match RecyclerView's HORIZONTAL (0) and VERTICAL (1); any other value
        // throws.
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        if (orientation == 1) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Each row leaves room for the divider below it (or right of it); the last row only when
     * showLastDivider is set.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // For example, with 5 items, position 4 is the last one and gets no offset when
        // showLastDivider is false.
        boolean last = parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1;
        if (last && !showLastDivider) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == 1) {
            // The space goes only below the item, the same height that drawVertical paints after
            // each child.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        if (showFirstDivider && count > 0) {
            // getItemOffsets reserves no space above the first child, so this divider is drawn
            // into whatever lies above it, such as the parent's top padding.
            int bottom = parent.getChildAt(0).getTop();
            divider.setBounds(left, bottom - divider.getIntrinsicHeight(), right, bottom);
            divider.draw(c);
        }
        // These are the laid-out children on screen, not adapter items, so count - 1 is the last
        // visible child, which need not be the last item.
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (i == count - 1 && !showLastDivider) {
                break;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Placed below the child's bottom margin. For example, a child ending at 300 with
            // margin 8 and a 2px divider gets bounds 308 to 310.
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        // Mirrors drawVertical with left and right in place of top and bottom, spanning the padded
        // height.
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int count = parent.getChildCount();
        if (showFirstDivider && count > 0) {
            int right = parent.getChildAt(0).getLeft();
            divider.setBounds(right - divider.getIntrinsicWidth(), top, right, bottom);
            divider.draw(c);
        }
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (i == count - 1 && !showLastDivider) {
                break;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            divider.setBounds(left, top, left + divider.getIntrinsicWidth(), bottom);
            divider.draw(c);
        }
    }

}
