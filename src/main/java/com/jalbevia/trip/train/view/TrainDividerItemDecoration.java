/*
 * RecyclerView decoration that draws one drawable as a divider after each attached child, plus one
 * before adapter position 0, in either orientation. getItemOffsets reserves the divider's
 * intrinsic height (vertical) or width (horizontal) around each item, and onDraw paints into
 * exactly that gap. The divider comes from the theme's listDivider or from a given drawable
 * resource. Each draw and offset path returns early when that drawable is null, so items then get
 * no room and no divider.
 */
package com.jalbevia.trip.train.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class TrainDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * May be null when the theme defines no listDivider or the resource yields nothing; every
     * method checks for that first.
     */
    private Drawable divider;
    private int orientation;
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * Both flags start true and are only read in this class.
     */
    private boolean showFirstDivider = true;
    private boolean showLastDivider = true;

    private Context context;

    public TrainDividerItemDecoration(Context context, int orientation) {
        this.context = context;
        // The styled attributes are read from the context's theme and recycled at once, since only
        // the drawable is kept.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    // 添加自定义图片分隔线
    public TrainDividerItemDecoration(Context context, int orientation, int drawableId) {
        this.context = context;
        divider = ContextCompat.getDrawable(context, drawableId);
        setOrientation(orientation);
    }

    /**
     * Only the two RecyclerView orientations are accepted.
     */
    public void setOrientation(int orientation) {
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
        // Drawn after the per-child dividers so the leading one is painted on top of that pass.
        drawFirstDivider(c, parent);
    }

    /**
     * A divider before the first adapter item when showFirstDivider is set and that item is attached.
     */
    private void drawFirstDivider(Canvas canvas, RecyclerView parent) {
        if (divider == null || !showFirstDivider) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            // Only the child bound to adapter position 0 gets a leading divider; if it is scrolled
            // off, none is drawn.
            if (parent.getChildAdapterPosition(child) != 0) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                // The divider ends at the child's top edge minus its margin. Example: top 10,
                // topMargin 0, intrinsic height 2 gives bounds 8 to 10, inside the top offset that
                // getItemOffsets gave position 0.
                final int bottom = child.getTop() - params.topMargin;
                divider.setBounds(parent.getPaddingLeft(), bottom - divider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                final int right = child.getLeft() - params.leftMargin;
                divider.setBounds(right - divider.getIntrinsicWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
            return;
        }
    }

    /**
     * A divider below each attached child (the last one only when showLastDivider is set).
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        if (divider == null) {
            return;
        }
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        // With showLastDivider off, the last attached child is skipped; Math.max keeps the count
        // at 0 when nothing is attached.
        final int childCount = showLastDivider ? parent.getChildCount() : Math.max(0, parent.getChildCount() - 1);
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: child bottom 200, bottomMargin 8, intrinsic height 2 gives divider bounds
            // 208 to 210, the gap reserved by getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }

    /**
     * A divider right of each attached child (the last one only when showLastDivider is set).
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        if (divider == null) {
            return;
        }
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = showLastDivider ? parent.getChildCount() : Math.max(0, parent.getChildCount() - 1);
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same as the vertical case on the x axis: it starts at the child's right edge plus
            // its right margin and is one intrinsic width wide.
            final int left = child.getRight() + params.rightMargin;
            divider.setBounds(left, top, left + divider.getIntrinsicWidth(), bottom);
            divider.draw(canvas);
        }
    }

    /**
     * Room for the divider after each item, and before the first one when showFirstDivider is set.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With no drawable every item gets zero offsets, matching the draw methods, which then
        // paint nothing.
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (orientation == RecyclerView.VERTICAL) {
            // Only position 0 gets a leading gap. Every item, the last one included, gets a
            // trailing gap even when showLastDivider is off.
            int top = position == 0 && showFirstDivider ? divider.getIntrinsicHeight() : 0;
            outRect.set(0, top, 0, divider.getIntrinsicHeight());
        } else {
            int left = position == 0 && showFirstDivider ? divider.getIntrinsicWidth() : 0;
            outRect.set(left, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
