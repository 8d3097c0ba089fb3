/*
 * A RecyclerView decoration for linear layouts that reserves room next to each item and paints the
 * divider_0d5 drawable there. getItemOffsets gives every item space equal to the drawable's
 * intrinsic height below it in vertical mode, or its intrinsic width to its right in horizontal
 * mode, plus space above the first item in vertical mode. onDraw and onDrawOver both hand the
 * canvas to drawVertical or drawHorizontal, which walk the attached child views and set the
 * drawable's bounds just past each child's bottom or right margin. The orientation given to the
 * constructor or to setOrientation selects every branch.
 */
package com.jalbevia.trip.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common_components.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private Context context;
    private int orientation;
    /**
     * When false, the last attached child gets no divider painted, though getItemOffsets still
     * reserves its space.
     */
    private boolean showLastDivider = true;
    /**
     * Has no setter in this class, so it stays true and the first item always gets extra top space
     * in vertical mode.
     */
    private boolean showFirstDivider = true;

    public DividerItemDecoration(Context context, int orientation) {
        this.context = context;
        this.divider = ContextCompat.getDrawable(context, R.drawable.divider_0d5);
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        //只能传入LinearLayoutManager.VERTICAL或者LinearLayoutManager.HORIZONTAL
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            // Any value other than the two LinearLayoutManager constants throws, whether it comes
            // from the constructor or a later call.
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    /**
     * 是否显示Item分隔线
     * @param isShow
     */
    public void setShowLastDivider(boolean isShow) {
        this.showLastDivider = isShow;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Uses the layout position, so the first-item check follows where the view is laid out.
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (orientation == LinearLayoutManager.VERTICAL) {
            if (itemPosition == 0 && showFirstDivider) {
                // The top inset is for the first item only; the bottom inset holds the divider.
                outRect.set(0, divider.getIntrinsicHeight(), 0, divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            }
        } else {
            // Horizontal mode reserves only the right side and ignores showFirstDivider.
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount;
        if (parent.getChildCount() > 0) {
            // getChildCount counts only attached views, so with five children on screen and
            // showLastDivider off, four dividers are drawn, skipping the last visible child even
            // if more items follow it.
            childCount =showLastDivider ? parent.getChildCount(): parent.getChildCount() - 1;
        } else {
            childCount = 0;
        }
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts right below the child's bottom margin, is the drawable's intrinsic
            // height tall, and spans the parent's width inside its padding.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount;
        if (parent.getChildCount() > 0) {
            childCount =showLastDivider ? parent.getChildCount(): parent.getChildCount() - 1;
        } else {
            childCount = 0;
        }
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirrors drawVertical: the strip starts after the right margin and spans the parent's
            // height inside its top and bottom padding.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
