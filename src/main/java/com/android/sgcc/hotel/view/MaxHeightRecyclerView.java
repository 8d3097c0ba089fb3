/*
 * A RecyclerView whose height can be capped by a maxHeight layout attribute: it measures no taller
 * than the cap and scrolls its content within that height.
 */
package com.android.sgcc.hotel.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    /**
     * Built from code, no attributes are read and maxHeight stays 0, so there is no cap.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /** The maxHeight the layout gives, 0 (no limit) when none. */
    private void readAttributes(Context context, AttributeSet attrs) {
        android.content.res.TypedArray array = context.obtainStyledAttributes(attrs, com.android.sgcc.hotel.R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension returns match_parent and wrap_content as negative values, and the > 0
        // test in onMeasure treats those as no cap.
        maxHeight = array.getLayoutDimension(com.android.sgcc.hotel.R.styleable.MaxHeightRecyclerView_maxHeight, 0);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // For example, with maxHeight 600 px the parent's height spec is replaced by AT_MOST
            // 600, so the list may measure up to 600 px and no taller.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
