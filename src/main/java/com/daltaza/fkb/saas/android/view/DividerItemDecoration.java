/*
 * Adds a divider after each row, and before the first row when asked. getItemOffsets reserves a
 * gap of size() beside each row that gets a divider. onDraw paints the drawable into those gaps
 * for the rows currently attached. VERTICAL puts the gaps above and below rows, HORIZONTAL to
 * their left and right.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows of a RecyclerView: the theme's list divider, or a drawable given by id.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    /**
     * Theme attribute that the two-argument constructor reads for its drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;
    private int orientation;
    private boolean showFirstDivider = true;
    private boolean showLastDivider = true;
    private int leftPadding;
    /**
     * -1 means the drawable's own size is used; since size() accepts any value of 0 or more, 0
     * leaves no gap.
     */
    private int dividerHeight = -1;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray is recycled once the drawable has been read from it.
        a.recycle();
        setOrientation(orientation);
    }

    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        divider = ContextCompat.getDrawable(context, drawableId);
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only the two list orientations are accepted; any other value throws.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    /** Whether a divider goes before the first row. */
    public void setShowFirstDivider(boolean show) {
        this.showFirstDivider = show;
    }

    /** Whether a divider goes after the last row. */
    public void setShowLastDivider(boolean show) {
        this.showLastDivider = show;
    }

    /** Start inset of each divider, in pixels. */
    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    /** Thickness of each divider in pixels, in place of the drawable's own size. */
    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    private boolean hasDividerAfter(int position, int count) {
        // Position -1, which is what a row that is no longer in the adapter reports, never gets a
        // divider. With 5 rows, positions 0 to 3 always get one, and position 4 only when
        // showLastDivider is set.
        return position >= 0 && (position < count - 1 || showLastDivider);
    }

    private int size() {
        // Without a drawable no space is reserved, and onDraw draws nothing.
        if (divider == null) return 0;
        if (dividerHeight >= 0) return dividerHeight;
        // In a vertical list dividers stack between rows, so thickness is the drawable's height;
        // in a horizontal list it is the width.
        return orientation == VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The count comes from the layout state, not the attached children, so the last row is
        // recognised even when most rows are off screen.
        int count = state.getItemCount();
        int before = position == 0 && showFirstDivider ? size() : 0;
        int after = hasDividerAfter(position, count) ? size() : 0;
        if (orientation == VERTICAL) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        int count = state.getItemCount();
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                // The divider spans the parent inside its padding, and leftPadding shifts its
                // start: paddingLeft 16 and leftPadding 32 start it at 48.
                int left = parent.getPaddingLeft() + leftPadding;
                int right = parent.getWidth() - parent.getPaddingRight();
                if (position == 0 && showFirstDivider) {
                    // The gap reserved above row 0 ends at the child's top margin, so the divider
                    // is drawn upward from there.
                    int bottom = child.getTop() - params.topMargin;
                    divider.setBounds(left, bottom - size, right, bottom);
                    divider.draw(c);
                }
                if (hasDividerAfter(position, count)) {
                    // The gap after a row starts below the row's bottom margin.
                    int top = child.getBottom() + params.bottomMargin;
                    divider.setBounds(left, top, right, top + size);
                    divider.draw(c);
                }
            } else {
                // In horizontal mode the same inset is measured from the top.
                int top = parent.getPaddingTop() + leftPadding;
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                if (position == 0 && showFirstDivider) {
                    int right = child.getLeft() - params.leftMargin;
                    divider.setBounds(right - size, top, right, bottom);
                    divider.draw(c);
                }
                if (hasDividerAfter(position, count)) {
                    int left = child.getRight() + params.rightMargin;
                    divider.setBounds(left, top, left + size, bottom);
                    divider.draw(c);
                }
            }
        }
    }
}
